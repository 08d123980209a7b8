/*
 * Shows a compact remaining-time block with a countdown, a caption, a line of hours and minutes,
 * and a notification icon. init inflates row_remaining_time, binds the views and makes the icon
 * open PrayerRemindersActivity. The setters work like those of the large variant, except that the
 * caption's default case returns a fixed literal instead of a resource string.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder.PrayerRemindersActivity;
import ixlezo.ismailaga.ezanvakti.utility.DateTimeUtils;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class RemainingTimeLayout extends ConstraintLayout {

    @BindView(R.id.tv_remaining_time)
    TextView tvRemainingTime;

    @BindView(R.id.tv_remaining_time_text)
    TextView tvRemainingTimeText;

    @BindView(R.id.tv_remaining_time_text_info)
    TextView tvRemainingTimeTextInfo;

    @BindView(R.id.img_notifications)
    ImageView imgNotifications;

    private final static String TAG = "RemainingTimeLayout";

    private Resources getAppResources() {
        return BaseApplication.getAppContext().getResources();
    }

    public RemainingTimeLayout(Context context) {
        super(context);
        init(context);
    }

    public RemainingTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RemainingTimeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LogUtil.info(TAG, "init");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_remaining_time, this, true);
        // Binding has to come before the listener is attached, because imgNotifications is null
        // until bind fills it.
        ButterKnife.bind(this, view);

        imgNotifications.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is started with the context passed to the constructor, which the
                // anonymous listener captures, and the extra isEditing is set to true.
                Intent intent = new Intent(context, PrayerRemindersActivity.class);
                intent.putExtra("isEditing", true);
                context.startActivity(intent);
            }
        });
    }

    /**
     * The countdown text comes from DateTimeUtils.getTimeWithSeconds.
     */
    public void setRemainingTime(long remainingTimeMillis) {
        String time = DateTimeUtils.getTimeWithSeconds(remainingTimeMillis);
        tvRemainingTime.setText(time);
    }

    public void setRemainingTimeText(int prayIndex) {
        tvRemainingTimeText.setText(getTimeString(prayIndex));
    }

    /**
     * Shows only the minutes when the hours string equals "0", and both hours and minutes
     * otherwise.
     */
    public void setRemainingTimeTextInfo(long remainingTimeMillis) {
        String hours = DateTimeUtils.getHours(remainingTimeMillis);
        String minutes = DateTimeUtils.getMinutes(remainingTimeMillis);

        if (hours.equals("0")) {
            tvRemainingTimeTextInfo.setText(getAppResources().getString(R.string.remaining_prayer_time_minutes_only_text, minutes));
        } else {
            tvRemainingTimeTextInfo.setText(getAppResources().getString(R.string.remaining_prayer_time_text, hours, minutes));
        }
    }

    private String getTimeString(int prayIndex) {

        // Indexes 2 to 5 produce a formatted caption from current_prayer_text; any other index,
        // including 0 and 1, returns the fixed text below.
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
                // This value does not come from resources, so it does not change with the device
                // language.
                return "Vaktin Çıkmasına";
        }
    }


}
