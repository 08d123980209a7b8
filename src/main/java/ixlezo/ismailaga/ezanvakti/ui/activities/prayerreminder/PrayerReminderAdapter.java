/*
 * Shows one row per prayer reminder entity in a RecyclerView, with at most one row expanded at a
 * time as chosen by expandedItemPosition. The holder's constructor loads the minute, silence and
 * sound name arrays once. Each bind then fills that holder's views from an entity and reattaches
 * its listeners, because holders are reused for other positions. User actions are not applied
 * here: switches, the minute spinner, the header and the sound sheets report adapter positions and
 * indices to OnPrayerReminderItemClickListener, whose implementation changes the data.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ixlezo.ismailaga.database.prayerreminder.PrayerReminderEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.base.GlideApp;
import ixlezo.ismailaga.ezanvakti.models.DeviceSound;
import ixlezo.ismailaga.ezanvakti.utility.LocalStorage;

public class PrayerReminderAdapter extends RecyclerView.Adapter<PrayerReminderAdapter.PrayerReminderViewHolder> {

    /**
     * Each holder receives this to show the sound bottom sheet.
     */
    private FragmentManager fragmentManager;
    /**
     * The list reference is stored as given, so getItemCount, onBindViewHolder and getItemId read
     * the caller's list directly, and any change to it must be followed by the usual RecyclerView
     * notify calls.
     */
    private List<PrayerReminderEntity> prayerReminders;
    private OnPrayerReminderItemClickListener onPrayerReminderItemClickListener;
    private ArrayList<DeviceSound> deviceSounds;
    /**
     * A value of -1 matches no position, because positions start at 0, so no row is expanded until
     * a real position is set.
     */
    private int expandedItemPosition = -1;

    /**
     * Only the stored value changes here; rows show the new state only after the caller has them
     * rebound.
     */
    public void setExpandedItemPosition(int expandedItemPosition) {
        this.expandedItemPosition = expandedItemPosition;
    }

    public int getExpandedItemPosition() {
        return expandedItemPosition;
    }

    public PrayerReminderAdapter(List<PrayerReminderEntity> prayerReminders, OnPrayerReminderItemClickListener onPrayerReminderItemClickListener, FragmentManager fragmentManager) {
        this.prayerReminders = prayerReminders;
        this.onPrayerReminderItemClickListener = onPrayerReminderItemClickListener;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public PrayerReminderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent gives the row the RecyclerView's layout params, and
        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_prayer_reminder, parent, false);
        return new PrayerReminderViewHolder(view, onPrayerReminderItemClickListener, fragmentManager);
    }

    @Override
    public void onBindViewHolder(@NonNull PrayerReminderViewHolder holder, int position) {
        // With expandedItemPosition at 2, the row at position 2 binds with its body visible and
        // every other row binds collapsed, so at most one row is open.
        if (expandedItemPosition == position) {
            holder.bind(prayerReminders.get(position), true);
        } else {
            holder.bind(prayerReminders.get(position), false);

        }
    }

    @Override
    public int getItemCount() {
        return prayerReminders.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the entity's reminder id as the item id, so a row keeps its id when its position
        // changes.
        return prayerReminders.get(position).getReminderId();
    }

    /**
     * The generated _ViewBinding class fills the annotated fields below when ButterKnife.bind runs
     * in the constructor.
     */
    static class PrayerReminderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_reminder_top)
        ConstraintLayout clReminderTop;
        @BindView(R.id.cl_reminder_body)
        ConstraintLayout clReminderBody;
        @BindView(R.id.cl_notif_ontime)
        ConstraintLayout clNotifyOnTime;
        @BindView(R.id.cl_ezan_duasi)
        ConstraintLayout clEzanDuasi;
        @BindView(R.id.cl_notif_sound_ontime)
        ConstraintLayout clNotifySoundOnTime;
        @BindView(R.id.img_prayer_reminder)
        ImageView imgPrayerReminder;
        @BindView(R.id.tv_prayer_reminder_text)
        TextView tvPrayerReminderText;
        @BindView(R.id.tv_prayer_reminder_info)
        TextView tvPrayerReminderInfo;
        @BindView(R.id.sc_prayer_reminder)
        SwitchCompat scPrayerReminder;
        @BindView(R.id.cl_timer)
        ConstraintLayout clTimer;
        @BindView(R.id.sc_before_timer)
        SwitchCompat scBeforeTimer;
        @BindView(R.id.cl_set_time)
        ConstraintLayout clSetTime;
        @BindView(R.id.spn_time)
        Spinner spnTime;
        @BindView(R.id.cl_notif_sound_before)
        ConstraintLayout clNotifSoundBefore;
        @BindView(R.id.tv_sound)
        TextView tvSound;
        @BindView(R.id.tv_sound_ontime)
        TextView tvSoundOnTime;
        @BindView(R.id.tv_remind_before_time)
        TextView tvRemindBeforeTime;
        @BindView(R.id.sc_ontime)
        SwitchCompat scOntime;
        @BindView(R.id.sc_ezan_duasi)
        SwitchCompat scEzanDuasi;

        private OnPrayerReminderItemClickListener onPrayerReminderItemClickListener;
        /**
         * The most recent sound sheet this holder opened; a click dismisses any sheet still held
         * here before it creates a new one.
         */
        private SoundBottomSheetFragment soundBottomSheetFragment;
        private FragmentManager fragmentManager;
        private Context context;
        /**
         * The empty defaults last only until the constructor replaces them with the resource
         * arrays.
         */
        private Integer[] minutes = new Integer[]{};
        private String[] silence_minutes = new String[]{};
        private String[] sounds = new String[]{};
        private LocalStorage localStorage;

        PrayerReminderViewHolder(@NonNull View itemView, OnPrayerReminderItemClickListener onPrayerReminderItemClickListener, FragmentManager fragmentManager) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            this.onPrayerReminderItemClickListener = onPrayerReminderItemClickListener;
            this.fragmentManager = fragmentManager;

            localStorage = new LocalStorage(itemView.getContext());
            sounds = BaseApplication.getAppContext().getResources().getStringArray(R.array.sound_names);

            // ArrayAdapter needs objects, so the int[] from resources is copied element by element
            // into an Integer[] that bind can pass straight to it.
            int[] minutesArray = BaseApplication.getAppContext().getResources().getIntArray(R.array.minutes);
            minutes = new Integer[minutesArray.length];
            for (int i = 0; i < minutesArray.length; i++) {
                minutes[i] = minutesArray[i];
            }
            silence_minutes = BaseApplication.getAppContext().getResources().getStringArray(R.array.silence_minutes);
        }

        /**
         * Every view and listener is set on each call, since a recycled holder would otherwise
         * keep the state and callbacks of the entity it last showed.
         */
        void bind(PrayerReminderEntity prayerReminder, boolean isExpanded) {

            //prayer reminder image and text
            int resource = getDrawableResource(prayerReminder.getType());
            GlideApp.with(context)
                    .load(BaseApplication.getAppContext().getResources().getDrawable(resource))
                    .dontAnimate()
                    .into(imgPrayerReminder);
            tvPrayerReminderText.setText(prayerReminder.getReminderName());

            final boolean isEnabled = prayerReminder.isEnabled();
            String info = "";
            String notConfigured = BaseApplication.getAppContext().getString(R.string.prayer_reminder_not_set);

            // The reminder name is compared with two localized strings; a match hides the three
            // on-time rows and swaps the before-time label, and any other name shows all rows with
            // the default label.
            if (prayerReminder.getReminderName().equals(context.getString(R.string.teheccut))) {
                clNotifyOnTime.setVisibility(View.GONE);
                clEzanDuasi.setVisibility(View.GONE);
                clNotifySoundOnTime.setVisibility(View.GONE);
                tvRemindBeforeTime.setText(R.string.remind_before_imsak);
            } else if (prayerReminder.getReminderName().equals(context.getString(R.string.pazartes_persembe_orucu))) {
                clNotifyOnTime.setVisibility(View.GONE);
                clEzanDuasi.setVisibility(View.GONE);
                clNotifySoundOnTime.setVisibility(View.GONE);
                tvRemindBeforeTime.setText(R.string.remind_before_pzt_pers_oruc);
            } else {
                clNotifyOnTime.setVisibility(View.VISIBLE);
                clEzanDuasi.setVisibility(View.VISIBLE);
                clNotifySoundOnTime.setVisibility(View.VISIBLE);
                tvRemindBeforeTime.setText(R.string.remind_before_time);
            }

            // With reminders enabled and a reminder time of 15, info becomes "15 dk"; when
            // disabled or at 0, it shows the not-set text.
            if (isEnabled && prayerReminder.getReminderTime() > 0) {
                info = prayerReminder.getReminderTime().toString() + " dk";
            } else {
                info = notConfigured;
            }
            tvPrayerReminderInfo.setText(info);

            scPrayerReminder.setChecked(isEnabled);

            ArrayAdapter<Integer> catAdapter = new ArrayAdapter<>(context, R.layout.row_spinner_item, minutes);
            catAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            final int currentMinute = prayerReminder.getReminderTime();

            //select spinner item
            spnTime.setTag(getAdapterPosition());
            spnTime.setAdapter(catAdapter);
            // Takes the first index whose minute equals the stored time; without a match, the
            // spinner keeps the selection the new adapter gave it.
            for (int i = 0; i < minutes.length; i++) {
                if (minutes[i] == currentMinute) {
                    spnTime.setSelection(i);
                    break;
                }
            }
            // Read after the search, so it reflects either the match or the adapter's default
            // selection.
            final int initialPosition = spnTime.getSelectedItemPosition();

            // setSelection above can fire onItemSelected later. Comparing against currentMinute
            // and initialPosition keeps the initial selection from being reported as a change.
            spnTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Maps the selected index back to its minute value, using the same resource
                    // array that filled the spinner.
                    int minute = BaseApplication.getAppContext().getResources().getIntArray(R.array.minutes)[position];
                    // If the stored time is 10 at index 2, the delayed callback for index 2 is
                    // ignored, while picking index 4 reports the tag position and 4, the index and
                    // not the minute value.
                    if (onPrayerReminderItemClickListener != null && minute != currentMinute && position != initialPosition && parent.getTag() != null) {
                        onPrayerReminderItemClickListener.onMinuteChanged((Integer) parent.getTag(), position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            ArrayAdapter<String> catAdapterSilenceBefore = new ArrayAdapter<>(context, R.layout.row_spinner_item, silence_minutes);
            catAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            ArrayAdapter<String> catAdapterSilenceOnTime = new ArrayAdapter<>(context, R.layout.row_spinner_item, silence_minutes);
            catAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            int savedSound = prayerReminder.getSound();

            // The stored values serve as indices into the sound name array, so they must lie
            // between 0 and its length minus one or this line throws.
            tvSound.setText(sounds[prayerReminder.getSoundBefore()]);
            tvSoundOnTime.setText(sounds[prayerReminder.getSound()]);

            // Opens a sheet for the before-time sound; the chosen index goes to
            // onBeforeSoundClicked with the position current at the moment of the choice.
            tvSound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (soundBottomSheetFragment != null) {
                        soundBottomSheetFragment.dismiss();
                    }
                    soundBottomSheetFragment = SoundBottomSheetFragment.newInstance(sounds, new ReminderSoundAdapter.OnReminderSouncClickListener() {
                        @Override
                        public void onItemClicked(int position) {
                            // The sheet closes before the choice is reported, so it is already
                            // gone when the listener acts.
                            soundBottomSheetFragment.dismiss();
                            if (onPrayerReminderItemClickListener != null) {
                                onPrayerReminderItemClickListener.onBeforeSoundClicked(getAdapterPosition(), position);
                            }
                        }

                        @Override
                        public void onButtonClicked(int position) {
                            if (onPrayerReminderItemClickListener != null) {
                                onPrayerReminderItemClickListener.onPlaySoundClicked(position);
                            }
                        }

                        @Override
                        public void onClosed() {
                            // Closing the sheet stops any preview it started.
                            if (onPrayerReminderItemClickListener != null) {
                                onPrayerReminderItemClickListener.stopPlaying();
                            }
                        }
                    }, new SoundBottomSheetFragment.OnSoundBottomSheetFragmentClickListener() {
                        @Override
                        public void onButtonAddAudioClicked() {
                            onPrayerReminderItemClickListener.onButtonAddAudioClicked();
                        }
                    });
                    soundBottomSheetFragment.show(fragmentManager, soundBottomSheetFragment.getTag());
                }
            });

            // Matches the tvSound handler, except that a chosen sound is reported through
            // onTimeSoundClicked for the on-time sound.
            tvSoundOnTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (soundBottomSheetFragment != null) {
                        soundBottomSheetFragment.dismiss();
                    }
                    soundBottomSheetFragment = SoundBottomSheetFragment.newInstance(sounds, new ReminderSoundAdapter.OnReminderSouncClickListener() {
                        @Override
                        public void onItemClicked(int position) {
                            soundBottomSheetFragment.dismiss();
                            if (onPrayerReminderItemClickListener != null) {
                                onPrayerReminderItemClickListener.onTimeSoundClicked(getAdapterPosition(), position);
                            }
                        }

                        @Override
                        public void onButtonClicked(int position) {
                            if (onPrayerReminderItemClickListener != null) {
                                onPrayerReminderItemClickListener.onPlaySoundClicked(position);
                            }
                        }

                        @Override
                        public void onClosed() {
                            if (onPrayerReminderItemClickListener != null) {
                                onPrayerReminderItemClickListener.stopPlaying();
                            }
                        }
                    }, new SoundBottomSheetFragment.OnSoundBottomSheetFragmentClickListener() {
                        @Override
                        public void onButtonAddAudioClicked() {
                            onPrayerReminderItemClickListener.onButtonAddAudioClicked();
                        }
                    });
                    soundBottomSheetFragment.show(fragmentManager, soundBottomSheetFragment.getTag());
                }
            });

            // setChecked fires no OnClickListener, so restoring these states during bind reports
            // no change; only user taps reach the click listeners set below.
            scOntime.setChecked(prayerReminder.isRemindOnTime());
            scBeforeTimer.setChecked(prayerReminder.isRemindBefore());
            scEzanDuasi.setChecked(prayerReminder.isEzanDuasi());

            // Only the position is passed, never the switch's new state, and getAdapterPosition is
            // read at click time, so it follows any move since this bind.
            scPrayerReminder.setOnClickListener(view -> onPrayerReminderItemClickListener.onPrayerTimerClicked(getAdapterPosition()));
            scBeforeTimer.setOnClickListener(view -> onPrayerReminderItemClickListener.onTimerBeforeClicked(getAdapterPosition()));
            scOntime.setOnClickListener(view -> onPrayerReminderItemClickListener.onTimeClicked(getAdapterPosition()));
            scEzanDuasi.setOnClickListener(view -> onPrayerReminderItemClickListener.onEzanDuasiClicked(getAdapterPosition()));
            // A header tap only reports the position; the listener decides the new
            // expandedItemPosition.
            clReminderTop.setOnClickListener(view -> onPrayerReminderItemClickListener.onExpandClicked(getAdapterPosition()));

            // The body's visibility comes only from the flag passed in, so an expanded row
            // collapses as soon as it is rebound with false.
            clReminderBody.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        }

        /**
         * Maps a reminder type to its row icon: types 1 and 2 share ic_ogle, 3 to 5 each have
         * their own, and any other value, including 0 and negatives, falls back to ic_imsak.
         */
        private int getDrawableResource(int type) {
            int returnValue = 0;
            switch (type) {
                case 1:
                case 2:
                    returnValue = R.drawable.ic_ogle;
                    break;
                case 3:
                    returnValue = R.drawable.ic_ikindi;
                    break;
                case 4:
                    returnValue = R.drawable.ic_aksam;
                    break;
                case 5:
                    returnValue = R.drawable.ic_yatsi;
                    break;
                default:
                    returnValue = R.drawable.ic_imsak;
                    break;
            }
            return returnValue;
        }
    }

    /**
     * Receives every user action from the rows as adapter positions and list indices; the
     * implementation updates the reminders and has the affected rows rebound.
     */
    public interface OnPrayerReminderItemClickListener {
        /**
         * The holder passes the selected spinner index into the minutes array as the second
         * argument.
         */
        void onMinuteChanged(int adapterPosition, int newMinute);

        void onSilenceOnTime(int adapterPosition, int position);

        void onSilenceBeforeTime(int adapterPosition, int position);

        void onTimeSoundClicked(int adapterPosition, int soundItemPosition);

        void onBeforeSoundClicked(int adapterPosition, int soundItemPosition);

        void onPrayerTimerClicked(int adapterPosition);

        void onTimerBeforeClicked(int adapterPosition);

        void onTimeClicked(int adapterPosition);

        void onButtonAddAudioClicked();

        void onExpandClicked(int adapterPosition);

        /**
         * Here position is an index into the sound name list of the open sheet, not an adapter
         * position.
         */
        void onPlaySoundClicked(int position);

        void stopPlaying();

        void onEzanDuasiClicked(int adapterPosition);
    }
}
