/*
 * Checks that toList returns a separate list, so removing from the CoreList while looping over it
 * works, and that first on an empty filtered result returns null instead of throwing.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import core.linq.Selector;

import org.junit.Test;

public class CoreListTest {
    /** DialogManager and NotificationManager.clearPlayers remove while iterating toList(). */
    @Test
    public void toListIsACopyAndFirstOfNothingIsNull() {
        CoreList<String> open = new CoreList<String>(new String[]{"a", "b", "c"});
        for (String item : open.toList()) {
            open.remove(item);
        }
        // Each of the three removals succeeded, so the loop did not walk the live list.
        assertTrue(open.isEmpty());

        open.add("b");
        // No item equals "a", so where yields nothing and first gives null.
        assertNull(open.where(new Selector<String, Boolean>() {
            @Override
            public Boolean call(String item) {
                return item.equals("a");
            }
        }).first());
        assertEquals("b", open.first());
    }
}
