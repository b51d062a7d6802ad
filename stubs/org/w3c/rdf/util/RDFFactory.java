/*
 * Stand-in for the W3C RDF API (org.w3c.rdf), which no registry serves: makes models, parsers and
 * serializers.
 */
package org.w3c.rdf.util;

import org.w3c.rdf.model.Model;
import org.w3c.rdf.syntax.RDFParser;
import org.w3c.rdf.syntax.RDFSerializer;

public class RDFFactory {

    public Model createModel() {
        return new Model();
    }

    public RDFParser createParser() {
        return new RDFParser();
    }

    public RDFSerializer createSerializer() {
        return new RDFSerializer();
    }
}
