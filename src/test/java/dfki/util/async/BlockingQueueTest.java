/*
 * Tests BlockingQueue. It checks first-in-first-out order together with withdraw, a dequeue that
 * blocks until another thread enqueues, and deactivate, which rejects enqueues and wakes a waiting
 * consumer with Deactivated. Items queued before deactivate can still be taken. The 5000 ms
 * timeouts turn a hang into a failure.
 */
package dfki.util.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class BlockingQueueTest {

    @Test
    public void firstInFirstOutAndWithdraw() throws Exception {
        BlockingQueue q = new BlockingQueue();
        q.enqueue("a");
        q.enqueue("b");
        q.enqueue("c");
        assertTrue(q.withdraw("b"));
        assertFalse(q.withdraw("x"));
        assertEquals("a", q.dequeue());
        // The test expects the place of the withdrawn "b" to come out as null, between "a" and
        // "c".
        assertNull(q.dequeue());
        assertEquals("c", q.dequeue());
    }

    @Test(timeout = 5000)
    public void dequeueWaitsForAnEnqueue() throws Exception {
        final BlockingQueue q = new BlockingQueue();
        Thread producer = new Thread() {
            public void run() {
                try {
                    // The delay lets the main thread reach dequeue and block first in most runs.
                    // An interrupt is ignored, since the enqueue must still happen.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
                q.enqueue("late");
            }
        };
        producer.start();
        assertEquals("late", q.dequeue());
    }

    @Test(timeout = 5000)
    public void deactivateStopsEnqueuesAndWakesWaiters() throws Exception {
        final BlockingQueue q = new BlockingQueue();
        final Object[] result = new Object[1];
        Thread consumer = new Thread() {
            public void run() {
                try {
                    q.dequeue();
                } catch (Exception e) {
                    result[0] = e;
                }
            }
        };
        consumer.start();
        // Gives the consumer time to block inside dequeue, so deactivate has a waiter to wake.
        Thread.sleep(100);
        q.deactivate();
        consumer.join();
        assertTrue(result[0] instanceof BlockingQueue.Deactivated);
        try {
            q.enqueue("x");
            fail();
        } catch (BlockingQueue.Deactivated e) {
        }
        // activate is needed before enqueue works again after the earlier deactivate.
        q.activate();
        q.enqueue("y");
        q.deactivate();
        // Even after deactivate, the queued "y" is still handed out. Only on an empty queue does
        // dequeue throw Deactivated instead of waiting.
        assertEquals("y", q.dequeue());
        try {
            q.dequeue();
            fail();
        } catch (BlockingQueue.Deactivated e) {
        }
    }
}
