/*
 * Installs the debug channel and prints a confirmation once that call returns.
 */
package dfki.util.debug.test;

import dfki.util.debug.Debug;

public class DebugChannel {

    public static void main(String[] args) throws Exception{
        Debug.installDebugChannel();
        System.out.println("DebugChannel is now installed and active");
    }

}
