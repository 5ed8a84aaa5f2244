/*
 * Drives the options controller through its panel. After update() the panel must show the stored
 * path. A folder picked with the Browse... chooser must land in the text field and mark the panel
 * changed. applyChanges() must then write the path to the preferences node of BJ2NBConfiguration's
 * package under BLUEJPATH_PROPERTY.
 */
package cz.ixlavo.bj2nbv2.configurator;

import cz.ixlavo.bj2nbv2.BlueJTestSupport;

import java.awt.EventQueue;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import org.netbeans.spi.options.OptionsPanelController;
import org.openide.util.Lookup;

public class BJ2NBSettingsOptionsPanelControllerTest extends BlueJTestSupport {

    public BJ2NBSettingsOptionsPanelControllerTest(String name) {
        super(name);
    }

    public void testPanelShowsStoredPathAndStoresTheBrowsedFolderOnOk() throws Exception {
        BJ2NBConfiguration.getInstance().setBlueJPath("/stored/bluej");
        BJ2NBSettingsOptionsPanelController controller = new BJ2NBSettingsOptionsPanelController();
        List<String> fired = new ArrayList<>();
        controller.addPropertyChangeListener(e -> fired.add(e.getPropertyName()));
        JComponent panel = controller.getComponent(Lookup.EMPTY);
        // Takes the first text field found depth first as the path field.
        JTextField path = find(panel, JTextField.class, null);

        controller.update();
        assertEquals("/stored/bluej", path.getText());

        File chosen = new File(getWorkDir(), "chosen");
        chosen.mkdirs();
        // The click is queued rather than run here, because the chooser it opens is modal.
        // showing() then polls for the chooser from the test thread.
        EventQueue.invokeLater(find(panel, JButton.class, "Browse...")::doClick);
        JFileChooser shown = showing(JFileChooser.class, null);
        EventQueue.invokeAndWait(() -> {
            shown.setSelectedFile(chosen);
            shown.approveSelection();
        });
        // This empty task runs only after the events queued ahead of it, such as those posted when
        // the chooser closes, so the field is up to date before the checks.
        EventQueue.invokeAndWait(() -> { });
        assertEquals(chosen.getAbsolutePath(), path.getText());
        assertTrue(controller.isChanged());
        // The controller fires CHANGED and VALID for each call to changed(), then VALID alone for
        // any later call. So exactly these two events prove the panel reported the edit once.
        assertEquals(List.of(OptionsPanelController.PROP_CHANGED, OptionsPanelController.PROP_VALID), fired);

        controller.applyChanges();
        assertEquals(chosen.getAbsolutePath(), Preferences.userNodeForPackage(BJ2NBConfiguration.class)
                .get(BJ2NBConfiguration.BLUEJPATH_PROPERTY, null));
    }
}
