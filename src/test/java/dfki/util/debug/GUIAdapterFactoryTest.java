/*
 * Checks that a GUIAdapterFactory, installed as Debug's message handler factory, shows each
 * module's lines in a tab of its own, coloured by message kind. It also checks that a module's tab
 * comes back after it has been removed. A second test uses the tab classes of
 * ScrollableTextPaneTest directly. Debug's factory is global, so it is put back after each test.
 */
package dfki.util.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.After;
import org.junit.Test;

public class GUIAdapterFactoryTest {

	@After
	public void restoreFactory() {
		// Without this reset, later tests would keep sending their lines into this test's panel.
		Debug.setMessageHandlerFactory(Debug.STD_MESSAGE_HANDLER_FACTORY);
	}

	@Test
	public void eachModuleGetsATabOfColouredLines() throws Exception {
		JPanel panel = new JPanel();
		Debug.setMessageHandlerFactory(new GUIAdapterFactory(panel));
		Debug.forModule("module1").message("a message");
		Debug.forModule("module1").error("an error");
		Debug.forModule("module2").warning("a warning");
		// invokeAndWait with an empty Runnable returns only after all work queued earlier on the
		// Swing event thread has run, so the tabs are complete before they are inspected.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });

		// The factory is expected to place its TabbedPane as the panel's first component.
		GUIAdapterFactory.TabbedPane pane = (GUIAdapterFactory.TabbedPane) panel.getComponent(0);
		assertEquals(2, pane.getTabCount());
		GUIAdapterFactory.Tab tab1 = pane.getTabForName("module1");
		StyledDocument doc = tab1.getTextPane().getStyledDocument();
		assertEquals("a message\nan error\n", doc.getText(0, doc.getLength()));
		// "a message\n" takes offsets 0 to 9, so offset 12 lies inside the error line, which must
		// carry the error colour.
		assertEquals(GUIAdapterFactory.COLORS[GUIAdapterFactory.ERROR],
			StyleConstants.getForeground(doc.getCharacterElement(12).getAttributes()));
		// module1 reported an error and gets an icon; module2 reported only a warning and gets
		// none.
		assertNotNull(pane.getIconAt(tab1.getIndex()));
		assertNull(pane.getIconAt(pane.getTabForName("module2").getIndex()));

		// A dismissed tab comes back when its module reports again.
		tab1.removeTab();
		Debug.forModule("module1").error("after dismiss");
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
		// The tab is re-added after module2's tab, so it ends up at index 1, and it keeps its
		// document, which the earlier doc still refers to.
		assertEquals(1, tab1.getIndex());
		assertNotNull(pane.getIconAt(tab1.getIndex()));
		assertTrue(doc.getText(0, doc.getLength()).endsWith("after dismiss\n"));
	}

	@Test
	public void scrollableTextPaneTabsHoldColouredText() throws Exception {
		dfki.util.debug.test.ScrollableTextPaneTest.TabbedPane pane =
			new dfki.util.debug.test.ScrollableTextPaneTest.TabbedPane();
		dfki.util.debug.test.ScrollableTextPaneTest.Tab tab =
			new dfki.util.debug.test.ScrollableTextPaneTest.Tab("Tab1");
		pane.addTab(tab);
		tab.println(Color.red, "ein roter text\n");
		tab.insertSeparator();
		// The viewport's view is a JPanel whose first component is the tab's text pane.
		JPanel view = (JPanel) tab.createScrollPane().getViewport().getView();
		StyledDocument doc = ((JTextPane) view.getComponent(0)).getStyledDocument();
		assertTrue(doc.getText(0, doc.getLength()).startsWith("ein roter text\n\n ----"));
		assertEquals(Color.red, StyleConstants.getForeground(doc.getCharacterElement(0).getAttributes()));
		// The first tab added to the pane has index 0.
		assertEquals(0, tab.getIndex());
	}
}
