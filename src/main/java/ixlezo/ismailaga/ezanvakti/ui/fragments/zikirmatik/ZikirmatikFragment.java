/*
 * Runs a tap counter for zikir entries, keeping the circular seek bar, the step text and the
 * current ZikirEntitiy in step with the view model's currentZikir LiveData. Each tap on the centre
 * area advances the bar, and onProgressChanged writes the count back through the view model,
 * handling reaching the goal. Add, update and delete requests from the bottom sheet come in as
 * sticky EventBus events, which are handled only between onStart and onStop. A night-mode LiveData
 * toggles the backgrounds. The current entity is saved to LocalStorage on stop and on every reset
 * to the default.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.zikirmatik;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ixlezo.ismailaga.database.zikirmatik.ZikirEntitiy;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.ui.components.CircularSeekBar;
import ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.zikir.AddZikirBottomSheetFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.zikir.ZikirAddEvent;
import ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.zikir.ZikirDeleteEvent;
import ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.zikir.ZikirUpdateEvent;
import ixlezo.ismailaga.ezanvakti.utility.LocalStorage;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class ZikirmatikFragment extends BaseFragment implements
        CircularSeekBar.OnCircularSeekBarChangeListener, AddZikirBottomSheetFragment.OnZikirListener {

    private static final String TAG = "ZikirmatikFragment";

    @BindView(R.id.img_past)
    ImageView imgPast;

    @BindView(R.id.tv_current_zikir_info)
    TextView tvCurrentZikirInfo;

    @BindView(R.id.tv_current_zikir)
    TextView tvCurrentZikir;

    @BindView(R.id.ll_reset)
    ConstraintLayout llReset;

    @BindView(R.id.ll_revert)
    ConstraintLayout llRevert;

    @BindView(R.id.ll_add_zikir)
    ConstraintLayout llAddZikir;

    @BindView(R.id.seekBar)
    CircularSeekBar seekBar;

    @BindView(R.id.tv_current_step)
    TextView tvCurrentStep;

    @BindView(R.id.cl_zikir)
    ConstraintLayout clZikir;

    @BindView(R.id.ll_night_mode)
    ConstraintLayout llNightMode;

    @BindView(R.id.ib_vibrate)
    ImageButton ibVibrate;

    @BindView(R.id.iv_bg)
    ConstraintLayout ivBg;

    @BindView(R.id.btn_reset_title)
    TextView btnResetTitle;

    /**
     * Kept so the sheet can be given this fragment as its listener; replaced each time the sheet
     * is opened.
     */
    private AddZikirBottomSheetFragment addZikirBottomSheetFragment;
    private ZikirmatikViewModel zikirmatikViewModel;

    /**
     * Holds the last non-null value of allZikirList. onZikirSelected indexes into it by position,
     * and the delete handler checks its size.
     */
    private List<ZikirEntitiy> allZikirList;
    /**
     * The entity being counted. It is set by the currentZikir observer and by onZikirSelected, and
     * onProgressChanged changes it in place.
     */
    private ZikirEntitiy currentZikirEntity;

    private Vibrator vibrator;

    private LocalStorage localStorage;

    /**
     * Flipped by ibVibrate; every vibration call in onProgressChanged checks it first.
     */
    private boolean isVibrateEnabled=true;

    /**
     * The step count whose multiples trigger the 500 ms vibration in onProgressChanged.
     */
    private int midVibrateTrigger = 100;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");

        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);


        // Scoped to this fragment, so its LiveData values, including night mode, outlive a
        // recreated view while the fragment lives.
        zikirmatikViewModel = new ViewModelProvider(this).get(ZikirmatikViewModel.class);

        localStorage = new LocalStorage(getContext());
    }

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_zikirmatik, container, false);
        // Views are bound before init() runs, because init() uses every bound field.
        ButterKnife.bind(this, v);
        init();
        return v;
    }

    /**
     * Sets up listeners, observers and the first data requests; runs on each view creation.
     */
    private void init() {

        // Observing and re-posting the current value makes the observer apply the saved theme to
        // the freshly inflated views.
        if (zikirmatikViewModel.isNightMode != null) {
            observeNightMode();
            zikirmatikViewModel.isNightMode.postValue(zikirmatikViewModel.isNightMode.getValue());

        } else {
            zikirmatikViewModel.isNightMode.postValue(false);
        }


        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        // This only refreshes allZikirList; it does not open anything here.
        imgPast.setOnClickListener(onClick -> zikirmatikViewModel.getAllZikirList());

        llReset.setOnClickListener(onClick -> {

            // An id of 0 marks the unsaved default zikir, the same test onProgressChanged uses.
            // Here it is replaced by a fresh default with goal 99 and count 0 instead of going
            // through the view model.
            if (currentZikirEntity.getZikirId() == 0) {
                ZikirEntitiy zikirEntitiy = new ZikirEntitiy();
                zikirEntitiy.setZikirGoal(99);
                zikirEntitiy.setCurrentZikir(0);

                zikirmatikViewModel.currentZikir.postValue(zikirEntitiy);
                localStorage.saveZikirEntity(zikirEntitiy);
            } else {

                // A stored zikir is reset through the view model, and the bar is zeroed right
                // away.
                zikirmatikViewModel.resetZikir(currentZikirEntity);
                seekBar.setProgress(0);
            }

        });

        llRevert.setOnClickListener(onClick -> {
            // The bar drops one step and the stored count is decremented separately.
            seekBar.decraseProgress();
            zikirmatikViewModel.decrementZikir(currentZikirEntity);
        });

        llAddZikir.setOnClickListener(onClick -> {
            openAddZikirFragment();
        });
        clZikir.setOnClickListener(view -> {

            // Taps count only once an entity exists. incraseProgress leads to onProgressChanged,
            // which records the count.
            if (currentZikirEntity != null) {
                seekBar.incraseProgress();
            }
        });
        ibVibrate.setOnClickListener(view -> {
            if (isVibrateEnabled) {
                // The icon shows the state after the flip below: passive when vibration is being
                // turned off.
                ibVibrate.setImageDrawable(getResources().getDrawable(R.mipmap.zikirmatik_vibrate_icon_passive));
            } else {
                ibVibrate.setImageDrawable(getResources().getDrawable(R.mipmap.zikirmatik_vibrate_icon_active));
            }
            isVibrateEnabled = !isVibrateEnabled;
        });

        // Observers are attached before the first fetches are requested.
        observeViewModel();

        zikirmatikViewModel.fetchIncompleteZikir();
        zikirmatikViewModel.getAllZikirList();
        tvCurrentZikirInfo.setVisibility(View.VISIBLE);

        // Placeholder text, shown until the currentZikir observer sets a name.
        tvCurrentZikir.setText(getResources().getString(R.string.no_active_zikir));
        seekBar.setOnSeekBarChangeListener(this);
        // With touch disabled, the bar moves through the incraseProgress and decraseProgress calls
        // above.
        seekBar.setIsTouchEnabled(false);

        llNightMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the negation of the current value; the night-mode observer applies it
                // later on the main thread.
                zikirmatikViewModel.isNightMode.postValue(!zikirmatikViewModel.isNightMode.getValue());
            }
        });

    }

    private void observeViewModel() {

        zikirmatikViewModel.allZikirList.observe(getViewLifecycleOwner(), allZikirList -> {
            if (allZikirList != null) {
                this.allZikirList = allZikirList;
            }
        });

        zikirmatikViewModel.currentZikir.observe(getViewLifecycleOwner(),
                currentZikirEntity -> {

                    this.currentZikirEntity = currentZikirEntity;

                    if (this.currentZikirEntity == null) {

                        // A null current zikir falls back to the entity last saved in
                        // LocalStorage, by onStop or by a reset to the default.
                        this.currentZikirEntity = localStorage.loadZikirEntity();

                    }

                    tvCurrentZikirInfo.setVisibility(View.VISIBLE);
                    tvCurrentZikir.setText(this.currentZikirEntity.getZikirName());
                    tvCurrentZikirInfo.setText(getResources().
                            getString(R.string.zikir_goal,
                                    Integer.toString(this.currentZikirEntity.getZikirGoal())));

                    tvCurrentStep.setText(String.valueOf(this.currentZikirEntity.getCurrentZikir()));

                    // The max is set before the progress, so the bar's range matches the new goal
                    // when the count is applied.
                    seekBar.setMax(this.currentZikirEntity.getZikirGoal());
                    seekBar.setProgress(this.currentZikirEntity.getCurrentZikir());
                }
        );

    }

    private void observeNightMode() {
        zikirmatikViewModel.isNightMode.observe(getViewLifecycleOwner(),
                isNightMode -> {

                    // A null value is replaced by false, and the observer then runs again with
                    // false to apply the day theme.
                    if (isNightMode == null) {
                        zikirmatikViewModel.isNightMode.postValue(false);
                        return;
                    }


                    if (isNightMode) {

                        ivBg.setBackground(getResources().getDrawable(R.color.color_1A1B24));
                        llReset.setBackground(getResources().getDrawable(R.drawable.bg_zikirmatik_button_rounded_night));
                        llRevert.setBackground(getResources().getDrawable(R.drawable.bg_zikirmatik_button_rounded_night));
                        llAddZikir.setBackground(getResources().getDrawable(R.drawable.bg_zikirmatik_button_rounded_night));
                        llNightMode.setBackground(getResources().getDrawable(R.drawable.bg_zikirmatik_button_rounded_night));
                        clZikir.setBackground(getResources().getDrawable(R.drawable.inner_view_background_night));

                    } else {

                        ivBg.setBackground(getResources().getDrawable(R.color.colorPrimary));
                        llReset.setBackground(getResources().getDrawable(R.drawable.bg_zikirmatik_button_rounded_white));
                        llRevert.setBackground(getResources().getDrawable(R.drawable.bg_zikirmatik_button_rounded_white));
                        llAddZikir.setBackground(getResources().getDrawable(R.drawable.bg_zikirmatik_button_rounded_white));
                        llNightMode.setBackground(getResources().getDrawable(R.drawable.bg_zikirmatik_button_rounded_white));
                        clZikir.setBackground(getResources().getDrawable(R.mipmap.inner_view_background));

                    }

                });
    }

    private void openAddZikirFragment() {

        // The sheet gets a shallow copy of the list, but its chosen index is resolved against this
        // fragment's allZikirList in onZikirSelected.
        addZikirBottomSheetFragment =
                AddZikirBottomSheetFragment.newInstance(new ArrayList<>(allZikirList));
        addZikirBottomSheetFragment.setOnZikirListener(this);

        addZikirBottomSheetFragment.show(requireActivity().getSupportFragmentManager(), "add_zikir_bottom_sheet_fragment");
    }

    @Override
    public void onStart() {
        // On registration, EventBus delivers the latest sticky event of each subscribed type.
        // Events posted by the sheet while this fragment was stopped are therefore handled when it
        // starts.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The count is saved on every stop, so the currentZikir observer can restore it when the
        // LiveData holds null.
        localStorage.saveZikirEntity(currentZikirEntity);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ZikirAddEvent zikirAddEvent) {

        // The event is read back from the bus and then removed, so it is not delivered again at
        // the next registration in onStart.
        ZikirAddEvent stickyEvent = EventBus.getDefault().getStickyEvent(ZikirAddEvent.class);

        if (stickyEvent != null) {
            ZikirEntitiy zikirEntitiy = stickyEvent.getZikirEntitiy();
            zikirmatikViewModel.createZikir(zikirEntitiy);
            // After creating, the incomplete zikir and the full list are requested again to pick
            // up the new entry.
            zikirmatikViewModel.fetchIncompleteZikir();
            zikirmatikViewModel.getAllZikirList();

            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ZikirUpdateEvent zikirUpdateEvent) {

        ZikirUpdateEvent stickyEvent = EventBus.getDefault().getStickyEvent(ZikirUpdateEvent.class);

        if (stickyEvent != null) {
            ZikirEntitiy zikirEntitiy = stickyEvent.getZikirEntitiy();
            // Same flow as adding: persist, re-request both LiveData sources, then drop the sticky
            // event.
            zikirmatikViewModel.updateZikir(zikirEntitiy);
            zikirmatikViewModel.fetchIncompleteZikir();
            zikirmatikViewModel.getAllZikirList();

            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ZikirDeleteEvent zikirDeleteEvent) {

        ZikirDeleteEvent stickyEvent = EventBus.getDefault().getStickyEvent(ZikirDeleteEvent.class);

        if (stickyEvent != null) {

            // A size of 1 means the entry being deleted is the last one, so the screen switches to
            // the goal-99 default first. No refetch follows this delete here.
            if (allZikirList.size() == 1) {
                setSharedZikirToDefault();
            }

            ZikirEntitiy zikirEntitiy = stickyEvent.getZikirEntitiy();
            zikirmatikViewModel.deleteZikir(zikirEntitiy);
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    /**
     * Vibrates for 100 ms. From API 26 it uses a VibrationEffect with amplitude 5 on Android's
     * 1–255 scale; older versions use the duration-only call.
     */
    private void vibrateShort() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, 5));
        } else {
            vibrator.vibrate(100);
        }
    }

    /**
     * Same as vibrateShort but for 1000 ms; used when a goal is reached.
     */
    private void vibrateLong() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(1000, 5));
        } else {
            vibrator.vibrate(1000);
        }
    }

    /**
     * Same pattern for 500 ms; used at each multiple of midVibrateTrigger.
     */
    private void vibrateMid() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, 5));
        } else {
            vibrator.vibrate(500);
        }
    }

    @Override
    public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
        tvCurrentStep.setText(Integer.toString(progress));

        if (isVibrateEnabled) {
            vibrateShort();
        }

        // The unsaved default zikir never completes; its goal grows by 33 each time it is reached.
        if (currentZikirEntity.getZikirId() == 0 && circularSeekBar.getMax() == progress) {
            // Example: a default at goal 99 reaching 99 gets goal 132 and a bar max of 132. The
            // count of 99 stays only in this object and is never sent to updateZikir.
            currentZikirEntity.setZikirGoal(currentZikirEntity.getZikirGoal() + 33);
            tvCurrentZikirInfo.setText(getResources().
                    getString(R.string.zikir_goal,
                            Integer.toString(currentZikirEntity.getZikirGoal())));

            seekBar.setMax(currentZikirEntity.getZikirGoal());
            if (isVibrateEnabled) {
                vibrateLong();
            }
            currentZikirEntity.setCurrentZikir(progress);
        } else if (currentZikirEntity.getZikirGoal() == progress) {
            // On reaching the goal, the entity is marked completed with its count reset to 0. It
            // is saved, the incomplete zikir is requested again, and an alert is shown.
            currentZikirEntity.setCompleted(true);
            currentZikirEntity.setCurrentZikir(0);
            zikirmatikViewModel.updateZikir(currentZikirEntity);
            zikirmatikViewModel.fetchIncompleteZikir();
            if (isVibrateEnabled) {
                vibrateLong();
            }
            showGoalAlert();

        } else {
            // Each ordinary step is persisted right away through updateZikir.
            currentZikirEntity.setCurrentZikir(progress);
            zikirmatikViewModel.updateZikir(currentZikirEntity);
        }
        // Fires at 100, 200, 300 and so on, whatever the earlier counts were.
        if (isVibrateEnabled && progress > 0 && progress % midVibrateTrigger == 0) {
            // Example: with vibration on, reaching 200 gives the short buzz and then this 500 ms
            // one.
            vibrateMid();
        }
    }

    @Override
    public void onStartTrackingTouch(CircularSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(CircularSeekBar seekBar) {

    }

    @Override
    public void onZikirSelected(int position) {
        // position must be a valid index into allZikirList, since get() is called before the null
        // check.
        ZikirEntitiy selectedZikirFromListEntity = allZikirList.get(position);

        if (selectedZikirFromListEntity != null) {
            zikirmatikViewModel.currentZikir.postValue(selectedZikirFromListEntity);
            // The field is set at once, because the posted value reaches the observer only later;
            // the observer then rebinds the views.
            currentZikirEntity = selectedZikirFromListEntity;
        }

    }

    /**
     * Builds the same default as the reset button, with goal 99 and count 0, then posts it and
     * saves it to LocalStorage.
     */
    private void setSharedZikirToDefault() {
        ZikirEntitiy zikirEntitiy = new ZikirEntitiy();
        zikirEntitiy.setZikirGoal(99);
        zikirEntitiy.setCurrentZikir(0);

        zikirmatikViewModel.currentZikir.postValue(zikirEntitiy);
        localStorage.saveZikirEntity(zikirEntitiy);
    }

    private void showGoalAlert() {
        // A plain Dialog on the host activity. Its close button cancels it, and because it is
        // cancelable the back key dismisses it too.
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_zikir_goal_achieved);

        Button btnClose = dialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // The window width is stretched to the screen after the content is set, and the height
        // wraps the layout.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.show();
    }
}
