/*
 * Gives the module static access points: config() returns Util.config(), and debug() creates the
 * module's Debug object on first use and hands back that same object afterwards.
 */
package dfki.util.examples.module;

import dfki.util.Util;
import dfki.util.config.Config;
import dfki.util.debug.Debug;

public class Module {

    /**
     * Central link to this module's configuration
     */
    private static Config mConfig;

    /**
     * Central link to this module's debug-object
     */
    private static Debug mDebug;

    /**
     * the module's identifier
     */
    public static String MODULE_NAME = "Module";

    public static Config config() {
        return Util.config();
    }

    /**
     * Get this module's central debug-object.
     */
    public static synchronized Debug debug() {
        // The method is synchronized, so concurrent first calls cannot each create a Debug object.
        if (mDebug == null) {
            mDebug = Debug.forModule(MODULE_NAME);
        }
        return mDebug;
    }

}
