/*
 * Checks Files' helpers for resolving names and reading files. Relative names are resolved against
 * the working directory, text from a reader or file comes back with each line ended by the
 * platform separator, and copy fully overwrites its target. The leak checks count entries in
 * /proc/self/fd before and after repeated reads, so they need a Linux /proc.
 */
package dfki.util.io;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FilesTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @Test
    public void namesAreResolvedAgainstTheWorkingDirectory() {
        assertEquals(new File(System.getProperty("user.dir"), "a.txt").getPath(),
            Files.getAbsoluteFilename(" a.txt "));
        assertEquals("/tmp/b", Files.getAbsoluteFilename("/tmp/b"));
    }

    @Test
    public void readersAndFilesBecomeStrings() throws Exception {
        String nl = System.lineSeparator();
        // Both "\r\n" and a missing final break come out as one platform separator per line.
        assertEquals("one" + nl + "two" + nl, Files.readerToString(new StringReader("one\r\ntwo")));
        assertEquals("", Files.readerToString(new StringReader("")));
        File f = mFolder.newFile();
        FileWriter w = new FileWriter(f);
        w.write("line\n");
        w.close();
        assertEquals("line" + nl, Files.fileToString(f.getPath()));
        // Each entry of /proc/self/fd is a descriptor this process holds open, so an unclosed
        // reader raises the count.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 5; i++)
            Files.fileToString(f.getPath());
        assertEquals("files left open", open, new File("/proc/self/fd").list().length);
    }

    @Test
    public void copyReplacesALongerTarget() throws Exception {
        File source = mFolder.newFile();
        File target = mFolder.newFile();
        java.nio.file.Files.writeString(source.toPath(), "new");
        java.nio.file.Files.writeString(target.toPath(), "old and longer");
        Files.copy(source, target);
        // The target must hold exactly "new", with nothing left of its longer old text.
        assertEquals("new", java.nio.file.Files.readString(target.toPath()));
    }
}
