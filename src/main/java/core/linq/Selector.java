/*
 * Maps one item to a result, as CoreList.where and select use it.
 */
package core.linq;

public interface Selector<T, R> {
    R call(T item);
}
