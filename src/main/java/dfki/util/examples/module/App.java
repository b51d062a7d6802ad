/*
 * Reads the -conf command-line option, merges the settings of that XML file into the shared Config
 * when one is given, then builds an App and calls doWork. Building an App reads the SETUP_FILES
 * property and prints its values. Property prefixes every property name with NAME, so the keys in
 * a config file take the form "Module.App.SetupFiles". main turns failures into exit codes: 4 for
 * option errors, 1 for config reading errors and 3 for anything else.
 */
package dfki.util.examples.module;

import dfki.util.Strings;
import dfki.util.application.Option;
import dfki.util.application.OptionReader;
import dfki.util.application.ReturnCode;
import dfki.util.config.Config;
import dfki.util.config.ConfigHolder;
import dfki.util.config.ConfigReader;
import dfki.util.config.XMLConfigReader;
import dfki.util.debug.Debug;
import dfki.util.io.Files;

public class App extends ConfigHolder {

    public static String NAME = "Module.App";

    /**
     * setup reads its values through config(), so setConfig has to run before it.
     */
    public App(Config config) {
        setConfig(config);
        setup();
    }

    private void setup() {
        // SETUP_FILES is declared multi-valued, so every value given for it comes back in this
        // array.
        String[] filesToLoad = config().getPropertyValues(Property.SETUP_FILES);
        System.out.println("Files to Load: " + Strings.from(filesToLoad));
    }

    /**
     * convenience method for accessing the debug object
     */
    public static Debug debug() {
        return Debug.forModule(NAME);
    }

    public void doWork() {
    }

    public static void main(String[] args) {
        try {
            debug().message(App.class, "reading command line arguments ...");
            OptionReader optionReader = new OptionReader(new Option[] {
                App.CONFIG });
            optionReader.readArgs(args);
            String confFileName = optionReader.getOptionValue(
                App.CONFIG);

            // When no -conf option is given, the shared Config is used without any settings added
            // here.
            Config config = Config.cfg();
            if (confFileName != null) {
                debug().message(
                    "reading config settings contained in '" + confFileName
                    + "'");
                // The file name is made absolute before the XML reader opens it.
                confFileName = Files.getAbsoluteFilename(confFileName);
                config.addSettings(new XMLConfigReader(confFileName));
            }

            debug().message("starting application: " + App.class.getName());
            App app = new App(config);
            app.doWork();
        } catch(OptionReader.Exception e) {
            debug().error(e);
            System.exit(ReturnCode.PARAMETER_ERROR);
        } catch(ConfigReader.Exception e) {
            debug().error(e.toString());
            System.exit(ReturnCode.READ_ERROR);
        } catch(Exception e) {
            debug().error(e);
            System.exit(ReturnCode.INTERNAL_ERROR);
        }
    }

    /**
     * all properties that may be defined in a configuration file.
     */
    public static class Property extends Config.Property {

        private Property(String name, String description) {
            // The module name and a dot go in front of the given name, so GEOMETRY is stored under
            // "Module.App.Geometry".
            super(NAME + '.' + name, description);
        }

        private Property(String name, String description, boolean multival) {
            super(NAME + '.' + name, description, multival);
        }

        // geometry settings
        public final static Property GEOMETRY =
            new Property("Geometry", "Geomerty settings for App");

        public final static Property COLOUR =
            new Property("Colour", "Colour settings for App");

        /**
         * The third argument, true, marks this property as multi-valued, which is what lets setup
         * read it as an array.
         */
        public final static Property SETUP_FILES =
            new Property("SetupFiles", "Files to setup the application", true);

    }

    // = command line options

    // names of command line options
    public final static int _CONFIG = 0;

    // command line options

    public final static Option CONFIG = new Option("-conf", _CONFIG, true, true,
            true,
            null);


}
