/*
 * Checks that a StreamPlumber copies one source to several sinks: bytes from an InputStream to
 * each OutputStream, and characters from a Reader to a Writer. Each test has a 5-second timeout,
 * so a copy that never ends fails instead of hanging.
 */
package dfki.util.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.StringReader;

import org.junit.Test;

public class StreamPlumberTest {

    @Test(timeout = 5000)
    public void bytesAreCopiedToEveryOutput() throws Exception {
        byte[] data = new byte[10000];
        // The cast wraps around, so every byte value from 0 to 255 occurs many times.
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        ByteArrayOutputStream one = new ByteArrayOutputStream();
        ByteArrayOutputStream two = new ByteArrayOutputStream();
        StreamPlumber p = new StreamPlumber(new ByteArrayInputStream(data));
        p.addOutPipe(one);
        p.addOutPipe(two);
        // A byte plumber refuses a Writer, and addOutPipe returns false.
        assertFalse(p.addOutPipe(new CharArrayWriter()));
        p.plumb();
        p.waitFor();
        assertEquals(10000, one.size());
        // ISO-8859-1 maps each byte to one character, so the strings compare byte for byte.
        assertEquals(new String(data, "ISO-8859-1"), two.toString("ISO-8859-1"));
    }

    @Test(timeout = 5000)
    public void charactersAreCopiedToEveryWriter() throws Exception {
        CharArrayWriter one = new CharArrayWriter();
        StreamPlumber p = new StreamPlumber(new StringReader("some text"), one);
        CharArrayWriter late = new CharArrayWriter();
        // The two-argument constructor must start copying by itself, since plumb is never called;
        // a writer added afterwards is refused and receives nothing.
        assertFalse(p.addOutPipe(late));
        p.waitFor();
        assertEquals("some text", one.toString());
        assertEquals("", late.toString());
    }
}
