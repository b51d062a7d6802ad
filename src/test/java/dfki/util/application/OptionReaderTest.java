/*
 * Tests OptionReader with four options: a necessary unique "conf", an optional "-level" defaulting
 * to "3", a repeatable "-f", and a value-less "-v". One test checks parsed values, defaults,
 * leftover arguments, rereading and the help overview. The other pairs each kind of bad command
 * line with the exact exception message expected.
 */
package dfki.util.application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class OptionReaderTest {

    /**
     * The name carries no dash, yet the tests pass "-conf" and expect "-conf" in the overview,
     * while the other names are used exactly as written.
     */
    static final Option CONF = new Option("conf", 0, Option.NEEDS_VALUE, Option.UNIQUE,
        Option.NECESSARY, null, "config file");
    static final Option LEVEL = new Option("-level", 1, Option.NEEDS_VALUE, Option.UNIQUE,
        Option.NOT_NECESSARY, "3");
    static final Option FILE = new Option("-f", 2, Option.NEEDS_VALUE, Option.MULTIPLE,
        Option.NOT_NECESSARY, null);
    static final Option VERBOSE = new Option("-v", 3, Option.WITHOUT_VALUE, Option.UNIQUE,
        Option.NOT_NECESSARY, null);

    private static OptionReader reader() {
        return new OptionReader(new Option[] {CONF, LEVEL, FILE, VERBOSE});
    }

    @Test
    public void readsValuesDefaultsAndRepeatedOptions() throws Exception {
        OptionReader r = reader();
        // Parsing is expected to stop at the first argument that is not an option. "rest" and the
        // unknown "-z" after it come back as pending arguments instead of raising the
        // unknown-option error that "-x" raises below.
        r.readArgs(new String[] {"-conf", "a.xml", "-f", "x", "-v", "-f", "y", "rest", "-z"});
        assertEquals("a.xml", r.getOptionValue(CONF));
        // getOptionValue falls back to the default "3", while hasOption still reports that -level
        // was not given.
        assertEquals("3", r.getOptionValue(LEVEL));
        assertFalse(r.hasOption(LEVEL));
        assertTrue(r.hasOption(VERBOSE));
        assertEquals(Arrays.asList(new String[] {"x", "y"}), r.getOptionValues(FILE));
        // Values read for -f belong to the reader, not to the shared static FILE option, whose own
        // list stays empty; this lets the static options serve every reader() call.
        assertTrue(FILE.getValues().isEmpty());
        assertArrayEquals(new String[] {"rest", "-z"}, r.pendingArgs());

        // A second readArgs on the same reader starts over: the pending arguments are null rather
        // than an empty array, and the earlier -f values are gone.
        r.readArgs(new String[] {"-conf", "b.xml"});
        assertNull(r.pendingArgs());
        assertTrue(r.getOptionValues(FILE).isEmpty());
        assertTrue(r.getOverview().contains("-conf <val>  : config file\n"));
        // Shorter names are padded to a common width, and a default is shown on its own indented
        // line.
        assertTrue(r.getOverview().contains("-level <val> \n        default: '3'\n"));
    }

    @Test
    public void rejectsWrongArguments() {
        String[][] wrong = {
            {"-conf", "a", "-x"},
            {"-conf"},
            {"-conf", "a", "-level", "-v"},
            {"-conf", "a", "-conf", "b"},
            {"-v"},
        };
        String[] messages = {
            "Unkown option: '-x'",
            "Missing argument for: '-conf'",
            "Missing argument for: '-level'",
            "Not a multiple option: '-conf'",
            "Option '-conf' is missing",
        };
        for (int i = 0; i < wrong.length; i++) {
            try {
                reader().readArgs(wrong[i]);
                // This is reached only when no exception was thrown. Its AssertionError is not an
                // OptionReader.Exception, so the catch below does not swallow it.
                fail(Arrays.asList(wrong[i]).toString());
            } catch (OptionReader.Exception e) {
                assertEquals(messages[i], e.getMessage());
            }
        }
    }
}
