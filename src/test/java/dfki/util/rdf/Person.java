/*
 * Test helper: a class that RDF.importer fills through its put methods.
 */
package dfki.util.rdf;

public class Person {
    public String mName;
    public Person mFriend;

    public void putName(String name) { mName = name; }
    public void putFriend(Person friend) { mFriend = friend; }
}
