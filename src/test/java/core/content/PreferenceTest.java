/*
 * Checks the Preference store: values read back in the type they were written, the given default
 * stands in for a key never written, and a store opened by name keeps its keys apart from the
 * default one.
 */
package core.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {
    /** NotifcationSilent's flag and the 1x1 widget's theme, written and read in their types. */
    @Test
    public void valuesComeBackInTheirTypeAndDefaultsStandForMissingKeys() {
        Context context = RuntimeEnvironment.getApplication();
        // The flag has not been written yet in this application, so the default false comes back.
        assertFalse(Preference.from(context).get("isSilentShown", false));

        Preference.from(context).set("isSilentShown", true);
        Preference.from(context).set("SETTING_WIDGET_THEME7", "THEME_WIDGET_RED");

        assertTrue(Preference.from(context).get("isSilentShown", false));
        assertEquals("THEME_WIDGET_RED", Preference.from(context).get("SETTING_WIDGET_THEME7", "THEME_WIDGET_GREEN"));
        // NOTI_THEME was never written, so the default 0 returns; the cast unboxes it for the int
        // form of assertEquals.
        assertEquals(0, (int) Preference.from(context).get("NOTI_THEME", 0));
        // The flag written through from(context) is absent from the store named "preferences", so
        // the default false returns.
        assertFalse(Preference.from(context, "preferences").get("isSilentShown", false));
    }
}
