/*
 * Tests the tabs that hold BlueJ frames. Opening a package folder through the folder action yields
 * a BlueJWindowTopComponent whose actions send NB_* events, which Boot prints. The debugger and
 * terminal tabs must open once each and hide their frames when closed. A BJ_EDITORREQUEST must
 * open the file or raise an error message. Checks read Boot's printed lines and the recorded
 * dialog titles.
 */
package cz.ixlavo.bj2nbv2.gui;

import bluej.EBlueJIntegrationEventType;

import cz.ixlavo.bj2nbv2.BlueJTestSupport;
import cz.ixlavo.bj2nbv2.integrator.BlueJIntegrator;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.io.File;

import javax.swing.Action;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import org.openide.filesystems.FileObject;
import org.openide.loaders.DataObject;
import org.openide.windows.TopComponent;

public class BlueJWindowsTest extends BlueJTestSupport {

    public BlueJWindowsTest(String name) {
        super(name);
    }

    @Override
    protected void setUp() throws Exception {
        // Tabs left open by an earlier test are closed before super.setUp, so whatever their close
        // handlers print or raise is cleared by its resets.
        EventQueue.invokeAndWait(() -> TopComponent.getRegistry().getOpened().forEach(TopComponent::close));
        super.setUp();
    }

    /**
     * Returns the first opened tab of the type, or null if none is open.
     */
    private static <T extends TopComponent> T opened(Class<T> type) {
        for (TopComponent tc : TopComponent.getRegistry().getOpened()) {
            if (type.isInstance(tc)) {
                return type.cast(tc);
            }
        }
        return null;
    }

    private BlueJWindowTopComponent openPackage() throws Exception {
        // The folder already holds package.bluej, so no question is asked and no answer is needed.
        launch("Loaders/folder/any/Actions", folder("pkg", "package.bluej", "Hello.java"), null);
        return opened(BlueJWindowTopComponent.class);
    }

    /**
     * Matches by action name and skips null entries, then runs the action on the event thread with
     * a null event. The test fails if no action has that name.
     */
    private static void perform(TopComponent tab, String actionName) throws Exception {
        for (Action action : tab.getActions()) {
            if (action != null && actionName.equals(action.getValue(Action.NAME))) {
                EventQueue.invokeAndWait(() -> action.actionPerformed(null));
                return;
            }
        }
        fail("no action " + actionName);
    }

    private static int count(String text) {
        // A limit of -1 keeps trailing empty pieces, so the count is pieces minus one. For
        // example, "x A y A" split on "A" gives three pieces, hence 2. The text is a regular
        // expression, and the names used here hold no special characters.
        return blueJReceived().split(text, -1).length - 1;
    }

    public void testPackageTabDocksBlueJFrameAndSendsItsActions() throws Exception {
        BlueJWindowTopComponent tab = openPackage();
        String path = new File(getWorkDir(), "pkg").getPath();

        assertEquals("Package pkg", tab.getName());
        assertEquals(path, tab.getMyPackagePath());
        BorderLayout layout = (BorderLayout) tab.getLayout();
        assertTrue(layout.getLayoutComponent(BorderLayout.NORTH) instanceof JMenuBar);
        assertEquals(9, ((JToolBar) layout.getLayoutComponent(BorderLayout.WEST)).getComponentCount());

        perform(tab, "New Package");
        perform(tab, "New Class");
        perform(tab, "Compile");
        // The three lines must follow each other in this order, each after Boot's "BlueJ received
        // " prefix.
        assertTrue(blueJReceived(), blueJReceived().contains("NB_NEWPACKAGE: " + path
                + "\nBlueJ received NB_NEWCLASS: " + path + "\nBlueJ received NB_COMPILEPACKAGE: " + path));

        EventQueue.invokeAndWait(tab::close);
        // Closing reports the tab by its plugin internal name, not by its folder path.
        assertTrue(blueJReceived().contains("NB_CLOSEBJWINDOW: " + tab.getPluginInternalName()));
    }

    public void testPackageActionsSendNothingWithoutPathOrBoot() throws Exception {
        BlueJWindowTopComponent withPath = openPackage();
        // A tab built directly has no package path, so its actions must send nothing.
        BlueJWindowTopComponent withoutPath = new BlueJWindowTopComponent();
        for (String actionName : new String[] {"New Package", "New Class", "Compile"}) {
            perform(withoutPath, actionName);
        }
        // Once BlueJ has exited, even the tab with a path must send nothing.
        send(EBlueJIntegrationEventType.BJ_BLUEJEXIT, null);
        for (String actionName : new String[] {"New Package", "New Class", "Compile"}) {
            perform(withPath, actionName);
        }
        // Booting opens the first package without an NB_STARTBJWINDOW event, as BlueJLaunchTest
        // shows, so any "BlueJ received" line here would come from the actions.
        assertFalse(blueJReceived(), blueJReceived().contains("BlueJ received"));
    }

    public void testDebuggerAndTerminalDockOnceAndHideWhenClosed() throws Exception {
        BlueJWindowTopComponent tab = openPackage();

        // Each action is pressed twice, but each request must go out only once while its tab is
        // open.
        perform(tab, "Show Debugger");
        perform(tab, "Show Debugger");
        perform(tab, "Show Terminal");
        perform(tab, "Show Terminal");
        assertEquals(1, count("NB2BJ_SHOWDEBBUGER"));
        assertEquals(1, count("NB2BJ_SHOWTERMINAL"));
        BlueJDebbugerTopComponent debugger = opened(BlueJDebbugerTopComponent.class);
        BlueJTerminalTopComponent terminal = opened(BlueJTerminalTopComponent.class);
        assertNotNull(debugger);
        assertNotNull(terminal);

        EventQueue.invokeAndWait(debugger::close);
        assertEquals(1, count("NB_HIDEDEBBUGER"));
        // Hiding the debugger must leave the terminal shown.
        assertTrue(BlueJIntegrator.getInstance().isTerminalShown());
        EventQueue.invokeAndWait(terminal::close);
        assertEquals(1, count("NB_HIDETERMINAL"));
        // After the debugger tab was closed, showing it again must send a second request.
        perform(tab, "Show Debugger");
        assertEquals(2, count("NB2BJ_SHOWDEBBUGER"));
    }

    public void testEditorRequestOpensFileOrShowsError() throws Exception {
        FileObject hello = folder("pkg", "Hello.java").getFileObject("Hello.java");

        EventQueue.invokeAndWait(() -> send(EBlueJIntegrationEventType.BJ_EDITORREQUEST, new File(hello.getPath())));
        boolean opened = false;
        for (TopComponent tc : TopComponent.getRegistry().getOpened()) {
            // A tab counts as the editor if its lookup holds the same DataObject as the file.
            opened |= DataObject.find(hello).equals(tc.getLookup().lookup(DataObject.class));
        }
        assertTrue(opened);
        assertEquals("[]", dialogTitles.toString());

        // This file does not exist and is requested off the event thread. The request must produce
        // exactly one message with this title.
        send(EBlueJIntegrationEventType.BJ_EDITORREQUEST, new File(getWorkDir(), "Missing.java"));
        assertEquals("[Error while opening BlueJ file]", dialogTitles.toString());
    }
}
