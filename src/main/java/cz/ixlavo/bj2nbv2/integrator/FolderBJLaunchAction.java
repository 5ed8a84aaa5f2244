/*
 * A context action on any folder that opens the folder in BlueJ. The folder counts as a BlueJ
 * package when one of its direct children is named "package.bluej" or "bluej.pkg"; nested folders
 * are not searched. Otherwise the user is offered marker creation through the base class, and
 * BlueJ starts only if that succeeds. A context that is not a folder gets an error dialog instead.
 */
package cz.ixlavo.bj2nbv2.integrator;

import java.awt.event.ActionEvent;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionReferences;
import org.openide.awt.ActionRegistration;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataFolder;

@ActionID(category = "Build",
id = "cz.ixlavo.bj2nbv2.data.FolderBJLaunchAction")
@ActionRegistration(
displayName = "#CTL_FolderBJLaunchAction")
@ActionReferences({
    @ActionReference(path = "Loaders/folder/any/Actions", position = 340)
})
public class FolderBJLaunchAction extends BlueJLaunchAction {

public FolderBJLaunchAction(DataFolder context) {
 super(context);
 }

        @Override
        public void actionPerformed(ActionEvent ev) {
    FileObject file = context.getPrimaryFile();
    if(file.isFolder()) {
        // check if it is folder with bluej project
      boolean isBJProject=false;
      for(FileObject fo: file.getChildren()) {
          if(fo.getNameExt().equals("package.bluej")||
             fo.getNameExt().equals("bluej.pkg")) {
             isBJProject=true;
             break;
          }
      }
      if(isBJProject) {
          // BlueJ receives the folder's path; startBlueJWindow either boots BlueJ or asks it for a
          // new window, depending on the booted flag.
          BlueJIntegrator.getInstance().startBlueJWindow(file.getPath());
      } else {
          // BlueJ starts only if the user agreed to create package.bluej and it was created.
          if(askAndCreatePackageBlueJFile(file)) {
              BlueJIntegrator.getInstance().startBlueJWindow(file.getPath());
            }
      }
    } else {
        // notify dialog that it is not folder
        NotifyDescriptor d = new NotifyDescriptor(
                "Given package: "+file.getPath()+" is not folder.",
                "Cannot open BlueJ",
                NotifyDescriptor.DEFAULT_OPTION,
                NotifyDescriptor.PLAIN_MESSAGE,
                new Object[] {NotifyDescriptor.OK_OPTION}, null);
        DialogDisplayer.getDefault().notify(d);
    }
    }
}
