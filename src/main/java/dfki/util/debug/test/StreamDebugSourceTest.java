package dfki.util.debug.test;

import dfki.util.debug.Debug;

import java.io.PrintStream;

public class StreamDebugSourceTest {
    
    public static final void main(String[] args){
        Debug debug = Debug.forModule("StreamTest");
        
        // Kept so System.out can be restored at the end.
        PrintStream ps = java.lang.System.out;
        
        // From here System.out writes to the module's informative debug stream. System.err is
        // unchanged, so the error line below still goes to stderr.
        java.lang.System.setOut(debug.getInformativeDebugPrintStream());
        java.lang.System.out.println("ProbeText (normal)!");
        java.lang.System.out.print("und ");
        java.lang.System.out.print("ein ");
        java.lang.System.out.print(2);
        java.lang.System.out.print(true);
        java.lang.System.out.println(" bisschen hintereinander");
        System.err.println("ProbeText (fehler)!");
        
        java.lang.System.setOut(ps);
        
        java.lang.System.out.print("jetzt geht's wieder normal ...");
    }
    
}//END: class StreamDebugSourceTest
