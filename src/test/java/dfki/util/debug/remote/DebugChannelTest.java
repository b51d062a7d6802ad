/*
 * Sends Debug output over an RMI debug channel. A registry is created once on a free local port,
 * and a DebugChannelController binds the channel there. Each test registers BufferHandlerFactory
 * listeners and calls publishToChannel, then logs lines and reads them back per module and message
 * kind. The registry and controller are static and shared by every test, and nothing here
 * unregisters a listener.
 */
package dfki.util.debug.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dfki.util.debug.BufferHandlerFactory;
import dfki.util.debug.Debug;

import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class DebugChannelTest {

    private static Registry mRegistry;
    private static DebugChannelController mController;

    @BeforeClass
    public static void installChannel() throws Exception {
        // Port 0 lets the system pick a free port; the socket is closed again so that
        // createRegistry can bind that port.
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        mRegistry = LocateRegistry.createRegistry(port);
        // The controller takes the port as a string.
        mController = new DebugChannelController("localhost", String.valueOf(port));
        mController.installChannel();
    }

    @After
    public void restoreFactory() {
        Debug.setMessageHandlerFactory(Debug.STD_MESSAGE_HANDLER_FACTORY);
    }

    @Test
    public void publishedLinesReachTheSubscriberUnderTheirKind() throws Exception {
        BufferHandlerFactory f = new BufferHandlerFactory();
        mController.registerChannelListener(f);
        mController.publishToChannel();
        Debug d = Debug.forModule("remote1");
        d.message("m");
        d.warning("w");
        d.error("e");
        d.internal("i");
        assertEquals("m\n", f.text("remote1", "informative"));
        assertEquals("w\n", f.text("remote1", "warning"));
        assertEquals("e\n", f.text("remote1", "error"));
        // Internal lines are filed under the empty module name, not under remote1.
        assertEquals("i\n", f.text("", "internal"));
    }

    @Test
    public void unavailableSubscriberIsDropped() throws Exception {
        BufferHandlerFactory gone = new BufferHandlerFactory();
        BufferHandlerFactory stays = new BufferHandlerFactory();
        mController.registerChannelListener(gone);
        mController.registerChannelListener(stays);
        mController.publishToChannel();
        Debug.forModule("remote2").message("one");
        // Once a delivery to gone fails, it is dropped: "two" is not stored, and neither "three"
        // nor "four" reaches it after it is available again.
        gone.setAvailable(false);
        Debug.forModule("remote2").message("two");
        gone.setAvailable(true);
        Debug.forModule("remote2").message("three");
        Debug.forModule("remote2b").message("four");
        assertEquals("one\n", gone.text("remote2", "informative"));
        // A module that never reached a listener reads as the empty string.
        assertEquals("", gone.text("remote2b", "informative"));
        assertEquals("one\ntwo\nthree\n", stays.text("remote2", "informative"));
        assertEquals("four\n", stays.text("remote2b", "informative"));
    }

    @Test
    public void lateSubscriberGetsTheModulesLaterLines() throws Exception {
        mController.publishToChannel();
        Debug.forModule("remote3").message("early");
        BufferHandlerFactory f = new BufferHandlerFactory();
        mController.registerChannelListener(f);
        Debug.forModule("remote3").message("late");
        // A listener registered after "early" holds only the lines logged after it joined.
        assertEquals("late\n", f.text("remote3", "informative"));
    }

    @Test
    public void installKeepsTheBoundChannel() throws Exception {
        DebugChannel before = mController.getDebugChannel();
        // A second install must find the bound channel and keep it rather than replace it.
        mController.installChannel();
        assertTrue(mController.channelIsAlreadyPresent());
        assertEquals(before, mController.getDebugChannel());
    }
}
