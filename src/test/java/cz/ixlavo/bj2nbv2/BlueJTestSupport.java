/*
 * Base for the module's tests. Before each test, setUp resets registered services, output capture,
 * a BlueJ home with a lib folder, and the integrator's boot state. Tests then build folders with
 * folder(), run the registered "Open in BlueJ" action with launch(), and check what BlueJ was sent
 * through blueJReceived() and which messages were raised through dialogTitles. showing() and
 * find() search live Swing windows, so a background thread can press a question's button while the
 * action is still running on the event thread. Both recorders are static and are emptied only by
 * setUp.
 */
package cz.ixlavo.bj2nbv2;

import bluej.BlueJIntegrationEvent;
import bluej.EBlueJIntegrationEventType;

import cz.ixlavo.bj2nbv2.configurator.BJ2NBConfiguration;
import cz.ixlavo.bj2nbv2.integrator.BlueJIntegrator;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.event.ChangeListener;

import org.netbeans.api.java.project.JavaProjectConstants;
import org.netbeans.api.project.Project;
import org.netbeans.api.project.SourceGroup;
import org.netbeans.api.project.Sources;
import org.netbeans.junit.MockServices;
import org.netbeans.junit.NbTestCase;
import org.netbeans.spi.project.ProjectFactory;
import org.netbeans.spi.project.ProjectState;
import org.netbeans.spi.project.support.GenericSources;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataFolder;
import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

/**
 * Supplies in tests what NetBeans supplies in the application: a DialogDisplayer that records what
 * it is shown, a small project type with Java source roots, and a BlueJ folder in the options. What
 * the BlueJ stand-in receives is read from its standard output.
 */
public abstract class BlueJTestSupport extends NbTestCase {

    /**
     * Static because MockServices creates RecordingDialogDisplayer itself, so the displayer has no
     * reference to the running test and writes here instead.
     */
    protected static final List<String> dialogTitles = new ArrayList<>();
    /**
     * Collects everything printed to System.out once setUp redirects it, including the "BlueJ
     * received TYPE: message" lines printed by Boot.notifyBlueJListeners.
     */
    private static final ByteArrayOutputStream blueJOutput = new ByteArrayOutputStream();

    protected BlueJTestSupport(String name) {
        super(name);
    }

    @Override
    protected void setUp() throws Exception {
        // Clearing first keeps folders and markers made by an earlier test out of this one.
        clearWorkDir();
        // Puts both classes in the default lookup, so DialogDisplayer.getDefault() returns the
        // recorder and ProjectManager consults TestProjectFactory.
        MockServices.setServices(RecordingDialogDisplayer.class, TestProjectFactory.class);
        // Autoflush makes each println reach the buffer at once. System.out stays redirected after
        // the test.
        System.setOut(new PrintStream(blueJOutput, true));
        File blueJHome = new File(getWorkDir(), "Blue J");
        new File(blueJHome, "lib").mkdirs();
        // Points the configuration at a folder that has a lib subfolder. BlueJLaunchTest checks
        // that getBJLibFolder() answers exactly that subfolder.
        BJ2NBConfiguration.getInstance().setBlueJPath(blueJHome.getPath());
        // The integrator is a singleton that outlives each test, so it is told BlueJ exited to
        // start unbooted. This runs before the two resets below, so any output or dialog it causes
        // is discarded.
        send(EBlueJIntegrationEventType.BJ_BLUEJEXIT, null);
        dialogTitles.clear();
        blueJOutput.reset();
    }

    protected static void send(EBlueJIntegrationEventType type, Object message) {
        // Delivers the event as if BlueJ had raised it, straight into the integrator on the
        // calling thread.
        BlueJIntegrator.getInstance().handleBlueJIntegrationEvent(new BlueJIntegrationEvent(type, message));
    }

    protected static String blueJReceived() {
        return blueJOutput.toString();
    }

    /** A folder in the work dir holding the given files; a name ending in "/" is a folder. */
    protected FileObject folder(String name, String... children) throws IOException {
        // createFolder returns an existing folder, so calling folder() twice with one name adds to
        // it. Child names may hold slashes: folder("pkg", "b/package.bluej") creates pkg/b and an
        // empty pkg/b/package.bluej inside it.
        FileObject folder = FileUtil.createFolder(new File(getWorkDir(), name));
        for (String child : children) {
            if (child.endsWith("/")) {
                FileUtil.createFolder(folder, child);
            } else {
                FileUtil.createData(folder, child);
            }
        }
        return folder;
    }

