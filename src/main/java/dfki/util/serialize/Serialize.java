package dfki.util.serialize;

import JSX.ObjIn;
import JSX.ObjOut;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

/** A class implementing some serialization methods, providing methods to
    store serializable objects to files (or streams or readers or writers)
    and retrieving serialized objects from files (or streams or readers or
    writers).

    <p>
    Implementation using JSX.ObjIn and JSX.ObjOut (from the jsx package)
    to perform the I/O.

    @see JSX.ObjIn
    @see JSX.ObjOut
*/
public class Serialize 
{
  /** Retrieves a Serializable object from a file with the given name.
   */
  public static Object from (String fileName)
    throws ClassNotFoundException, 
	   IOException
  {
    try (Reader r = new FileReader(fileName)) {
      return from (r);
    }
  }


  /** Retrieves a Serializable from a file with the given pathname.
   */
  public static Object from (File f)
    throws ClassNotFoundException, 
	   IOException
  {
    try (Reader r = new FileReader(f)) {
      return from (r);
    }
  }


  /** Retrieves a Serializable from an input stream.
   */
  public static Object from (InputStream is)
    throws ClassNotFoundException, 
	   IOException
  {
    return from (new InputStreamReader(is));
  }


  /** Retrieves a Serializable from a Reader.
   */
  public static Object from (Reader r)
    throws ClassNotFoundException, 
	   IOException
  {
    ObjIn oi = new ObjIn (r);
    return oi.readObject();
  }


  /** Writes a Serializable to the named file.
   */
  public static void object (Serializable s, String fileName)
    throws IOException
  {
    try (Writer w = new FileWriter (fileName)) {
      object (s, w);
    }
  }


  /** Writes a Serializable to the named file.
   */
  public static void object (Serializable s, File f)
    throws IOException
  {
    try (Writer w = new FileWriter (f)) {
      object (s, w);
    }
  }


  /** Writes a Serializable to the output stream os.
   */
  public static void object (Serializable s, OutputStream os)
    throws IOException
  {
    object (s, new OutputStreamWriter (os));
  }


  /** Writes a Serializable to the writer w.
   */
  public static void object (Serializable s, Writer w)
    throws IOException
  {
    ObjOut ou = new ObjOut (w, true);
    ou.writeObject(s);
    ou.close();
    w.flush();
  }
}
