package core;

import core.linq.Selector;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * ArrayList with query helpers. where, select, concat and toList build new lists and leave this
 * one as it is.
 */
public class CoreList<T> extends ArrayList<T> {

    public CoreList() {
        super();
    }

    public CoreList(Collection<? extends T> items) {
        super(items);
    }

    public CoreList(T[] items) {
        super(Arrays.asList(items));
    }

    /**
     * A copy, so the caller may iterate it while removing items from this list.
     */
    public CoreList<T> toList() {
        return new CoreList<T>(this);
    }

    public CoreList<T> where(Selector<T, Boolean> selector) {
        CoreList<T> res = new CoreList<T>();
        for (T item : this) {
            if (selector.call(item))
                res.add(item);
        }
        return res;
    }

    /**
     * Calls selector once per item, in order.
     */
    public <R> CoreList<R> select(Selector<T, R> selector) {
        CoreList<R> res = new CoreList<R>();
        for (T item : this) {
            res.add(selector.call(item));
        }
        return res;
    }

    public CoreList<T> concat(CoreList<T> other) {
        CoreList<T> res = toList();
        res.addAll(other);
        return res;
    }

    /**
     * null when the list is empty.
     */
    public T first() {
        return isEmpty() ? null : get(0);
    }

    /**
     * Items must be Comparable to each other; null when the list is empty.
     */
    @SuppressWarnings("unchecked")
    public T min() {
        T res = null;
        for (T item : this) {
            if (res == null || ((Comparable<T>) item).compareTo(res) < 0)
                res = item;
        }
        return res;
    }

    @SuppressWarnings("unchecked")
    public T[] toArray(Class<T> type) {
        return toArray((T[]) Array.newInstance(type, size()));
    }
}
