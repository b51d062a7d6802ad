/*
 * Opens the debug channel console and makes closing it exit the process.
 */
package dfki.util.debug.test;

import dfki.util.debug.Debug;

public class RemoteDebugConsole {

    public static void main(String[] args) throws Exception{
        Debug.openDebugChannelConsole();
        Debug.getConsole().exitOnClose();
    }

}
