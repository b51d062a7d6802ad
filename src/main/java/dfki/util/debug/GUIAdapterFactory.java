/*
 * Routes debug output from named modules into a Swing panel, one tab per module, and colors each
 * line by severity. The factory caches one handler per module and severity, and these handlers
 * share the module's Tab, which is created on first request and registered with the TabbedPane by
 * name. Handlers post each line to the Swing event thread. Error lines also mark the tab with the
 * warning icon and record a scroll position. Mouse actions read this state back: double-clicks
 * scroll to recorded positions, and right-clicks clear, dismiss or add a separator.
 */
package dfki.util.debug;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * Debug GUI Message Handler Factory. Renders debug output as colored
 * text into one tab per module inside the given JPanel.
*/
public class GUIAdapterFactory implements Debug.MessageHandlerFactory {
	
	/**
	 * Loaded from a resource next to this class when the class is initialized; it is shown on a
	 * tab after an error line arrives there.
	 */
	public static ImageIcon WARNING_ICON = 
		new ImageIcon(GUIAdapterFactory.class.getResource("resources/warning.gif"));
	/**
	 * Severity codes double as indexes into COLORS, so MESSAGE, WARNING and ERROR print in black,
	 * orange and red.
	 */
	public static int MESSAGE = 0;
	public static int WARNING = 1;
	public static int ERROR = 2;
	public static Color[] COLORS = new Color[] {
		Color.black,
		new Color(255, 140, 30),
		new Color(220, 0, 0),
	};

	/** base panel */
	private JPanel mBasePanel;

	private TabbedPane mTabbedPane;
	/**
	 * Handler caches keyed by module name, one map per severity; the tabs behind them are shared
	 * across all three maps.
	 */
	private Map mMessageHandlers;
	private Map mWarningHandlers;
	private Map mErrorHandlers;
	private Debug.MessageHandler mInternalHandler;


	/**
	 * Takes over the given panel: its layout is replaced by a BorderLayout, with the tabbed pane
	 * in the center.
	 */
	public GUIAdapterFactory(JPanel basePanel) {
		mBasePanel = basePanel;
		mMessageHandlers = new TreeMap();
		mErrorHandlers = new TreeMap();
		mWarningHandlers = new TreeMap();
		setupMainPanel();
	}

	/**
	 * Returns the cached handler for the module if there is one, otherwise creates and caches it;
	 * being synchronized, concurrent requests for one module get the same handler.
	 */
	public synchronized Debug.MessageHandler createInformativeHandlerFor(String moduleName) {
		Debug.MessageHandler mh = (Debug.MessageHandler) mMessageHandlers.get(moduleName);
		if(mh != null) return mh;
		mh = makeNewMessageHandler(moduleName, MESSAGE);
		mMessageHandlers.put(moduleName, mh);
		return mh;
	}


	public synchronized Debug.MessageHandler createWarningHandlerFor(String moduleName) {
		Debug.MessageHandler mh = (Debug.MessageHandler) mWarningHandlers.get(moduleName);
		if(mh != null) return mh;
		mh = makeNewMessageHandler(moduleName, WARNING);
		mWarningHandlers.put(moduleName, mh);
		return mh;
	}


	public synchronized Debug.MessageHandler createErrorHandlerFor(String moduleName) {
		Debug.MessageHandler mh = (Debug.MessageHandler) mErrorHandlers.get(moduleName);
		if(mh != null) return mh;
		mh = makeNewMessageHandler(moduleName, ERROR);
		mErrorHandlers.put(moduleName, mh);
		return mh;
	}

	/**
	 * Creates the handler once, on first call; it writes in message color to a tab named
	 * "internal", which it shares with any module of that name.
	 */
	public synchronized Debug.MessageHandler createInternalHandler() {
		if(mInternalHandler == null)
			mInternalHandler = makeNewMessageHandler("internal", MESSAGE);
		return mInternalHandler;
	}
	

	/**
	 * Drops only the cached informative handler, so the next request builds a new one on the same
	 * tab; warning and error handlers stay cached.
	 */
	public synchronized void deactivateModule(String moduleName) {
		mMessageHandlers.remove(moduleName);
	}


	public boolean isAvailable() {
		return mBasePanel.isDisplayable();
	}


	private void setupMainPanel() {
		
		mBasePanel.setLayout(new BorderLayout());
		mTabbedPane = new TabbedPane();
		mBasePanel.add(mTabbedPane, BorderLayout.CENTER);
	}
	

	/**
	 * Reuses any tab already registered under the module name, so all severities of one module
	 * write into one text pane.
	 */
	private Debug.MessageHandler makeNewMessageHandler(String moduleName, int type) {
		Tab tab = mTabbedPane.getTabForName(moduleName);
		if(tab == null) {
			tab = new Tab(moduleName);
			mTabbedPane.addTab(tab);
		}
		return new MessageHandler(tab, type);
	}

	public class MessageHandler implements Debug.MessageHandler {
		/**
		 * Reassigned in println when a newer tab of the same name exists, so this handler then
		 * follows that tab.
		 */
		Tab mTab;
		int mType;


