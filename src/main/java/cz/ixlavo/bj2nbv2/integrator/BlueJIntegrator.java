/*
 * Bridges the IDE and an embedded BlueJ. Outgoing requests go through Boot.notifyBlueJListeners as
 * typed integration events, and BlueJ's events come back through handleBlueJIntegrationEvent. One
 * shared instance keeps the booted flag, a map from BlueJ frame names to the IDE windows that wrap
 * them, and the currently shown debugger and terminal windows. startBlueJWindow boots BlueJ on
 * first use and registers this object as the listener; after that it only asks BlueJ to open
 * another window. The close, create, compile, show and hide requests are dropped while the booted
 * flag is false.
 */
package cz.ixlavo.bj2nbv2.integrator;

import bluej.BlueJIntegrationEvent;
import bluej.Boot;
import bluej.EBlueJIntegrationEventType;
import bluej.IBlueJIntegrationEventListener;

import cz.ixlavo.bj2nbv2.configurator.BJ2NBConfiguration;
import cz.ixlavo.bj2nbv2.gui.BlueJDebbugerTopComponent;
import cz.ixlavo.bj2nbv2.gui.BlueJTerminalTopComponent;
import cz.ixlavo.bj2nbv2.gui.BlueJWindowTopComponent;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;

import javax.swing.JFrame;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.cookies.OpenCookie;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectNotFoundException;

public class BlueJIntegrator implements IBlueJIntegrationEventListener {

    /**
     * Created eagerly, and the private constructor keeps it the only instance, so every caller
     * shares the same flag, map and window fields.
     */
    private static final BlueJIntegrator instance = new BlueJIntegrator();

    public static BlueJIntegrator getInstance(){
        return instance;
    }

    private boolean isBlueJBooted=false;
    /**
     * Keyed by JFrame.getName() of each BlueJ frame. BJ_PACKAGEOPENED looks its window up by that
     * same name, so it only finds frames that were first registered through BJ_BLUEJFRAMEOPENED.
     */
    private HashMap<String,BlueJWindowTopComponent> openedProjects=new HashMap<String, BlueJWindowTopComponent>();
    /**
     * Non-null exactly while the debugger window is shown. isDebbugerShown reads it, so show and
     * hide requests depend on hideDebbugerWindow resetting it.
     */
    private BlueJDebbugerTopComponent debbugerWindow = null;
    private BlueJTerminalTopComponent terminalWindow = null;

    private BlueJIntegrator(){
        isBlueJBooted=false;
        openedProjects=new HashMap<String, BlueJWindowTopComponent>();
        debbugerWindow = null;
        terminalWindow = null;
    }

    public boolean isBlueJBooted() {
        return isBlueJBooted;
    }

    public boolean isDebbugerShown(){
        return (debbugerWindow != null);
    }

    public boolean isTerminalShown(){
        return (terminalWindow != null);
    }

