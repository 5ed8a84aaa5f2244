package bluej;

/**
 * Enumeration of possible BlueJIntegrationEvents one is sent to store as a part of the BlueJIntegrationEvent
 */
public enum EBlueJIntegrationEventType
{
    /**
     * Plugin was not loaded, BlueJ was booted in the old way.
     */
    BOOT_BOOTERROR,
    /**
     * Sent from BlueJ plugin as a way of indicating that it was booted. It is expected to get back
     * path to BlueJ installation folder
     */
    BOOT_BLUEJBOOTED,
    /**
     * Sent from BJ2NV to plugin as a way of BJ2NB communicating to plugin a path to BlueJ Installation folder
     */
    BOOT_BLUEJINSTALLPATH,
    
    //NETBEANS TO BLUEJ
    /**
     * BlueJ has to start from the beggining from the Bluej.jar, the frame and other windows are turned on during start and this 
     * will overwritte the request to show them
     */
    NB_STARTBJWINDOW,
    /**
     * Request the frame to close
     */
    NB_CLOSEBJWINDOW,
    //BLUEJ TO NETBEANS
    /**
     * Returned after the BJFrame is opened.
     */
    BJ_BLUEJFRAMEOPENED,
    /**
     * Attached a String representing the namespace of the newly opened Project
     */
    BJ_PACKAGEOPENED,
    /**
     * Special event for closing BlueJ chroll, so when BlueJ IDE exit is called instead, this will show a correct warning message to user.
     */
    BJ_BLUEJEXIT,
    /**
     * A new package was made by bluej BlueJ
     */
    NB_NEWPACKAGE,
    /**
     * A new class was made by bluej BlueJ
     */
    NB_NEWCLASS,
    /**
     * A package has been compiled for the debugger to start
     */
    NB_COMPILEPACKAGE,
    /**
     * Showss debugger window at the predefined location
     */
    NB2BJ_SHOWDEBBUGER,
    /**
     * Hides debugger window from the visible area
     */
    NB_HIDEDEBBUGER,
    /**
     * Shows terminal for the program.Has to be shown always on request and can
     * be shown as a single window or together with other component like
     * debugger
     */
    NB2BJ_SHOWTERMINAL,
    /**
     * Hides terminal window.The same set of rules is true as for showTerminal
     */
    NB_HIDETERMINAL,
    /**
     * BlueJ IDE has requested that an editor will be opened for a file with name specified in the message as string
     */
    BJ_EDITORREQUEST 
            
}
