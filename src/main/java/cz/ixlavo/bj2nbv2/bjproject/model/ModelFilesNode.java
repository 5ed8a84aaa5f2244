/*
 * Wraps the node of the project's model folder, so its children and actions appear under a fixed
 * display name.
 */
package cz.ixlavo.bj2nbv2.bjproject.model;

import org.netbeans.api.project.Project;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectNotFoundException;
import org.openide.nodes.FilterNode;

/**
 * Node showing the model folder of a BlueJ project.
 */
public class ModelFilesNode  extends FilterNode{
    public static final String MODEL_FOLDER_NAME = "model";
    public static final String MODEL_NODE_NAME = "Model";
    

    public ModelFilesNode( Project proj ) throws DataObjectNotFoundException {
        // Throws DataObjectNotFoundException when no DataObject is found for the folder, and the
        // factory then shows no node.
        super(DataObject.find(proj.getProjectDirectory().getFileObject(MODEL_FOLDER_NAME)).getNodeDelegate());
    }

      @Override
      public String getDisplayName() {
          return MODEL_NODE_NAME;
      }
      
}
