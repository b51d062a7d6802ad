/*
 * Test helper: a class that RDF.importer fills through its setters.
 */
package dfki.util.rdf;

public class Person {
    public String mName;
    public Person mFriend;

    public void setName(String name) { mName = name; }
    public void setFriend(Person friend) { mFriend = friend; }
}
