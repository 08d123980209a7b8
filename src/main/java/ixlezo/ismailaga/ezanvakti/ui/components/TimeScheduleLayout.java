/*
 * Shows the six daily prayer times and the current clock time, and moves a pointer view next to
 * the line of the prayer period the caller selects. init inflates the row layout into this view
 * and binds the fields, which setPrayTimes then relies on. setPrayTimes turns each "HH:mm" string
 * into a time on today's date through one shared Calendar. It works out the minutes part of the
 * chosen period's length for logging, and places the pointer from the window positions of the
 * chosen line and of the pointer's parent.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class TimeScheduleLayout extends ConstraintLayout {

    private static final String TAG = "TimeScheduleLayout";

    @BindView(R.id.cv_main)
    CardView cardView;

    @BindView(R.id.tv_imsak_time)
    TextView tv_imsakTime;

    @BindView(R.id.tv_gunes_time)
    TextView tv_gunesTime;

    @BindView(R.id.tv_ogle_time)
    TextView tv_ogleTime;

    @BindView(R.id.tv_ikindi_time)
    TextView tv_ikindiTime;

    @BindView(R.id.tv_aksam_time)
    TextView tv_aksamTime;

    @BindView(R.id.tv_yatsi_time)
    TextView tv_yatsiTime;

    @BindView(R.id.tv_current_time)
    TextView tv_current_time;

    /**
     * Its horizontal position is changed only by setPrayTimes and otherwise stays where the layout
     * puts it.
     */
    @BindView(R.id.pray_time_pointer)
    LinearLayout pray_time_pointer;

    /**
     * The six time lines are read only for their window position, and nexPray decides which one is
     * used.
     */
    @BindView(R.id.imsak_time_line)
    ConstraintLayout imsak_time_line;

    @BindView(R.id.gunes_time_line)
    ConstraintLayout gunes_time_line;

    @BindView(R.id.ogle_time_line)
    ConstraintLayout ogle_time_line;

    @BindView(R.id.ikindi_time_line)
    ConstraintLayout ikindi_time_line;

    @BindView(R.id.aksam_time_line)
    ConstraintLayout aksam_time_line;

    @BindView(R.id.yatsi_time_line)
    ConstraintLayout yatsi_time_line;

    public TimeScheduleLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TimeScheduleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeScheduleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors share this step. With attachToRoot true, the inflated row becomes a
     * child of this view and inflate returns this view, so binding against it finds the ids among
     * the new children.
     */
    private void init(Context context) {
        LogUtil.info(TAG, "init");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_time_schedule, this, true);
        ButterKnife.bind(this, view);

    }

    /**
     * prays must hold at least six "HH:mm" strings in the order imsak, gunes, ogle, ikindi, aksam,
     * yatsi, and a shorter list throws before the try block. nexPray values 0, 2, 3, 4 and 5 pick
     * the imsak, ogle, ikindi, aksam and yatsi lines; any other value, 1 included, picks the gunes
     * line.
     */
    public void setPrayTimes(List<String> prays, int nexPray) {

        tv_imsakTime.setText(prays.get(0));
        tv_gunesTime.setText(prays.get(1));
        tv_ogleTime.setText(prays.get(2));
        tv_ikindiTime.setText(prays.get(3));
        tv_aksamTime.setText(prays.get(4));
        tv_yatsiTime.setText(prays.get(5));

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        // One Calendar is reused for all six times and only hour and minute are overwritten. All
        // six therefore keep today's date and the same seconds and milliseconds, so their
        // differences are whole minutes.
        Calendar currentTime = Calendar.getInstance();
        Date currentDate = new Date();

        // A parse failure is caught below after the six time texts and the clock text are already
        // set, so the pointer stays where it was.
        try {
            tv_current_time.setText(simpleDateFormat.format(currentDate));

            //prays to date type
            Date imsaksaat = simpleDateFormat.parse(prays.get(0));
            currentTime.set(Calendar.HOUR_OF_DAY, imsaksaat.getHours());
            currentTime.set(Calendar.MINUTE, imsaksaat.getMinutes());
            Date imsak = currentTime.getTime();

            Date gunessaat = simpleDateFormat.parse(prays.get(1));
            currentTime.set(Calendar.HOUR_OF_DAY, gunessaat.getHours());
            currentTime.set(Calendar.MINUTE, gunessaat.getMinutes());
            Date gunes = currentTime.getTime();


            Date ogleaat = simpleDateFormat.parse(prays.get(2));
            currentTime.set(Calendar.HOUR_OF_DAY, ogleaat.getHours());
            currentTime.set(Calendar.MINUTE, ogleaat.getMinutes());
            Date ogle = currentTime.getTime();


            Date ikindisaat = simpleDateFormat.parse(prays.get(3));
            currentTime.set(Calendar.HOUR_OF_DAY, ikindisaat.getHours());
            currentTime.set(Calendar.MINUTE, ikindisaat.getMinutes());
            Date ikindi = currentTime.getTime();


            Date aksamsaat = simpleDateFormat.parse(prays.get(4));
            currentTime.set(Calendar.HOUR_OF_DAY, aksamsaat.getHours());
            currentTime.set(Calendar.MINUTE, aksamsaat.getMinutes());
            Date aksam = currentTime.getTime();


            Date yatsisaat = simpleDateFormat.parse(prays.get(5));
            currentTime.set(Calendar.HOUR_OF_DAY, yatsisaat.getHours());
            currentTime.set(Calendar.MINUTE, yatsisaat.getMinutes());
            Date yatsi = currentTime.getTime();


            long difference = 0;
            long difference_In_Minutes = 0;
            int distance[] = new int[2];

            if (nexPray == 0) {
                difference = gunes.getTime() - imsak.getTime();
                // Only the minutes part of the span is kept, not the total: imsak 05:10 to gunes
                // 06:40 is 90 minutes, so this gives 30.
                difference_In_Minutes = (difference / (60 * 1000)) % 60;

                imsak_time_line.getLocationInWindow(distance);
            } else if (nexPray == 2) {
                difference = ikindi.getTime() - ogle.getTime();
                difference_In_Minutes = (difference / (60 * 1000)) % 60;

                ogle_time_line.getLocationInWindow(distance);
            } else if (nexPray == 3) {
                difference = aksam.getTime() - ikindi.getTime();
                difference_In_Minutes = (difference / (60 * 1000)) % 60;

                ikindi_time_line.getLocationInWindow(distance);
            } else if (nexPray == 4) {
                difference = yatsi.getTime() - aksam.getTime();
                difference_In_Minutes = (difference / (60 * 1000)) % 60;

                aksam_time_line.getLocationInWindow(distance);
            } else if (nexPray == 5) {
                // next imsak is on the following day
                currentTime.setTime(imsak);
                // Without the extra day, imsak would fall earlier than yatsi and the span would be
                // negative. With yatsi 20:30 and imsak 05:10, the span becomes 8 h 40 min and the
                // minutes part is 40.
                currentTime.add(Calendar.DATE, 1);
                imsak = currentTime.getTime();

                difference = imsak.getTime() - yatsi.getTime();
                difference_In_Minutes = (difference / (60 * 1000)) % 60;

                yatsi_time_line.getLocationInWindow(distance);
            } else {
                // This branch is also reached for nexPray 1 and for any out-of-range value such as
                // -1 or 6.
                difference = ogle.getTime() - gunes.getTime();
                difference_In_Minutes = (difference / (60 * 1000)) % 60;

                gunes_time_line.getLocationInWindow(distance);
            }


            long difference_In_Days = difference / 1000 / 60 / 60 / 24;


            cardView.getWidth();
            // getLocationInWindow gives window coordinates, and setX is relative to the parent, so
            // the parent's window x is taken off. Here the pointer's right edge goes to the line's
            // left x.
            int[] parentLocation = new int[2];
            ((View) pray_time_pointer.getParent()).getLocationInWindow(parentLocation);
            // Example: a line at window x 300, a parent at window x 20 and a pointer 40 wide give
            // 240, so the pointer spans 240 to 280 in parent coordinates.
            int distanceLast = distance[0] - parentLocation[0] - pray_time_pointer.getWidth();

            pray_time_pointer.setX(distanceLast);

            LogUtil.debug("difference", Long.toString(difference));
            LogUtil.debug("difference_In_Minutes", Long.toString(difference_In_Minutes));

        } catch (Exception ex) {
            // Errors are printed and not rethrown, so the caller cannot tell whether the pointer
            // moved.
            ex.printStackTrace();
        }
    }
}
