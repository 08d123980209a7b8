package core.lang;

/**
 * What an Event hands to its handlers: the event's name and the object that fired it.
 */
public class EventArgs {
    public String eventName;
    public Object sender;

    public EventArgs(String eventName, Object sender) {
        this.eventName = eventName;
        this.sender = sender;
    }
}
