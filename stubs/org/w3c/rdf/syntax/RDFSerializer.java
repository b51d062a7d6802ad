/*
 * Stand-in for the W3C RDF API (org.w3c.rdf), which no registry serves: writes a model as RDF/XML
 * through RDF4J's Rio.
 */
package org.w3c.rdf.syntax;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;

import org.eclipse.rdf4j.model.IRI;
import org.eclipse.rdf4j.model.ValueFactory;
import org.eclipse.rdf4j.model.impl.LinkedHashModel;
import org.eclipse.rdf4j.model.impl.SimpleValueFactory;
import org.eclipse.rdf4j.rio.RDFFormat;
import org.eclipse.rdf4j.rio.RDFHandlerException;
import org.eclipse.rdf4j.rio.Rio;
import org.w3c.rdf.model.Model;
import org.w3c.rdf.model.Resource;
import org.w3c.rdf.model.Statement;

public class RDFSerializer {

    private ValueFactory mValues = SimpleValueFactory.getInstance();

    public void serialize(Model model, Writer w) throws IOException {
        LinkedHashModel out = new LinkedHashModel();
        for (Iterator i = model.statements().iterator(); i.hasNext(); ) {
            Statement s = (Statement) i.next();
            Object o = s.object();
            out.add(resource(s.subject()), (IRI) resource(s.predicate()),
                o instanceof Resource ? resource((Resource) o) : mValues.createLiteral((String) o));
        }
        try {
            Rio.write(out, w, RDFFormat.RDFXML);
        } catch (RDFHandlerException e) {
            throw new IOException(e);
        }
    }

    private org.eclipse.rdf4j.model.Resource resource(Resource r) {
        String uri = r.getURI();
        if (uri.startsWith("_:")) return mValues.createBNode(uri.substring(2));
        return mValues.createIRI(uri);
    }
}