    @Override
    public BlueJIntegrationEvent handleBlueJIntegrationEvent(BlueJIntegrationEvent event) {
      if(event!=null) {
        switch (event.getType()) {
            case BOOT_BLUEJBOOTED:
                isBlueJBooted=true;
                return null;
            case BOOT_BLUEJINSTALLPATH:
                // BlueJ asks where its library folder is, and the answer goes back as the return
                // value, carrying the configured BlueJ lib folder.
                return new BlueJIntegrationEvent(EBlueJIntegrationEventType.BOOT_BLUEJINSTALLPATH, BJ2NBConfiguration.getInstance().getBJLibFolder());
            case BOOT_BOOTERROR:
                // A failed boot leaves the flag false, so the next startBlueJWindow tries to boot
                // again instead of asking for a window.
                isBlueJBooted=false;
                Throwable t=(Throwable)event.getMessage();
                NotifyDescriptor d = new NotifyDescriptor(
                                t.getLocalizedMessage(),
                                "Error while booting BlueJ",
                                NotifyDescriptor.DEFAULT_OPTION, 
                                NotifyDescriptor.ERROR_MESSAGE,
                                new Object[] {NotifyDescriptor.OK_OPTION}, null);
                DialogDisplayer.getDefault().notify(d);                
                return null;
            case BJ_BLUEJFRAMEOPENED:
                JFrame frame=(JFrame)event.getMessage();
                if(frame!=null){
                    // Each opened BlueJ frame gets its own IDE window, titled "Package " plus the
                    // frame title. It is registered under the frame's name so that later package
                    // events can reach it.
                    BlueJWindowTopComponent topComponent=new BlueJWindowTopComponent();
                    openedProjects.put(frame.getName(), topComponent);
                    topComponent.init("Package "+frame.getTitle(),frame);
                } else {
                    NotifyDescriptor d2 = new NotifyDescriptor(
                                "BlueJWindow could not be created and thus it will not be shown.",
                                "Error while retieving BlueJ window",
                                NotifyDescriptor.YES_NO_OPTION,
                                NotifyDescriptor.PLAIN_MESSAGE,
                                null, null);
                    DialogDisplayer.getDefault().notify(d2);
                }
                return null;
            case BJ_PACKAGEOPENED:
                // The message holds the frame name first and the new package path last. With a
                // one-element list, both reads return the same element.
                LinkedList<String> message=(LinkedList<String>)event.getMessage();
                String frameName=message.getFirst();
                String packagePath=message.getLast();
                openedProjects.get(frameName).setNewPackagePath(packagePath);
                return null;
            case BJ_BLUEJEXIT:
                // After BlueJ exits, the next startBlueJWindow boots it again rather than only
                // opening a window. The map and the debugger and terminal fields are left as they
                // are.
                isBlueJBooted=false;
                return null;
            case BJ_EDITORREQUEST:
               File requestedFile=(File)event.getMessage();
               // The path is normalized before FileUtil.toFileObject converts it, so the IDE's
               // file system can resolve it to a FileObject.
               requestedFile= FileUtil.normalizeFile(requestedFile);
               // delegate opening of file to NetBeans Data System
               try {
                 DataObject dataObject = DataObject.find(FileUtil.toFileObject(requestedFile));
                 // The DataObject's lookup supplies the OpenCookie that opens the file in the
                 // editor. A missing cookie is turned into an IllegalArgumentException so that it
                 // reaches the same error dialog as a missing DataObject.
                 OpenCookie cookie = dataObject.getLookup().lookup(OpenCookie.class);
                 if(cookie==null) {
                     throw new IllegalArgumentException("No OpenCookie for "+requestedFile);
                 }
                 cookie.open();
               } catch (DataObjectNotFoundException | IllegalArgumentException ex) {
                   NotifyDescriptor d3 = new NotifyDescriptor(
                                "File: "+requestedFile.getAbsolutePath()+" requested by BlueJ to open cannot be opened by NetBeans.",
                                "Error while opening BlueJ file",
                                NotifyDescriptor.YES_NO_OPTION,
                                NotifyDescriptor.PLAIN_MESSAGE,
                                null, null);
                   DialogDisplayer.getDefault().notify(d3);
               }
               return null;
        }
      }
      return null;
    }

    /**
     * Boot the BlueJ
     */
    public void bootBlueJ(String projectPath) {
        // BlueJ gets the project path as its first argument, plus a flag for running as a NetBeans
        // plugin. The listener is registered before Boot.main so that events sent during the boot
        // can reach handleBlueJIntegrationEvent.
        String[] args = {projectPath,"-nbplugin=true"};
        Boot.registerNetBeansIntegrator(this);
        Boot.main(args);
    }

    /**
     * Start BlueJ
     */
    public void startBlueJWindow(String projectPath) {
        // The flag turns true only when BlueJ reports BOOT_BLUEJBOOTED. It turns false again on a
        // boot error or exit.
        if(!isBlueJBooted()){
            bootBlueJ(projectPath);
        } else {
            openBlueJWindow(projectPath);
        }
    }

    /**
     * Sends NB_CLOSEBJWINDOW with the given window name and does nothing before the boot.
     */
    public void closeBlueJWindow(String windowName) {
      if(isBlueJBooted()) {
        Boot.notifyBlueJListeners(
            new BlueJIntegrationEvent(
                EBlueJIntegrationEventType.NB_CLOSEBJWINDOW,
                windowName
            )
        );
      }
    }

