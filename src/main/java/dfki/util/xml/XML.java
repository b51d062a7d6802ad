/*
 * XML helpers: dom() reads XML documents into a DOM with the JDK's parser; DOM turns a document
 * back into XML text.
 */
package dfki.util.xml;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

public class XML{

    public static DOM dom(){
	return new DOM();
    }

    public static class DOM{

	/**
	 * Reads the XML document at the URI or file name.
	 */
	public Document readFromURI(String uri) throws Exception{
	    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	    factory.setNamespaceAware(true);
	    return factory.newDocumentBuilder().parse(uri);
	}

	public static String toString(Document d) throws Exception{
	    StringWriter w = new StringWriter();
	    TransformerFactory.newInstance().newTransformer().transform(new DOMSource(d), new StreamResult(w));
	    return w.toString();
	}

	public static void print(Document d) throws Exception{
	    System.out.println(toString(d));
	}
    }
}
