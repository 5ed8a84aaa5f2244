package bluej;

/**
 * Listener for BlueJIntegrationEvents. Has to be implemented by both BlueJ IDE 
 * and plugin and registered in BJFrame constructor 
 * which are attached with every BlueJIntegrationEvent created by either blueJ or plugin
 * can decide not to handle an message, by returning null (NOT CHECKING,RETURNING ONE)
 * every object implementing this interface has to handle such messages, otherwise
 * it wont start or close BlueJ for a debug session
 * 
 */
public interface IBlueJIntegrationEventListener
{
    /**
     * Can be passed to the constructor of some of BlueJIntegrationEventListeners methods in oder to identify the recepient of events
     */
    public static final String NBPLUGIN_INDICATION = "nbplugin";
    /**
     * Is called whenever an BlueJIntegrationEvent is delivered to the other side and reaches the ending of a listener
     * @param event event to be handled 
     * @return a response BlueJIntegrationEvent to be sent from this listener to the originating listener or null if a response is not making sence
     */
    public BlueJIntegrationEvent handleBlueJIntegrationEvent(BlueJIntegrationEvent event);
}
