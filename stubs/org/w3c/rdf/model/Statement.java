/*
 * Stand-in for the W3C RDF API (org.w3c.rdf), which no registry serves: one statement of a model.
 * Its object is a Resource, or the text of a literal as a String.
 */
package org.w3c.rdf.model;

public class Statement {

    private Resource mSubject;
    private Resource mPredicate;
    private Object mObject;

    public Statement(Resource subject, Resource predicate, Object object) {
        mSubject = subject;
        mPredicate = predicate;
        mObject = object;
    }

    public Resource subject() {
        return mSubject;
    }

    public Resource predicate() {
        return mPredicate;
    }

    public Object object() {
        return mObject;
    }
}
