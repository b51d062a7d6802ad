/*
 * Checked exception carrying a message, thrown by graph algorithms and their node operations.
 */
package dfki.util.graph;

public class AlgorithmException extends Exception {

    public AlgorithmException(String msg) { super(msg); }

}
