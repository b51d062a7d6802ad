package dfki.util.debug;

import dfki.util.debug.remote.DebugChannelController;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.TreeMap;

/**
 * Debug output of one module. Each line goes to the handler that the current message handler
 * factory gives for the module and the kind of line (informative, warning, error, internal) and is
 * flushed at once. Handlers are asked of the factory once per module and kind, and again after
 * the factory changes.
 */
public class Debug {

	/**
	 * Takes the lines of one module and kind.
	 */
	public interface MessageHandler {
		public void println(String line);
		public void flush();
		public boolean isAvailable();
	}

	/**
	 * Makes the handlers for each module and kind.
	 */
	public interface MessageHandlerFactory {
		public MessageHandler createInformativeHandlerFor(String moduleName);
		public MessageHandler createWarningHandlerFor(String moduleName);
		public MessageHandler createErrorHandlerFor(String moduleName);
		public MessageHandler createInternalHandler();
		public void deactivateModule(String moduleName);
		public boolean isAvailable();
	}

	/**
	 * The factory in force at start: messages go to standard output, warnings and errors to
	 * standard error.
	 */
	public static final MessageHandlerFactory STD_MESSAGE_HANDLER_FACTORY =
		new PrintWriterAdapter.Factory(System.out, System.err, System.err);

	private static final int INFORMATIVE = 0;
	private static final int WARNING = 1;
	private static final int ERROR = 2;
	private static final int INTERNAL = 3;

	private static MessageHandlerFactory mFactory = STD_MESSAGE_HANDLER_FACTORY;
	/** module name to its Debug */
	private static Map mModules = new TreeMap();

	private static DebugChannelConsole mConsole;

	private String mModuleName;
	/** the factory that the handlers in mHandlers came from */
	private MessageHandlerFactory mHandlerFactory;
	private MessageHandler[] mHandlers;


	private Debug(String moduleName) {
		mModuleName = moduleName;
	}

	public static synchronized Debug forModule(String moduleName) {
		Debug debug = (Debug) mModules.get(moduleName);
		if(debug == null) {
			debug = new Debug(moduleName);
			mModules.put(moduleName, debug);
		}
		return debug;
	}

	/**
	 * From now on every module's lines go through the given factory.
	 */
	public static synchronized void setMessageHandlerFactory(MessageHandlerFactory f) {
		mFactory = f;
	}

	private static synchronized MessageHandlerFactory getMessageHandlerFactory() {
		return mFactory;
	}


	/**
	 * Installs the RMI debug channel on the default host and port, unless one is bound there.
	 */
	public static void installDebugChannel() throws Exception {
		new DebugChannelController().installChannel();
	}

	/**
	 * From now on this process's debug lines go to the channel on the default host and port.
	 */
	public static void publishToChannel() throws Exception {
		new DebugChannelController().publishToChannel();
	}

	public static void openDebugChannelConsole() throws Exception {
		openDebugChannelConsole(DebugChannelController.DEFAULT_HOST, DebugChannelController.DEFAULT_PORT);
	}

	/**
	 * Opens a console window that shows what is published to the channel at host:port.
	 */
	public static void openDebugChannelConsole(String host, String port) throws Exception {
		DebugChannelConsole console = new DebugChannelConsole(host, port);
		synchronized(Debug.class) {
			mConsole = console;
		}
	}

	public static synchronized DebugChannelConsole getConsole() {
		return mConsole;
	}


	public void message(String msg) { print(INFORMATIVE, msg); }
	public void message(Class c, String msg) { print(INFORMATIVE, c.getName() + ": " + msg); }
	public void message(Throwable t) { print(INFORMATIVE, String.valueOf(t)); }

	public void warning(String msg) { print(WARNING, msg); }
	public void warning(Class c, String msg) { print(WARNING, c.getName() + ": " + msg); }
	public void warning(Throwable t) { print(WARNING, String.valueOf(t)); }

	public void error(String msg) { print(ERROR, msg); }
	public void error(Class c, String msg) { print(ERROR, c.getName() + ": " + msg); }
	public void error(Throwable t) { print(ERROR, String.valueOf(t)); }

	public void internal(String msg) { print(INTERNAL, msg); }

	public void entering(Class c, String method) {
		print(INFORMATIVE, "entering " + c.getName() + "." + method);
	}

	public void leaving(Class c, String method) {
		print(INFORMATIVE, "leaving " + c.getName() + "." + method);
	}

	/**
	 * A stream whose every completed line becomes one informative line of this module.
	 */
	public PrintStream getInformativeDebugPrintStream() {
		return new PrintStream(new LineOutputStream(INFORMATIVE), true);
	}


	private void print(int kind, String line) {
		MessageHandler h = getHandler(kind);
		h.println(line);
		h.flush();
	}

	/**
	 * A factory that gives no handler is replaced by the standard factory for that kind.
	 */
	private MessageHandler getHandler(int kind) {
		MessageHandlerFactory f = getMessageHandlerFactory();
		synchronized(this) {
			if(mHandlerFactory != f) {
				mHandlerFactory = f;
				mHandlers = new MessageHandler[INTERNAL + 1];
			}
			if(mHandlers[kind] != null) return mHandlers[kind];
		}
		MessageHandler h = createHandler(f, kind);
		if(h == null) h = createHandler(STD_MESSAGE_HANDLER_FACTORY, kind);
		synchronized(this) {
			if(mHandlerFactory == f) mHandlers[kind] = h;
		}
		return h;
	}

	private MessageHandler createHandler(MessageHandlerFactory f, int kind) {
		switch(kind) {
		case WARNING: return f.createWarningHandlerFor(mModuleName);
		case ERROR: return f.createErrorHandlerFor(mModuleName);
		case INTERNAL: return f.createInternalHandler();
		default: return f.createInformativeHandlerFor(mModuleName);
		}
	}


	/**
	 * Collects the bytes written up to each line end and prints them as one line of its kind.
	 */
	private class LineOutputStream extends OutputStream implements StreamDebugSourceHelper {
		private int mKind;
		private ByteArrayOutputStream mLine = new ByteArrayOutputStream();

		LineOutputStream(int kind) {
			mKind = kind;
		}

		public synchronized void write(int b) {
			if(b != '\n') {
				mLine.write(b);
				return;
			}
			String line = mLine.toString();
			mLine.reset();
			if(line.endsWith("\r")) line = line.substring(0, line.length() - 1);
			print(mKind, line);
		}
	}
}
