/*
 * Reads settings from an XML file of the form
 * <config><property name="key">value</property>...</config>; a key given twice has two values.
 */
package dfki.util.config;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XMLConfigReader implements ConfigReader{

    private String mFileName;

    public XMLConfigReader(String fileName){
	mFileName = fileName;
    }

    /**
     * A missing file and a malformed file fail the same way here: both become a
     * ConfigReader.Exception whose message names the file.
     */
    public Map read() throws ConfigReader.Exception{
	NodeList properties;
	try{
	    // getElementsByTagName searches the whole document, so property elements are picked up at
	    // any depth, not only directly under config.
	    properties = DocumentBuilderFactory.newInstance().newDocumentBuilder()
		.parse(new File(mFileName)).getElementsByTagName("property");
	}catch(java.lang.Exception e){
	    throw new ConfigReader.Exception("cannot read config file '" + mFileName + "': " + e);
	}
	Map settings = new TreeMap();
	for(int i=0; i<properties.getLength(); i++){
	    Element property = (Element)properties.item(i);
	    String key = property.getAttribute("name");
	    // A name met again appends to the list it already has, in document order. For example,
	    // name="a" with 1, then 2, gives a → [1, 2].
	    List values = (List)settings.get(key);
	    if(values == null){
		values = new LinkedList();
		settings.put(key, values);
	    }
	    // getTextContent also takes the text of nested elements, and trim drops the whitespace
	    // around the value.
	    values.add(property.getTextContent().trim());
	}
	return settings;
    }
}
