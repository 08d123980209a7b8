/*
 * Provides a ConstraintLayout that shows a location, a Gregorian date and a Hijri date, plus an
 * icon that switches the home style. init inflates the row, binds the views, gets the
 * activity-scoped SelectAppStyleViewModel and wires two clicks: the icon saves the other home
 * style and calls onLayoutChanged, and a tap elsewhere on the layout calls locationClicked. Only
 * the code constructor takes a listener; views built from XML keep it null, so their clicks save
 * the style but notify no one.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.appstyle.SelectAppStyleViewModel;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class DateLocationLayout extends ConstraintLayout {

    // region Variables
    // ----------------------------------------------------------------------------------------

    private static final String TAG = "DateLocationLayout";

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_date_hijri)
    TextView tvDateHijri;
    @BindView(R.id.img_change_layout)
    public ImageView imgChangeLayout;

    /**
     * Left null by both XML constructors, which is why each callback is guarded by a null check.
     */
    private OnDateLocationLayoutListener onDateLocationLayoutListener;

    // endregion

    // region Constructor
    // ----------------------------------------------------------------------------------------

    public DateLocationLayout(Context context, OnDateLocationLayoutListener onDateLocationLayoutListener) {
        super(context);
        // The listener is stored before init, so the click handlers set up there can see it.
        this.onDateLocationLayoutListener = onDateLocationLayoutListener;
        init(context);
    }

    public DateLocationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateLocationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // endregion

    // region Init elements
    // ----------------------------------------------------------------------------------------

    private void init(Context context) {
        LogUtil.info(TAG, "init");

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_location_and_time, this, true);
        ButterKnife.bind(this, view);

        // The context must be a BaseAppCompatActivity, or the cast throws; the provider is scoped
        // to that activity, so this layout shares one view model with the activity's other users.
        SelectAppStyleViewModel appStyleViewModel = new ViewModelProvider((BaseAppCompatActivity) context)
                .get(SelectAppStyleViewModel.class);
        // The config is fetched once, here, before any click can read homeStyle.
        appStyleViewModel.fetchAppConfig();
        imgChangeLayout.setOnClickListener(new OnClickListener() {
            // Any value other than 3 saves 3, so 3 gives 4, 4 gives 3 and 1 gives 3; homeStyle
            // must already hold a value, because equals is called on it.
            @Override
            public void onClick(View view) {
                // Toggle the home style between 3 and 4
                appStyleViewModel.saveHomeStyle(appStyleViewModel.homeStyle.getValue()
                        .equals(3) ?
                        4 : 3);
                // The new style is saved before the listener hears of the change.
                if (onDateLocationLayoutListener != null) {
                    onDateLocationLayoutListener.onLayoutChanged();
                }
            }
        });

        // Taps on the icon are handled by its own listener, so only taps elsewhere on the layout
        // report locationClicked.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDateLocationLayoutListener != null) {
                    onDateLocationLayoutListener.locationClicked();
                }
            }
        });

    }

    // endregion Init elements

    // region Helpers
    // ----------------------------------------------------------------------------------------

    public void setLocation(String location) {
        // The three setters write the given strings straight into their text views; formatting is
        // left to the caller.
        tvLocation.setText(location);
    }

    public void setDate(String date) {
        tvDate.setText(date);
    }

    public void setDateHijri(String dateHijri) {
        tvDateHijri.setText(dateHijri);
    }

    // endregion Helpers

    // region Listener
    // ----------------------------------------------------------------------------------------

    public interface OnDateLocationLayoutListener {
        void onLayoutChanged();

        void locationClicked();
    }

    // endregion Listener

}
