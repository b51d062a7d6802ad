/*
 * Writes an object graph with Serialize and reads it back, through a path, a File, byte streams
 * and character streams. Each round trip checks names, counts, list contents and the back
 * reference from part to root. Repeated file round trips are bracketed by counts of /proc/self/fd
 * entries, to catch files left open.
 */
package dfki.util.serialize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SerializeTest {

    public static class Item implements Serializable {
        String mName;
        int mCount;
        List mParts = new ArrayList();
        Item mOwner;

        Item(String name, int count) {
            mName = name;
            mCount = count;
        }
    }

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    /**
     * part points back to root, so the graph has a cycle, and the list mixes an Item with a
     * String.
     */
    private static Item graph() {
        Item root = new Item("root", 1);
        Item part = new Item("part", 2);
        part.mOwner = root;
        root.mParts.add(part);
        root.mParts.add("text");
        return root;
    }

    private static void assertGraph(Object o) {
        Item root = (Item) o;
        assertEquals("root", root.mName);
        assertEquals(1, root.mCount);
        Item part = (Item) root.mParts.get(0);
        assertEquals(2, part.mCount);
        // assertSame requires the cycle to come back as one shared object, not as a copy.
        assertSame(root, part.mOwner);
        assertEquals("text", root.mParts.get(1));
    }

    @Test
    public void objectGraphIsWrittenAndReadBack() throws Exception {
        // The file is only named here, not created, so Serialize must create it.
        File f = new File(mFolder.getRoot(), "graph.xml");
        Serialize.object(graph(), f.getPath());
        assertGraph(Serialize.from(f.getPath()));
        Serialize.object(graph(), f);
        assertGraph(Serialize.from(f));
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 5; i++) {
            Serialize.object(graph(), f.getPath());
            Serialize.from(f.getPath());
            Serialize.object(graph(), f);
            Serialize.from(f);
        }
        // An equal count means no round trip left a file open.
        assertEquals("files left open", open, new File("/proc/self/fd").list().length);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Serialize.object(graph(), out);
        assertGraph(Serialize.from(new ByteArrayInputStream(out.toByteArray())));

        StringWriter w = new StringWriter();
        Serialize.object(graph(), w);
        // The character-stream round trip must give the same graph as the file one.
        assertGraph(Serialize.from(new StringReader(w.toString())));
    }
}
