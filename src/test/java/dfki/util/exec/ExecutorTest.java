/*
 * Runs shell commands through Executor and captures what it prints in a byte buffer. Output lines
 * are mirrored with a "> " prefix, and error lines with "Error: ". A failed command ends with a
 * failure note and a false result.
 */
package dfki.util.exec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ExecutorTest {

    private ByteArrayOutputStream mOut = new ByteArrayOutputStream();
    /**
     * Autoflush makes each println reach mOut at once.
     */
    private PrintStream mPs = new PrintStream(mOut, true);

    @Test
    public void outputIsMirroredWithItsPrefix() {
        assertTrue(new Executor("echo hello world").execute(mPs));
        assertEquals("> hello world\n", mOut.toString());
    }

    @Test
    public void failingCommandIsReported() {
        // ls exits non-zero for a missing directory and writes its complaint, beginning "ls: ", to
        // standard error.
        assertFalse(new Executor("ls /no-such-dir-here").execute(mPs));
        String out = mOut.toString();
        assertTrue(out, out.startsWith("Error: ls: "));
        assertTrue(out, out.endsWith("execution not successful !\n"));
    }

    @Test
    public void emptyCommandRunsNothing() {
        assertTrue(new Executor("").execute(mPs));
        // An empty or null command prints nothing and still counts as success.
        assertTrue(new Executor(null).execute(mPs));
        assertEquals("", mOut.toString());
    }
}
