/*
 * A callback that an Event calls with its args each time it fires.
 */
package core.lang;

public interface EventHandler<T> {
    void handle(T args);
}
