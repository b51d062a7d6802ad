/*
 * Stand-in for the W3C RDF API (org.w3c.rdf), which no registry serves: a resource of a
 * statement, equal to every resource of the same URI.
 */
package org.w3c.rdf.model;

public class ResourceImpl implements Resource {

    private String mURI;

    public ResourceImpl(String uri) {
        mURI = uri;
    }

    public String getURI() {
        return mURI;
    }

    public boolean equals(Object o) {
        return o instanceof ResourceImpl && mURI.equals(((ResourceImpl) o).mURI);
    }

    public int hashCode() {
        return mURI.hashCode();
    }

    public String toString() {
        return mURI;
    }
}