    /**
     * This method and the two after it share the same guards: nothing is sent before the boot or
     * for a null or empty path. Each event carries the package path as its message.
     */
    public void createNewPackageforPackage(String packagePath) {
       if(isBlueJBooted()){
          if(packagePath!=null&&!packagePath.equals("")){
             Boot.notifyBlueJListeners(
                new BlueJIntegrationEvent(
                   EBlueJIntegrationEventType.NB_NEWPACKAGE,
                   packagePath
                )
             );
          }
       }
    }

    public void createNewClassforPackage(String packagePath) {
       if(isBlueJBooted()){
          if(packagePath!=null&&!packagePath.equals("")){
             Boot.notifyBlueJListeners(
                new BlueJIntegrationEvent(
                   EBlueJIntegrationEventType.NB_NEWCLASS,
                   packagePath
                )
             );
          }
       }
    }

    public void compilePackage(String packagePath) {
       if(isBlueJBooted()){
          if(packagePath!=null&&!packagePath.equals("")){
             Boot.notifyBlueJListeners(
                new BlueJIntegrationEvent(
                   EBlueJIntegrationEventType.NB_COMPILEPACKAGE,
                   packagePath
                )
             );
          }
       }
    }
    
    /**
     * Asks BlueJ for its debugger frame and wraps that frame in an IDE window. If BlueJ sends no
     * response or a null frame, nothing is created, debbugerWindow stays null, and a later call
     * asks again.
     */
    public void showDebbugerWindow(){
        if(isBlueJBooted() && !isDebbugerShown()) {
            BlueJIntegrationEvent request = new BlueJIntegrationEvent(
              EBlueJIntegrationEventType.NB2BJ_SHOWDEBBUGER,
              null
            );
            BlueJIntegrationEvent response = Boot.notifyBlueJListeners(request);
            if(response!=null) {
                JFrame debbugerFrame = (JFrame)response.getMessage();
                if(debbugerFrame!=null) {
                   debbugerWindow = new BlueJDebbugerTopComponent();
                   debbugerWindow.init("BlueJ Debbuger",debbugerFrame);
                }
            }
        }
    }

    /**
     * Tells BlueJ to hide the debugger and drops the reference without waiting for a response, so
     * the next show call requests the frame anew.
     */
    public void hideDebbugerWindow(){
        if(isBlueJBooted() && isDebbugerShown()){
          Boot.notifyBlueJListeners(
            new BlueJIntegrationEvent(
              EBlueJIntegrationEventType.NB_HIDEDEBBUGER,
              null
            )
          );
          debbugerWindow = null;
        }
    }

    /**
     * Works the same way as showDebbugerWindow, but for the terminal frame: a missing response or
     * a null frame leaves terminalWindow null.
     */
    public void showTerminalWindow(){
        if(isBlueJBooted() && !isTerminalShown()) {
            BlueJIntegrationEvent request = new BlueJIntegrationEvent(
              EBlueJIntegrationEventType.NB2BJ_SHOWTERMINAL,
              null
            );
            BlueJIntegrationEvent response = Boot.notifyBlueJListeners(request);
            if(response!=null) {
               JFrame terminalFrame = (JFrame)response.getMessage();
               if(terminalFrame!=null) {
                   terminalWindow = new BlueJTerminalTopComponent();
                   terminalWindow.init("BlueJ Terminal",terminalFrame);
               }
            }
        }
    }

    /**
     * Tells BlueJ to hide the terminal and clears the reference, so showTerminalWindow will ask
     * for the frame again.
     */
    public void hideTerminalWindow(){
        if(isBlueJBooted() && isTerminalShown()){
          Boot.notifyBlueJListeners(
            new BlueJIntegrationEvent(
              EBlueJIntegrationEventType.NB_HIDETERMINAL,
              null
            )
          );
          terminalWindow = null;
        }
    }

    /**
     * OpenBlueJ workbenche for given project.
     */
    protected void openBlueJWindow(String projectPath) {
      Boot.notifyBlueJListeners(
              new BlueJIntegrationEvent(
              EBlueJIntegrationEventType.NB_STARTBJWINDOW,
              projectPath));
    }
}
