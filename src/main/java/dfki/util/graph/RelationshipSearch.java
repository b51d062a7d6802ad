package dfki.util.graph;

import java.util.Collection;
import java.util.Iterator;

/**
 * This class offers a graph modeled successor/predecessor relationship.
 * This means one may check whether a given node n1 is a a successor/predecessor
 * of a node n2 or not.
 */
public class RelationshipSearch
    extends AbstractGraphAlgorithm
    implements GraphAlgorithm
{

  // --- types ---
  public static final class Result {

    /**
     * A constructor explicitly set to private allows
     * for a very simple enumeration realisation
     * following the <a href="http://java.sun.com/docs/books/effective/">
     * effective java programming runes</a>. The private constructor
     * maintaining ensures that in case of the absence of any
     * static Result final instance (located in this very
     * class), no accidential Result can be instantiated
     * "freely".<BR>
     * An public enumeration class should be implemented
     * as final a class whose constants are defined as
     * public static final [classname].
     */
    private Result() {
    }

    /**
     * Results are compared by reference with ==, so these two are the only instances.
     * IS_PREDECESSOR is never produced by the search.
     */
    public static final Result IS_SUCCESSOR = new Result(),
                               IS_PREDECESSOR = new Result();

  }

  /**
   * An search operation performs a recursive operation upon the
   * graph, in order to determine whether the end node can be
   * reached from the given node by following its children
   * within a directed graph (a tree).<BR>
   * This also implies, that no recursion is necessary when a node
   * is predecessor or successor to itself (as standard equals
   * and compareTo operations are fixed for each node content object).
   */
  private class SearchOp
      implements GraphAlgorithm.NodeOperation {

    private Graph.Node mNode;

    /**
     * Creates a Search Operation for the given node.
     */
    protected SearchOp(Graph.Node n) {
      mNode = n;
    }

    /**
     * Walks the children depth-first and stops at the first path that reaches the end node.
     * mDistance is raised before each descent and lowered when that branch fails, so on success it
     * equals the number of edges on the path found.
     */
    private Object execute(Collection c)
        throws AlgorithmException
    {
      Object result = null;
      Iterator i = c.iterator();
      while (i.hasNext()) {
        ++mDistance;
        Graph.Node nextNode = (Graph.Node) i.next();
        result = doOperationFor(nextNode);
        if (result != null) {
          break;
        } else {
          --mDistance;
        }
      }
      return result;
    }

    /**
     * A node reports IS_SUCCESSOR when its content equals the end node's content; otherwise the
     * search continues through its children. A cycle among the children makes it recurse
     * endlessly.
     */
    public Object execute()
        throws AlgorithmException
    {
      // The end node comes from the enclosing search, so this is null if the operation runs before
      // performAlgorithmOn.
      Graph.Node cNode = getEndNode();
      // in case of an early call back
      if (cNode == null) {
        return null;
      }
      // search for the given end node
      if (mNode.getContent().equals(cNode.getContent())) {
        return Result.IS_SUCCESSOR;
      } else { // recursive continue the search
        return execute(mNode.getChildren());
      }
    }

  }

  // --- attributes ---
  private Graph.Node.Content mContent1,
                             mContent2;

  private Graph.Node mEndNode;

  private Result mSearchResult;

  /**
   * -1 means there was no search or no match. During a search it holds the depth of the current
   * path.
   */
  private int mDistance;

  // --- methods ---
  public RelationshipSearch(Graph.Node.Content c1, Graph.Node.Content c2) {
    mContent1 = c1;
    mContent2 = c2;
    mEndNode = null;
    mSearchResult = null;
    mDistance = -1;
  }

  public GraphAlgorithm.NodeOperation getOperationFor(Graph.Node n) {
    return new SearchOp(n);
  }

  /**
   * Both contents are looked up without creating nodes; if either is missing, the result stays
   * null and the distance is -1.
   */
  public void performAlgorithmOn(Graph g)
      throws AlgorithmException
  {
    Graph.Node startNode = g.getNodeFor(mContent1, false);
    mEndNode = g.getNodeFor(mContent2, false);
    // Clears any earlier result before the new search.
    mSearchResult = null;
    mDistance = -1;
    if (startNode != null && mEndNode != null) {
      // Equal start and end nodes give distance 0, because the first execute matches before any
      // step is counted.
      mDistance = 0;
      mSearchResult = (Result) doOperationFor(startNode);
      if (mSearchResult == null) {
        // When no path exists, -1 replaces the partial depth.
        mDistance = -1;
      }
    }
  }

  /**
   * Returns the target (end) node of the current search.
   */
  public Graph.Node getEndNode() {
    return mEndNode;
  }

  /**
   * Always false, because the search only ever sets IS_SUCCESSOR or null.
   */
  public boolean isPredecessor() {
    return mSearchResult == Result.IS_PREDECESSOR;
  }

  public boolean isSuccessor() {
    return mSearchResult == Result.IS_SUCCESSOR;
  }

  /**
   * Returns the distance between the source (argument 1) node
   * of the last applied search and the target (argument 2) node.
   * If the distance is -1, no operation has been performed or
   * no relation is define (as one node is not known within the graph).
   * If the distance is 0, the source and target node are identical.
   * If the distance is > 0, both nodes are related by a predecessor/successor
   * relation. The concrete distance gives the number of steps on the
   * first path found.<BR>
   * <BR>
   * <I>Note: it is not guaranteed that all nodes are explored in case
   *    of an early finding. So one may end up with a distance != -1
   *    and not related (so-called
   *    <A href="http://www.whatis.com/no-man-s-land.htm">
   *    no-man's-land</A> ...)</I>.
   */
  public int getDistance() {
    return mDistance;
  }

}

// EOF
