/*
 * A custom layout that inflates a row holding passed and remaining time texts, an optional kerahat
 * countdown, a next-time label and a read-only seek bar, then fills them from a list of six HH:mm
 * times. The caller passes the times and the index of the current period. setPrayTimes places each
 * time on today's date and computes the time since the period began and the time left until the
 * next one. It picks either an hours-and-minutes or a minutes-only resource string, and moves the
 * bar to how far the current hour is through the first-to-last span. init binds every view that
 * setPrayTimes later touches.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class EcirIndicatorLayout extends ConstraintLayout {
    private final static String TAG = "EcirIndicatorLayout";

    @BindView(R.id.tv_time_passed)
    TextView tv_timePassed;
    @BindView(R.id.tv_time_remain)
    TextView tv_timeRemain;
    /**
     * This text is hidden unless a kerahat countdown applies (see the check near the end of
     * setPrayTimes).
     */
    @BindView(R.id.tv_time_remain_kerahat)
    TextView tv_timeRemainKerahat;
    @BindView(R.id.tv_next_time_name)
    TextView tv_nextTimeName;
    /**
     * The bar is disabled after each update, so it only displays the computed progress.
     */
    @BindView(R.id.seekBar)
    EcirSeekBar ecirSeekBar;

    public EcirIndicatorLayout(Context context) {
        super(context);
        init(context);
    }

    public EcirIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EcirIndicatorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * All three constructors end here, so every instance inflates row_ecir_indicator into itself
     * (attachToRoot is true) and binds the fields before a caller can use them.
     */
    private void init(Context context) {
        // This enables AppCompat vector drawables from resources before inflation, so vector
        // images in the row layout can load on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        LogUtil.info(TAG, "init");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_ecir_indicator, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * prayTimes must hold at least six HH:mm strings for indices 0 to 5, and selectedIndex 0 to 5
     * names the current period. Any other index leaves every difference at 0, so both texts show 0
     * minutes, the kerahat text is hidden and the next-time label keeps its old text. A shorter
     * list or an unparsable time throws before any view is touched.
     */
    public void setPrayTimes(List<String> prayTimes, int selectedIndex) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        long hoursInMillis = 60L * 60 * 1000;
        long minutesInMillis = 60L * 1000;
        // The calendar starts at the current instant and only hour and minute are overwritten
        // below. Each converted time therefore lands on today's date and keeps the current seconds
        // and milliseconds.
        Calendar cal = Calendar.getInstance();
        Date now = new Date();

        try {
            Date dateImsak = dateFormat.parse(prayTimes.get(0));
            // Each block copies one parsed hour and minute onto the shared calendar, and getTime
            // takes a snapshot before the next set, so the six dates stay independent.
            cal.set(Calendar.HOUR_OF_DAY, dateImsak.getHours());
            cal.set(Calendar.MINUTE, dateImsak.getMinutes());
            Date ecirToTime = cal.getTime();
            Date dateGunes = dateFormat.parse(prayTimes.get(1));
            cal.set(Calendar.HOUR_OF_DAY, dateGunes.getHours());
            cal.set(Calendar.MINUTE, dateGunes.getMinutes());
            Date convertedGunesDate = cal.getTime();
            Date dateOgle = dateFormat.parse(prayTimes.get(2));
            cal.set(Calendar.HOUR_OF_DAY, dateOgle.getHours());
            cal.set(Calendar.MINUTE, dateOgle.getMinutes());
            Date convertedOgleDate = cal.getTime();
            Date dateIkindi = dateFormat.parse(prayTimes.get(3));
            cal.set(Calendar.HOUR_OF_DAY, dateIkindi.getHours());
            cal.set(Calendar.MINUTE, dateIkindi.getMinutes());
            Date convertedIkindiDate = cal.getTime();
            Date dateAksam = dateFormat.parse(prayTimes.get(4));
            cal.set(Calendar.HOUR_OF_DAY, dateAksam.getHours());
            cal.set(Calendar.MINUTE, dateAksam.getMinutes());
            Date convertedAksamDate = cal.getTime();
            Date dateYatsi = dateFormat.parse(prayTimes.get(5));
            cal.set(Calendar.HOUR_OF_DAY, dateYatsi.getHours());
            cal.set(Calendar.MINUTE, dateYatsi.getMinutes());
            Date convertedYatsiDate = cal.getTime();
            long dateDiffPassed = 0;
            long dateDiffRemain = 0;
            long dateDiffRemainHours = 0;
            long dateDiffKerahatVakti = 0;

            long dateDiffKerahatHours = 0;
            long dateDiffKerahatMinutes = 0;

            long dateDiffRemainMinutes = 0;
            long dateDiffPassedHours = 0;
            long dateDiffPassedMinutes = 0;


            // In the index 0 period, passed counts from the index 0 time, remain runs to the index
            // 1 time, and there is no kerahat countdown.
            if (selectedIndex == 0) {
                dateDiffPassed = now.getTime() - ecirToTime.getTime();

                // Minutes are the remainder within the hour, and hours are the truncated quotient.
                // For example, 9,300,000 ms is 155 whole minutes, giving 35 minutes and 2 hours. A
                // negative difference, when now is before the start, keeps its sign in both parts
                // because Java division truncates toward zero.
                dateDiffPassedMinutes = ((dateDiffPassed / minutesInMillis) % 60);
                dateDiffPassedHours = (dateDiffPassed / hoursInMillis);

                dateDiffRemain = convertedGunesDate.getTime() - now.getTime();

                dateDiffRemainMinutes = ((dateDiffRemain / minutesInMillis) % 60);
                dateDiffRemainHours = (dateDiffRemain / hoursInMillis);

                dateDiffKerahatMinutes = dateDiffKerahatHours = dateDiffKerahatVakti = 0;

                tv_nextTimeName.setText("Güneşe");
            } else if (selectedIndex == 1) {

                dateDiffRemain = convertedOgleDate.getTime() - now.getTime();

                dateDiffRemainMinutes = ((dateDiffRemain / minutesInMillis) % 60);
                dateDiffRemainHours = (dateDiffRemain / hoursInMillis);

                dateDiffPassed = now.getTime() - convertedGunesDate.getTime();

                dateDiffPassedMinutes = ((dateDiffPassed / minutesInMillis) % 60);
                dateDiffPassedHours = (dateDiffPassed / hoursInMillis);

                // The kerahat target is 45 minutes before the next time. With the next time at
                // 13:00 and now at 11:00, this is 75 minutes, which is 1 hour and 15 minutes.
                dateDiffKerahatVakti = convertedOgleDate.getTime() - (45 * 60 * 1000) - now.getTime();

                dateDiffKerahatMinutes = ((dateDiffKerahatVakti / minutesInMillis) % 60);
                dateDiffKerahatHours = (dateDiffKerahatVakti / hoursInMillis);

                tv_nextTimeName.setText("Öğleye");

            } else if (selectedIndex == 2) {
                dateDiffPassed = now.getTime() - convertedOgleDate.getTime();

                dateDiffPassedMinutes = ((dateDiffPassed / minutesInMillis) % 60);
                dateDiffPassedHours = (dateDiffPassed / hoursInMillis);

                dateDiffRemain = convertedIkindiDate.getTime() - now.getTime();

                dateDiffRemainMinutes = ((dateDiffRemain / minutesInMillis) % 60);
                dateDiffRemainHours = (dateDiffRemain / hoursInMillis);

                dateDiffKerahatMinutes = dateDiffKerahatHours = dateDiffKerahatVakti = 0;

                tv_nextTimeName.setText("İkindiye");

            } else if (selectedIndex == 3) {
                dateDiffPassed = now.getTime() - convertedIkindiDate.getTime();

                dateDiffPassedHours = (dateDiffPassed / hoursInMillis);
                dateDiffPassedMinutes = ((dateDiffPassed / minutesInMillis) % 60);

                dateDiffRemain = convertedAksamDate.getTime() - now.getTime();

                dateDiffRemainHours = (dateDiffRemain / hoursInMillis);
                dateDiffRemainMinutes = ((dateDiffRemain / minutesInMillis) % 60);

                dateDiffKerahatVakti = convertedAksamDate.getTime() - (45 * 60 * 1000) - now.getTime();

                dateDiffKerahatHours = (dateDiffKerahatVakti / hoursInMillis);
                dateDiffKerahatMinutes = ((dateDiffKerahatVakti / minutesInMillis) % 60);

                tv_nextTimeName.setText("Akşama");

            } else if (selectedIndex == 4) {
                dateDiffPassed = now.getTime() - convertedAksamDate.getTime();

                dateDiffPassedMinutes = ((dateDiffPassed / minutesInMillis) % 60);
                dateDiffPassedHours = (dateDiffPassed / hoursInMillis);

                dateDiffRemain = convertedYatsiDate.getTime() - now.getTime();

                dateDiffRemainMinutes = ((dateDiffRemain / minutesInMillis) % 60);
                dateDiffRemainHours = (dateDiffRemain / hoursInMillis);

                dateDiffKerahatMinutes = dateDiffKerahatHours = dateDiffKerahatVakti = 0;

                tv_nextTimeName.setText("Yatsıya");
            } else if (selectedIndex == 5) {
                // The last period runs past midnight to the next index 0 time. After midnight,
                // remain is measured to today's index 0 time, and now moves forward one day so
                // passed spans from the previous evening's index 5 time. At 01:00 with index 5 at
                // 20:30, passed is 4 h 30 min.
                if (now.getTime() < ecirToTime.getTime()) {
                    dateDiffRemain = ecirToTime.getTime() - now.getTime();
                    cal.setTime(now);
                    cal.add(Calendar.DATE, 1);
                    now = cal.getTime();
                    dateDiffPassed = now.getTime() - convertedYatsiDate.getTime();
                } else {
                    // On the same evening, the index 0 target moves to tomorrow so remain counts
                    // across midnight, while passed is taken from today's index 5 time.
                    cal.setTime(ecirToTime);
                    cal.add(Calendar.DATE, 1);
                    ecirToTime = cal.getTime();

                    dateDiffPassed = now.getTime() - convertedYatsiDate.getTime();
                    dateDiffRemain = ecirToTime.getTime() - now.getTime();
                }

                dateDiffPassedMinutes = ((dateDiffPassed / minutesInMillis) % 60);
                dateDiffPassedHours = (dateDiffPassed / hoursInMillis);
                dateDiffRemainMinutes = ((dateDiffRemain / minutesInMillis) % 60);
                dateDiffRemainHours = (dateDiffRemain / hoursInMillis);
                dateDiffKerahatMinutes = dateDiffKerahatHours = dateDiffKerahatVakti = 0;
                tv_nextTimeName.setText("İmsağa");
            }

            dateDiffRemainHours = (dateDiffRemain / 1000 / 60 / 60);
            // This is the progress span in whole hours from the index 0 time to the index 5 time;
            // getHours ignores the date, so the day shift above does not change it.
            float ecirTotal = convertedYatsiDate.getHours() - ecirToTime.getHours();

            // A zero hour part selects the minutes-only string; otherwise the hours-and-minutes
            // string gets both values.
            if (dateDiffRemainHours == 0) {
                tv_timeRemain.setText(getResources().getString(R.string.remaining_prayer_time_minutes_only_text_ecir, String.valueOf(dateDiffRemainMinutes)));
            } else {
                tv_timeRemain.setText(getResources().getString(R.string.remaining_prayer_time_text_ecir, String.valueOf(dateDiffRemainHours), String.valueOf(dateDiffRemainMinutes)));
            }
            if (dateDiffPassedHours == 0) {
                tv_timePassed.setText(getResources().getString(R.string.passed_prayer_time_minutes_only_text_ecir, String.valueOf(dateDiffPassedMinutes)));
            } else {
                tv_timePassed.setText(getResources().getString(R.string.passed_prayer_time_text_ecir, String.valueOf(dateDiffPassedHours), String.valueOf(dateDiffPassedMinutes)));
            }

            // The countdown shows only when the kerahat difference is at least 45 minutes, which
            // means at least 90 minutes before the next time. With 13:00 next, 11:00 leaves 75
            // minutes and shows it, while 12:00 leaves 15 and hides it. Branches without a kerahat
            // countdown set the difference to 0, so they always hide the text.
            if (dateDiffKerahatVakti != 0 && dateDiffKerahatVakti >= 45 * 60 * 1000) {
                tv_timeRemainKerahat.setVisibility(VISIBLE);
                if (dateDiffKerahatHours == 0) {
                    tv_timeRemainKerahat.setText(getResources().getString(R.string.kerahat_time_minutes_only_text_ecir, String.valueOf(dateDiffKerahatMinutes)));
                } else {
                    tv_timeRemainKerahat.setText(getResources().getString(R.string.kerahat_time_text_ecir, String.valueOf(dateDiffKerahatHours), String.valueOf(dateDiffKerahatMinutes)));
                }
            } else {
                tv_timeRemainKerahat.setVisibility(GONE);
            }

            // Progress is the current hour minus the index 0 hour, divided by ecirTotal, as a
            // percentage. With times at 05 and 21 and now at 13, this gives 8 / 16 * 100 = 50.
            // Minutes are ignored, and the cast to int truncates.
            float rate = (float) (now.getHours() - ecirToTime.getHours()) / ecirTotal * 100;
            ecirSeekBar.setProgress((int) rate);
            ecirSeekBar.setEnabled(false);
        } catch (Exception e) {
            // Any failure above is only printed, and nothing is rolled back, so views set before
            // the failure keep their new values.
            e.printStackTrace();
        }
    }
}
