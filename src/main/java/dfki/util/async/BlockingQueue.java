/*
 * Thread-safe FIFO queue in which consumers block until an element arrives. All public operations
 * synchronize on the queue instance, which is also the wait/notify monitor. deactivate stops
 * further enqueues and wakes waiting consumers, while elements already queued remain dequeuable;
 * activate allows enqueuing again.
 */
package dfki.util.async;

import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * This class emulates a blocking queue.
 */
public class BlockingQueue
{

/**
  * The exception thrown if an attempt is made to enqueue into a
  * <CODE>BlockingQueue</CODE> that has been closed.
  */
    public static class Deactivated extends RuntimeException
    {
	private Deactivated()
	{
	    super ("BlockingQueue closed!");
	}
    }

/**
  * Enqueues an element.
  *
  * @param   newElt  Element to enqueue.
  * @exception Deactivated  If queue has been closed
  */
    public final synchronized void enqueue(Object newElt) throws Deactivated
    {
	if (mIsDeactivated)
	    throw new Deactivated();
	synchronized (mElements)
	    {
		mElements.addElement (newElt);
	    }
	// Wakes a single thread blocked in dequeue, since one new element serves only one consumer.
	notify();
    }


/**
  * Dequeue an element waiting if necessary for an element to be
  * enqueued if the queue is empty.
  *
  * @return An element from the queue
  * @exception Deactivated  If queue has been closed
  * @exception  InterruptedException When thread is interrupted
  */
    public final synchronized Object dequeue() throws Deactivated, InterruptedException
    {
	// Should the vector turn out empty at removal, NoSuchElementException is turned into an Error
	// carrying this class's name.
	try
	    {
		Object nextElt = null;
		// The loop re-checks emptiness after every wakeup; a consumer that finds the queue
		// deactivated and empty, before waiting or once woken, throws Deactivated instead.
		while (mElements.size() <= 0){
		    if(mIsDeactivated)
			throw new Deactivated();
		    wait();
		} 
		// Elements are taken from the front, giving first-in first-out order.
		nextElt = mElements.firstElement();
		mElements.removeElementAt (0);
		return nextElt;
	    } catch(NoSuchElementException ignore) {
		throw new Error(BlockingQueue.class.getName());
	    }
    }

/**
  * Withdraw an object from this <CODE>BlockingQueue</CODE>
  * if found, by replacing it with <CODE>null</CODE>.
  *
  * @param o The object to withdraw.
  * @return true if found and withdrawn; false otherwise
  */
    public final synchronized boolean withdraw(Object o)
    {
	int index;
	boolean done = false;
	synchronized (mElements)
	    {
		index = mElements.indexOf(o);
		if(index >= 0)
		    {
			// The slot is nulled rather than removed, so the queue size is unchanged and a later
			// dequeue returns null for it.
			mElements.setElementAt(null,index);
			done = true;
		    }
	    }
	return done;
    }

/**
  * Closes this <CODE>BlockingQueue</CODE>.<br>
  * No new items can be added to a closed
  * <CODE>BlockingQueue</CODE>, but items can
  * be dequeued until it is empty.
  */
   public final synchronized void deactivate()
   {
       mIsDeactivated = true;
       notifyAll(); // wakes up waiting dequeue calls
   }
   
   public final synchronized void activate(){
       mIsDeactivated = false;
   }    

    /**
     * Backing storage, accessed only under the queue's own lock, with an extra lock on the vector
     * itself in enqueue and withdraw.
     */
    private Vector mElements = new Vector();
    private boolean mIsDeactivated = false;

}