		public MessageHandler(Tab tab, int type) {
			mTab = tab;
			mType = type;
		}

		/**
		 * Prints a line into the tab on the Swing event thread. A dismissed tab is added again,
		 * unless a new tab of the same name has replaced it; then the line goes there.
		 * Errors also mark the tab with the warning icon and store the position.
		 */
		public void println(final String line) {
			SwingUtilities.invokeLater(new Runnable() {
        		public void run() {
        			Tab tab = mTab.getTabbedPane().getTabForName(mTab.getName());
        			if(tab == null)
        				mTab.getTabbedPane().addTab(tab = mTab);
        			// Rebinding here sends later lines straight to the current tab without another
        			// lookup miss.
        			mTab = tab;
        			if(mType == ERROR) {
            			mTab.getTabbedPane().setIconAt(mTab.getIndex(), WARNING_ICON);
            			// Stored before the line is inserted, so the position marks the end of the
            			// text, which is where this error line begins.
            			mTab.storeCurrentPosition();
        			}
            		mTab.println(COLORS[mType], line + "\n");    			
        		}
        	});
		}

		public void flush() {

		}

		public boolean isAvailable() {
			return mTab.getTabbedPane().isDisplayable();
		}
	}


	/**
	 * Holds one module's console: its text pane, its scroll pane and a queue of positions where
	 * error lines start. The pane link is set by TabbedPane.addTab, so getIndex and the icon
	 * methods need the tab to have been added first.
	 */
	public static class Tab {
		/** name of the tab */
		private String mTabName;
		/** inner component */
		private JScrollPane mScrollPane;
		/** console text pane */
		private JTextPane mTextPane;
		/** the tabbed pane which contains this tab */
		private TabbedPane mTabbedPane;
		/** a list which holds the positions in the console text of stored positions */
		private LinkedList mStoredPositions;

		/**
		 * Subclass of JTextPane
		 */
		public static class TextPane extends JTextPane {
			private String mTabName;
			PopupMenu mPopupMenu;
			final Tab mTab;
			
			public TextPane(Tab tab, String tabName) {
				super();
				mTab = tab;
				mTabName = tabName;
				mPopupMenu = new PopupMenu(tab);
				// A single right-click opens the popup menu; a double-click scrolls to the oldest
				// stored error position.
				addMouseListener(new AbstractMouseListener() {
					public void mouseClicked(MouseEvent e) {
						if(isRightMouseClick(e) && e.getClickCount() == 1) {
							mPopupMenu.show(e.getComponent(), e.getX(), e.getY());
						}
						if(isDoubleClick(e)) {
							mTab.resumeStoredPosition();
						}
					}
					public void mouseEntered(MouseEvent e) {}					
					public void mouseExited(MouseEvent e) {}
					public void mousePressed(MouseEvent e) {}
					public void mouseReleased(MouseEvent e) {}
				});
			}
		}
		
		
		public static class PopupMenu extends JPopupMenu {
			final Tab mTab;

