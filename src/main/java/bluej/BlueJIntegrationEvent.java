package bluej;

/**
 * A single interaction speciefied by BlueJIntegrationEventType and eventMessage object
 * Is transfered to and from BlueJ IDE and BJ2NB plugin.
 */
public class BlueJIntegrationEvent
{

    private final EBlueJIntegrationEventType type;
    private final Object message;
    
    /**
     * 
     * @param type EBlueJIntegrationEventType type of the integration event
     * @param message objecr sent with the event can hold arguments needed. can be null
     */
    public BlueJIntegrationEvent(EBlueJIntegrationEventType type,Object message)
    {
        // Both fields are final and set only here, so an event's type and message reference never
        // change; message may be null.
        this.type = type;
        this.message = message;
    }
    
    public EBlueJIntegrationEventType getType()
    {
        return type;
    }
    
    public Object getMessage()
    {
        return message;
    }
    
    
}
