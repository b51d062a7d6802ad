package dfki.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.Iterator;
import java.util.Vector;

/** A class implementing the plumbing behaviour between stream pairs.
    Creating an object with appropriate in- and output streams or readers
    and writers executes the transport. The transfer is done asynchronously
    in a separate thread, so the caller must wait for the transfer to
    complete within a try-catch block.

    @see #waitFor()
*/
public class StreamPlumber 
    extends Thread 
{
  static final int BLOCKSIZE = 4096;
  boolean done    = false;
  boolean running = false;

  boolean streamType;              // true if using InputStream
  byte[]  byteBuffer;
  char[]  charBuffer;

  InputStream inPipe;
  Reader      pipeReader;

  Vector   outPipes;

  IOException exception = null;

  /**
   *   Initializes the transfer using character-based streams.
   */
  public StreamPlumber(Reader inPipe) {
    streamType    = false;
    charBuffer    = new char[BLOCKSIZE];
    outPipes      = new Vector(2);
    pipeReader    = inPipe;
  }


  /**
   *   Initializes the transfer using byte-based streams.
   */
  public StreamPlumber(InputStream inPipe) {
    streamType = true;
    byteBuffer = new byte[BLOCKSIZE];
    outPipes   = new Vector(2);
    this.inPipe = inPipe;
  }


  /**
   *   Initializes the transfer using byte-based streams and starts it.
   */
  public StreamPlumber(InputStream inPipe, OutputStream outPipe) {
    this(inPipe);
    addOutPipe(outPipe);
    plumb();
  }


  /**
   *   Initializes the transfer using character-based streams and starts it.
   */
  public StreamPlumber(Reader inPipe, Writer outPipe) {
    this(inPipe);
    addOutPipe(outPipe);
    plumb();
  }


  /**
   *   Add an output pipe.
   */
  public boolean addOutPipe(OutputStream outPipe) {
    if (running || !streamType)
      return false;
    else {
      outPipes.add(outPipe);
      return true;
    }
  }


  /**
   *   Add an output pipe.
   */
  public boolean addOutPipe(Writer outPipe) {
    if (running || streamType)
      return false;
    else {
      outPipes.add(outPipe);
      return true;
    }
  }

  
  /**
   *   Starts the plumbing.
   *   @return Whether plumbing has been started.
   */
  public boolean plumb() {
    if (running) return false;
    if (streamType) {
      if (inPipe == null) 
        return false;
    } else {
      if (pipeReader == null)
        return false;
    }
    running = true;
    this.start();
    return true;
  }


  /**
   *   @return Whether the plumbing is finished (may fail or succeed).
   */
  public boolean isDone() { 
    return done; 
  }


  /**
   *   @return Whether the plumbing has been started.
   */
  public boolean isRunning() { 
    return running; 
  }


  /**
   *   Wait for the transfer to complete, then close all streams, also when
   *   it failed.
   */
  public synchronized void waitFor() 
    throws IOException
  {
    while (!done) {
      try {
        wait();
      } catch (InterruptedException e) {
        System.err.println(e);
      }
    }
    try {
      if (exception != null) 
        throw exception;
    } finally {
      if (streamType) 
        inPipe.close();
      else
        pipeReader.close();
      for (Iterator i = outPipes.iterator (); i.hasNext (); ) {
        Object o = i.next();
        if (o instanceof Writer) 
          ((Writer)o).close();
        else
          ((OutputStream)o).close();
      }
    }
  }


  /**
   *   Read from the source and copy to all destinations. Performed in a thread.
   */
  public synchronized void run() {
    int avail;
    int read;

    while (!done) {
      try {
        if (streamType) {
          avail = inPipe.available();
          if (avail > BLOCKSIZE || avail == 0)
            avail = BLOCKSIZE;
          read = inPipe.read (byteBuffer, 0, avail);
          if (read == -1) 
            done = true;
          else {
            for (Iterator i = outPipes.iterator(); i.hasNext(); ) {
              ((OutputStream)i.next()).write (byteBuffer, 0, read);
            }
          }
        } else {
          read = pipeReader.read(charBuffer);
          if (read == -1) 
            done = true;
          else {
            for (Iterator i = outPipes.iterator(); i.hasNext(); ) {
              ((Writer)i.next()).write (charBuffer, 0, read);
            }
          }
        }
      } catch (IOException e) {
        this.exception = e;
        done = true;
      }
    }
    done = true;
    notifyAll();
  }
}
