/*
 * Tests Config fed by its two readers. It checks that system properties show up in printTo output,
 * that a repeated XML key reaches App with every value, and that settings beat defaults in either
 * order of adding. It also checks that missing or malformed files raise ConfigReader.Exception
 * naming the file. Each test builds its own Config instead of the shared cfg() one, and the XML
 * files live in a JUnit temporary folder that is removed after each test.
 */
package dfki.util.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import dfki.util.examples.module.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    /**
     * Wraps the given property elements in a config root element and returns the file's path,
     * ready for XMLConfigReader.
     */
    private String writeConfig(String properties) throws Exception {
        File f = mFolder.newFile();
        FileWriter w = new FileWriter(f);
        w.write("<config>" + properties + "</config>");
        w.close();
        return f.getPath();
    }

    /**
     * Name and value are inserted unescaped, so callers pass only text free of quotes, < and &.
     */
    private static String property(String name, String value) {
        return "<property name=\"" + name + "\">" + value + "</property>";
    }

    @Test
    public void systemPropertiesArePrinted() throws Exception {
        // This must run before addSettings, because SystemPropertyReader reads the properties when
        // read is called. A key with one value prints as key=value, hence "dfki.test.x=y".
        System.setProperty("dfki.test.x", "y");
        Config config = new Config();
        config.addSettings(new SystemPropertyReader());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        config.printTo(new PrintStream(out));
        assertTrue(out.toString().contains("dfki.test.x=y\n"));
    }

    @Test
    public void appGetsEverySetupFileOfTheXMLFile() throws Exception {
        Config config = new Config();
        // The Colour element between the two SetupFiles elements does not split them: SetupFiles →
        // [a.txt, b.txt], in document order.
        config.addSettings(new XMLConfigReader(writeConfig(
            property("Module.App.SetupFiles", "a.txt") + property("Module.App.Colour", "red")
            + property("Module.App.SetupFiles", "b.txt"))));
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Captures what App prints. The finally restores the real System.out even if App throws.
        System.setOut(new PrintStream(out, true));
        try {
            new App(config);
        } finally {
            System.setOut(stdout);
        }
        assertEquals("Files to Load: [a.txt, b.txt]", out.toString().trim());
    }

    @Test
    public void settingsWinOverDefaults() throws Exception {
        Config.Property colour = new Config.Property("Colour", "colour");
        Config.Property size = new Config.Property("Size", "size");
        String defaults = writeConfig(property("Colour", "grey") + property("Size", "10"));
        String settings = writeConfig(property("Colour", "red") + property("Colour", "blue"));

        Config config = new Config();
        // Defaults first: Colour → [grey] and Size → [10]. The settings then replace Colour's
        // whole list with [red, blue], and Size keeps 10 because the settings do not give it.
        config.addDefaultSettings(new XMLConfigReader(defaults));
        config.addSettings(new XMLConfigReader(settings));
        assertArrayEquals(new String[] {"red", "blue"}, config.getPropertyValues(colour));
        assertArrayEquals(new String[] {"10"}, config.getPropertyValues(size));

        config = new Config();
        config.addSettings(new XMLConfigReader(settings));
        // Reverse order: the defaults only fill Size, the key still missing, and leave Colour's
        // [red, blue] alone.
        config.addDefaultSettings(new XMLConfigReader(defaults));
        assertArrayEquals(new String[] {"red", "blue"}, config.getPropertyValues(colour));
        assertArrayEquals(new String[] {"10"}, config.getPropertyValues(size));
        // A key that nothing set gives an empty array, not null.
        assertArrayEquals(new String[0], config.getPropertyValues(new Config.Property("None", "")));
    }

    @Test
    public void missingOrMalformedFileCannotBeRead() throws Exception {
        File malformed = mFolder.newFile();
        FileWriter w = new FileWriter(malformed);
        // The property element is never closed, so parsing fails.
        w.write("<config><property name=\"a\">1</config>");
        w.close();
        // The first path is never created. Both failures must mention their path, which
        // XMLConfigReader puts in its message.
        String[] files = {new File(mFolder.getRoot(), "missing.xml").getPath(), malformed.getPath()};
        for(int i=0; i<files.length; i++) {
            try {
                new Config().addSettings(new XMLConfigReader(files[i]));
                fail("read " + files[i]);
            } catch(ConfigReader.Exception e) {
                assertTrue(e.getMessage().contains(files[i]));
            }
        }
    }
}
