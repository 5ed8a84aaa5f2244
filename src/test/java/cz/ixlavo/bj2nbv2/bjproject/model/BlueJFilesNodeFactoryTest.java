/*
 * Checks the node factory registered for the j2se project type. Given a test project with only a
 * src root, it must create a "model" folder in the project directory and offer exactly one node,
 * displayed as "Model". The project comes from TestProjectFactory because the folder holds
 * test.project.
 */
package cz.ixlavo.bj2nbv2.bjproject.model;

import cz.ixlavo.bj2nbv2.BlueJTestSupport;

import java.util.List;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectManager;
import org.netbeans.spi.project.ui.support.NodeFactory;
import org.netbeans.spi.project.ui.support.NodeList;
import org.openide.filesystems.FileObject;
import org.openide.util.lookup.Lookups;

public class BlueJFilesNodeFactoryTest extends BlueJTestSupport {

    public BlueJFilesNodeFactoryTest(String name) {
        super(name);
    }

    public void testJavaProjectGetsModelFolderShownAsModel() throws Exception {
        FileObject dir = folder("project", "test.project", "src/");
        Project project = ProjectManager.getDefault().findProject(dir);
        // The factory is looked up by its class among the instances registered under this folder;
        // if it is registered elsewhere, lookup gives null and createNodes below throws.
        NodeFactory factory = Lookups.forPath("Projects/org-netbeans-modules-java-j2seproject/Nodes")
                .lookup(BlueJFilesNodeFactory.class);

        NodeList<?> nodes = factory.createNodes(project);

        // folder() created only test.project and src, so the model folder must have been made by
        // createNodes.
        assertTrue(dir.getFileObject("model").isFolder());
        List<?> keys = nodes.keys();
        assertEquals(1, keys.size());
        // Casting to NodeList<Object> lets node() take a key whose type is unknown here.
        assertEquals("Model", ((NodeList<Object>) nodes).node(keys.get(0)).getDisplayName());
    }
}
