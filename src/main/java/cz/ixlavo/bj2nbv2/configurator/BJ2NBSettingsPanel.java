/*
 * Swing options panel that edits the BlueJ installation path with a label, a text field and a
 * button opening a folder chooser. load copies the path from the BJ2NBConfiguration singleton into
 * the field, store writes the field back, which also saves it to user Preferences, and valid
 * checks the field's text. The text field is the only state they share, so whatever it holds when
 * store runs is what gets saved. Picking a folder updates the field and calls the controller's
 * changed().
 */
package cz.ixlavo.bj2nbv2.configurator;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

final class BJ2NBSettingsPanel extends JPanel {

    private final BJ2NBSettingsOptionsPanelController controller;

    /**
     * The controller is kept only to call changed() after a folder is picked; initComponents must
     * run here because load, store and valid all use the text field it creates.
     */
    BJ2NBSettingsPanel(BJ2NBSettingsOptionsPanelController controller) {
        this.controller = controller;
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        filePathLabel = new JLabel();
        filePathTextField = new JTextField();
        filePathChangeButton = new JButton();
        firstSeparator = new JSeparator();

        // Mnemonics.setLocalizedText treats an ampersand in the bundle text as the mnemonic marker
        // and drops it from the shown label.
        Mnemonics.setLocalizedText(filePathLabel, NbBundle.getMessage(BJ2NBSettingsPanel.class, "BJ2NBSettingsPanel.filePathLabel.text")); // NOI18N

        // This bundle text stays only until load sets the stored path.
        filePathTextField.setText(NbBundle.getMessage(BJ2NBSettingsPanel.class, "BJ2NBSettingsPanel.text")); // NOI18N
        filePathTextField.setMinimumSize(new Dimension(100, 20));
        filePathTextField.setName(""); // NOI18N
        filePathTextField.setPreferredSize(new Dimension(300, 20));

        Mnemonics.setLocalizedText(filePathChangeButton, NbBundle.getMessage(BJ2NBSettingsPanel.class, "BJ2NBSettingsPanel.filePathChangeButton.text")); // NOI18N
        filePathChangeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                filePathChangeButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally the label, an 18 pixel gap, the text field, an unrelated gap and the button
        // form one row, with the separator spanning the width; only the text field grows, up to
        // Short.MAX_VALUE, when the panel widens.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(firstSeparator)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(filePathLabel)
                        .addGap(18, 18, 18)
                        .addComponent(filePathTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(filePathChangeButton)))
                .addContainerGap())
        );
        // Vertically the row is aligned on text baselines, the separator follows at a fixed 10
        // pixel height, and the last gap takes any extra height so the row stays at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(filePathLabel)
                    .addComponent(filePathTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(filePathChangeButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(firstSeparator, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The chooser starts from the path currently typed in the field.
     */
    private void filePathChangeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_filePathChangeButtonActionPerformed
            
            // Create a file chooser
            this.folderChooser = new JFileChooser(this.filePathTextField.getText());
            // Only directories can be chosen, since the setting names the installation folder.
            this.folderChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            this.folderChooser.setDialogTitle("Select BlueJ Installation Folder");
            String path = this.filePathTextField.getText();
            // An empty field or a path that does not exist leaves no preselected folder.
            if (path.length() > 0){
                File f = new File(path);
                if (f.exists())
                    this.folderChooser.setSelectedFile(f);
            }

            // Show it
            int returnValue = this.folderChooser.showOpenDialog(this);

            // Only update directory if anything is selected
            if (returnValue == JFileChooser.APPROVE_OPTION) {
                // Backslashes become forward slashes, e.g. C:\BlueJ is stored as C:/BlueJ, the
                // form getBJLibFolder builds its URI from. The controller is notified only on
                // approve; cancelling leaves the field and the controller untouched.
                File dir = this.folderChooser.getSelectedFile();
                // Update diretory text field
                this.filePathTextField.setText(dir.getAbsolutePath().replace("\\","/"));
                // Update buttons enabling
                this.controller.changed();
            }
    }//GEN-LAST:event_filePathChangeButtonActionPerformed

    /**
     * With nothing saved yet, the field gets the empty default path.
     */
    void load() {
        filePathTextField.setText(BJ2NBConfiguration.getInstance().getBlueJPath());
    }

    /**
     * The field's text is saved as it stands, without trimming.
     */
    void store() {
        BJ2NBConfiguration.getInstance().setBlueJPath(filePathTextField.getText());
    }

    /**
     * Gives whatever isBlueJPathValid returns for the field's current text.
     */
    boolean valid() {
        // validation here
        if(!BJ2NBConfiguration.isBlueJPathValid(filePathTextField.getText()))
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JFileChooser folderChooser;
    private JButton filePathChangeButton;
    private JLabel filePathLabel;
    private JTextField filePathTextField;
    private JSeparator firstSeparator;
    // End of variables declaration//GEN-END:variables
}
