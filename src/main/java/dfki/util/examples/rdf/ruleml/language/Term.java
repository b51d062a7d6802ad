/*
 * Empty base type for terms, with no state or behaviour of its own.
 */
package dfki.util.examples.rdf.ruleml.language;

public class Term {

    public Term() {
    }
}
