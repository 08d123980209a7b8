/*
 * Shows the reminder sounds in a bottom sheet and passes taps to two listeners that the caller
 * supplies. The sounds and the sound listener go into a ReminderSoundAdapter through an inner
 * listener that forwards row and button taps. When the sheet is dismissed for any reason, the same
 * listener gets onClosed. The "add audio" text reports to the second listener. All of this state
 * lives only in instance fields set by the constructor, so a sheet rebuilt by the system has none
 * of it.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class SoundBottomSheetFragment extends BottomSheetDialogFragment {

    private static final String TAG = "SoundBottomSheetFragment";
    @BindView(R.id.lv_sounds)
    ListView listView;
    @BindView(R.id.btn_add_audio)
    TextView tvAddAudio;
    private String[] sounds;
    private ReminderSoundAdapter.OnReminderSouncClickListener onSoundClickListener;
    private OnSoundBottomSheetFragmentClickListener onSoundBottomSheetFragmentClickListener;

    /**
     * The framework rebuilds fragments through this no-argument constructor, which leaves sounds
     * and both listeners null; onCreate handles that case.
     */
    public SoundBottomSheetFragment() {
    }

    /**
     * Values are kept only in fields and not in an arguments Bundle, so they are lost when the
     * fragment is recreated.
     */
    public SoundBottomSheetFragment(String[] sounds, ReminderSoundAdapter.OnReminderSouncClickListener onSoundClickListener, OnSoundBottomSheetFragmentClickListener onSoundBottomSheetFragmentClickListener) {
        this.sounds = sounds;
        this.onSoundClickListener = onSoundClickListener;
        this.onSoundBottomSheetFragmentClickListener = onSoundBottomSheetFragmentClickListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet that the system recreated has no sounds or listeners, so it closes itself.
        if (sounds == null)
            dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_sound_bottom_sheet, container, false);
        // Binding must come before init, because init calls setAdapter on listView, which
        // ButterKnife assigns here.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        // This looks up the same view that ButterKnife already bound, so the field ends up with
        // the same value.
        tvAddAudio = view.findViewById(R.id.btn_add_audio);
        // The inner listener forwards item and button taps to the outer listener only when it is
        // non-null, so a sheet built without one ignores taps.
        ReminderSoundAdapter reminderSoundAdapter = new ReminderSoundAdapter(getContext(), sounds, new ReminderSoundAdapter.OnReminderSouncClickListener() {
            @Override
            public void onItemClicked(int position) {
                String oldSound = sounds[position];
                if (onSoundClickListener != null) {
                    onSoundClickListener.onItemClicked(position);
                }
            }

            @Override
            public void onButtonClicked(int position) {
                String oldSound = sounds[position];
                if (onSoundClickListener != null) {
                    onSoundClickListener.onButtonClicked(position);
                }
            }

            // Left empty on purpose: closing is reported from onDismiss and not through the
            // adapter.
            @Override
            public void onClosed() {

            }
        }, false);
        listView.setAdapter(reminderSoundAdapter);
        tvAddAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This call has no null check, so the add-audio listener must be non-null whenever
                // the button can be tapped.
                onSoundBottomSheetFragmentClickListener.onButtonAddAudioClicked();
            }
        });


    }

    /**
     * Same as calling the three-argument constructor directly; nothing is stored in fragment
     * arguments.
     */
    public static SoundBottomSheetFragment newInstance(String[] sounds, ReminderSoundAdapter.OnReminderSouncClickListener onSoundClickListener, OnSoundBottomSheetFragmentClickListener onSoundBottomSheetFragmentClickListener) {
        SoundBottomSheetFragment fragmentDemo = new SoundBottomSheetFragment(sounds, onSoundClickListener, onSoundBottomSheetFragmentClickListener);
        return fragmentDemo;
    }


    /**
     * Runs on every dismissal, including the one started in onCreate, so the outer listener gets
     * onClosed even for a sheet that was never shown with data.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onSoundClickListener != null) {
            onSoundClickListener.onClosed();
        }
    }


    public interface OnSoundBottomSheetFragmentClickListener {
        void onButtonAddAudioClicked();
    }
}
