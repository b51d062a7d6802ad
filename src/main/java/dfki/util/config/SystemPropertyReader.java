/*
 * Reads the JVM's system properties as settings, one value each.
 */
package dfki.util.config;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class SystemPropertyReader implements ConfigReader{

    /**
     * Copies the current system properties into a new map at each call, so properties set after a
     * read appear only on the next read. Each key gets its own one-element list, the same
     * key-to-list shape that XMLConfigReader gives.
     */
    public Map read(){
	Map settings = new TreeMap();
	Properties properties = System.getProperties();
	// stringPropertyNames leaves out any entry whose key or value is not a String, so the cast and
	// getProperty below see only string entries.
	Iterator i = properties.stringPropertyNames().iterator();
	while(i.hasNext()){
	    String key = (String)i.next();
	    List values = new LinkedList();
	    values.add(properties.getProperty(key));
	    settings.put(key, values);
	}
	return settings;
    }
}
