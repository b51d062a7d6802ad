/*
 * Stand-in for the W3C RDF API (org.w3c.rdf), which no registry serves: a list of statements. As a
 * resource it is named by the URI of the document it was read from.
 */
package org.w3c.rdf.model;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public class Model implements Resource {

    private String mURI;
    private Collection mStatements = new LinkedList();

    public String getURI() {
        return mURI;
    }

    public void setURI(String uri) {
        mURI = uri;
    }

    public int size() {
        return mStatements.size();
    }

    public void add(Statement s) {
        mStatements.add(s);
    }

    /** The statements, in the order they were added. */
    public Collection statements() {
        return Collections.unmodifiableCollection(mStatements);
    }
}
