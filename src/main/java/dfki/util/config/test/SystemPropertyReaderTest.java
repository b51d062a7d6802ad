/*
 * Loads the JVM system properties into the shared configuration and prints the resulting settings
 * to standard output.
 */
package dfki.util.config.test;

import dfki.util.config.Config;
import dfki.util.config.SystemPropertyReader;

public class SystemPropertyReaderTest {

    public static void main(String[] args) throws Exception{

        Config.cfg().addSettings(new SystemPropertyReader());
        Config.cfg().printTo(System.out);
    }
}
