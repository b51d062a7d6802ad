/*
 * Manual test that routes debug output into a Swing window. It shows a frame holding an empty
 * panel and installs a GUIAdapterFactory built on that panel as the message handler factory. It
 * then prints two messages, two warnings and two errors for each of two modules. Closing the
 * window ends the process through System.exit.
 */
package dfki.util.debug.test;

import dfki.util.debug.Debug;
import dfki.util.debug.GUIAdapterFactory;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class DebugGUI {

    public static void debugPrintings(String moduleName){
        Debug.forModule(moduleName).message("a message (1)");
        Debug.forModule(moduleName).message("a message (2)");
        Debug.forModule(moduleName).warning("a warning (1)");
        Debug.forModule(moduleName).warning("a warning (2)");
        Debug.forModule(moduleName).error("an error (1)");
        Debug.forModule(moduleName).error("an error (2)");
    }

    public static void main(String[] args) {
        final JFrame frame = new JFrame("Debug message test");
        frame.setSize(300,100);

        final JPanel panel = new JPanel();
        frame.getContentPane().add(panel);
        frame.setVisible(true);

        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });

        // The factory is set before any printing, so all twelve lines are handled through it.
        Debug.setMessageHandlerFactory(new GUIAdapterFactory(panel));

        debugPrintings("module1");
        debugPrintings("module2");
    }

}
