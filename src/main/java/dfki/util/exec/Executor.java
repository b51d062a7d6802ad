/*
 * Runs a command line as a separate OS process, optionally with its own environment. The process's
 * standard output and standard error are echoed line by line onto a PrintStream supplied by the
 * caller. execute starts one StreamGobbler thread per stream, waits for the process, and then
 * joins both threads, so all output is mirrored before the exit code is checked. Success means an
 * exit value of 0. A null or empty command runs nothing and counts as success.
 */
package dfki.util.exec;

import dfki.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

public class Executor {

    private String mToExecute;

    /**
     * When this is null, Runtime.exec gives the child process the environment of the current
     * process.
     */
    private String[] mEnvironment;

    /**
     * This class handles one of the output streams of the runtime's
     * subprocess and mirrors it on the given output stream.
     */
    public static class StreamGobbler extends Thread {
        /**
         * Prefix written before each mirrored line: "> " for standard output and "Error: " for
         * standard error.
         */
        private String mType;
        private InputStream mInputStream;
        /**
         * May be null; lines are then still read but thrown away.
         */
        private PrintStream mOutputStream;

        public StreamGobbler(InputStream is, String type) {
            this(is, type, null);
        }

        public StreamGobbler(InputStream is, String type, PrintStream ps) {
            mType = type;
            mInputStream = is;
            mOutputStream = ps;
        }

        public void run() {
            try {
                InputStreamReader isr = new InputStreamReader(mInputStream);
                BufferedReader br = new BufferedReader(isr);
                String line = null;
                // The stream is read to its end even when nothing is mirrored. This keeps the pipe
                // drained, since a full, unread pipe can block the child process.
                while( (line = br.readLine()) != null) {
                    if(mOutputStream != null) {
                        mOutputStream.println(mType + line);
                        // Flushing after every line makes each line appear as soon as it is read,
                        // instead of waiting in the PrintStream's buffer.
                        mOutputStream.flush();
                    }
                }
                br.close();
            } catch(IOException e) {
                // A read failure ends only this gobbler's thread and is logged as a warning.
                Util.debug().warning(e);
            }
        }
    }

    /**
     * creates a new Executor with the given command to execute
     * 
     * @param toExecute
     *            the command to execute
     */
    public Executor(String toExecute) {
        this(toExecute, null);
    }

    /**
     * creates a new Executor with the given command to execute and a given
     * environment, i.e. an array of environment variable settings for the
     * executed command, which for instance is a unix shell script
     * 
     * @param toExecute
     *            the command to execute
     * @param environment
     *            the Strings which define environment variables
     */
    public Executor(String toExecute, String[] environment) {
        mToExecute = toExecute;
        mEnvironment = environment;
    }

    /**
     * executes the previously specified command in a separate OS process and
     * possibly mirrors the messages of the process onto the PrintStream given.
     * 
     * @param ps
     *            the PrintStream to mirror the messages
     */
    public boolean execute(PrintStream ps) {
        boolean ok = true;
        Runtime runtime = Runtime.getRuntime();
        // An empty command skips execution, and the method returns true.
        if(mToExecute != null && mToExecute.length() != 0) {
            try {
                // Runtime.exec(String, String[]) splits the command at whitespace and starts the
                // program directly, without a shell.
                Process p = runtime.exec(mToExecute, mEnvironment);
                StreamGobbler outGobbler = new StreamGobbler(p.getInputStream(),
                        "> ",
                        ps);
                StreamGobbler errGobbler = new StreamGobbler(p.getErrorStream(),
                        "Error: ",
                        ps);
                // Both gobblers are started before waitFor, so both streams are drained while the
                // process is running.
                outGobbler.start();
                errGobbler.start();
                p.waitFor();
                // wait until the gobblers have mirrored all output
                outGobbler.join();
                errGobbler.join();
                p.getOutputStream().close();
                ok = (p.exitValue() == 0);
            } catch(Exception e) {
                ok = false;
                // Any exception, including an interrupted wait, marks the run as failed and is
                // printed to ps.
                ps.println(e);
            } finally {
                // The failure message is printed both after a non-zero exit value and after an
                // exception.
                if(!ok) {
                    ps.println("execution not successful !");
                }
            }
        }
        return ok;
    }
}
