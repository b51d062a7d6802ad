/*
 * Reads the XML document at the URI given as the first argument into a DOM and prints its string
 * form between ">>" and "<<" markers.
 */
package dfki.util.examples.xml;

import dfki.util.xml.XML;

import org.w3c.dom.Document;

public class XML2String {
    public static void main(String[] args) throws Exception {

        Document d = XML.dom().readFromURI(args[0]);
        System.out.println(">>" + XML.DOM.toString(d) + "<<");
    }
}
