/*
 * Action that asks the BlueJ integrator to create a new class for the package path held by the
 * owning window component, read anew each time it fires.
 */
package cz.ixlavo.bj2nbv2.gui.actions;

import cz.ixlavo.bj2nbv2.gui.BlueJWindowTopComponent;
import cz.ixlavo.bj2nbv2.integrator.BlueJIntegrator;

import java.awt.event.ActionEvent;

public final class BlueJNewClassAction extends BlueJWindowAction {
    
    public BlueJNewClassAction(BlueJWindowTopComponent component){
        super(Bundle.CTL_BlueJNewClassAction(),component);
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        BlueJIntegrator.getInstance().createNewClassforPackage(myComponent.getMyPackagePath());
    }
}
