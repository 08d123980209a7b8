/*
 * Provides a ConstraintLayout that shows sunrise and sunset times, a Hijri date and a circular
 * seek bar. Each constructor calls init, which inflates the row layout into this view and binds
 * the four child views; after that, the three setters write text into them and callers drive the
 * public progressBar directly.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class CycleOfSunriseLayout extends ConstraintLayout {

    // region Variables
    // ----------------------------------------------------------------------------------------

    private static final String TAG = "CycleOfSunriseLayout";

    @BindView(R.id.tv_sunrise)
    TextView tvSunrise;
    @BindView(R.id.tv_sunset)
    TextView tvSunset;
    /**
     * Public so that callers can set progress on the circular bar without a wrapper method.
     */
    @BindView(R.id.progressBar)
    public CircularSeekBar progressBar;
    @BindView(R.id.tv_date_hijri)
    TextView tvDateHijri;

    // endregion

    // region Constructor
    // ----------------------------------------------------------------------------------------

    public CycleOfSunriseLayout(Context context) {
        super(context);
        // All constructors share init, so views built from code and from XML get the same children
        // and bindings.
        init(context);
    }

    public CycleOfSunriseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CycleOfSunriseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // endregion

    // region Init elements
    // ----------------------------------------------------------------------------------------

    private void init(Context context) {
        LogUtil.info(TAG, "init");

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the returned view is this layout, so binding searches this view's
        // new children.
        View view = inflater.inflate(R.layout.row_cycle_of_sunrise, this, true);
        ButterKnife.bind(this, view);

    }

    // endregion Init elements

    // region Helpers
    // ----------------------------------------------------------------------------------------

    public void setTvSunrise(String sunrise) {
        // The setters write the strings as given, so callers format the times and the date
        // beforehand.
        tvSunrise.setText(sunrise);
    }

    public void setTvSunset(String sunset) {
        tvSunset.setText(sunset);
    }

    public void setTvDateHijri(String dateHijri) {
        tvDateHijri.setText(dateHijri);
    }

    // endregion Helpers
}
