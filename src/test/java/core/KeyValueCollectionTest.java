/*
 * Builds a KeyValueCollection from a string array served by a wrapped context, then checks how
 * entries split into name and value and how they are looked up. The wrapper's Resources return the
 * fixed array for any id, so no real resource file is involved.
 */
package core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyValueCollectionTest {
    /**
     * The third entry has a second colon, which shows that only the first colon separates name
     * from value.
     */
    static final String[] SESSIZ_DK_LIST = {"0:Kapalı", "15:15 dakika", "20:20 dakika: uzun"};

    /** PrayerSilenceActivity and its adapter: stored minutes to label, and label index to minutes. */
    @Test
    public void entriesSplitAtTheFirstColonAndAreFoundByName() {
        // The id 1 is arbitrary, because getStringArray below ignores its argument.
        KeyValueCollection list = KeyValueCollection.fromResource(contextWithArray(SESSIZ_DK_LIST), 1);

        assertArrayEquals(new String[]{"Kapalı", "15 dakika", "20 dakika: uzun"}, list.getValues().toArray(String.class));
        // Lookup is by name: "15" sits at index 1, and a missing name such as "45" gives -1.
        assertEquals(1, list.firstIndexOf("15"));
        assertEquals(-1, list.firstIndexOf("45"));
        assertEquals("20 dakika: uzun", list.getValue("20"));
        // Names stay strings; the stored minutes come back as 15 only after Convert.toInt.
        assertEquals(15, Convert.toInt(list.get(list.firstIndexOf("15")).name));
    }

    static Context contextWithArray(final String[] array) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Resources getResources() {
                Resources base = super.getResources();
                // Built on the application's assets, metrics and configuration, so every other
                // lookup behaves as it normally would.
                return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String[] getStringArray(int id) {
                        return array;
                    }
                };
            }
        };
    }
}
