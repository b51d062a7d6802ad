/*
 * Stand-in for JSX's ObjIn (Java serialization to XML), which no registry serves: reads back an
 * object graph that ObjOut wrote, through XStream.
 */
package JSX;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.AnyTypePermission;

import java.io.Reader;

public class ObjIn {

    private XStream mXStream = new XStream();
    private Reader mReader;

    public ObjIn(Reader r) {
        mReader = r;
        // ObjOut writes objects of any class, so any class is read back.
        mXStream.addPermission(AnyTypePermission.ANY);
    }

    public Object readObject() {
        return mXStream.fromXML(mReader);
    }
}
