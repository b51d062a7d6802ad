/*
 * Stand-in for the W3C RDF API (org.w3c.rdf), which no registry serves: reads RDF/XML into a
 * model through RDF4J's Rio. A syntax error comes out as a SAXException around Rio's exception.
 */
package org.w3c.rdf.syntax;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.eclipse.rdf4j.model.BNode;
import org.eclipse.rdf4j.model.Literal;
import org.eclipse.rdf4j.model.Value;
import org.eclipse.rdf4j.rio.RDFFormat;
import org.eclipse.rdf4j.rio.RDFParseException;
import org.eclipse.rdf4j.rio.Rio;
import org.w3c.rdf.model.Model;
import org.w3c.rdf.model.Resource;
import org.w3c.rdf.model.ResourceImpl;
import org.w3c.rdf.model.Statement;
import org.xml.sax.SAXException;

public class RDFParser {

    /**
     * Adds the statements of the document to the model, which takes the document's URI.
     */
    public void parse(InputStream in, String documentURI, Model model)
        throws SAXException, IOException
    {
        org.eclipse.rdf4j.model.Model parsed;
        try {
            parsed = Rio.parse(in, documentURI, RDFFormat.RDFXML);
        } catch (RDFParseException e) {
            throw new SAXException(e.getMessage(), e);
        }
        model.setURI(documentURI);
        for (Iterator i = parsed.iterator(); i.hasNext(); ) {
            org.eclipse.rdf4j.model.Statement s = (org.eclipse.rdf4j.model.Statement) i.next();
            Value o = s.getObject();
            model.add(new Statement(resource(s.getSubject()), resource(s.getPredicate()),
                o instanceof Literal ? (Object) o.stringValue() : resource(o)));
        }
    }

    private static Resource resource(Value v) {
        return new ResourceImpl(v instanceof BNode ? "_:" + v.stringValue() : v.stringValue());
    }
}
