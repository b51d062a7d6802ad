/*
 * Lets PrintWriters serve as debug message handlers, writing each line after the module name in
 * brackets and a severity marker. The nested factory holds one writer per severity and creates a
 * new adapter on each request; internal messages share the error writer.
 */
package dfki.util.debug;

import java.io.OutputStream;
import java.io.PrintWriter;

/** 
 * A simple class for debugging. Allows to use a PrintWriter as
 * a Debug message handler.
*/
public class PrintWriterAdapter implements Debug.MessageHandler {
	private PrintWriter mPrintWriter;
	private String mModuleName;
	private String mPrefix;

	
	/**
	 * Factory for writing to PrintWriter. 
	 * Output will be done to the provided message, warning and error outputs.
	 */
	public static class Factory implements Debug.MessageHandlerFactory {

		private PrintWriter mMsgWriter;
		private PrintWriter mErrWriter;
		private PrintWriter mWarningWriter;

		/**
		 * Each stream gets its own PrintWriter without auto-flush, so output may wait until flush
		 * is called.
		 */
		public Factory(OutputStream msgOs, OutputStream warningOs, OutputStream errOs) {
			this(new PrintWriter(msgOs), new PrintWriter(warningOs), new PrintWriter(errOs));
		}
		

		public Factory(PrintWriter msgPw, PrintWriter warningPw, PrintWriter errPw) {
			mMsgWriter = msgPw;
			mWarningWriter = warningPw;
			mErrWriter = errPw;
		}

		
		public Debug.MessageHandler createInformativeHandlerFor(String moduleName) {
			return new PrintWriterAdapter(mMsgWriter, moduleName, "> ");
		}


		public Debug.MessageHandler createWarningHandlerFor(String moduleName) {
			return new PrintWriterAdapter(mWarningWriter, moduleName, " Warning: ");
		}

		
		public Debug.MessageHandler createErrorHandlerFor(String moduleName) {
			return new PrintWriterAdapter(mErrWriter, moduleName, " Error: ");
		}

		
		public Debug.MessageHandler createInternalHandler() {
			// Passes a null module name, so lines start with the marker alone, as in "
			// (internal)oops".
			return new PrintWriterAdapter(mErrWriter, null, " (internal)");
		}
	

		/**
		 * No state is kept per module, so there is nothing to deactivate.
		 */
		public void deactivateModule(String moduleName) {
		}


		public boolean isAvailable() {
			return true;
		}
	}


	public PrintWriterAdapter(PrintWriter pw, String moduleName, String prefix) {
		mPrintWriter = pw;
		mModuleName = moduleName;
		mPrefix = prefix;
	}

	
	public void println(String line) {
		// For module "net" with the message prefix, the line "up" prints as "[net]> up".
		mPrintWriter.println(prettyModuleName() + mPrefix + line);
	}
	
	public void flush() {
		mPrintWriter.flush();
	}


	public boolean isAvailable() {
		return true;
	}

	private String prettyModuleName() {
		String mn = mModuleName;
		// A null or empty name adds no brackets at all.
		if(mn != null && mn.length() > 0) {
			mn = "[" + mn + "]";
		} else {
			mn = "";
		}
		return mn;
	}

}
