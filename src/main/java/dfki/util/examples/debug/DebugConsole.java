/*
 * Sets up the debug channel and its console, makes the program exit when the console is closed,
 * turns on publishing, then logs warnings, errors and plain messages for modules 1, 3 and 4.
 */
package dfki.util.examples.debug;

import dfki.util.debug.Debug;

public class DebugConsole {

    public static void main(String[] args) throws Exception {
        Debug.installDebugChannel();
        Debug.openDebugChannelConsole();
        Debug.getConsole().exitOnClose();
        // Called before any of the logging below, so every following entry is issued with
        // publishing already on.
        Debug.publishToChannel();
        Debug.forModule("module4").warning(DebugConsole.class, "this is another warning");
        Debug.forModule("module4").error(DebugConsole.class, "another error message");
        Debug.forModule("module4").message(DebugConsole.class, "this is more information");
        Debug.forModule("module4").warning(DebugConsole.class, "this is another warning");
        Debug.forModule("module4").error(DebugConsole.class, "this is another warning");
        Debug.forModule("module1").error(DebugConsole.class, "error message");
        Debug.forModule("module1").warning(DebugConsole.class, "error message");
        Debug.forModule("module3").warning(DebugConsole.class, "this is a warning");
    }
}
