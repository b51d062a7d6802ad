/*
 * Builds objects from an RDF file through RDF.importer, using a namespace and a Java package taken
 * from the command line, and prints each resource with the object made for it. Fewer than three
 * arguments print the usage text and return. Any failure during the import is printed as a stack
 * trace.
 */
package dfki.util.examples.rdf;

import dfki.util.rdf.RDF;

import java.util.Iterator;
import java.util.Map;

import org.w3c.rdf.model.Resource;

/**
 * Demo for rdf parsin and import  of the resulting model.
 */
public class RDFImporter {

  public static void main(String[] args) {
    if( args.length<3 ) {
      System.err.println("Usage: <rdf file> <namespace> <package>");
      return;
    }
    String rdfFilename = args[0]; // just take the first param
    String namespace = args[1];
    String pkg = args[2];    
    try{
      Map objects = RDF.importer(namespace, pkg).from(rdfFilename);
      // The map's keys are resources and its values are the objects built for them.
      Iterator objIterator = objects.keySet().iterator();
      while( objIterator.hasNext() ) {
        Resource resource = (Resource)objIterator.next();
        Object object = objects.get(resource);
        System.out.println( resource + ": " + object  );
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
