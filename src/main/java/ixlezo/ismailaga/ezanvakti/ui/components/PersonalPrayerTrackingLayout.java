/*
 * A prayer-tracking widget with two areas, of which one is shown at a time: a question area asking
 * about a single prayer, and a timeline of five prayer icons with connecting lines.
 * setCurrentTimeQuestion fills the question for an index and shows that area, while
 * closeQuestionArea switches back to the timeline. setPersonalPrayEntity stores a day's record,
 * and updateUi maps each prayer's status of 0, 1 or 2 onto the enabled and selected states of its
 * line and icon. All views are bound by ButterKnife in init, which every constructor calls.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.database.personalpray.PersonalPrayEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class PersonalPrayerTrackingLayout extends ConstraintLayout {

    private static final String TAG = "PersonalPrayerTrackingLayout";
    /**
     * Set only through setPersonalPrayEntity; updateUi dereferences it without a null check, so it
     * must be non-null there.
     */
    private PersonalPrayEntity personalPrayEntity;

    public PersonalPrayerTrackingLayout(Context context) {
        super(context);
        init(context);
    }

    public PersonalPrayerTrackingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PersonalPrayerTrackingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @BindView(R.id.imsak_time_line)
    public View imsak_time_line;

    @BindView(R.id.imsak_time_icon)
    public ImageView imsak_time_icon;

    @BindView(R.id.ogle_time_line)
    public View ogle_time_line;

    @BindView(R.id.ogle_time_icon)
    public ImageView ogle_time_icon;

    @BindView(R.id.ikindi_time_line)
    public View ikindi_time_line;

    @BindView(R.id.ikindi_time_icon)
    public ImageView ikindi_time_icon;

    @BindView(R.id.aksam_time_line)
    public View aksam_time_line;

    @BindView(R.id.aksam_time_icon)
    public ImageView aksam_time_icon;

    @BindView(R.id.yatsi_time_line)
    public View yatsi_time_line;

    @BindView(R.id.yatsi_time_icon)
    public ImageView yatsi_time_icon;

    @BindView(R.id.btn_pray_did)
    public Button btnDid;

    @BindView(R.id.btn_pray_didnt)
    public Button btnDidnt;

    @BindView(R.id.btn_pray_history)
    Button btnPrayHistory;

    @BindView(R.id.question_view)
    public LinearLayout questionArea;

    @BindView(R.id.currentQuestionTimeICon)
    ImageView questionTimeIcon;

    @BindView(R.id.pray_question_title)
    TextView tvTitle;

    @BindView(R.id.pray_question_sub_title)
    TextView tvSubTitle;

    @BindView(R.id.timeline_view)
    public LinearLayout timelineArea;

    private void init(Context context) {
        LogUtil.info(TAG, "init");
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated rows become children of this layout, and the
        // bindings below resolve against them.
        View view = mInflater.inflate(R.layout.row_salah_follow_up, this, true);
        ButterKnife.bind(this, view);

        // The click handler casts the construction context to MainActivity, so this layout must be
        // created with that activity as its context or the click throws ClassCastException.
        btnPrayHistory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) context).navigate(R.id.kazaTakibiFragment, null);
            }
        });
    }

    /**
     * The index values handled are 0, 2, 3, 4 and 5. Any other value, such as 1, still swaps the
     * areas but leaves the icon and texts as they were, and a null index throws on equals.
     */
    public void setCurrentTimeQuestion(Integer index, String time) {
        questionArea.setVisibility(View.VISIBLE);
        timelineArea.setVisibility(View.GONE);
        if (index.equals(0)) {
            questionTimeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_imsak));
            // The name for index 0 is the literal "Sabah", while the other branches take their
            // names from string resources; time fills the sub-title's second format argument.
            tvTitle.setText(getResources().getString(R.string.question_pray_title, "Sabah"));
            tvSubTitle.setText(getResources().getString(R.string.question_pray_sub_title, "Sabah", time));
        } else if (index.equals(2)) {
            questionTimeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_ogle));
            tvTitle.setText(getResources().getString(R.string.question_pray_title, getResources().getString(R.string.ogle)));
            tvSubTitle.setText(getResources().getString(R.string.question_pray_sub_title, getResources().getString(R.string.ogle), time));
        } else if (index.equals(3)) {
            questionTimeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_ikindi));
            tvTitle.setText(getResources().getString(R.string.question_pray_title, getResources().getString(R.string.ikindi)));
            tvSubTitle.setText(getResources().getString(R.string.question_pray_sub_title, getResources().getString(R.string.ikindi), time));

        } else if (index.equals(4)) {
            questionTimeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_aksam));
            tvTitle.setText(getResources().getString(R.string.question_pray_title, getResources().getString(R.string.aksam)));
            tvSubTitle.setText(getResources().getString(R.string.question_pray_sub_title, getResources().getString(R.string.aksam), time));

        } else if (index.equals(5)) {
            questionTimeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_yatsi));
            tvTitle.setText(getResources().getString(R.string.question_pray_title, getResources().getString(R.string.yatsi)));
            tvSubTitle.setText(getResources().getString(R.string.question_pray_sub_title, getResources().getString(R.string.yatsi), time));
        }
    }

    public void closeQuestionArea() {
        // Reverses the visibility swap made by setCurrentTimeQuestion.
        questionArea.setVisibility(View.GONE);
        timelineArea.setVisibility(View.VISIBLE);
    }

    public void setPersonalPrayEntity(PersonalPrayEntity entity) {
        // The UI refreshes at once, so the entity must already carry every status the caller wants
        // shown.
        personalPrayEntity = entity;
        updateUi();
    }

    /**
     * Each prayer's status selects one of three view states: 0 enables the line and leaves the
     * icon disabled and unselected; 1 enables the line and makes the icon enabled and selected; 2
     * disables both the line and the icon but keeps the icon selected. Any other status leaves
     * those views unchanged. The case numbers in the comments below match the indices used in
     * setCurrentTimeQuestion.
     */
    private void updateUi() {
        // case 0:
        if (personalPrayEntity.getSabah() == 0) {
            imsak_time_line.setEnabled(true);
            imsak_time_icon.setEnabled(false);
            imsak_time_icon.setSelected(false);
        } else if (personalPrayEntity.getSabah() == 1) {
            imsak_time_line.setEnabled(true);
            imsak_time_icon.setEnabled(true);
            imsak_time_icon.setSelected(true);
        } else if (personalPrayEntity.getSabah() == 2) {
            imsak_time_line.setEnabled(false);
            imsak_time_icon.setEnabled(false);
            imsak_time_icon.setSelected(true);
        }

        // case 2:
        if (personalPrayEntity.getOgle() == 0) {
            ogle_time_line.setEnabled(true);
            ogle_time_icon.setEnabled(false);
            ogle_time_icon.setSelected(false);
        } else if (personalPrayEntity.getOgle() == 1) {
            ogle_time_line.setEnabled(true);
            ogle_time_icon.setEnabled(true);
            ogle_time_icon.setSelected(true);
        } else if (personalPrayEntity.getOgle() == 2) {
            ogle_time_line.setEnabled(false);
            ogle_time_icon.setEnabled(false);
            ogle_time_icon.setSelected(true);
        }

        // case 3:
        if (personalPrayEntity.getIkindi() == 0) {
            ikindi_time_line.setEnabled(true);
            ikindi_time_icon.setEnabled(false);
            ikindi_time_icon.setSelected(false);
        } else if (personalPrayEntity.getIkindi() == 1) {
            ikindi_time_line.setEnabled(true);
            ikindi_time_icon.setEnabled(true);
            ikindi_time_icon.setSelected(true);
        } else if (personalPrayEntity.getIkindi() == 2) {
            ikindi_time_line.setEnabled(false);
            ikindi_time_icon.setEnabled(false);
            ikindi_time_icon.setSelected(true);
        }

        // case 4:
        if (personalPrayEntity.getAksam() == 0) {
            aksam_time_line.setEnabled(true);
            aksam_time_icon.setEnabled(false);
            aksam_time_icon.setSelected(false);
        } else if (personalPrayEntity.getAksam() == 1) {
            aksam_time_line.setEnabled(true);
            aksam_time_icon.setEnabled(true);
            aksam_time_icon.setSelected(true);
        } else if (personalPrayEntity.getAksam() == 2) {
            aksam_time_line.setEnabled(false);
            aksam_time_icon.setEnabled(false);
            aksam_time_icon.setSelected(true);
        }

        // case 5:

        if (personalPrayEntity.getYatsi() == 0) {
            yatsi_time_line.setEnabled(true);
            yatsi_time_icon.setEnabled(false);
            yatsi_time_icon.setSelected(false);
        } else if (personalPrayEntity.getYatsi() == 1) {
            yatsi_time_line.setEnabled(true);
            yatsi_time_icon.setEnabled(true);
            yatsi_time_icon.setSelected(true);
        } else if (personalPrayEntity.getYatsi() == 2) {
            yatsi_time_line.setEnabled(false);
            yatsi_time_icon.setEnabled(false);
            yatsi_time_icon.setSelected(true);
        }
    }
}
