package dfki.util.debug;

import dfki.util.debug.remote.DebugChannelController;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The debug console: a window whose panel a GUIAdapterFactory fills with a tab per module,
 * subscribed to the debug channel at host:port. Closing it disposes the window, so the factory
 * turns unavailable and the channel drops it; after exitOnClose, closing ends the program.
 */
public class DebugChannelConsole extends JFrame {

	public DebugChannelConsole(String host, String port) throws Exception {
		super("Debug Console " + host + ":" + port);
		JPanel panel = new JPanel();
		getContentPane().add(panel);
		setSize(500, 300);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		GUIAdapterFactory factory = new GUIAdapterFactory(panel);
		setVisible(true);
		new DebugChannelController(host, port).registerChannelListener(factory);
	}

	public void exitOnClose() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
