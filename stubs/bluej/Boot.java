/*
 * Stand-in for BlueJ's booter. BlueJ is another IDE and is not rebuilt here: this plain class only
 * lets the module's integrator run. It answers the integrator's requests with plain frames: a
 * package frame lists the folder's .java files, and the debugger and terminal frames are empty.
 */
package bluej;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;

public class Boot
{
    private static IBlueJIntegrationEventListener netBeansIntegrator;
    private static final Map<String, JFrame> frames = new HashMap<>();
    private static int framesMade = 0;

    public static void registerNetBeansIntegrator(IBlueJIntegrationEventListener listener)
    {
        netBeansIntegrator = listener;
    }

    public static void main(String[] args)
    {
        BlueJIntegrationEvent answer = send(EBlueJIntegrationEventType.BOOT_BLUEJINSTALLPATH, null);
        File libFolder = answer == null ? null : (File) answer.getMessage();
        if (libFolder == null || !libFolder.isDirectory()) {
            send(EBlueJIntegrationEventType.BOOT_BOOTERROR,
                    new FileNotFoundException("BlueJ lib folder not found: " + libFolder));
            return;
        }
        send(EBlueJIntegrationEventType.BOOT_BLUEJBOOTED, null);
        openPackageFrame(args[0]);
    }

    public static BlueJIntegrationEvent notifyBlueJListeners(BlueJIntegrationEvent event)
    {
        System.out.println("BlueJ received " + event.getType() + ": " + event.getMessage());
        switch (event.getType()) {
            case NB_STARTBJWINDOW:
                openPackageFrame((String) event.getMessage());
                return null;
            case NB_CLOSEBJWINDOW:
                dispose((String) event.getMessage());
                return null;
            case NB2BJ_SHOWDEBBUGER:
                return new BlueJIntegrationEvent(event.getType(), keep("Debugger"));
            case NB_HIDEDEBBUGER:
                dispose("Debugger");
                return null;
            case NB2BJ_SHOWTERMINAL:
                return new BlueJIntegrationEvent(event.getType(), keep("Terminal"));
            case NB_HIDETERMINAL:
                dispose("Terminal");
                return null;
            default:
                return null;
        }
    }

    private static JFrame keep(String name)
    {
        JFrame frame = new JFrame(name);
        frame.setName(name);
        frames.put(name, frame);
        return frame;
    }

    private static void dispose(String name)
    {
        JFrame frame = frames.remove(name);
        if (frame != null) {
            frame.dispose();
        }
    }

    private static BlueJIntegrationEvent send(EBlueJIntegrationEventType type, Object message)
    {
        return netBeansIntegrator.handleBlueJIntegrationEvent(new BlueJIntegrationEvent(type, message));
    }

    private static void openPackageFrame(String packagePath)
    {
        File folder = new File(packagePath);
        JFrame frame = keep("bluej-package-" + (++framesMade));
        frame.setTitle(folder.getName());

        JMenu project = new JMenu("Project");
        JMenuItem quit = project.add("Quit");
        quit.addActionListener(e -> send(EBlueJIntegrationEventType.BJ_BLUEJEXIT, null));
        frame.setJMenuBar(new JMenuBar());
        frame.getJMenuBar().add(project);

        File[] sources = folder.listFiles((dir, name) -> name.endsWith(".java"));
        JList<File> files = new JList<>(sources == null ? new File[0] : sources);
        files.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                if (e.getClickCount() == 2 && files.getSelectedValue() != null) {
                    send(EBlueJIntegrationEventType.BJ_EDITORREQUEST, files.getSelectedValue());
                }
            }
        });
        frame.getContentPane().add(new JScrollPane(files));

        send(EBlueJIntegrationEventType.BJ_BLUEJFRAMEOPENED, frame);
        LinkedList<String> opened = new LinkedList<>();
        opened.add(frame.getName());
        opened.add(packagePath);
        send(EBlueJIntegrationEventType.BJ_PACKAGEOPENED, opened);
    }
}
