/*
 * Standalone Swing demo of a tabbed text console. TabbedPane keeps its Tab objects in a TreeMap
 * keyed by name, and each Tab builds a read-only text pane inside a scroll pane on first use and
 * appends colored text to its document. Shift plus a single right click on a title removes that
 * tab, and a double click on a title scrolls back to the tab's stored position. A single right
 * click inside a text pane opens a menu. A Tab must be added to a TabbedPane before it is printed
 * to, because adding creates its text pane and sets its back reference.
 */
package dfki.util.debug.test;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class ScrollableTextPaneTest {
    
    /**
     * The button tests read the event's modifier bit mask, so a click counts as right or left by
     * whichever button bits are set.
     */
    abstract static class AbstractMouseListener implements MouseListener {
        public boolean isRightMouseClick(final MouseEvent e) {
            return (e.getModifiers() & InputEvent.BUTTON3_MASK) != 0;
        }
        public boolean isLeftMouseClick(final MouseEvent e) {
            return (e.getModifiers() & InputEvent.BUTTON1_MASK) != 0;
        }
        public boolean isDoubleClick(final MouseEvent e) {
            // Only a count of exactly 2 matches, so a triple click does not.
            return e.getClickCount() == 2;
        }
        public abstract void mouseExited(MouseEvent e);
        public abstract void mouseEntered(MouseEvent e);
        public abstract void mouseReleased(MouseEvent e);
        public abstract void mousePressed(MouseEvent e);
        public abstract void mouseClicked(MouseEvent e);
    }
    
    public static class TabbedPane extends JTabbedPane{
        /**
         * Maps tab name to Tab. A second Tab with the same name replaces the first here, while the
         * pane still shows both titles.
         */
        private Map mTabs;
        
        public abstract class TabMouseListener extends AbstractMouseListener {
            public int getClickedTabIndex(final MouseEvent e) {
                // tabForCoordinate gives -1 when the point is over no tab; getClickedTabTitle
                // turns that into null.
                return getUI().tabForCoordinate(TabbedPane.this,e.getX(), e.getY());
            }
            public String getClickedTabTitle(final MouseEvent e) {
                final int index = getClickedTabIndex(e);
                if(index == -1) return null;
                else return getTitleAt(index);
            }
        }
        
        public TabbedPane(){
            mTabs = new TreeMap();
            setMaximumSize(new Dimension(500,1000));
            addMouseListener(new TabMouseListener() {
                public void mousePressed(MouseEvent e) {
                }
                public void mouseReleased(MouseEvent e) {
                }
                public void mouseEntered(MouseEvent e) {
                }
                public void mouseExited(MouseEvent e) {
                }
                public void mouseClicked(MouseEvent e) {
                    System.out.println("TabbedPane: Mouse click: "+e.getClickCount());
                    System.out.println("TabbedPane: left button: "+isLeftMouseClick(e));
                    System.out.println("TabbedPane: right button: "+isRightMouseClick(e));
                    System.out.println("TabbedPane: shift: "+e.isShiftDown());
                    System.out.println("TabbedPane: Tab: "+getClickedTabTitle(e));
                    System.out.println("-------------");
                    
                    // Removal needs all three: the right button, Shift held and a click count of
                    // exactly 1.
                    if(isRightMouseClick(e) && e.isShiftDown() && e.getClickCount()==1){
                        String tabName = getClickedTabTitle(e);
                        Tab t = getTabForName(tabName);
                        // clicks outside any tab give no tab
                        if(t != null){
                            t.removeTab();
                        }
                    }
                    
                    // Any button counts here, so a left double click on a title also scrolls that
                    // tab back to the rectangle saved by storeCurrentPosition.
                    if(isDoubleClick(e)){
                        Tab t = getTabForName(getClickedTabTitle(e));
                        if(t != null){
                            t.resumeStoredPosition();
                        }
                    }
                    
                }
            });
        }

        /**
         * add() shows the name as the title next to the tab's scroll pane, which is created on
         * first call. Only after that is the back reference set, which getIndex and removeTab
         * need.
         */
        public void addTab(Tab t){
            mTabs.put(t.getName(),t);
            add(t.getName(),t.createScrollPane());
            t.setTabbedPane(this);
        }
        
        public Tab getTabForName(String tabName){
            // TreeMap.get with natural ordering throws NullPointerException on a null key, so a
            // null title must be handled before the lookup.
            if(tabName == null){
                return null;
            }
            return (Tab)mTabs.get(tabName);
        }
        
        /**
         * The index is found by title through indexOfTab, not from the map, so the tab must still
         * be shown in this pane. A title that is not found gives -1, which removeTabAt rejects
         * with IndexOutOfBoundsException.
         */
        public void removeTab(Tab tab){
            mTabs.remove(tab.getName());
            removeTabAt(tab.getIndex());
        }
    }
    
    public static class Tab {
        
        /**
         * Inner class, so it can hand the enclosing Tab to its popup menu.
         */
        public class TextPane extends JTextPane {
            String mTabName;
            PopupMenu mPopupMenu;
            
            public TextPane(String tabName){
                super();
                mTabName = tabName;
                mPopupMenu = new PopupMenu(Tab.this);
                this.addMouseListener(new AbstractMouseListener(){
                    public void mousePressed(MouseEvent e) {
                    }
                    public void mouseReleased(MouseEvent e) {
                    }
                    public void mouseEntered(MouseEvent e) {
                    }
                    public void mouseExited(MouseEvent e) {
                    }
                    public void mouseClicked(MouseEvent e) {
                        System.out.println(mTabName+"(TextPane): Mouse click: "+e.getClickCount());
                        System.out.println(mTabName+"(TextPane): right button: "+(e.getModifiers() & InputEvent.BUTTON1_MASK));
                        // The menu appears at the click point, within the component that was
                        // clicked.
                        if(isRightMouseClick(e) && e.getClickCount()==1){
                            mPopupMenu.show(e.getComponent(),e.getX(),e.getY());
                        }
                    }
                });
            }
        }
        
        /**
         * Static nested class, so the owning Tab is passed in and kept in a final field that each
         * item's listener reads.
         */
        public static class PopupMenu extends JPopupMenu{
            
            final Tab tab;
            
            public PopupMenu(Tab tab){
                super();
                this.tab = tab;
                // Items in order: clear empties the text, dismiss removes the tab from its pane,
                // and insert separator appends a dashed line.
                JMenuItem item = new JMenuItem("clear");
                item.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent e) {
                        PopupMenu.this.tab.clearTab();
                    }
                });
                add(item);
                item = new JMenuItem("dismiss");
                item.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent e) {
                        PopupMenu.this.tab.removeTab();
                    }
                });
                add(item);
                item = new JMenuItem("insert separator");
                item.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent e) {
                        PopupMenu.this.tab.insertSeparator();
                    }
                });
                add(item);
            }
        }
        
        private String mTabName;
        private JScrollPane mScrollPane;
        private JTextPane mTextPane;
        private TabbedPane mTabbedPane;
        private Rectangle mStoredPosition;
        
        public Tab(String tabName){
            mTabName = tabName;
        }
        
        public String getName(){
            return mTabName;
        }
        
        public int getIndex(){
            // Needs setTabbedPane first. If several tabs share this title, indexOfTab gives the
            // first one.
            return mTabbedPane.indexOfTab(getName());
        }
        
        public void setTabbedPane(TabbedPane p){
            mTabbedPane = p;
        }
        
        public TabbedPane getTabbedPane(){
            return mTabbedPane;
        }
        
        public JTextPane createTextPane(){
            // Replaces mTextPane on each call; createScrollPane calls it only once, so the pane
            // that the other methods use is the one shown.
            mTextPane = new TextPane(mTabName);
            mTextPane.setEditable(false);
            return mTextPane;
        }
        
        public JScrollPane createScrollPane(){
            // Built once and cached: the text pane sits at the center of a BorderLayout panel that
            // the scroll pane wraps.
            if(mScrollPane == null){
                JPanel p = new JPanel();
                p.setLayout(new BorderLayout());
                p.add(createTextPane(),BorderLayout.CENTER);
                mScrollPane = new JScrollPane(p);
            }
            return mScrollPane;
        }
        
        public void removeTab(){
            getTabbedPane().removeTab(this);
        }
        
        public void clearTab(){
            mTextPane.setText("");
        }
        
        public void storeCurrentPosition() throws BadLocationException{
            // Saves the view rectangle at the document's end offset. Called on an empty document,
            // as main does, it stores the top of the pane.
            mStoredPosition = mTextPane.getUI().modelToView(mTextPane,mTextPane.getDocument().getLength());
        }
        
        public void resumeStoredPosition(){
            // Does nothing until a position has been stored.
            if(mStoredPosition == null){
                return;
            }
            mTextPane.scrollRectToVisible(mStoredPosition);
        }
        
        public void insertSeparator(){
            println(Color.black,"\n -------------------------------\n\n");    
        }
        
        /**
         * Always appends at the current document length, with the color as the foreground
         * attribute, and adds no line break of its own. Any exception, such as a
         * BadLocationException or a NullPointerException before the text pane exists, is printed
         * to standard error and the text is dropped.
         */
        public void println(Color color, String text) {
            try {
                SimpleAttributeSet attr = new SimpleAttributeSet();
                StyleConstants.setForeground(attr, color);
                int pos = mTextPane.getDocument().getLength();
                mTextPane.getDocument().insertString(pos,text,attr);
            }
            catch (Exception e) {
                System.err.println(e);
            }
        }
    }
    
    public static void main(String[] args) throws Exception{
        
        JFrame frame = new JFrame("test scroll frame");
        frame.setSize(100,100);
  
        Tab tab1 = new Tab("Tab1");
        Tab tab2 = new Tab("Tab2");

        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());

        TabbedPane tabbedPane = new TabbedPane();
        tabbedPane.addTab(tab1);
        tabbedPane.addTab(tab2);
        
        panel.add(tabbedPane,BorderLayout.CENTER);
        
        frame.getContentPane().add(panel);
        frame.setVisible(true);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // Runs after addTab, so tab1's text pane exists, and before any println, so a later double
        // click on the Tab1 title scrolls back to the start.
        tab1.storeCurrentPosition();
        
        tab1.println(Color.black,"ein schwarzer text\n");
        tab1.println(Color.orange,"ein gelber text\n");
        tab1.println(Color.red,"ein roter text\n");
        tab1.println(Color.black,"ein schwarzer text\n");
        tab1.println(Color.yellow,"ein gelber text\n");
        tab1.println(Color.red,"ein roter text\n");
        tab1.println(Color.black,"ein schwarzer text\n");
        tab1.println(Color.yellow,"*** ein gelber text ***\n");
        tab1.println(Color.red,"ein roter text\n");

        tab2.println(Color.black,"ein schwarzer text\n");
        tab2.println(Color.yellow,"ein gelber text\n");
        tab2.println(Color.red,"ein roter text\n");
        
        tab2.insertSeparator();
        
        tab2.println(Color.black,"ein schwarzer text\n");
        tab2.println(Color.yellow,"ein gelber text\n");
        tab2.println(Color.red,"ein roter text\n");

    }

}
