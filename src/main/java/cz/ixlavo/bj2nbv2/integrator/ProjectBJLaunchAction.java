/*
 * For the project that owns the context folder, opens each Java source root in BlueJ. Each root
 * gets the same direct-child marker check and creation prompt as the folder action. A project with
 * several Java source roots therefore yields one prompt or start request per root, in the order
 * the source groups are returned.
 */
package cz.ixlavo.bj2nbv2.integrator;

import java.awt.event.ActionEvent;

import org.netbeans.api.java.project.JavaProjectConstants;
import org.netbeans.api.project.FileOwnerQuery;
import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectUtils;
import org.netbeans.api.project.SourceGroup;
import org.netbeans.api.project.Sources;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionReferences;
import org.openide.awt.ActionRegistration;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataFolder;

@ActionID(category = "Build",
id = "cz.ixlavo.bj2nbv2.data.ProjectBJLaunchAction")
@ActionRegistration(
displayName = "#CTL_ProjectBJLaunchAction")
@ActionReferences({
 @ActionReference(path = "Projects/Actions", position = 700),
 @ActionReference(path = "La/x", position = 70)
})
public class ProjectBJLaunchAction extends BlueJLaunchAction {

        public ProjectBJLaunchAction(DataFolder context) {
    super(context);
 }

        @Override
        public void actionPerformed(ActionEvent ev) {
    // FileOwnerQuery finds the project containing the context folder's primary file, and that
    // project's Java source groups are then walked one by one.
    Project project = FileOwnerQuery.getOwner(context.getPrimaryFile());
    Sources sources = ProjectUtils.getSources(project);
    SourceGroup[] sgroups = sources.getSourceGroups(JavaProjectConstants.SOURCES_TYPE_JAVA);
    for(SourceGroup sgrp: sgroups) {
           FileObject file = sgrp.getRootFolder();
           if(file.isFolder()) {
               // check if it is folder with bluej project
             boolean isBJProject=false;
             // Only the root's direct children are checked, so a marker in a nested package does
             // not count for the root.
             for(FileObject fo: file.getChildren()) {
                 if(fo.getNameExt().equals("package.bluej")||
                    fo.getNameExt().equals("bluej.pkg")) {
                    isBJProject=true;
                    break;
                 }
             }
             if(isBJProject) {
                 BlueJIntegrator.getInstance().startBlueJWindow(file.getPath());
             } else {
                 // A declined prompt or a failed creation skips only this root; the loop moves on
                 // to the next source root.
                 if(askAndCreatePackageBlueJFile(file)) {
                     BlueJIntegrator.getInstance().startBlueJWindow(file.getPath());
                   }
             }
           } else {
               // notify dialog that it is not folder
               NotifyDescriptor d = new NotifyDescriptor(
                       "Given package: "+file.getPath()+" is not folder.",
                       "Cannot open BlueJ",
                       NotifyDescriptor.YES_NO_OPTION,
                       NotifyDescriptor.PLAIN_MESSAGE,
                       null, null);
               DialogDisplayer.getDefault().notify(d);
           }

    }
    }
}
