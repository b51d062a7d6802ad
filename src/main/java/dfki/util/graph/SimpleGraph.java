package dfki.util.graph;

import dfki.util.Strings;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.TreeSet;

/**
 * A graph is a datastructure where each node knows its edges
 * to other nodes.<BR>
 * This implementation is intended as the main implementation
 * for general graph structures, although the user of this
 * class must be aware that the graph's footprint is significantly
 * larger than the simplest tree structures. An alternative
 * implementation could make use of a 2-dimensional matrix,
 * where each entity denotes whether there is an edge or not.
 * Together with a property field for each edge (if required),
 * this is possibly the memory-friendlier solution.
 */
public class SimpleGraph implements Graph {

    // --- types ---
    /**
     * In contrast to the a nice tree implementation, the
     * graph need not maintain its single nodes for itself
     * and therefor only delegates some calls (an existing
     * node mostly is only pointed to
     * once, so no real gain anyway).
     */
    public static class Node implements Graph.Node {

        // --- attributes ---
        private Content mContent;

        /**
         * TreeSets order and deduplicate nodes through compareTo, which compares contents. Two
         * nodes with equal contents therefore count as one member, and nodes without content
         * cannot be added.
         */
        private Set mParents,
                      mChildren;

        // --- methods ---
        public Node() {
            // Leaves the content null until setContent is called, so compareTo and toString fail
            // until then.
            this(null);
        }

        public Node(Content c) {
            mContent = c;
            // we need sets for efficiency and non-duplicates
            // (furthermore, a tree does not maintain a connection
            //  to several sons, which should be done by the graph
            //  if this is intended - hence parents and children
            //  may contain an element only once)
            mParents = new TreeSet();
            mChildren = new TreeSet();
        }

        /**
         * Only updates this node; SimpleGraph.setEdge also sets the matching parent link.
         */
        public void addChild(Graph.Node n) {
            mChildren.add(n);
        }

        public void addParent(Graph.Node n) {
            mParents.add(n);
        }

        public int getParentCount() {
            return mParents.size();
        }

        public int getChildCount() {
            return mChildren.size();
        }

        /**
         * Retrieves the children of this node.
         * Note that this method returns an unmodifiable view
         * of the children of this node.
         */
        public Collection getChildren() {
            // A read-only view; later changes to the children show through it.
            return Collections.unmodifiableCollection(mChildren);
        }

        /**
         * Retrieves the parents of this node.
         * Note that this method returns an unmodifiable view
         * of the parents of this node.
         */
        public Collection getParents() {
            return Collections.unmodifiableCollection(mParents);
        }

        public Content getContent() {
            return mContent;
        }

        public void setContent(Content c) {
            // Null content is rejected because compareTo and toString rely on it.
            if (c == null) {
                throw new NullPointerException();
            }
            mContent = c;
        }

        /**
         * Ordering follows content only; other must be a Graph.Node or a ClassCastException
         * occurs.
         */
        public int compareTo(Object other) {
            Comparable tc = getContent(),
                       oc = ((Graph.Node) other).getContent();
            return tc.compareTo(oc);
        }

        public String toString() {
            return getContent().toString();
        }
    }

    // --- attributes ---
    private Collection mNodes;

    // --- methods ---

    /**
     * Creates an empty graph.
     */
    public SimpleGraph() {
        // setup the sub collections
        mNodes = new LinkedList();
    }

    /**
     * A simple (deep) copy constructor.
     */
    private SimpleGraph(SimpleGraph other) {
        // Copies only the parts reachable from parentless nodes, so a cycle with no orphan is not
        // copied. Contents are shared with the source, not copied.
        this();
        Collection topLevelNodes = other.getOrphans();
        // it does not matter which parent we will choose,
        // hence we will choose all top-level nodes ...
        Iterator i = topLevelNodes.iterator();
        while (i.hasNext()) {
            deepCopy((Graph.Node) i.next());
        }
    }

    public Object clone() {
        return new SimpleGraph(this);
    }

