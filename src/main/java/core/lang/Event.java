package core.lang;

import java.util.ArrayList;
import java.util.List;

/**
 * Handlers added to an event are called in the order they were added, each time it fires.
 */
public class Event<T extends EventArgs> {
    List<EventHandler<T>> handlers = new ArrayList<>();

    public void addHandler(EventHandler<T> handler) {
        handlers.add(handler);
    }

    public void fire(T args) {
        for (EventHandler<T> handler : handlers) {
            handler.handle(args);
        }
    }
}
