/*
 * Parses a small RDF/XML document about people through RDF's factory, parser and serializer. The
 * model is written out and read back, and RDF.importer is checked to build linked Person objects
 * from the same document. write puts text into a temporary file. statements turns a model into a
 * sorted set of "subject predicate object" strings, so two models compare without regard to order.
 */
package dfki.util.rdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.rdf.model.Model;
import org.w3c.rdf.model.ResourceImpl;
import org.w3c.rdf.model.Statement;
import org.xml.sax.SAXException;

public class RDFTest {

    static final String NS = "http://example.org/people#";
    /**
     * Six statements: Ann's type, name and friend, Bob's type and name, and the name of car, which
     * has no type.
     */
    static final String PEOPLE =
        "<rdf:RDF xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#' xmlns:p='" + NS + "'>"
        + "<p:Person rdf:about='http://example.org/ann'><p:name>Ann</p:name>"
        + "<p:friend rdf:resource='http://example.org/bob'/></p:Person>"
        + "<p:Person rdf:about='http://example.org/bob'><p:name>Bob</p:name></p:Person>"
        + "<rdf:Description rdf:about='http://example.org/car'><p:name>Car</p:name></rdf:Description>"
        + "</rdf:RDF>";

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private File write(String text) throws Exception {
        File f = mFolder.newFile();
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
        return f;
    }

    private static Set statements(Model m) {
        Set set = new TreeSet();
        for (Iterator i = m.statements().iterator(); i.hasNext(); ) {
            Statement s = (Statement) i.next();
            set.add(s.subject() + " " + s.predicate() + " " + s.object());
        }
        return set;
    }

    @Test
    public void parsedModelIsWrittenAndReadBack() throws Exception {
        File f = write(PEOPLE);
        Model m = RDF.factory().createModel();
        RDF.parse(f.getPath(), RDF.factory().createParser(), m);
        assertEquals(6, m.size());
        // The model takes the URL of the file it was parsed from.
        assertEquals(f.toURI().toURL().toString(), m.getURI());

        File copy = mFolder.newFile();
        PrintStream ps = new PrintStream(new FileOutputStream(copy));
        RDF.dumpModel(m, ps, RDF.factory().createSerializer());
        ps.close();
        Model back = RDF.factory().createModel();
        RDF.parse(copy.toURI().toString(), RDF.factory().createParser(), back);
        // Both models must hold the same statements.
        assertEquals(statements(m), statements(back));
    }

    @Test
    public void importerSetsLiteralsAndReferences() throws Exception {
        Map objects = RDF.importer(NS, "dfki.util.rdf").from(write(PEOPLE).getPath());
        // Only the two p:Person resources become objects; car, a plain Description, does not.
        assertEquals(2, objects.size());
        Person ann = (Person) objects.get(new ResourceImpl("http://example.org/ann"));
        Person bob = (Person) objects.get(new ResourceImpl("http://example.org/bob"));
        assertEquals("Ann", ann.mName);
        // The friend reference must resolve to the very Person made for Bob.
        assertSame(bob, ann.mFriend);
        assertEquals("Bob", bob.mName);
    }

    @Test
    public void malformedDocumentGivesSAXException() throws Exception {
        // The rdf:Description element is never closed, so the document is malformed.
        File f = write("<rdf:RDF xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#'><rdf:Description></rdf:RDF>");
        try {
            RDF.parse(f.getPath(), RDF.factory().createParser(), RDF.factory().createModel());
            fail();
        } catch (SAXException e) {
            // The SAXException must wrap the underlying parse exception.
            assertTrue(e.getException() != null);
        }
    }
}
