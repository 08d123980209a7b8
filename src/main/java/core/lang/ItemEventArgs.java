package core.lang;

/**
 * EventArgs that carry one item, e.g. the index a choice changed to.
 */
public class ItemEventArgs<T> extends EventArgs {
    public T item;

    public ItemEventArgs(String eventName, Object sender, T item) {
        super(eventName, sender);
        this.item = item;
    }
}
