package dfki.util.examples.debug;

import dfki.util.debug.Debug;

public class DebugConsole {

    /**
     * Installs the debug channel and opens its console before any message is sent; closing the
     * console ends the process.
     */
    public static void main(String[] args) throws Exception {
        Debug.installDebugChannel();
        Debug.openDebugChannelConsole();
        Debug.getConsole().exitOnClose();
        // Publishing follows console setup, so the messages below go to the channel.
        Debug.publishToChannel();
        // Each call passes this class lazily resolved through loadClass and cached in
        // debugConsoleClass, so the lookup runs at most once.
        Debug.forModule("module4").warning(
                        debugConsoleClass == null ?
                        (debugConsoleClass = loadClass("dfki.util.examples.debug.DebugConsole")) :
                        debugConsoleClass,
                        "this is another warning");
        Debug.forModule("module4").error(debugConsoleClass == null ?
                        (debugConsoleClass = loadClass("dfki.util.examples.debug.DebugConsole")) :
                        debugConsoleClass,
                        "another error message");
        Debug.forModule("module4").message(debugConsoleClass == null ?
                        (debugConsoleClass = loadClass("dfki.util.examples.debug.DebugConsole")) :
                        debugConsoleClass,
                        "this is more information");
        Debug.forModule("module4").warning(debugConsoleClass == null ?
                        (debugConsoleClass = loadClass("dfki.util.examples.debug.DebugConsole")) :
                        debugConsoleClass,
                        "this is another warning");
        Debug.forModule("module4").error(debugConsoleClass == null ?
                        (debugConsoleClass = loadClass("dfki.util.examples.debug.DebugConsole")) :
                        debugConsoleClass,
                        "this is another warning");
        Debug.forModule("module1").error(debugConsoleClass == null ?
                        (debugConsoleClass = loadClass("dfki.util.examples.debug.DebugConsole")) :
                        debugConsoleClass,
                        "error message");
        Debug.forModule("module1").warning(debugConsoleClass == null ?
                        (debugConsoleClass = loadClass("dfki.util.examples.debug.DebugConsole")) :
                        debugConsoleClass,
                        "error message");
        Debug.forModule("module3").warning(debugConsoleClass == null ?
                        (debugConsoleClass = loadClass("dfki.util.examples.debug.DebugConsole")) :
                        debugConsoleClass,
                        "this is a warning");
    }
    // --- helpers ---
    static Class debugConsoleClass;
    /**
     * Turns a checked ClassNotFoundException into a NoClassDefFoundError, so callers need no try
     * block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
