/*
 * Action that asks the BlueJ integrator to create a new package for the package path of the owning
 * window component, reading that path each time it fires.
 */
package cz.ixlavo.bj2nbv2.gui.actions;

import cz.ixlavo.bj2nbv2.gui.BlueJWindowTopComponent;
import cz.ixlavo.bj2nbv2.integrator.BlueJIntegrator;

import java.awt.event.ActionEvent;

public final class BlueJNewPackageAction extends BlueJWindowAction {
    
    public BlueJNewPackageAction(BlueJWindowTopComponent component){
        super(Bundle.CTL_BlueJNewPackageAction(),component);
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        BlueJIntegrator.getInstance().createNewPackageforPackage(myComponent.getMyPackagePath());
    }
    

}
