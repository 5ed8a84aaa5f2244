/*
 * Toolbar action that asks the BlueJ integrator to compile the package whose path the owning
 * window component holds.
 */
package cz.ixlavo.bj2nbv2.gui.actions;

import cz.ixlavo.bj2nbv2.gui.BlueJWindowTopComponent;
import cz.ixlavo.bj2nbv2.integrator.BlueJIntegrator;

import java.awt.event.ActionEvent;

public final class BlueJCompilePackageAction extends BlueJWindowAction {
    
    public BlueJCompilePackageAction(BlueJWindowTopComponent component){
        super(Bundle.CTL_BlueJCompilePackageAction(),component);
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        // The path is read at click time, so a later setNewPackagePath on the component takes
        // effect.
        BlueJIntegrator.getInstance().compilePackage(myComponent.getMyPackagePath());
    }
}
