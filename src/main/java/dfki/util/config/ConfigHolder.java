/*
 * Base for classes that keep the configuration they work with.
 */
package dfki.util.config;

public class ConfigHolder{

    private Config mConfig;

    public void setConfig(Config config){
	mConfig = config;
    }

    public Config config(){
	return mConfig;
    }
}
