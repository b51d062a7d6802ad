/*
 * Contract for an algorithm run over a graph, whose per-node operations are created first, then
 * executed for a result.
 */
package dfki.util.graph;

public interface GraphAlgorithm {
  
  public void performAlgorithmOn(Graph g) throws AlgorithmException;

  public NodeOperation getOperationFor(Graph.Node n);

  public Object doOperationFor(Graph.Node n) throws AlgorithmException;

  public interface NodeOperation {
    public Object execute() throws AlgorithmException;
  }
}
