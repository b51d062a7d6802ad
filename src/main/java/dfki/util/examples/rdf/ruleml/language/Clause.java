/*
 * Empty base type for clauses, with no state of its own; Fact extends it.
 */
package dfki.util.examples.rdf.ruleml.language;

/** 
 * Superclass for the RuleML representation of a prolog clause
 */
public class Clause {

    public Clause() {
    }
}
