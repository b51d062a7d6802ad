/*
 * Groups MIME content-type string constants, plain text and HTML, under CONTENT.
 */
package dfki.util.http;

public class HTTP {

    public static final class CONTENT {
        public final static String TEXT_HTML = "text/html";
        public final static String TEXT_PLAIN = "text/plain";
    }

}
