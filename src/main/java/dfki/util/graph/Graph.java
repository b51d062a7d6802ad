package dfki.util.graph;

import java.util.Collection;

/**
 * A graph is an abstract datatype, which connects
 * specialized nodes, so-called Graph.Node objects.
 * Each node has a number of child nodes as well as
 * a number of parents; by walking along these relations
 * an arbitrary structure can be realised. Each node
 * also links to a Graph.Content object as user data.
 * These user data serve to give the node a name, so
 * one can always find and compare content items of an edge.
 */
public interface Graph extends Cloneable {

    // --- constants ---
    public static final boolean
                                CREATE_NODE = true,
                                DONT_CREATE_NODE = false;
    // --- methods ---

    /**
     * Adds a node to the current graph. This is an optional method.
     * The given node should have its edge set, otherwise it will
     * appear as an orphaned node.
     */
    public void addNode(Node n);

    /**
     * Creates a node and adds it to the current graph. This is an
     * optional method.
     */
    public Node createNode(Node.Content c);

    /**
     * Looks for the node, whose Content.equals(c) is true.
     * If none is found, it creates one. This is the same as
     * "getNodeFor(c, CREATE_NODE)".
     */
    public Node getNodeFor(Node.Content c);

    /**
     * Looks for the node, whose Content.equals(c) is true.
     * If none is found and create == true, it creates one.
     * Return null otherwise.
     */
    public Node getNodeFor(Node.Content c, boolean create);

    /**
     * Sets an edge between parent and child of this graph.
     */
    public void setEdge(Node parent, Node child);

    /**
     * Returns the number of nodes attached to the graph.
     */
    public int size();

    /**
     * Returns all nodes of this graph.
     */
    public Collection getAllNodes();

    /**
     * Returns all "top-level" nodes that are referenced by
     * the previous getAllNodes() method.
     */
    public Collection getOrphans();

    /**
     * Applies the given algorithm to this very object.
     * Note that the algorithm may be destructive, so its use
     * should reflect this experience.
     */
    public void applyAlgorithm(GraphAlgorithm algo)
        throws AlgorithmException;

    // --- Node type ---

    /**
     * A node is an elements in a graph; furthermore, nodes itself
     * are connected through their edges.
     */
    public interface Node extends Comparable {
    
        /**
         * Adds (sets) a child node to the current node.
         * Cascaded calls should result in a tree.
         */
        public void addChild(Node n);

        /**
         * Adds (sets) a parent node to the current node.
         * Cascaded calls should result in an arbitrary graph
         * (including cycles).
         */
        public void addParent(Node n);
   
        /**
         * Returns the number of assigned parents to this node.
         */
        public int getParentCount();

        /**
         * Returns the number of assigned children to this node.
         */
        public int getChildCount();

        /**
         * Child nodes of this node; the implementation decides whether the collection can be
         * modified.
         */
        public Collection getChildren();

        /**
         * Parent nodes of this node; the implementation decides whether the collection can be
         * modified.
         */
        public Collection getParents();

        /**
         * Returns the assigned content object reference beyond
         * this node.
         */
        public Content getContent();

        /**
         * Sets the content object of this node.
         */
        public void setContent(Content c);
   
        // --- Content type ---
        /**
         * A content object serves as distinction of a
         * node; it does not need nor has to be unique, as
         * de facto the distinction is accomplished through
         * the node objects. Additionally, this implies that
         * content objects need not be equal, only their
         * comparisons must result in a number equal to 0,
         * namely "for each content object c there must exist
         * another content object c' where c.equals(c') !=>
         * c == c'". Hence a graph may have several nodes
         * referencing the same content, although this must
         * be explicitly forbidden by the actual implementation
         * of the graph itself (otherwise, the graph would suddenly
         * be reduced to a tree, as every duplicate content item
         * would be removed ...).<BR><I>Hint: if equals is true,
         * compareTo must be equals too.</I>
         */
        public interface Content extends Comparable {

            /**
             * Compares this VERY object with another one;
             * true should be returned exactly the same as
             * compareTo() would.
             */
            public boolean equals(Content c);

            /**
             * Returns the user data attached to this content.
             */
            public Object getUserData();

            /**
             * Attaches user data to this content.
             */
            public void setUserData(Object data);

        }
   
    }
}

// EOF
