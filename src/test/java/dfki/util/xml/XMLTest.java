/*
 * Writes a small XML file, reads it into a DOM Document through XML.dom(), and turns it back into
 * text with XML.DOM.toString.
 */
package dfki.util.xml;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class XMLTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @Test
    public void documentIsReadAndTurnedBackIntoText() throws Exception {
        File f = mFolder.newFile("doc.xml");
        FileWriter w = new FileWriter(f);
        w.write("<a x=\"1\"><b>text</b><c/></a>");
        w.close();
        Document d = XML.dom().readFromURI(f.getPath());
        assertEquals("text", d.getDocumentElement().getElementsByTagName("b").item(0).getTextContent());
        String text = XML.DOM.toString(d);
        // Everything after the "?>" of the declaration must match the input exactly, with no added
        // whitespace and the empty element kept as <c/>.
        assertEquals("<a x=\"1\"><b>text</b><c/></a>", text.substring(text.indexOf("?>") + 2));
    }
}
