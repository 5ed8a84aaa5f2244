/*
 * For each Java SE project, this factory makes sure a folder named by
 * ModelFilesNode.MODEL_FOLDER_NAME exists in the project directory, then gives the platform a
 * fixed list with one ModelFilesNode for it. A failure to create the folder is reported in an
 * error dialog instead of being thrown, so node creation goes on either way. The folder name
 * constant is the shared link, since ModelFilesNode finds the same folder again by it.
 */
package cz.ixlavo.bj2nbv2.bjproject.model;

import java.io.IOException;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ui.support.NodeFactory;
import org.netbeans.spi.project.ui.support.NodeFactorySupport;
import org.netbeans.spi.project.ui.support.NodeList;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectNotFoundException;
import org.openide.nodes.Node;

/**
 * Makes sure the project has a model folder and shows it in the project's logical view.
 */
@NodeFactory.Registration(projectType = "org-netbeans-modules-java-j2seproject")
public class BlueJFilesNodeFactory implements NodeFactory {

    
    @Override
    public NodeList createNodes(Project project) {
        
        FileObject projDir = project.getProjectDirectory();
        // getFileObject gives null when the directory has no child of that name, and only then is
        // the folder created at this point.
        if(projDir.getFileObject(ModelFilesNode.MODEL_FOLDER_NAME) == null){
            try {
                projDir.createFolder(ModelFilesNode.MODEL_FOLDER_NAME);
            } catch (IOException ioe) {
               NotifyDescriptor d = new NotifyDescriptor(
				     "Could not created "+ModelFilesNode.MODEL_FOLDER_NAME+" folder for project "+project.toString(),
				     "Unvalid BlueJ IDE Installation",
				     NotifyDescriptor.ERROR_MESSAGE,
				     NotifyDescriptor.DEFAULT_OPTION,
				     null, null);
		// The dialog is shown and the method carries on to build the node list.
		DialogDisplayer.getDefault().notify(d); 
            }
        }
        else
        {
            try
            {
                // The returned DataObject is not kept; the call only checks that one can be found
                // for the existing folder.
                DataObject.find(projDir.getFileObject(ModelFilesNode.MODEL_FOLDER_NAME));
            }
            catch(DataObjectNotFoundException ex)
            {
                try {
                    projDir.createFolder(ModelFilesNode.MODEL_FOLDER_NAME);
                } catch (IOException ioe) {
                    NotifyDescriptor d = new NotifyDescriptor(
                            "Could not created "+ModelFilesNode.MODEL_FOLDER_NAME+" folder for project "+project.toString(),
                            "Unvalid BlueJ IDE Installation",
                            NotifyDescriptor.ERROR_MESSAGE,
                            NotifyDescriptor.DEFAULT_OPTION,
                            null, null);
                        DialogDisplayer.getDefault().notify(d);
                }
            }
            
        }
        
        // ModelFilesNode looks up the folder under the same MODEL_FOLDER_NAME; the list is empty
        // only when no DataObject can be found for it.
        try {
            return NodeFactorySupport.fixedNodeList(new ModelFilesNode(project));
        } catch (DataObjectNotFoundException ex) {
            return NodeFactorySupport.fixedNodeList(new Node[0]);
        }
    }
    
}
