/*
 * Converts dp to whole pixels using the display density. The fraction is dropped, so 3 dp at
 * density 1.5 gives 4.
 */
package ixlezo.ismailaga.ezanvakti.utility;

import android.content.res.Resources;
import android.util.TypedValue;

public class UiUtils {

    /* dp to px conversion */
    public static int getMargin(Resources res, int dp) {
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
        return margin;
    }
}
