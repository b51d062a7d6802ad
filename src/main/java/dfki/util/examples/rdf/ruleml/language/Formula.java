/*
 * Empty base type for goals, with no state or behaviour of its own.
 */
package dfki.util.examples.rdf.ruleml.language;

/** 
 * Superclass for the RuleML representation of a prolog goal
 */
public class Formula {

    public Formula() {
    }
}
