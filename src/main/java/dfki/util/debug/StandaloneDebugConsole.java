/*
 * Starts a standalone debug channel console from the command line and makes the program exit when
 * the console closes.
 */
package dfki.util.debug;

import dfki.util.config.Config;
import dfki.util.config.SystemPropertyReader;
import dfki.util.config.XMLConfigReader;
import dfki.util.debug.remote.DebugChannelController;

public class StandaloneDebugConsole {

    public static void main(String args[]) throws Exception {

        String host = DebugChannelController.DEFAULT_HOST;
        String port = DebugChannelController.DEFAULT_PORT;

        Config.cfg().addDefaultSettings( new SystemPropertyReader());
        int pos = 0;

        // With three arguments the first is an XML config file, then host and port; with one or
        // two they are the host and an optional port, and missing values fall back to the
        // defaults.
        if(args.length == 3) {
            Config.cfg().addSettings(new XMLConfigReader(args[pos++]));
        }

        if(args.length > pos) {
            host = args[pos++];
        }
        if(args.length > pos) {
            port = args[pos++];
        }

        Debug.openDebugChannelConsole(host, port);
        Debug.getConsole().exitOnClose();
    }
}
