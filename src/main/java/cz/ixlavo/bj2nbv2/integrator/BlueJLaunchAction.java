/*
 * Base for IDE actions that start BlueJ on a folder, holding the folder the action was invoked on.
 * Before a launch, a subclass can ask the user whether to create a "package.bluej" marker. On yes,
 * createPackageBluejFileForPackage walks the folder tree and adds the marker to each folder that
 * has neither "package.bluej" nor "bluej.pkg". A false result means the user declined or a file
 * could not be created.
 */
package cz.ixlavo.bj2nbv2.integrator;

import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JOptionPane;

import org.openide.filesystems.FileObject;
import org.openide.loaders.DataFolder;

public abstract class BlueJLaunchAction implements ActionListener {

	protected final DataFolder context;

	public BlueJLaunchAction(DataFolder context) {
		this.context = context;
	}

    /**
     * Ask and create
     * @param fo
     * @return true if the user agreed to create package.bluej and it was created
     */
    protected boolean askAndCreatePackageBlueJFile(FileObject fo){
        String message="Given package does not contains \"package.bluej\".\nDo you want to create it?";
        boolean result=false;
        int reply=JOptionPane.showConfirmDialog(null, message, "Missing package.bluej", JOptionPane.YES_NO_OPTION);
        if(reply == JOptionPane.YES_OPTION){
            result=createPackageBluejFileForPackage(fo);
        }
        return result;
    }

    /**
     * Create PackageBluej file for package.
     * @return false if a file could not be created
     */
    private boolean createPackageBluejFileForPackage(FileObject fo) {
        String errorMsg="Failed to create a file!\nYou may try to create itmanually";
        boolean hasPackageBlueJFile=false;
        try {
            if(fo.isFolder()) {
                for(FileObject child:fo.getChildren()){
                    if(child.isFolder()){
                        if(!createPackageBluejFileForPackage(child)) {
                            return false;
                        }
                    } else {
                        // check if pakage.bluej or bluej.pkg exists
                        if(child.getNameExt().equals("package.bluej")||
                           child.getNameExt().equals("bluej.pkg")
                        ) {
                            hasPackageBlueJFile=true;
                        }
                    }
                }
                if(!hasPackageBlueJFile) {
                    fo.createData("package.bluej");
                }
            }
        } catch (IOException e) {
            // The dialog appears only at the level that hit the exception; outer levels just pass
            // false upward.
            JOptionPane.showMessageDialog(null, errorMsg, "Unable to create file", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
   }
}
