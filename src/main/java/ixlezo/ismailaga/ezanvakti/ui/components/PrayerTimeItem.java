/*
 * Displays one prayer time as a label, a time value and an icon, and switches between a
 * highlighted look and a plain one. Each constructor inflates a row layout into this view and
 * binds the three child views. After that, the label and the value are changed through their own
 * setters. Two state methods share the colour and icon logic. The grid variant also keeps the
 * icon's space when hidden and applies a fixed text size to both texts.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class PrayerTimeItem extends RelativeLayout {

    private static final String TAG = "PrayerTimeItem";

    @BindView(R.id.tv_pray_time)
    TextView tvPrayTime;
    @BindView(R.id.tv_pray_time_value)
    TextView tvPrayTimeValue;
    @BindView(R.id.ivPrayIcon)
    ImageView ivPrayIcon;
    /**
     * Only the constructor taking prayTime fills this; the AttributeSet constructors leave it
     * null, and init passes it to the label either way.
     */
    private String timeName;

    public PrayerTimeItem(Context context, String prayTime) {
        super(context);
        timeName = prayTime;
        init(context);
    }

    public PrayerTimeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrayerTimeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PrayerTimeItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflation must come before bind, and bind before setText, or the label field would still be
     * null.
     */
    private void init(Context context) {
        LogUtil.info(TAG, "init");
        LayoutInflater.from(context).inflate(R.layout.row_prayer_time_item, this, true);
        ButterKnife.bind(this);
        tvPrayTime.setText(timeName);
    }

    public void setTvPrayTime(String time) {
        tvPrayTime.setText(time);
    }

    public void setText(String text) {
        tvPrayTimeValue.setText(text);
    }

    /**
     * With active true the item is selected, both texts turn white and the icon is shown. With
     * false the item is unselected, both texts turn colorPrimaryDark and the icon is GONE, so it
     * gives up its layout space.
     */
    public void setState(boolean active) {

        this.setSelected(active);
        if (active) {
            tvPrayTimeValue.setTextColor(getResources().getColor(R.color.colorWhite));
            tvPrayTime.setTextColor(getResources().getColor(R.color.colorWhite));
            ivPrayIcon.setVisibility(VISIBLE);
        } else {
            tvPrayTimeValue.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            tvPrayTime.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            ivPrayIcon.setVisibility(GONE);
        }
    }

    public void setStateForGridLayout(boolean active) {

        this.setSelected(active);
        if (active) {
            tvPrayTimeValue.setTextColor(getResources().getColor(R.color.colorWhite));
            tvPrayTime.setTextColor(getResources().getColor(R.color.colorWhite));
            ivPrayIcon.setVisibility(VISIBLE);
        } else {
            tvPrayTimeValue.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            tvPrayTime.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            // INVISIBLE rather than GONE keeps the icon's space, so the item's layout does not
            // shift when its state changes.
            ivPrayIcon.setVisibility(INVISIBLE);

        }

        // Both text sizes are reapplied on every call, active or not, in pixels taken from the
        // dimension resource.
        tvPrayTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.grid_layout_prayer_time_size));
        tvPrayTimeValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.grid_layout_prayer_time_size));

    }
}