    /**
     * Runs the "Open in BlueJ" action registered under actionsPath on the folder's node, on the
     * event thread, and answers the "Missing package.bluej" question, if given, with that button.
     */
    protected static void launch(String actionsPath, FileObject folder, String answer) throws Exception {
        Action action = null;
        // Each entry under the actions folder is expected to point at the real registration
        // through its "originalFile" attribute; entries without one are skipped. If several
        // actions match the name, the last one wins.
        for (FileObject entry : FileUtil.getConfigFile(actionsPath).getChildren()) {
            Object original = entry.getAttribute("originalFile");
            Action registered = original == null ? null : FileUtil.getConfigObject((String) original, Action.class);
            if (registered != null && "Open in BlueJ".equals(registered.getValue(Action.NAME))) {
                // The lookup holds only the folder's DataFolder, the context a folder node would
                // give the action.
                action = ((ContextAwareAction) registered).createContextAwareInstance(
                        Lookups.singleton(DataFolder.findFolder(folder)));
            }
        }
        assertNotNull("Open in BlueJ is registered in " + actionsPath, action);
        // The answering thread starts before the action so it is already polling when the question
        // appears. It is a daemon so it cannot keep the JVM alive if no question comes.
        if (answer != null) {
            Thread answering = new Thread(() -> answer(answer));
            answering.setDaemon(true);
            answering.start();
        }
        // A final copy lets the lambda below use the action found in the loop.
        Action launch = action;
        // invokeAndWait returns only after actionPerformed does, so any question the answering
        // thread clicked has already been handled.
        EventQueue.invokeAndWait(() -> launch.actionPerformed(new ActionEvent(folder, 0, null)));
    }

    private static void answer(String button) {
        try {
            // If no such button shows within ten seconds, showing() returns null. The method
            // reference then throws NullPointerException on this daemon thread, and nothing is
            // clicked.
            EventQueue.invokeLater(showing(AbstractButton.class, button)::doClick);
        } catch (InterruptedException ex) {
        }
    }

    /** Waits up to ten seconds for a shown window holding a component of the type and text. */
    protected static <T extends Component> T showing(Class<T> type, String text) throws InterruptedException {
        // 200 tries with a 50 ms sleep each give the ten seconds, plus the time spent scanning.
        // Null means nothing was found.
        for (int tries = 0; tries < 200; tries++) {
            for (Window window : Window.getWindows()) {
                // Windows that are no longer showing are skipped, because disposed dialogs can
                // still be listed by getWindows().
                T found = window.isShowing() ? find(window, type, text) : null;
                if (found != null) {
                    return found;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** The first component of the type in the container, with the given text when text is set. */
    protected static <T extends Component> T find(Container container, Class<T> type, String text) {
        for (Component child : container.getComponents()) {
            // A text match casts the child to AbstractButton, so a search with text only works for
            // button types. Children are searched depth first, each before its own contents.
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * notify() records the title and returns CLOSED_OPTION, as if the user closed the message
     * without choosing. createDialog() throws, so any code path that builds a custom dialog
     * through the displayer fails the test.
     */
    public static final class RecordingDialogDisplayer extends DialogDisplayer {

        @Override
        public Object notify(NotifyDescriptor descriptor) {
            dialogTitles.add(descriptor.getTitle());
            return NotifyDescriptor.CLOSED_OPTION;
        }

        @Override
        public Dialog createDialog(DialogDescriptor descriptor) {
            throw new UnsupportedOperationException();
        }
    }

    /** A folder holding "test.project" is a project; its folders "src" and "test" are Java roots. */
    public static final class TestProjectFactory implements ProjectFactory {

        @Override
        public boolean isProject(FileObject dir) {
            // Only the folder itself is checked; a test.project file in a parent folder does not
            // count.
            return dir.getFileObject("test.project") != null;
        }

        @Override
        public Project loadProject(FileObject dir, ProjectState state) {
            // Returning null tells ProjectManager this factory does not own the folder.
            return isProject(dir) ? new TestProject(dir) : null;
        }

        @Override
        public void saveProject(Project project) {
        }
    }

    /**
     * The project serves as its own Sources, which is the only object in its lookup.
     */
    private static final class TestProject implements Project, Sources {

        private final FileObject dir;

        TestProject(FileObject dir) {
            this.dir = dir;
        }

        @Override
        public FileObject getProjectDirectory() {
            return dir;
        }

        @Override
        public Lookup getLookup() {
            return Lookups.singleton(this);
        }

        @Override
        public SourceGroup[] getSourceGroups(String type) {
            List<SourceGroup> groups = new ArrayList<>();
            // For the Java source type, one group is made per root that exists, src before test.
            // Any other type gets an empty array. For example, a project with only src yields one
            // group.
            for (String root : new String[] {"src", "test"}) {
                if (type.equals(JavaProjectConstants.SOURCES_TYPE_JAVA) && dir.getFileObject(root) != null) {
                    // The root's name serves as both group name and display name, and neither icon
                    // is set.
                    groups.add(GenericSources.group(this, dir.getFileObject(root), root, root, null, null));
                }
            }
            return groups.toArray(new SourceGroup[0]);
        }

        /**
         * Listeners are not kept, so no change of roots is ever announced.
         */
        @Override
        public void addChangeListener(ChangeListener listener) {
        }

        @Override
        public void removeChangeListener(ChangeListener listener) {
        }
    }
}