			public PopupMenu(Tab tab) {
				super();
				mTab = tab;
				JMenuItem item = new JMenuItem("clear");
				item.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						mTab.clearTab();
					}
				});
				add(item);				
				item = new JMenuItem("dismiss");
				item.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						mTab.removeTab();
					}
				});
				add(item);				
				item = new JMenuItem("insert separator");
				item.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						mTab.insertSeparator();
					}
				});
				add(item);				
			}
		}
		
		
		public Tab(String tabName) {
			mTabName = tabName;
			mStoredPositions = new LinkedList();
		}

		public String getName() {
			return mTabName;
		}

		public int getIndex() {
			// Finds the tab by title in the pane; JTabbedPane returns -1 when no tab has that
			// title, as after a dismissal.
			return mTabbedPane.indexOfTab(getName());
		}

		public void setTabbedPane(TabbedPane p) {
			mTabbedPane = p;
		}

		public TabbedPane getTabbedPane() {
			return mTabbedPane;
		}

		public JTextPane createTextPane() {
			mTextPane = new TextPane(this, mTabName);
		    mTextPane.setEditable(false);
			return mTextPane;
		}

		public JTextPane getTextPane() { return mTextPane; }

		/**
		 * Built once and cached, so a dismissed tab that is added again keeps its earlier text.
		 */
		public JScrollPane createScrollPane() {
			if(mScrollPane == null) {
				JPanel p = new JPanel();
				p.setLayout(new BorderLayout());
				p.add(createTextPane(), BorderLayout.CENTER);
				mScrollPane = new JScrollPane(p);
			}
			return mScrollPane;
		}

		
		public void removeTab() {
			getTabbedPane().removeTab(this);
		}
		
		/**
		 * Empties the text, removes the error icon and forgets all stored positions, so
		 * double-clicks afterwards do nothing until a new error arrives.
		 */
		public void clearTab() {
			mTextPane.setText("");
			removeIcon();
			clearPosition();
		}
		
		public void storeCurrentPosition() {			
			try {
				// Rectangle of the document end as laid out in the view; if the view gives none,
				// nothing is stored.
				Rectangle pos = mTextPane.getUI().modelToView(mTextPane, mTextPane.getDocument().getLength());
				if(pos != null)
					mStoredPositions.addLast(pos);
			} catch (BadLocationException e) {
				System.err.print(e);
			}			
		}
		
		/**
		 * Uses positions oldest first and removes the icon once none remain; after two errors, the
		 * first double-click scrolls to the first one, and the second scrolls to the second and
		 * clears the icon.
		 */
		public void resumeStoredPosition() {
			if(mStoredPositions.isEmpty()) return;
			Rectangle pos = (Rectangle) mStoredPositions.removeFirst();
			mTextPane.scrollRectToVisible(pos);
			if(mStoredPositions.isEmpty())
				removeIcon();
		}
		
		public void clearPosition() {
			mStoredPositions = new LinkedList();
		}
		
		public void insertSeparator() {
			println(Color.black, "\n -------------------------------\n\n");
		}
		
		public void removeIcon() {
			getTabbedPane().setIconAt(getIndex(), null);
			
		}
		
		/**
		 * Appends the text at the end of the document in the given foreground color; on failure
		 * the exception goes to standard error and the text is dropped.
		 */
		public synchronized void println(Color color, String text) {
			try {
				SimpleAttributeSet attr = new SimpleAttributeSet();
				StyleConstants.setForeground(attr, color);
				int pos = mTextPane.getDocument().getLength();
				mTextPane.getDocument().insertString(pos, text, attr);				
			} catch (Exception e) {
				System.err.println(e);
			}
		}
	 }



	/**
	 * An extended tabbed pane.
	 */
	public static class TabbedPane extends JTabbedPane {
		/**
		 * Tabs by name; adding a second tab under the same name replaces the first in this map,
		 * and lookups then return the newer one.
		 */
		private Map mTabs;
		
		public TabbedPane() {
			mTabs = new TreeMap();
			addMouseListener(new TabMouseListener() {
				// Shift with a single right-click dismisses the clicked tab, a double-click
				// scrolls to its oldest stored position, and a single left-click repaints its
				// visible text at once.
				public void mouseClicked(MouseEvent e) {
					if(isRightMouseClick(e) && e.isShiftDown() && e.getClickCount() == 1) {
						String tabName = getClickedTabTitle(e);
						Tab t = getTabForName(tabName);
						if(t != null)
							t.removeTab();
					}
					if(isDoubleClick(e)) {
						Tab t = getTabForName(getClickedTabTitle(e));
						if(t != null)
							t.resumeStoredPosition();
					}					
					if(isLeftMouseClick(e) && e.getClickCount() == 1) {
						Tab t = getTabForName(getClickedTabTitle(e));
						if(t != null)
							t.getTextPane().paintImmediately(t.getTextPane().getVisibleRect());
					}
					
				}
				public void mouseEntered(MouseEvent e) {}
				public void mouseExited(MouseEvent e) {}
				public void mousePressed(MouseEvent e) {}
				public void mouseReleased(MouseEvent e) {}
			});
		}

		
		public abstract class TabMouseListener extends AbstractMouseListener {
			public int getClickedTabIndex(MouseEvent e) {
				return getUI().tabForCoordinate(TabbedPane.this, e.getX(), e.getY());
			}

			public String getClickedTabTitle(MouseEvent e) {
				int index = getClickedTabIndex(e);
				// A click on the tab strip outside any tab gives -1 and so a null title, which
				// getTabForName then turns into null.
				if(index == -1) return null;
				return getTitleAt(index);
			}
		}

		/**
		 * Registers the tab by name, adds its cached scroll pane with the name as title, then
		 * links the tab back to this pane.
		 */
		public void addTab(Tab t) {
			mTabs.put(t.getName(), t);
			add(t.getName(), t.createScrollPane());
			t.setTabbedPane(this);
		}

		public Tab getTabForName(String tabName) {
			if(tabName == null) return null;
			return (Tab) mTabs.get(tabName);
		}

		/**
		 * Removes the map entry and the pane tab; the index is looked up by title, so it does not
		 * depend on the map entry just removed.
		 */
		public void removeTab(Tab tab) {
			mTabs.remove(tab.getName());
			removeTabAt(tab.getIndex());
		}
	}

	
	/**
	 * An abstract mouse listener.
	 */
	abstract static class AbstractMouseListener implements MouseListener{		
		/**
		 * Tests the event's modifier flags for the right (button 3) or left (button 1) mouse
		 * button.
		 */
		public boolean isRightMouseClick(MouseEvent e) {
			return (e.getModifiers() & InputEvent.BUTTON3_MASK) != 0;
		}
		
		public boolean isLeftMouseClick(MouseEvent e) {
			return (e.getModifiers() & InputEvent.BUTTON1_MASK) != 0;
		}
		
		public boolean isDoubleClick(MouseEvent e) {
			return e.getClickCount() == 2;
		}
		
		public abstract void mouseExited(MouseEvent e);
		public abstract void mouseEntered(MouseEvent e);
		public abstract void mouseReleased(MouseEvent e);
		public abstract void mousePressed(MouseEvent e);
		public abstract void mouseClicked(MouseEvent e);
	}
}
