package cz.ixlavo.bj2nbv2.configurator;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.prefs.Preferences;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.filesystems.FileUtil;

/**
 * Holdingh configuration for bj2nb plugin. Currently only holds a folder to 
 * the BlueJ installation. Is represented by a singleton, where is both used by BJ2NB settings panel 
 * and by Netbeans plugin for opening .jar for bluej to run.
 */
public class BJ2NBConfiguration 
{
    /**
     * Created eagerly when the class loads, so the stored path is read from Preferences only once.
     */
    private static final BJ2NBConfiguration instance = new BJ2NBConfiguration();

    public static BJ2NBConfiguration getInstance() {
        return instance;
    }
    
    //possibly add other properties saved for bj2nbv2
    public static final String BLUEJPATH_PROPERTY = "BJ2NB_BLUEJPATH";
    /**
     * An empty path means "not set": getBJLibFolder shows a dialog and returns null for null or
     * "".
     */
    public static final String DEFAULT_BLUEJPATH_PROPERTY = "";
    
    //save the path to blueJ installation
    protected String blueJPath;
    /**
     * Add tests and reporting
     * @param bluejPath string - path to be set
     * @return true - its allright false the path is not valid or there are missing needed library files to be sure BlueJ is about to run properly
     */
    public static boolean isBlueJPathValid(String bluejPath)
    {
        //TODO: add some checking for this
        return true;
    }
    //lib folder of the BlueJ installation
    protected File bjLibFolder = null;
    
    /**
     * Private, so getInstance is the only way in. It reads BLUEJPATH_PROPERTY from the per-user
     * preferences node of this package.
     */
    private BJ2NBConfiguration() 
    {
        // Get the Preferences of the package
        Preferences prefs = Preferences.userNodeForPackage(BJ2NBConfiguration.class);
        // Get this value - if no values exists, it returns its second parameter
        this.blueJPath = prefs.get(BLUEJPATH_PROPERTY,DEFAULT_BLUEJPATH_PROPERTY);
    }
    
    /**
     * Shares the instance lock with setBlueJPath, so a reader sees a completed update.
     */
    public final synchronized String getBlueJPath()
    {
        return this.blueJPath;
    }

    /**
     * 
     * @return the lib folder of the BlueJ installation, or null if it can't be determined
     */
    public final File getBJLibFolder()
    {
        // Reset on every call, so a failing path returns null instead of a folder computed on an
        // earlier call.
        bjLibFolder = null;
        if(this.getBlueJPath() == null||this.getBlueJPath().equals(""))
        {
            StringBuilder sb = new StringBuilder();
            sb.append("BlueJ IDE installation path was not yet set. \n");
            sb.append("To set it choose you BlueJ IDE folder under Tools->Options->BJ2NB \n");
            NotifyDescriptor d = new NotifyDescriptor(
                        sb.toString(),
                        "BlueJ IDE installation path not set",
                        NotifyDescriptor.ERROR_MESSAGE,
                        NotifyDescriptor.DEFAULT_OPTION,
                        null, null);
                DialogDisplayer.getDefault().notify(d);
            
        }
        else
        {
            //address the test results
            if(!isBlueJPathValid(this.getBlueJPath()))
            {//TODO: make this more detailed depending on what went wrong
                StringBuilder sb = new StringBuilder();
                sb.append("BlueJ IDE installation located in folder: \n");
                sb.append(this.getBlueJPath());
                sb.append("\n");
                sb.append("is not valid. Check if it contains alle nescessary files. \n");
                sb.append("Alternativally try to reinstall BlueJ IDE.");
                NotifyDescriptor d = new NotifyDescriptor(
                            sb.toString(),
                            "Unvalid BlueJ IDE Installation",
                            NotifyDescriptor.ERROR_MESSAGE,
                            NotifyDescriptor.DEFAULT_OPTION,
                            null, null);
                    DialogDisplayer.getDefault().notify(d);
            }
            else
            {
                try 
                {
                    // A URI is built from the path with "/lib" appended, and its path part is
                    // taken, e.g. "/opt/bluej" gives "/opt/bluej/lib". Characters not allowed in a
                    // URI, such as a space or "%", are quoted when it is built.
                    this.bjLibFolder = FileUtil.normalizeFile(new File(new URI(null, this.getBlueJPath()+ "/lib", null).getPath()));
                } catch (URISyntaxException use) 
                {
                    StringBuilder sb = new StringBuilder();
                    sb.append("BlueJ lib folder containing BlueJ installation for this plugin can\u00b4t be accessed. \n");
                    sb.append("URIException when opening folder: \n");
                    sb.append(this.getBlueJPath());
                    NotifyDescriptor d = new NotifyDescriptor(
                            sb.toString(),
                             "Error accessing lib folder",
                            NotifyDescriptor.ERROR_MESSAGE,
                            NotifyDescriptor.DEFAULT_OPTION,
                            null, null);
                    DialogDisplayer.getDefault().notify(d);
                }
            }
        }
        

            
        // Null whenever one of the three error dialogs was shown.
        return this.bjLibFolder;
    }

    /**
     * Writes to Preferences first, then updates the cached field, both under the instance lock.
     */
    public synchronized void setBlueJPath(String newBlueJPath) {
        
        // Get the preferences of the package. This allows separate
        // preferences for each class if you wish.
        Preferences prefs = Preferences.userNodeForPackage(BJ2NBConfiguration.class);
        // Set the attributesvalue
        prefs.put(BLUEJPATH_PROPERTY,newBlueJPath);

        this.blueJPath = newBlueJPath;
    }
    
    
}
