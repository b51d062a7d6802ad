/*
 * The configuration: each key holds the list of values given for it, in order. Settings read from
 * a ConfigReader replace what a key held before; default settings only fill keys that have no
 * value yet. cfg() hands out the one configuration that the whole program shares.
 */
package dfki.util.config;

import dfki.util.Strings;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Config{

    private static Config mConfig = new Config();

    /**
     * Keys to the List of their values.
     */
    private Map mSettings = new TreeMap();

    public static Config cfg(){
	return mConfig;
    }

    /**
     * What the reader gives wins over what is there.
     */
    public synchronized void addSettings(ConfigReader reader) throws ConfigReader.Exception{
	mSettings.putAll(reader.read());
    }

    /**
     * Fills only the keys that no setting gives.
     */
    public synchronized void addDefaultSettings(ConfigReader reader) throws ConfigReader.Exception{
	Map defaults = reader.read();
	Iterator i = defaults.keySet().iterator();
	while(i.hasNext()){
	    Object key = i.next();
	    if(!mSettings.containsKey(key))
		mSettings.put(key, defaults.get(key));
	}
    }

    /**
     * Every value given for the property's key, in order; an empty array when there is none.
     */
    public synchronized String[] getPropertyValues(Property property){
	List values = (List)mSettings.get(property.getName());
	if(values == null) return new String[0];
	return (String[])values.toArray(new String[values.size()]);
    }

    public synchronized void printTo(PrintStream ps){
	Iterator i = mSettings.keySet().iterator();
	while(i.hasNext()){
	    Object key = i.next();
	    List values = (List)mSettings.get(key);
	    if(values.size() == 1)
		ps.println(key + "=" + values.get(0));
	    else
		ps.println(key + "=" + Strings.from(values.toArray()));
	}
	ps.flush();
    }

    /**
     * A configuration property; its name is the key it is looked up by.
     */
    public static class Property{

	private String mName;
	private String mDescription;
	private boolean mMultiValued;

	public Property(String name, String description){
	    this(name, description, false);
	}

	public Property(String name, String description, boolean multival){
	    mName = name;
	    mDescription = description;
	    mMultiValued = multival;
	}

	public String getName(){
	    return mName;
	}
    }
}
