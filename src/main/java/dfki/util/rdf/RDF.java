/*
 * RDF helpers over the W3C RDF API: a factory for models, parsers and serializers, parsing a
 * document named by a file name or URI, writing a model as RDF/XML, and importing the resources of
 * a namespace as Java objects.
 */
package dfki.util.rdf;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Writer;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.rdf.model.Model;
import org.w3c.rdf.model.Resource;
import org.w3c.rdf.model.Statement;
import org.w3c.rdf.syntax.RDFParser;
import org.w3c.rdf.syntax.RDFSerializer;
import org.w3c.rdf.util.RDFFactory;
import org.xml.sax.SAXException;

public class RDF{

    public static final String TYPE = "http://www.w3.org/1999/02/22-rdf-syntax-ns#type";

    public static RDFFactory factory(){
	return new RDFFactory();
    }

    /**
     * Reads the RDF/XML document named by source, a file name or a URI, into the model.
     */
    public static void parse(String source, RDFParser parser, Model model) throws SAXException, IOException{
	URL url;
	try{
	    url = new URL(source);
	}catch(MalformedURLException e){
	    url = new File(source).toURI().toURL();
	}
	InputStream in = url.openStream();
	try{
	    parser.parse(in, url.toString(), model);
	}finally{
	    in.close();
	}
    }

    public static void dumpModel(Model model, PrintStream ps, RDFSerializer serializer) throws IOException{
	Writer w = new OutputStreamWriter(ps);
	serializer.serialize(model, w);
	w.flush();
    }

    public static Importer importer(String namespace, String javaPackage){
	return new Importer(namespace, javaPackage);
    }

    /**
     * Makes an object for each resource whose rdf:type lies in the namespace: a new instance of
     * the class of the type's local name in the package. Each property of the resource in the
     * namespace is handed to the object's public method put&lt;Name&gt;, as the literal's text or
     * as the object made for the resource it points to.
     */
    public static class Importer{

	private String mNamespace;
	private String mPackage;

	public Importer(String namespace, String javaPackage){
	    mNamespace = namespace;
	    mPackage = javaPackage;
	}

	/**
	 * Returns each imported Resource with the object made for it.
	 */
	public Map from(String fileName) throws Exception{
	    Model model = factory().createModel();
	    parse(fileName, factory().createParser(), model);

	    Map objects = new LinkedHashMap();
	    Iterator i = model.statements().iterator();
	    while(i.hasNext()){
		Statement s = (Statement)i.next();
		String type = s.object() instanceof Resource ? ((Resource)s.object()).getURI() : "";
		if(s.predicate().getURI().equals(TYPE) && type.startsWith(mNamespace)){
		    Class c = Class.forName(mPackage + "." + type.substring(mNamespace.length()));
		    objects.put(s.subject(), c.getConstructor().newInstance());
		}
	    }

	    i = model.statements().iterator();
	    while(i.hasNext()){
		Statement s = (Statement)i.next();
		Object object = objects.get(s.subject());
		String property = s.predicate().getURI();
		if(object == null || !property.startsWith(mNamespace)) continue;
		Object value = s.object() instanceof Resource ? objects.get(s.object()) : s.object();
		Method put = putMethodFor(object.getClass(), property.substring(mNamespace.length()));
		if(put != null && value != null) put.invoke(object, new Object[] {value});
	    }
	    return objects;
	}

	private static Method putMethodFor(Class c, String name){
	    String putName = "put" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
	    Method[] methods = c.getMethods();
	    for(int i=0; i<methods.length; i++){
		if(methods[i].getName().equals(putName) && methods[i].getParameterTypes().length == 1)
		    return methods[i];
	    }
	    return null;
	}
    }
}
