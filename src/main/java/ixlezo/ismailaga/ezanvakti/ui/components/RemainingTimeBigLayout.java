/*
 * Shows a large remaining-time block: a countdown clock, a caption, a current-prayer label and a
 * line of hours and minutes. init inflates row_remaining_time_big into this view and binds the
 * four TextViews. Callers then push values through the setters. The time values are formatted by
 * DateTimeUtils, and the index values pick a string resource through two switches that share the
 * same index mapping.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.utility.DateTimeUtils;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class RemainingTimeBigLayout extends ConstraintLayout {

    @BindView(R.id.tv_remaining_time)
    TextView tvRemainingTime;

    @BindView(R.id.tv_remaining_time_text)
    TextView tvRemainingTimeText;

    @BindView(R.id.tv_current_prayer)
    TextView tvCurrentPrayer;

    @BindView(R.id.tv_remaining_time_text_info)
    TextView tvRemainingTimeTextInfo;

    private final static String TAG = "RemainingTimeLayout";

    private Resources getAppResources() {
        return BaseApplication.getAppContext().getResources();
    }

    public RemainingTimeBigLayout(Context context) {
        super(context);
        init(context);
    }

    public RemainingTimeBigLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RemainingTimeBigLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LogUtil.info(TAG, "init");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated into this view, and bind must run before any setter, because
        // every setter writes to a bound TextView.
        View view = inflater.inflate(R.layout.row_remaining_time_big, this, true);
        ButterKnife.bind(this, view);


    }

    /**
     * The clock text comes from DateTimeUtils.getTimeWithSeconds; this view does no formatting of
     * its own.
     */
    public void setRemainingTime(long remainingTimeMillis) {
        String time = DateTimeUtils.getTimeWithSeconds(remainingTimeMillis);
        tvRemainingTime.setText(time);
    }

    /**
     * The caption is built by getTimeString from the index; it does not depend on the remaining
     * time.
     */
    public void setRemainingTimeText(int prayIndex) {
        tvRemainingTimeText.setText(getTimeString(prayIndex));
    }

    public void setCurrentPrayerText(int prayIndex) {
        tvCurrentPrayer.setText(getPrayerString(prayIndex));
    }

    /**
     * Hours and minutes are taken as strings from DateTimeUtils. The choice between the two format
     * strings is made by comparing the hours string with the exact text "0".
     */
    public void setRemainingTimeTextInfo(long remainingTimeMillis) {
        String hours = DateTimeUtils.getHours(remainingTimeMillis);
        String minutes = DateTimeUtils.getMinutes(remainingTimeMillis);

        // When the hours part is "0", only the minutes are shown, using the format string with one
        // argument; otherwise the format string with both hours and minutes is used.
        if (hours.equals("0")) {
            tvRemainingTimeTextInfo.setText(getAppResources().getString(R.string.remaining_prayer_time_minutes_only_text, minutes));
        } else {
            tvRemainingTimeTextInfo.setText(getAppResources().getString(R.string.remaining_prayer_time_text, hours, minutes));
        }
    }

    private String getTimeString(int prayIndex) {

        // Indexes 2 to 5 name ogle, ikindi, aksam and yatsi. Every other value, including 0, 1 and
        // negative numbers, falls to the default and names imsak, so index 1 gives the same
        // caption as index 0.
        switch (prayIndex) {
            case 2:
                return getAppResources().getString(R.string.current_prayer_text, getAppResources().getString(R.string.ogle));
            case 3:
                return getAppResources().getString(R.string.current_prayer_text, getAppResources().getString(R.string.ikindi));
            case 4:
                return getAppResources().getString(R.string.current_prayer_text, getAppResources().getString(R.string.aksam));
            case 5:
                return getAppResources().getString(R.string.current_prayer_text, getAppResources().getString(R.string.yatsi));
            default:
                return getAppResources().getString(R.string.current_prayer_text, getAppResources().getString(R.string.imsak));
        }
    }

    /**
     * Uses the same index mapping as getTimeString, but formats with R.string.current_prayer
     * instead of current_prayer_text.
     */
    private String getPrayerString(int prayIndex) {

        switch (prayIndex) {
            case 2:
                return getAppResources().getString(R.string.current_prayer, getAppResources().getString(R.string.ogle));
            case 3:
                return getAppResources().getString(R.string.current_prayer, getAppResources().getString(R.string.ikindi));
            case 4:
                return getAppResources().getString(R.string.current_prayer, getAppResources().getString(R.string.aksam));
            case 5:
                return getAppResources().getString(R.string.current_prayer, getAppResources().getString(R.string.yatsi));
            default:
                return getAppResources().getString(R.string.current_prayer, getAppResources().getString(R.string.imsak));
        }
    }
}
