/*
 * Stand-in for the W3C RDF API (org.w3c.rdf), which no registry serves: only what dfki.util.rdf
 * and the rdf examples call. A resource is named by its URI; a blank node by "_:" and its id.
 */
package org.w3c.rdf.model;

public interface Resource {

    public String getURI();
}
