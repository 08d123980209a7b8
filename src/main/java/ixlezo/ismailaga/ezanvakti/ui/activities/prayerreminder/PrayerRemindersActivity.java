/*
 * The screen keeps a single list, reminders, that the adapter displays and that the click
 * callbacks change in place. The view model fills that list from the database and writes it back
 * when the button is pressed. The saveCompleted signal then decides whether the screen leaves or
 * moves on. A MediaPlayer plays sound previews and is released on pause or before the next preview
 * starts.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ixlezo.ismailaga.database.prayerreminder.PrayerReminderEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.service.AppAlarmService;
import ixlezo.ismailaga.ezanvakti.ui.activities.wallpaper.WallpaperChooseActivity;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

/**
 * The reminder of each prayer time: on/off, a reminder some minutes before, the on-time
 * notification, ezan duası and both sounds. Changes stay on the screen until the button saves
 * them. In onboarding the button then goes on to the wallpaper; started with "isEditing" it
 * re-arms the alarms and returns.
 */
public class PrayerRemindersActivity extends BaseAppCompatActivity implements PrayerReminderAdapter.OnPrayerReminderItemClickListener {
    private static final String TAG = "PrayerRemindersActivity";

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_toolbar_info)
    TextView tvInfo;
    @BindView(R.id.rv_reminders)
    RecyclerView rvReminders;
    @BindView(R.id.btn_continue)
    Button btnContinue;

    /**
     * Read from the intent once in onCreate. False means the onboarding flow.
     */
    private boolean isEditing = false;
    private PrayerReminderViewModel prayerReminderViewModel;
    private PrayerReminderAdapter adapter;
    /**
     * The adapter is given this same instance, so changes made here appear after a notify call.
     * The list must be mutated in place, never replaced.
     */
    private List<PrayerReminderEntity> reminders = new ArrayList<>();
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_reminders);
        // Must follow setContentView, because the views are looked up in the layout that was just
        // set.
        ButterKnife.bind(this);

        isEditing = getIntent().getBooleanExtra("isEditing", false);
        init();
    }

    private void init() {
        prayerReminderViewModel = new ViewModelProvider(this).get(PrayerReminderViewModel.class);

        tvTitle.setText(R.string.screens_reminders_title);
        tvInfo.setText(R.string.screens_reminders_info);
        if (isEditing)
            btnContinue.setText(R.string.save);
        // Saves the list as it stands, including every unsaved toggle. The view model updates the
        // existing rows and inserts nothing.
        btnContinue.setOnClickListener(v -> prayerReminderViewModel.saveReminders(reminders));

        adapter = new PrayerReminderAdapter(reminders, this, getSupportFragmentManager());
        rvReminders.setAdapter(adapter);

        // Copies into the existing list instead of swapping it, because the adapter holds a
        // reference to it.
        prayerReminderViewModel.reminders.observe(this, list -> {
            reminders.clear();
            reminders.addAll(list);
            adapter.notifyDataSetChanged();
        });
        prayerReminderViewModel.saveCompleted.observe(this, saved -> {
            if (!saved)
                return;
            // Reset before acting, so the stored true is not delivered again when the observer
            // becomes active once more, for example on returning from the wallpaper screen.
            prayerReminderViewModel.saveCompleted.setValue(false);
            if (isEditing) {
                // Re-arms the alarms from the rows just written before leaving.
                AppAlarmService.invalidateAlarms(this);
                finish();
            } else {
                startActivityForResult(new Intent(this, WallpaperChooseActivity.class), 1);
            }
        });
        prayerReminderViewModel.fetchReminders();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases any preview so it does not keep playing once the screen leaves the foreground.
        stopPlaying();
    }

    @Override
    public void onMinuteChanged(int adapterPosition, int newMinute) {
        // newMinute is an index into R.array.minutes, not a count of minutes. With an array {5,
        // 10, 15}, index 1 stores 10.
        reminders.get(adapterPosition).setReminderTime(getResources().getIntArray(R.array.minutes)[newMinute]);
        adapter.notifyItemChanged(adapterPosition);
    }

    /**
     * The adapter never raises the two silence events: its silence spinners are not attached.
     */
    @Override
    public void onSilenceOnTime(int adapterPosition, int position) {
    }

    @Override
    public void onSilenceBeforeTime(int adapterPosition, int position) {
    }

    @Override
    public void onTimeSoundClicked(int adapterPosition, int soundItemPosition) {
        // Stores the chosen item's index, not a resource id.
        reminders.get(adapterPosition).setSound(soundItemPosition);
        adapter.notifyItemChanged(adapterPosition);
    }

    @Override
    public void onBeforeSoundClicked(int adapterPosition, int soundItemPosition) {
        reminders.get(adapterPosition).setSoundBefore(soundItemPosition);
        adapter.notifyItemChanged(adapterPosition);
    }

    @Override
    public void onPrayerTimerClicked(int adapterPosition) {
        PrayerReminderEntity entity = reminders.get(adapterPosition);
        // Flips the row's on/off flag and redraws that row.
        entity.setEnabled(!entity.isEnabled());
        adapter.notifyItemChanged(adapterPosition);
    }

    @Override
    public void onTimerBeforeClicked(int adapterPosition) {
        PrayerReminderEntity entity = reminders.get(adapterPosition);
        // Only the entity changes here; the row is not redrawn.
        entity.setRemindBefore(!entity.isRemindBefore());
    }

    @Override
    public void onTimeClicked(int adapterPosition) {
        PrayerReminderEntity entity = reminders.get(adapterPosition);
        entity.setRemindOnTime(!entity.isRemindOnTime());
    }

    @Override
    public void onEzanDuasiClicked(int adapterPosition) {
        PrayerReminderEntity entity = reminders.get(adapterPosition);
        entity.setEzanDuasi(!entity.isEzanDuasi());
    }

    /**
     * Nothing in the app plays a sound of the device yet (the stored device sound has no reader),
     * so the button only closes the sheet's preview.
     */
    @Override
    public void onButtonAddAudioClicked() {
        stopPlaying();
    }

    @Override
    public void onExpandClicked(int adapterPosition) {
        // Tapping the open row closes it, since -1 means no row is open; tapping another row opens
        // that one. The whole list is notified because the previously open row must collapse too.
        adapter.setExpandedItemPosition(adapter.getExpandedItemPosition() == adapterPosition ? -1 : adapterPosition);
        adapter.notifyDataSetChanged();
    }

    /**
     * Plays the raw sound that R.array.sound_raws names at this index, as the alarms will.
     */
    @Override
    public void onPlaySoundClicked(int position) {
        // Releases a running preview first, so only one plays at a time.
        stopPlaying();
        // position indexes R.array.sound_raws; a position past its end throws.
        String name = getResources().getStringArray(R.array.sound_raws)[position];
        // getIdentifier returns 0 when no raw resource has that name. The notification sound then
        // plays instead.
        int sound = getResources().getIdentifier(name, "raw", getPackageName());
        mediaPlayer = MediaPlayer.create(this, sound != 0 ? sound : R.raw.notification);
        // MediaPlayer.create returns null when the player cannot be prepared, so start is guarded.
        if (mediaPlayer != null)
            mediaPlayer.start();
    }

    @Override
    public void stopPlaying() {
        if (mediaPlayer != null) {
            // release frees the native player. The field is nulled so a second stop does nothing.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
