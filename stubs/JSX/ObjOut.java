/*
 * Stand-in for JSX's ObjOut (Java serialization to XML), which no registry serves: writes an
 * object graph as XML through XStream.
 */
package JSX;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.CompactWriter;

import java.io.IOException;
import java.io.Writer;

public class ObjOut {

    private XStream mXStream = new XStream();
    private Writer mWriter;
    private boolean mIndent;

    /**
     * @param indent true writes one element a line, indented; false writes it all on one line
     */
    public ObjOut(Writer w, boolean indent) {
        mWriter = w;
        mIndent = indent;
    }

    public void writeObject(Object o) {
        if (mIndent) {
            mXStream.toXML(o, mWriter);
        } else {
            mXStream.marshal(o, new CompactWriter(mWriter));
        }
    }

    /**
     * Flushes what was written; the writer itself stays open for its owner.
     */
    public void close() throws IOException {
        mWriter.flush();
    }
}
