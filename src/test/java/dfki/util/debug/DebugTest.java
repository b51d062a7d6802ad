/*
 * Tests how Debug routes lines through a message handler factory. It covers print-stream lines,
 * the output of an executed command, each kind going to its own handler, the print-writer
 * adapter's format, a factory switch reaching a Debug made earlier, and the fallback when a
 * factory gives no handler. The factory is static and shared by every module, so each test
 * installs its own.
 */
package dfki.util.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dfki.util.exec.Executor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

public class DebugTest {

	@After
	public void restoreFactory() {
		// Puts the standard factory back so that one test's buffer factory does not capture lines
		// of the next.
		Debug.setMessageHandlerFactory(Debug.STD_MESSAGE_HANDLER_FACTORY);
	}

	@Test
	public void printStreamLinesBecomeInformativeLines() {
		BufferHandlerFactory f = new BufferHandlerFactory();
		Debug.setMessageHandlerFactory(f);
		PrintStream ps = Debug.forModule("StreamTest").getInformativeDebugPrintStream();
		ps.println("ProbeText");
		ps.print("und ");
		ps.print(2);
		// "und 2" has no line end yet, so LineOutputStream still holds it and the handler has seen
		// only the first line.
		assertEquals("ProbeText\n", f.text("StreamTest", "informative"));
		ps.println(" x");
		// The line end completes "und " + "2" + " x" into one line, "und 2 x".
		assertEquals("ProbeText\nund 2 x\n", f.text("StreamTest", "informative"));
	}

	@Test
	public void executedCommandOutputBecomesInformativeLines() {
		BufferHandlerFactory f = new BufferHandlerFactory();
		Debug.setMessageHandlerFactory(f);
		Executor executor = new Executor("echo hello world", new String[0]);
		assertTrue(executor.execute(Debug.forModule("Exec").getInformativeDebugPrintStream()));
		// The test expects the command's single output line to arrive as one informative line
		// prefixed "> ".
		assertEquals("> hello world\n", f.text("Exec", "informative"));
	}

	@Test
	public void eachKindGoesToItsHandler() {
		BufferHandlerFactory f = new BufferHandlerFactory();
		Debug.setMessageHandlerFactory(f);
		Debug d = Debug.forModule("kinds");
		// Each kind lands in its own buffer. The class form prefixes the class name and ": ", a
		// Throwable is written by its toString, and internal lines go to the one handler that is
		// not tied to a module.
		d.message(DebugTest.class, "m");
		d.warning(new IllegalStateException("w"));
		d.error("e");
		d.internal("i");
		assertEquals("dfki.util.debug.DebugTest: m\n", f.text("kinds", "informative"));
		assertEquals("java.lang.IllegalStateException: w\n", f.text("kinds", "warning"));
		assertEquals("e\n", f.text("kinds", "error"));
		assertEquals("i\n", f.text("", "internal"));
	}

	@Test
	public void printWriterLinesAreFlushed() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		Debug.setMessageHandlerFactory(new PrintWriterAdapter.Factory(out, err, err));
		Debug.forModule("pw").message("hello");
		Debug.forModule("pw").error("bad");
		// Messages are expected as "[pw]> text" on the first stream and errors as "[pw] Error:
		// text" on the second; trim strips the line end.
		assertEquals("[pw]> hello", out.toString().trim());
		assertEquals("[pw] Error: bad", err.toString().trim());
	}

	@Test
	public void factorySwitchReachesDebugsMadeEarlier() {
		// d exists before either factory is set. getHandler compares the factory its handlers came
		// from with the current one and drops them when they differ, so "two" reaches the second
		// factory.
		Debug d = Debug.forModule("switch");
		BufferHandlerFactory first = new BufferHandlerFactory();
		BufferHandlerFactory second = new BufferHandlerFactory();
		Debug.setMessageHandlerFactory(first);
		d.message("one");
		Debug.setMessageHandlerFactory(second);
		d.message("two");
		assertEquals("one\n", first.text("switch", "informative"));
		assertEquals("two\n", second.text("switch", "informative"));
	}

	@Test
	public void nullHandlerFallsBackToTheStandardFactory() {
		final int[] asked = {0};
		// The factory gives null for warnings, so getHandler takes the standard factory's handler
		// instead, which prints to standard error. It caches that handler under this still-current
		// factory, so the second warning does not ask again and asked stays at 1.
		Debug.setMessageHandlerFactory(new BufferHandlerFactory() {
			public Debug.MessageHandler createWarningHandlerFor(String m) {
				asked[0]++;
				return null;
			}
		});
		Debug.forModule("null").warning("to standard error");
		Debug.forModule("null").warning("again");
		assertEquals(1, asked[0]);
	}
}
