/*
 * Holds a clause head atom and an optional label. toString prints the head followed by a period
 * and a newline, so the head must be set before printing.
 */
package dfki.util.examples.rdf.ruleml.language;

/** 
 * RuleML representation of a prolog fact
 */
public class Fact extends Clause {
    
    String label;
    Atom   head;

    public Fact() {
        super();
    }

    public void putLabel(String label) {
        this.label = label;
    }

    public void putHead(Atom a) {
        head = a;
    }

    public String getLabel() {
        return label;
    }

    public Atom getHead() {
        return head;
    }
    
    public String toString() {
        return head.toString() + ".\n";
    }
}
