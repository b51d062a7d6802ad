/*
 * Reads the XML document at the URI given as the first argument into a DOM and prints it through
 * XML.DOM.print.
 */
package dfki.util.examples.xml;

import dfki.util.xml.XML;

import org.w3c.dom.Document;

public class XMLReader {

    public static void main(String[] args) throws Exception {

        Document d = XML.dom().readFromURI(args[0]);
        XML.DOM.print(d);
    }
}
