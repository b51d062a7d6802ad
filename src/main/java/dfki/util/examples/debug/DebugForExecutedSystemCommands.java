package dfki.util.examples.debug;

import dfki.util.debug.Debug;
import dfki.util.exec.Executor;

public class DebugForExecutedSystemCommands {

    public static void main(String[] args) throws Exception {
        // Joins the program arguments into the command and passes an empty second array to the
        // executor.
        Debug debug = Debug.forModule("Exec");
        Executor executor = new Executor(String.join(" ", args), new String[0]);
        // The command's output goes to the informative print stream of the "Exec" module.
        executor.execute(debug.getInformativeDebugPrintStream());
    }

}
