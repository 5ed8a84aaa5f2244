/*
 * Tests the "Open in BlueJ" actions on folders and projects. A marked folder boots BlueJ, and
 * later folders open further windows until BlueJ exits. An unmarked folder is marked recursively
 * after a Yes and left untouched after a No. A project opens each Java source root. Booting with
 * no install path set fails with messages. Both package.bluej and bluej.pkg act as markers here.
 */
package cz.ixlavo.bj2nbv2.integrator;

import bluej.EBlueJIntegrationEventType;

import cz.ixlavo.bj2nbv2.BlueJTestSupport;
import cz.ixlavo.bj2nbv2.configurator.BJ2NBConfiguration;

import java.io.File;
import java.util.Arrays;

import org.openide.filesystems.FileObject;

public class BlueJLaunchTest extends BlueJTestSupport {

    private static final String FOLDER_ACTIONS = "Loaders/folder/any/Actions";

    public BlueJLaunchTest(String name) {
        super(name);
    }

    private static boolean booted() {
        return BlueJIntegrator.getInstance().isBlueJBooted();
    }

    /**
     * other holds bluej.pkg instead of package.bluej, yet it opens with no answer given, so it is
     * treated as marked.
     */
    public void testFolderWithMarkerBootsBlueJThenOpensWindowsUntilBlueJExits() throws Exception {
        FileObject pkg = folder("pkg", "package.bluej");
        FileObject other = folder("other", "bluej.pkg");

        // This first launch boots BlueJ, which opens pkg itself; the check after the exit below
        // shows no NB_STARTBJWINDOW is sent for it.
        launch(FOLDER_ACTIONS, pkg, null);
        assertTrue(booted());
        launch(FOLDER_ACTIONS, other, null);
        assertTrue(blueJReceived().contains("NB_STARTBJWINDOW: " + other.getPath()));

        // Exiting clears the booted state, so the next launch boots again instead of requesting a
        // window.
        send(EBlueJIntegrationEventType.BJ_BLUEJEXIT, null);
        assertFalse(booted());
        launch(FOLDER_ACTIONS, pkg, null);
        assertTrue(booted());
        assertFalse(blueJReceived().contains("NB_STARTBJWINDOW: " + pkg.getPath()));
        assertEquals("[]", dialogTitles.toString());
    }

    public void testFolderWithoutMarkerAnsweredYesMarksEverySubfolder() throws Exception {
        // After Yes, package.bluej must appear in pkg and every subfolder that lacked one. b is
        // absent from the checked list because it was already marked.
        FileObject pkg = folder("pkg", "a/", "b/package.bluej", "b/c/", "b/d/", "b/e/", "b/f/");

        launch(FOLDER_ACTIONS, pkg, "Yes");

        for (String marked : new String[] {"", "a/", "b/c/", "b/d/", "b/e/", "b/f/"}) {
            assertNotNull(marked, pkg.getFileObject(marked + "package.bluej"));
        }
        assertTrue(booted());
    }

    public void testFolderWithoutMarkerAnsweredNoWritesNothing() throws Exception {
        FileObject pkg = folder("pkg", "a/");

        launch(FOLDER_ACTIONS, pkg, "No");

        assertNull(pkg.getFileObject("package.bluej"));
        assertNull(pkg.getFileObject("a/package.bluej"));
        assertFalse(booted());
    }

    public void testProjectOpensEachJavaSourceRoot() throws Exception {
        // src is unmarked, so the Yes answer marks src and src/a. test is already marked and opens
        // without a question.
        FileObject project = folder("project", "test.project", "src/a/", "test/package.bluej");

        launch("Projects/Actions", project, "Yes");

        assertNotNull(project.getFileObject("src/package.bluej"));
        assertNotNull(project.getFileObject("src/a/package.bluej"));
        assertTrue(booted());
        // Roots come in the order src, then test. src boots BlueJ, so test, opened after it, gets
        // an NB_STARTBJWINDOW event.
        assertTrue(blueJReceived().contains("NB_STARTBJWINDOW: " + project.getFileObject("test").getPath()));
    }

    public void testBootAnswersTheLibFolderOrFailsWithDialogs() throws Exception {
        FileObject pkg = folder("pkg", "package.bluej");
        // An empty path must give these two messages in this order and leave BlueJ unbooted.
        BJ2NBConfiguration.getInstance().setBlueJPath("");

        launch(FOLDER_ACTIONS, pkg, null);
        assertEquals(Arrays.asList("BlueJ IDE installation path not set", "Error while booting BlueJ"), dialogTitles);
        assertFalse(booted());

        // The folder name holds a space and a percent sign; the lib folder must still come back as
        // exactly this File, and booting must succeed.
        File blueJHome = new File(getWorkDir(), "Blue J 100%");
        new File(blueJHome, "lib").mkdirs();
        BJ2NBConfiguration.getInstance().setBlueJPath(blueJHome.getPath());
        assertEquals(new File(blueJHome, "lib"), BJ2NBConfiguration.getInstance().getBJLibFolder());
        launch(FOLDER_ACTIONS, pkg, null);
        assertTrue(booted());
    }
}
