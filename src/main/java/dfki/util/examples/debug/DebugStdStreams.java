/*
 * Sends System.out into a module's informative debug stream, prints mixed values through it,
 * writes one line to System.err (not redirected), then restores the original stream.
 */
package dfki.util.examples.debug;

import dfki.util.debug.Debug;

import java.io.PrintStream;

public class DebugStdStreams {

    public static final void main(String[] args) {
        Debug debug = Debug.forModule("StreamTest");
        // Kept so the original stream can be put back after the test.
        PrintStream ps = System.out;
        System.setOut(debug.getInformativeDebugPrintStream());
        System.out.println("ProbeText (normal)!");
        System.out.print("und ");
        System.out.print("ein ");
        System.out.print(2);
        System.out.print(true);
        System.out.println(" bisschen hintereinander");
        System.err.println("ProbeText (fehler)!");
        System.setOut(ps);
        System.out.print("jetzt geht's wieder normal ...");
    }

}

// EOF
