/*
 * Static access point for the util module: a shared debug channel, the global configuration, and a
 * property base class that scopes configuration keys under the module name. The private
 * constructor means the class is never instantiated, so all use goes through its static members.
 */
package dfki.util;

import dfki.util.config.Config;
import dfki.util.debug.Debug;

public class Util{

    /* ***************************************************************************
     *                  C O N S T A N T S
     * ***************************************************************************/
    public static final String MODULE_NAME = "Util";

    /* ***************************************************************************
     *                  M E M B E R
     * ***************************************************************************/

    /* ***************************************************************************
     *                  C O N S T R U C T
     * ***************************************************************************/

    private Util(){
    }

    /* ***************************************************************************
     *                   M E T H O D S
     * ***************************************************************************/

    // F a c t o r y
    private static Debug mDebug = Debug.forModule(MODULE_NAME);
    /**
     * Returns the single Debug created at class load for module "Util", so every caller shares the
     * same instance.
     */
    public static Debug debug(){
	return mDebug;
    }

    // F a c t o r y
    public static Config config(){
	// Delegates to Config.cfg() on each call; no configuration is cached here.
	return Config.cfg();
    }



    /* ***************************************************************************
     *                   C O N F I G U R A T I O N    P R O P E R T Y
     * ***************************************************************************/

    public static class Property extends Config.Property{

	/* -----------------------------------------------------------------------------
	 *                     CONSTRUCT
	 * -----------------------------------------------------------------------------*/

	protected Property(String path, String descr){
	    // Keys are prefixed with the module name, e.g. path "log.level" becomes "Util.log.level".
	    super(Util.MODULE_NAME+"."+path, descr);
	}

    } // Config Property
}
