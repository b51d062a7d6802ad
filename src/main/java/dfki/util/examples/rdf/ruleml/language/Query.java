/*
 * Holds a query atom and an optional name and prints them as "?- atom % name". The "% name" part
 * is left out when the name is null. The atom must be set before toString is called.
 */
package dfki.util.examples.rdf.ruleml.language;

/** 
 * RuleML representation of a prolog query
 */
public class Query {
    
    String name;
    Atom   atom;

    public Query() {
        super();
    }

    public void putName(String name) {
        this.name = name;
    }

    public void putAtom(Atom a) {
        atom = a;
    }

    public String getName() {
        return name;
    }

    public Atom getAtom() {
        return atom;
    }
    
    public String toString() {
        return "?- "+atom.toString() + 
            (name != null ? " % "+name : "");
    }
}
