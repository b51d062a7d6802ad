/*
 * Builds a small SimpleGraph from contents named by strings, then checks node lookup, orphans,
 * parent counts, printing and cloning. It also runs HeightCalculation and RelationshipSearch
 * through applyAlgorithm. The node helper goes through getNodeFor, so asking again for a name is
 * expected to return the node made first. That is why the edges in graph() meet at shared nodes.
 */
package dfki.util.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GraphTest {

    /** A content named by a string, as a caller hands one in. */
    static class Name implements Graph.Node.Content {
        String mName;
        Object mData;

        Name(String name) { mName = name; }
        /**
         * This takes a Content, so it overloads rather than overrides Object.equals; equality is
         * by name, through compareTo.
         */
        public boolean equals(Graph.Node.Content c) { return compareTo(c) == 0; }
        /**
         * The cast means comparing against any content other than Name throws ClassCastException.
         */
        public int compareTo(Object o) { return mName.compareTo(((Name) o).mName); }
        public Object getUserData() { return mData; }
        public void setUserData(Object data) { mData = data; }
        public String toString() { return mName; }
    }

    static Graph.Node node(Graph g, String name) {
        return g.getNodeFor(new Name(name));
    }

    /** a -> b -> c -> d, a -> d, e alone */
    static SimpleGraph graph() {
        SimpleGraph g = new SimpleGraph();
        g.setEdge(node(g, "a"), node(g, "b"));
        g.setEdge(node(g, "b"), node(g, "c"));
        g.setEdge(node(g, "c"), node(g, "d"));
        g.setEdge(node(g, "a"), node(g, "d"));
        node(g, "e");
        return g;
    }

    @Test
    public void edgesOrphansAndClone() {
        SimpleGraph g = graph();
        assertEquals(5, g.size());
        // a and e are the only nodes without parents.
        assertEquals("[a, e]", g.getOrphans().toString());
        assertEquals(2, node(g, "d").getParentCount());
        // With DONT_CREATE_NODE an unknown name gives null and is not added, so the size stays 5.
        assertNull(g.getNodeFor(new Name("x"), Graph.DONT_CREATE_NODE));
        assertTrue(g.toString().contains("Node: 'd':\n  parents: [a, c]\n  children: []\n"));

        SimpleGraph copy = (SimpleGraph) g.clone();
        assertEquals(5, copy.size());
        // The clone has nodes of its own, yet the same edges: b's child is still c.
        assertNotSame(node(g, "b"), node(copy, "b"));
        assertEquals("[c]", node(copy, "b").getChildren().toString());
    }

    @Test
    public void heightIsTheLongestParentChain() throws Exception {
        SimpleGraph g = graph();
        // Height is the longest chain of parents above a node. d is 3 through a, b and c, although
        // a also points at d directly. The lone e is 0, and x, which is not in the graph, gives
        // -1.
        int[] expected = {0, 1, 2, 3, 0, -1};
        String[] names = {"a", "b", "c", "d", "e", "x"};
        for (int i = 0; i < names.length; i++) {
            HeightCalculation h = new HeightCalculation(new Name(names[i]));
            g.applyAlgorithm(h);
            assertEquals(names[i], expected[i], h.getHeight());
        }
    }

    @Test
    public void relationshipSearchFindsSuccessorsAndDistance() throws Exception {
        SimpleGraph g = graph();
        RelationshipSearch s = new RelationshipSearch(new Name("b"), new Name("d"));
        g.applyAlgorithm(s);
        assertTrue(s.isSuccessor());
        // b reaches d through c, a distance of 2.
        assertEquals(2, s.getDistance());

        s = new RelationshipSearch(new Name("a"), new Name("a"));
        g.applyAlgorithm(s);
        assertTrue(s.isSuccessor());
        // A node counts as its own successor at distance 0.
        assertEquals(0, s.getDistance());

        s = new RelationshipSearch(new Name("d"), new Name("a"));
        g.applyAlgorithm(s);
        assertFalse(s.isSuccessor());
        assertFalse(s.isPredecessor());
        // There is no path from d to a in either direction, so the distance is -1.
        assertEquals(-1, s.getDistance());
    }
}
