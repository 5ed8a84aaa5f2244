/*
 * Action that asks the BlueJ integrator singleton to show the terminal window. It ignores the
 * owning component's package path, so it behaves the same from any window.
 */
package cz.ixlavo.bj2nbv2.gui.actions;

import cz.ixlavo.bj2nbv2.gui.BlueJWindowTopComponent;
import cz.ixlavo.bj2nbv2.integrator.BlueJIntegrator;

import java.awt.event.ActionEvent;

public final class BlueJShowTerminalAction extends BlueJWindowAction {
    
    public BlueJShowTerminalAction(BlueJWindowTopComponent component){
        super(Bundle.CTL_BlueJShowTerminalAction(),component);
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        BlueJIntegrator.getInstance().showTerminalWindow();
    }
}
