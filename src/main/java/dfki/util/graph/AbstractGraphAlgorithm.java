/*
 * doOperationFor asks the subclass for the node's operation, runs it and returns its result;
 * subclasses supply everything else.
 */
package dfki.util.graph;

public abstract class AbstractGraphAlgorithm implements GraphAlgorithm {

    public Object doOperationFor(Graph.Node node) throws AlgorithmException {
        NodeOperation op = getOperationFor(node);
        return op.execute();
    }

    public abstract NodeOperation getOperationFor(Graph.Node node);

    public abstract void performAlgorithmOn(Graph g) throws AlgorithmException;

}
