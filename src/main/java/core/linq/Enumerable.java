package core.linq;

import core.CoreList;

import java.util.List;

/**
 * Queries over a list or an array. Each step runs at once over a copy, so a selector is called
 * exactly once per item.
 */
public class Enumerable<T> {
    CoreList<T> items;

    Enumerable(CoreList<T> items) {
        this.items = items;
    }

    public static <T> Enumerable<T> from(List<T> items) {
        return new Enumerable<T>(new CoreList<T>(items));
    }

    public static <T> Enumerable<T> from(T[] items) {
        return new Enumerable<T>(new CoreList<T>(items));
    }

    public Enumerable<T> where(Selector<T, Boolean> selector) {
        return new Enumerable<T>(items.where(selector));
    }

    public <R> Enumerable<R> select(Selector<T, R> selector) {
        return new Enumerable<R>(items.select(selector));
    }

    /**
     * Folds the items from the first on; null when there are none.
     */
    public T aggregate(Aggregator<T> aggregator) {
        T res = items.first();
        for (int i = 1; i < items.size(); i++) {
            res = aggregator.call(res, items.get(i));
        }
        return res;
    }

    /**
     * By equals; -1 when absent.
     */
    public int indexOf(T item) {
        return items.indexOf(item);
    }
}
