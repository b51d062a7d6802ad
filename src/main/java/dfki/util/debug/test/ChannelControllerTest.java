/*
 * Manual test that creates a DebugChannelController for the default host and port. It installs the
 * channel, publishes to it and registers the standard message handler factory as a listener, then
 * opens the channel console. Only after these steps does it print messages, warnings, errors and
 * one internal message for two modules.
 */
package dfki.util.debug.test;

import dfki.util.debug.Debug;
import dfki.util.debug.remote.DebugChannelController;

public class ChannelControllerTest {

    /**
     * Each line looks the module's Debug up again through forModule instead of keeping one
     * reference.
     */
    public static void debugPrintings(String moduleName){
        Debug.forModule(moduleName).message("a message (1)");
        Debug.forModule(moduleName).message("a message (2)");
        Debug.forModule(moduleName).warning("a warning (1)");
        Debug.forModule(moduleName).warning("a warning (2)");
        Debug.forModule(moduleName).error("an error (1)");
        Debug.forModule(moduleName).error("an error (2)");
        Debug.forModule(moduleName).internal("an internal msg");
    }

    public static void main(String[] args) throws Exception{
        //test remote debug adapter
        DebugChannelController c = new DebugChannelController(DebugChannelController.DEFAULT_HOST,DebugChannelController.DEFAULT_PORT);

        c.installChannel();
        c.publishToChannel();
        c.registerChannelListener(Debug.STD_MESSAGE_HANDLER_FACTORY);
        
        Debug.openDebugChannelConsole();
        
        debugPrintings("Blubb_Module");
        debugPrintings("BlaMod");
    }

}
