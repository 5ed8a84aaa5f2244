/*
 * A window-system tab, never persisted, for BlueJ's debugger frame, built on JFrameTopComponent.
 * Closing it asks the shared BlueJIntegrator to hide the debugger, and initMe only sets the
 * tooltip, ignoring the frame.
 */
package cz.ixlavo.bj2nbv2.gui;

import cz.ixlavo.bj2nbv2.integrator.BlueJIntegrator;

import javax.swing.JFrame;

import org.openide.windows.TopComponent;

/**
 * Top component that hosts the BlueJ debugger window.
 */
@TopComponent.Description(
        preferredID = "BlueJDebbugerTopComponent",
        persistenceType = TopComponent.PERSISTENCE_NEVER
)
public final class BlueJDebbugerTopComponent extends JFrameTopComponent {

    /**
     * In BlueJWindowsTest, closing this tab makes BlueJ receive exactly one NB_HIDEDEBBUGER while
     * the terminal stays shown.
     */
    @Override
    public void componentClosed() {
        BlueJIntegrator.getInstance().hideDebbugerWindow();
    }

    @Override
    protected void initMe(JFrame frame) {
        setToolTipText(Bundle.HINT_BlueJDebbugerTopComponent());
    }
}