    /**
     * Duplicates are not checked, so the same node or equal content can be added twice.
     */
    public void addNode(Graph.Node node) {
        if (node == null) {
            throw new NullPointerException();
        }
        mNodes.add(node);
    }

    public Graph.Node createNode(Graph.Node.Content c) {
        // Setting content goes through setContent, so null content throws before the node is
        // added.
        Graph.Node n = new Node();
        n.setContent(c);
        addNode(n);
        return n;
    }

    /**
     * Searches for the given node, referring with the
     * assigned content to the method parameter.
     * If none is found, it creates one. This is the same as
     * "getNodeFor(c, CREATE_NODE)" and does not return null.
     */
    public Graph.Node getNodeFor(Graph.Node.Content content) {
        return getNodeFor(content, CREATE_NODE);
    }

    /**
     * Searches for the given node, referring with the
     * assigned content to the method parameter.
     * If none is found and create == true, it creates one.
     * Returns null otherwise.
     */
    public Graph.Node getNodeFor(Graph.Node.Content content, boolean create) {
        // search ...
        Iterator i = mNodes.iterator();
        // Linear search by content. The first match is returned, so with duplicate contents the
        // earliest added node wins.
        while (i.hasNext()) {
            Graph.Node n = (Graph.Node) i.next();
            // The argument is typed as Content, so this call uses the overload declared on
            // Content.
            if (n.getContent().equals(content)) {
                return n;
            }
        }
        // ... or create
        Graph.Node n = null;
        if (create) {
            n = createNode(content);
        }
        return n;
    }

    /**
     * Sets an edge between parent and child of this graph.
     */
    public void setEdge(Graph.Node parent, Graph.Node child) {
        // Both directions are recorded so parent counts, orphans and parent walks stay consistent.
        parent.addChild(child);
        child.addParent(parent);
    }

    /**
     * Returns the number of nodes within this graph.
     */
    public int size() {
        return mNodes.size();
    }

    /**
     * Returns all nodes being within this node.
     * Note that this might not be a modifiable collection!
     */
    public Collection getAllNodes() {
        // A read-only view of the live list.
        return Collections.unmodifiableCollection(mNodes);
    }

    /**
     * A simple linear search over all nodes in order
     * to get the top-level nodes.
     */
    public Collection getOrphans() {
        // Recomputed on every call, taking O(n) time; a new list is returned each time.
        LinkedList orphans = new LinkedList();
        Collection allNodes = getAllNodes();
        Iterator i = allNodes.iterator();
        while (i.hasNext()) {
            Graph.Node n = (Graph.Node) i.next();
            if (n.getParentCount() == 0) {
                orphans.add(n);
            }
        }
        return Collections.unmodifiableCollection(orphans);
    }

    public void applyAlgorithm(GraphAlgorithm algo)
            throws AlgorithmException {
        algo.performAlgorithmOn(this);
    }

    // --- helpers ---

    /**
     * Looks up (or creates) the node for the content of the
     * given node within this graph and recursively copies
     * its children and edges.
     * This is a helper method for the clone constructor.
     */
    private Graph.Node deepCopy(Graph.Node startNode) {
        // avoid duplicates ...
        Graph.Node newNode = getNodeFor(startNode.getContent());
        Collection children = startNode.getChildren();
        Iterator i = children.iterator();
        while (i.hasNext()) {
            Graph.Node child = (Graph.Node) i.next(),
                      newChild = deepCopy(child);
            // Setting the same edge again has no effect, because the sets ignore duplicates.
            setEdge(newNode, newChild);
        }
        return newNode;
    }

    // --- object ---
    public String toString() {
        // Builds one line per node, followed by its parents and children. Repeated string
        // concatenation costs quadratic time in the number of nodes.
        String str = "";
        Iterator i = mNodes.iterator();
        while (i.hasNext()) {
            Graph.Node n = (Graph.Node) i.next();
            str += "Node: '" + n + "':\n";
            str += "  parents: " + Strings.from(n.getParents().toArray()) + "\n";
            str += "  children: " + Strings.from(n.getChildren().toArray()) + "\n";
        }
        return str;
    }
}

// EOF
