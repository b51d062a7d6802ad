/*
 * Checks how Prolog turns names into Prolog variables and atoms. Names are prefixed, underscored
 * or quoted as the cases below require.
 */
package dfki.util.examples.rdf.ruleml;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PrologTest {

    @Test
    public void variablesBecomeValidNames() {
        assertEquals("_foo_bar", Prolog.variable("foo-bar"));
        assertEquals("Foo", Prolog.variable("Foo"));
        // An empty name still yields a variable, "_".
        assertEquals("_", Prolog.variable(""));
    }

    @Test
    public void symbolsAreQuotedWhereNeeded() {
        assertEquals("abc", Prolog.symbol("abc"));
        assertEquals("'Abc'", Prolog.symbol("Abc"));
        assertEquals("'a b'", Prolog.symbol("a b"));
        assertEquals("'1a'", Prolog.symbol("1a"));
        // A quote inside an atom is doubled, and null gives the empty quoted atom.
        assertEquals("'it''s'", Prolog.symbol("it's"));
        assertEquals("''", Prolog.symbol(null));
        // psymbol appends an underscore to write, while a capitalised name is quoted as with
        // symbol.
        assertEquals("write_", Prolog.psymbol("write"));
        assertEquals("'Write'", Prolog.psymbol("Write"));
    }
}
