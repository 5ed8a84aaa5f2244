/*
 * Refresh-package action whose label comes from the actions bundle and which keeps the owning
 * BlueJ window component through its base class.
 */
package cz.ixlavo.bj2nbv2.gui.actions;

import cz.ixlavo.bj2nbv2.gui.BlueJWindowTopComponent;

import java.awt.event.ActionEvent;

public final class BlueJRefreshPackageAction extends BlueJWindowAction {
    
    public BlueJRefreshPackageAction(BlueJWindowTopComponent component){
        super(Bundle.CTL_BlueJRefreshPackageAction(),component);
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
