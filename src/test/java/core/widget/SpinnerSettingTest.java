/*
 * Builds SpinnerSetting from an attribute set, as layout inflation would, and checks that its
 * title comes from the XML attribute and its spinner shows the entry chosen by index.
 */
package core.widget;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import core.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpinnerSettingTest {
    /** The Kuran reading dialog titles its chooser with the row's XML title. */
    @Test
    public void titleComesFromXmlAndSpinnerShowsTheStoredChoice() {
        // An attribute set carrying only the title, as a layout row would supply it.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.title, "Yazı boyutu").build();
        SpinnerSetting setting = new SpinnerSetting(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light), attrs);

        setting.spinner.setOkListener("Tamam", (DialogInterface.OnClickListener) null)
                .setSpinner(setting.title.getText().toString(), new String[]{"Küçük", "Orta", "Büyük"}, 1);

        assertEquals("Yazı boyutu", setting.title.getText().toString());
        assertEquals("Orta", setting.spinner.getText().toString());
    }
}
