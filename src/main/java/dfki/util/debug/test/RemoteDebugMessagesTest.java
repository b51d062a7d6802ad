/*
 * Publishes this process's debug output to the debug channel, then prints messages for three
 * modules, twice over. Each module name carries the current date. Any exception along the way is
 * printed as a stack trace.
 */
package dfki.util.debug.test;

import dfki.util.debug.Debug;

import java.util.Date;

public class RemoteDebugMessagesTest {

    public static void debugPrintings(String moduleName){
        Debug.forModule(moduleName).message("a message (1)");
        Debug.forModule(moduleName).message("a message (2)");
        Debug.forModule(moduleName).warning("a warning (1)");
        Debug.forModule(moduleName).warning("a warning (2)");
        Debug.forModule(moduleName).error("an error (1)");
        Debug.forModule(moduleName).error("an error (2)");
        Debug.forModule(moduleName).internal("an internal msg");
    }

    public static void main(String[] args){
        try {
            Debug.publishToChannel();

            // One Date serves every name, so the second round reuses the first round's three
            // module names. A later run gets new names whenever the printed time differs.
            Date d = new Date();

            debugPrintings("m1"+d);
            debugPrintings("m2"+d);
            debugPrintings("m3"+d);

            debugPrintings("m1"+d);
            debugPrintings("m2"+d);
            debugPrintings("m3"+d);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

}
