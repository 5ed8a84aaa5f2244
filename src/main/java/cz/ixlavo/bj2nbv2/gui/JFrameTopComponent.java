/*
 * Base NetBeans top component that adopts an existing Swing frame. init switches to a BorderLayout
 * and moves the frame's content pane into the center. It then records the frame's name as an
 * internal identifier and sets the tab title and tooltip. Next it hands the frame to the
 * subclass's initMe and only then opens the window. The package path is kept separately and
 * changes only through setNewPackagePath.
 */
package cz.ixlavo.bj2nbv2.gui;

import java.awt.BorderLayout;
import java.util.Properties;

import javax.swing.GroupLayout;
import javax.swing.JFrame;

import org.openide.windows.TopComponent;

/**
 * Abstract top component of a JFrame
 */
public abstract class  JFrameTopComponent extends TopComponent {

    /**
     * Stays empty until init copies the frame name, and subclasses use this value as the frame's
     * key.
     */
    private String pluginInternalName = "";
    private String myPackagePath = "";
    
    public final String getPluginInternalName() {
        return pluginInternalName;
    }
    
    public final String getMyPackagePath() {
        return myPackagePath;
    }
    
    public final void setNewPackagePath(String newPackagePath) {
        this.myPackagePath = newPackagePath;
    }
    
    /**
     * The BorderLayout must be set before initMe runs, because the shown subclass adds components
     * to the NORTH and WEST regions.
     */
    public final void init(String frameName, JFrame frame) {
        setLayout(new BorderLayout());
        add(frame.getContentPane(), BorderLayout.CENTER);

        pluginInternalName = frame.getName();          
        setName(frameName);
        setToolTipText("BlueJ window for: " + frame.getName());

        initMe(frame);
        // Opening comes last so the window is fully assembled before it is shown.
        open();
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
    
    void writeProperties(Properties p) {
        p.setProperty("version", "1.0");

    }

    void readProperties(Properties p) {
        String version = p.getProperty("version");
    }
    
    protected abstract void initMe(JFrame frame); 

}
