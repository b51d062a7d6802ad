/*
 * A source of configuration settings.
 */
package dfki.util.config;

import java.util.Map;

public interface ConfigReader{

    public static class Exception extends java.lang.Exception{
	public Exception(String msg){
	    super(msg);
	}
    }

    /**
     * Reads the settings: each key to the List of its String values, in the order given.
     */
    public Map read() throws Exception;
}
