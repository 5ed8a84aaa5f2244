/*
 * Hosts a BlueJ frame inside a NetBeans window. JFrameTopComponent.init places the frame's content
 * in the center and then calls initMe here, which adds the frame's menu bar at the top and a
 * vertical toolbar on the left. The toolbar is built from an action list that the constructor
 * fills before init can run. Each action keeps this component and reads its package path when
 * triggered. getActions puts the same list ahead of the inherited actions, and closing the window
 * tells BlueJIntegrator to close the frame.
 */
package cz.ixlavo.bj2nbv2.gui;

import cz.ixlavo.bj2nbv2.gui.actions.BlueJCompilePackageAction;
import cz.ixlavo.bj2nbv2.gui.actions.BlueJNewClassAction;
import cz.ixlavo.bj2nbv2.gui.actions.BlueJNewPackageAction;
import cz.ixlavo.bj2nbv2.gui.actions.BlueJResetVMAction;
import cz.ixlavo.bj2nbv2.gui.actions.BlueJShowDebuggerAction;
import cz.ixlavo.bj2nbv2.gui.actions.BlueJShowTerminalAction;
import cz.ixlavo.bj2nbv2.integrator.BlueJIntegrator;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToolBar;

import org.openide.windows.TopComponent;

/**
 * Top component that hosts a BlueJ window together with its package actions.
 */
@TopComponent.Description(
        preferredID = "BlueJWindowTopComponent",
        persistenceType = TopComponent.PERSISTENCE_ALWAYS
)
 
public final class BlueJWindowTopComponent extends JFrameTopComponent {
    
    /**
     * Filled once by the constructor and read by both initMe and getActions, so the toolbar and
     * the action list returned by getActions show the same entries in the same order.
     */
    private List<Action> actionsList;
    
    /**
     * Filled in initMe and placed in the WEST region, beside the frame content that init put in
     * the CENTER.
     */
    protected final JToolBar toolbar = new JToolBar();
    protected final JButton imgExtendsButton = new JButton();
    protected final JButton imgDependsButton = new JButton();
    
    public BlueJWindowTopComponent() {
        
        // 11 is only an initial capacity; the list holds exactly what is added below.
        actionsList = new ArrayList<>(11);
        
        // null entries become toolbar separators
        actionsList.add(new BlueJNewPackageAction(this));
        actionsList.add(new BlueJNewClassAction(this));
        actionsList.add(null);
        actionsList.add(new BlueJCompilePackageAction(this));
        actionsList.add(null);
        actionsList.add(new BlueJResetVMAction(this));
        actionsList.add(null);
        actionsList.add(new BlueJShowDebuggerAction(this));
        actionsList.add(new BlueJShowTerminalAction(this));
    }
    private void initComponents() {

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );
    }
    @Override
    public void componentOpened() {
    }
    
    @Override
    public void componentClosed() {
        // The key is the frame name that init copied, so a component closed before init passes an
        // empty string.
        BlueJIntegrator.getInstance().closeBlueJWindow(this.getPluginInternalName());
    }
    
    @Override
    public Action[] getActions() {
            
        // Example: if the superclass returns 3 actions, the array gets 12 slots, with indices 0 to
        // 8 for own entries and 9 to 11 for inherited ones.
        int existingActions = super.getActions().length;
        // Array size is own entries plus inherited ones; nine own entries (nulls included) come
        // before the inherited ones.
        int existingActionsPlusNEW = existingActions + actionsList.size();
        
        Action[] newActions = new Action[existingActionsPlusNEW];
        
        List<Action> allActionsList = new ArrayList<>(existingActionsPlusNEW);
        // Own entries are added first so they come before the inherited actions.
        allActionsList.addAll(actionsList);
        allActionsList.addAll(Arrays.asList(super.getActions()));
        
        // Copies the list element by element into an array of exactly the same length, null
        // separators included.
        for(int i = 0; i<allActionsList.size();i++){
            newActions[i] = allActionsList.get(i);
        }
        return newActions;
    }
    
    @Override
    void writeProperties(Properties p) {
        // Stores the same version key as the base class does.
        p.setProperty("version", "1.0");

    }

    @Override
    void readProperties(Properties p) {
        String version = p.getProperty("version");
    }
    
    @Override
    protected void initMe(JFrame frame) {
        
        // The frame's menu bar is moved into this component's NORTH region so its menus stay
        // reachable.
        add(frame.getJMenuBar(), BorderLayout.NORTH);
        
        for (Action action : actionsList) {
            if(action != null){
                toolbar.add(action);
            }else{
                toolbar.addSeparator();
            }
        }
        // Vertical orientation matches the WEST placement, giving a column of buttons beside the
        // content.
        toolbar.setOrientation(JToolBar.VERTICAL);
        add(toolbar, BorderLayout.WEST);
    }
    
    
}
