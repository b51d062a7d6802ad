/*
 * Test helper: a message handler factory that keeps every line in a BufferHandler per module and
 * kind; its handlers are available while the factory is.
 */
package dfki.util.debug;

import java.util.Map;
import java.util.TreeMap;

public class BufferHandlerFactory implements Debug.MessageHandlerFactory {
	private Map mHandlers = new TreeMap();
	private boolean mAvailable = true;

	/** Everything written so far under the module and kind ("informative", "warning", ...). */
	public synchronized String text(String moduleName, String kind) {
		Object h = mHandlers.get(kind + ":" + moduleName);
		return h == null ? "" : h.toString();
	}

	public void setAvailable(boolean available) { mAvailable = available; }

	private synchronized Debug.MessageHandler handler(String moduleName, String kind) {
		Debug.MessageHandler h = (Debug.MessageHandler) mHandlers.get(kind + ":" + moduleName);
		if(h == null) {
			h = new BufferHandler() {
				public boolean isAvailable() { return mAvailable; }
			};
			mHandlers.put(kind + ":" + moduleName, h);
		}
		return h;
	}

	public Debug.MessageHandler createInformativeHandlerFor(String m) { return handler(m, "informative"); }
	public Debug.MessageHandler createWarningHandlerFor(String m) { return handler(m, "warning"); }
	public Debug.MessageHandler createErrorHandlerFor(String m) { return handler(m, "error"); }
	public Debug.MessageHandler createInternalHandler() { return handler("", "internal"); }
	public void deactivateModule(String moduleName) {}
	public boolean isAvailable() { return mAvailable; }
}
