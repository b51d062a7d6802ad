/*
 * Collects debug lines in memory, one newline-terminated line per println, and returns all text so
 * far from toString; flush does nothing.
 */
package dfki.util.debug;

public class BufferHandler implements Debug.MessageHandler {
	private StringBuffer mBuffer;
	

	public BufferHandler() {
		mBuffer = new StringBuffer();
	}
	
	
	public void println(String msg) {
		mBuffer.append(msg + "\n");
	}

	public void flush() {}
	
	public String toString() {
		return mBuffer.toString();
	}

	public boolean isAvailable() { return true; }

}
