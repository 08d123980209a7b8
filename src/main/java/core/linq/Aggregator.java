package core.linq;

/**
 * Folds two items into one: the running result and the next item.
 */
public interface Aggregator<T> {
    T call(T result, T item);
}
