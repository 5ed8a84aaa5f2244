/*
 * Backs one options category with a single panel that is created on first use and shared by every
 * callback. update() loads stored values into the panel and applyChanges() stores them back, and
 * both clear the changed flag. The panel reports each user edit through changed(). That call fires
 * PROP_CHANGED only when the flag first turns on, and fires PROP_VALID every time so the dialog
 * asks isValid() again, which defers to the panel's valid().
 */
package cz.ixlavo.bj2nbv2.configurator;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;

import org.netbeans.spi.options.OptionsPanelController;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

/**
 * Tools > Options category holding the BlueJ installation folder; the work is done by
 * BJ2NBSettingsPanel.
 */
@OptionsPanelController.TopLevelRegistration(
        categoryName = "#OptionsCategory_Name_BJ2NBSettings",
        iconBase = "cz/ixlavo/bj2nbv2/configurator/bluej32.png",
        keywords = "#OptionsCategory_Keywords_BJ2NBSettings",
        keywordsCategory = "BJ2NBSettings")
public final class BJ2NBSettingsOptionsPanelController extends OptionsPanelController {

    /**
     * Set by getPanel() on the first callback and never replaced, so the component, load, store
     * and validity checks all act on the same instance.
     */
    private BJ2NBSettingsPanel panel;
    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
    private boolean changed;

    @Override
    public void update() {
        getPanel().load();
        // After a load the panel matches the stored values, so nothing is pending until the panel
        // calls changed() again.
        changed = false;
    }

    @Override
    public void applyChanges() {
        getPanel().store();
        changed = false;
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean isValid() {
        return getPanel().valid();
    }

    @Override
    public boolean isChanged() {
        return changed;
    }

    @Override
    public HelpCtx getHelpCtx() {
        return null;
    }

    @Override
    public JComponent getComponent(Lookup masterLookup) {
        // The master lookup is ignored; each call returns the same lazily built panel.
        return getPanel();
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener l) {
        pcs.addPropertyChangeListener(l);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener l) {
        pcs.removePropertyChangeListener(l);
    }

    private BJ2NBSettingsPanel getPanel() {
        if (panel == null) {
            panel = new BJ2NBSettingsPanel(this);
        }
        return panel;
    }

    /**
     * Package-private so the panel can report edits. For example, two edits in a row fire
     * PROP_CHANGED once and PROP_VALID twice, until update() or applyChanges() resets the flag.
     */
    void changed() {
        if (!changed) {
            changed = true;
            pcs.firePropertyChange(OptionsPanelController.PROP_CHANGED, false, true);
        }
        // With null old and new values PropertyChangeSupport does not suppress the event as
        // unchanged, so listeners hear it on every edit.
        pcs.firePropertyChange(OptionsPanelController.PROP_VALID, null, null);
    }
}
