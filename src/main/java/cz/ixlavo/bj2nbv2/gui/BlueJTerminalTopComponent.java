/*
 * A window-system tab, never persisted, for BlueJ's terminal frame, built on JFrameTopComponent.
 * Closing it asks the shared BlueJIntegrator to hide the terminal, and initMe only sets the
 * tooltip, ignoring the frame.
 */
package cz.ixlavo.bj2nbv2.gui;

import cz.ixlavo.bj2nbv2.integrator.BlueJIntegrator;

import javax.swing.JFrame;

import org.openide.windows.TopComponent;

/**
 * Top component that hosts the BlueJ terminal window.
 */
@TopComponent.Description(
        preferredID = "BlueJTerminalTopComponent",
        persistenceType = TopComponent.PERSISTENCE_NEVER
)
public final class BlueJTerminalTopComponent extends JFrameTopComponent {

    @Override
    public void componentClosed() {
        // In BlueJWindowsTest, closing this tab makes BlueJ receive exactly one NB_HIDETERMINAL.
        BlueJIntegrator.getInstance().hideTerminalWindow();
    }

    @Override
    protected void initMe(JFrame frame) {
        setToolTipText(Bundle.HINT_BlueJTerminalTopComponent());
    }
}
