/*
 * Swaps System.out for the informative debug print stream of the StreamTest module, prints one
 * line and a run of separate prints through it, then puts the saved stream back.
 */
package dfki.util.debug.test;

import dfki.util.debug.Debug;

import java.io.PrintStream;

public class StreamDebugSourceTest {
    
    public static final void main(String[] args){
        Debug debug = Debug.forModule("StreamTest");
        
        PrintStream ps = System.out;
        
        System.setOut(debug.getInformativeDebugPrintStream());
        System.out.println("ProbeText (normal)!");
        System.out.print("und ");
        System.out.print("ein ");
        System.out.print(2);
        System.out.print(true);
        System.out.println(" bisschen hintereinander");
        // System.err is not redirected, so this line bypasses the debug stream.
        System.err.println("ProbeText (fehler)!");
        
        // From here on, output reaches the original standard output again.
        System.setOut(ps);
        
        System.out.print("jetzt geht's wieder normal ...");
    }
    
}//END: class StreamDebugSourceTest
