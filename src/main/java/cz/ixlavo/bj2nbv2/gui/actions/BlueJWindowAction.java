/*
 * Base for the window actions: it passes the display name to AbstractAction and keeps the owning
 * component so subclasses can read its package path.
 */
package cz.ixlavo.bj2nbv2.gui.actions;

import cz.ixlavo.bj2nbv2.gui.BlueJWindowTopComponent;

import javax.swing.AbstractAction;

public abstract class BlueJWindowAction extends AbstractAction {

    protected BlueJWindowTopComponent myComponent = null;
    public BlueJWindowAction(String name, BlueJWindowTopComponent myComponent){
        super(name);
        this.myComponent = myComponent;
    }
}
