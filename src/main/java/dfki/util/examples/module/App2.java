/*
 * Copies the JVM system properties into the shared Config through a SystemPropertyReader and then
 * stops. A read failure is only logged through Module's debug object, so the program still ends
 * normally.
 */
package dfki.util.examples.module;

import dfki.util.config.Config;
import dfki.util.config.ConfigHolder;
import dfki.util.config.ConfigReader;
import dfki.util.config.SystemPropertyReader;

public class App2 extends ConfigHolder {

    public static void main(String args[]) {
        try {
            // Read the system properties and store them in Config:
            Config config = Config.cfg();
            config.addSettings(new SystemPropertyReader());

        } catch(ConfigReader.Exception e) {
            Module.debug().error(e);

        }
    }
}
