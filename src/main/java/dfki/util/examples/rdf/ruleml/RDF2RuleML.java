/*
 * Declares an empty public class with no fields or methods.
 */
package dfki.util.examples.rdf.ruleml;

public class RDF2RuleML {}

// EOF
