package dfki.util.graph;

import java.util.Collection;
import java.util.Iterator;

/**
 * Height is the length of the longest parent chain above the node whose content matches the given
 * content.
 */
public class HeightCalculation
    extends AbstractGraphAlgorithm
    implements GraphAlgorithm
{

  // --- types ---
  private class SearchOp implements GraphAlgorithm.NodeOperation {

    private Graph.Node mNode;

    /**
     * Creates a Search Operation for the given node.
     */
    protected SearchOp(Graph.Node n) {
      mNode = n;
    }

    /**
     * A node with no parents gets 0; otherwise the result is one more than the largest parent
     * height. If node A has parents of heights 0 and 2, A gets 3. A cycle in the parent edges
     * makes this recursion endless.
     */
    public Object execute() throws AlgorithmException {
      int maxHeight = -1;
      Collection c = mNode.getParents();
      Iterator i = c.iterator();
      while (i.hasNext()) {
        Graph.Node n = (Graph.Node) i.next();
        Integer height = (Integer) doOperationFor(n);
        if (height.intValue() > maxHeight) {
          // Auto-unboxing assigns the Integer to the int.
          maxHeight = height;
        }
      }
      return new Integer(maxHeight + 1);
    }

  }

  // --- attributes ---
  private Graph.Node.Content mContent;

  /**
   * Filled in by performAlgorithmOn; stays -1 if the content is not in the graph.
   */
  private int mHeight;

  // --- methods ---

  /**
   * Constructs a height calculation, based on the given content
   * objet.
   */
  public HeightCalculation(Graph.Node.Content c) {
    mContent = c;
  }

  /**
   * Returns a NodeOperation.
   */
  public GraphAlgorithm.NodeOperation getOperationFor(Graph.Node n) {
    return new SearchOp(n);
  }

  /**
   * This is the main method and the only one required, as the algorithm
   * is based on accessing the stored height mHeight. This main method
   * looks for the content reference object within the given graph
   * and performs its height calculation.
   */
  public void performAlgorithmOn(Graph g) throws AlgorithmException {
    // Passing false means the lookup never adds a node to the graph.
    Graph.Node startNode = g.getNodeFor(mContent, false);
    if (startNode == null) {
      // -1 marks content that is not in the graph.
      mHeight = -1;
      return;
    }
    Integer height = (Integer) doOperationFor(startNode);
    mHeight = height.intValue();
  }

  /**
   * Only valid after performAlgorithmOn; before that it is 0.
   */
  public int getHeight() {
    return mHeight;
  }

}
