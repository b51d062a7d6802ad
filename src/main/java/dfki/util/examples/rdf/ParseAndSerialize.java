/*
 * Parses the RDF document named by the first argument into a new model, writes the model back out
 * through a serializer on standard output, and reports the model's URI and size on standard error.
 * Model, parser and serializer all come from the same RDFFactory.
 */
package dfki.util.examples.rdf;

import dfki.util.rdf.RDF;

import org.w3c.rdf.model.Model;
import org.w3c.rdf.syntax.RDFParser;
import org.w3c.rdf.syntax.RDFSerializer;
import org.w3c.rdf.util.RDFFactory;
import org.xml.sax.SAXException;

/**
 * Paser and Serilizer test.
 */

public class ParseAndSerialize {
    public static void main(String[] args) throws Exception {

        // Create model, parser,serializer via the factory
        RDFFactory rdfFactory = RDF.factory();
        Model m = rdfFactory.createModel();

        // create a parser
        RDFParser parser = rdfFactory.createParser();
        try {
            // parse the document given by the first argument into the model
            RDF.parse(args[0], parser, m);
        } catch (SAXException se) {
            System.err.println("Exception during parsing: " + se.getMessage());
            // The exception wrapped inside the SAXException is rethrown, so the caller sees that
            // exception rather than the SAX wrapper; one that wraps none is rethrown itself.
            throw se.getException() != null ? se.getException() : se;
        }

        System.err.println("\nSERIALIZED MODEL:\n");
        RDFSerializer serializer = rdfFactory.createSerializer();
        RDF.dumpModel(m, System.out, serializer);

        // Progress text goes to standard error, so standard output holds only the serialized
        // model.
        System.err.println("\nModel " + m.getURI() + " of size " + m.size() +"\n");
    }
}
