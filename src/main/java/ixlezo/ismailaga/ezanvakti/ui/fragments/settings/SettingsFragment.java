/*
 * Builds the settings screen: it shows the app version, switches between a sign-in row and a
 * signed-in row with the user's phone and a logout button, and turns most rows into launchers for
 * other screens, a share sheet, a confirmation dialog or a small option dialog. onCreate gets the
 * view model. onCreateView inflates the layout and binds the views through ButterKnife, and only
 * then does init wire the listeners, because they all read the bound fields. Account state and the
 * loading overlay come from the view model's observable values. The notification widget and
 * kerahat options are read and written through LocalStorage, and the all-times notification switch
 * is stored directly in the "preferences" shared preferences.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.service.AppAlarmService;
import ixlezo.ismailaga.ezanvakti.ui.activities.PrayerTimeExtraMinActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.appstyle.SelectAppStyleActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.auth.AuthActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.locations.LocationListActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder.PrayerRemindersActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.praytimesilence.PrayerSilenceActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.wallpaper.WallpaperChooseActivity;
import ixlezo.ismailaga.ezanvakti.ui.fragments.webview.AboutFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.webview.PrivacyFragment;
import ixlezo.ismailaga.ezanvakti.utility.LocalStorage;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;
import ixlezo.ismailaga.ezanvakti.utility.NotificationLayout;

public class SettingsFragment extends BaseFragment {

    private static final String TAG = "SettingsFragment";

    @BindView(R.id.tv_version) TextView tvVersion;
    @BindView(R.id.ct_about) ConstraintLayout ctAbout;
    @BindView(R.id.ct_privacy) ConstraintLayout ctPrivacy;

    @BindView(R.id.ct_share) ConstraintLayout ctShare;
    @BindView(R.id.ct_locations) ConstraintLayout ctLocations;
    @BindView(R.id.ct_alerts) ConstraintLayout ctAlert;
    @BindView(R.id.ct_style) ConstraintLayout ctStyle;
    @BindView(R.id.ct_auth) ConstraintLayout ctAuth;
    @BindView(R.id.ct_current_user) ConstraintLayout ctCurrentUser;
    @BindView(R.id.tv_user_phone) TextView tvUserPhone;
    @BindView(R.id.btn_logout) Button btnLogout;
    @BindView(R.id.ct_wallpaper) ConstraintLayout ctWallpaper;
    @BindView(R.id.ct_time_update) ConstraintLayout ctUpdate;
    @BindView(R.id.ct_handle_kerahat) ConstraintLayout ctHandleKerahat;
    @BindView(R.id.ct_handle_notification_widget) ConstraintLayout ctHandleNotfWidgetTheme;
    @BindView(R.id.ct_vakitleri_sesize_al) ConstraintLayout ctPraySilence;
    @BindView(R.id.swt_notification) Switch swtNotification;

    /**
     * Both are set in init and used later by the notification switch listener, which writes
     * through this one shared editor.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;


    @BindView(R.id.ct_extra_min) ConstraintLayout ctExtraMin;
    Spinner spinnerPrayerTimes = null, spinnerTimeAmounts = null;
    /**
     * Shared by the widget-theme and kerahat dialogs: each click on either row builds a new Dialog
     * and overwrites this reference.
     */
    Dialog dialog = null;

    /**
     * Obtained in onCreate with the fragment as owner, so the same view model instance is returned
     * again after a configuration change.
     */
    SettingViewModel settingViewModel;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        // ViewModelProvider scopes the view model to this fragment, so account and loading state
        // outlive the view that observes them.
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding has to come before init, since init dereferences every bound view.
        ButterKnife.bind(this, v);
        init();
        return v;
    }

    private void init() {
        // Starts empty, so if the package lookup fails the label still reads "Versiyon: " followed
        // by nothing.
        String version = "";
        try {
            PackageInfo pInfo = BaseApplication.getBaseApplication()
                    .getPackageManager()
                    .getPackageInfo(BaseApplication.getBaseApplication().getPackageName(), 0);
            // Joins versionName with versionCode in parentheses; for example versionName "2.1" and
            // versionCode 15 give "2.1 (15)", shown as "Versiyon: 2.1 (15)".
            version = pInfo.versionName + " (" + BaseApplication.getBaseApplication().getPackageManager()
                    .getPackageInfo(BaseApplication.getBaseApplication().getPackageName(), 0).versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        String VERSION = "Versiyon: " + version;
        tvVersion.setText(VERSION);

        // Private-mode preferences file named "preferences"; the editor is made once here and
        // reused for every switch change.
        pref = BaseApplication.getAppContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        editor = pref.edit();

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // restart when a new view is created. A null entity or a null phone counts as signed out:
        // the auth row is shown and opens AuthActivity. Otherwise the current-user row is shown
        // with the phone number, and logout is left to the view model, whose next emission
        // switches the rows back.
        settingViewModel.appConfig.observe(getViewLifecycleOwner(), appConfigEntity -> {
            if (appConfigEntity == null || appConfigEntity.getPhone() == null) {
                ctAuth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getActivity(), AuthActivity.class);
                        startActivity(i);
                    }
                });
                ctCurrentUser.setVisibility(View.GONE);
                ctAuth.setVisibility(View.VISIBLE);
            } else {
                ctCurrentUser.setVisibility(View.VISIBLE);
                ctAuth.setVisibility(View.GONE);
                tvUserPhone.setText(appConfigEntity.getPhone());
                btnLogout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        settingViewModel.logout();
                    }
                });
            }
        });

        // Shows or hides the loading overlay from the base fragment on each emitted value.
        settingViewModel.isLoading.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean)
                showLoading();
            else
                hideLoading();
        });

        // Wallpaper, style and reminder screens are opened with isEditing set to true; the
        // locations, extra-minutes, silence, about and privacy entries pass no extras.
        ctWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), WallpaperChooseActivity.class);
                i.putExtra("isEditing", true);
                startActivity(i);
            }
        });

        ctStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), SelectAppStyleActivity.class);
                i.putExtra("isEditing", true);
                startActivity(i);
            }
        });
        ctAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), PrayerRemindersActivity.class);
                i.putExtra("isEditing", true);
                startActivity(i);
            }
        });

        ctLocations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), LocationListActivity.class);
                startActivity(i);
            }
        });

        ctShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Implicit ACTION_SEND with a text/plain body lets any app that accepts shared
                // text receive the message; the \r\n pairs put the two store entries on separate
                // lines.
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT,
                        "Sizde Hemen Şimdi Ezan Vakti Uygulamasını İndirin!\r\n " +
                                "\r\nAndroid: https://android-download.example" +
                                " \r\niOS: https://ios-download.example");
                share.setType("text/plain");
                startActivity(share);
            }
        });

        ctAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), AboutFragment.class);
                startActivity(i);
            }
        });

        ctPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), PrivacyFragment.class);
                startActivity(i);
            }
        });

        ctUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-cancelable, so the dialog closes only through a button; only the positive
                // button asks the view model to update prayer data, and the negative one just
                // dismisses.
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                dialog.setMessage(getResources().getString(R.string.confirm_vakit_update));
                dialog.setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.yes), (dialog1, which) -> {
                            settingViewModel.updatePrayerData();
                        })
                        .setNegativeButton(getResources().getString(R.string.cancel), (dialog1, which) -> {
                            dialog1.cancel();
                        });
                AlertDialog alert = dialog.create();
                alert.show();
            }
        });

        ctExtraMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), PrayerTimeExtraMinActivity.class);
                startActivity(i);
            }
        });

        // bildirim widget'ı dialog butonlarını yönet.
        ctHandleNotfWidgetTheme.setOnClickListener(v -> {
            // Opens a full-width dialog with two independent pairs of buttons, enabled/disabled
            // and day/night. The current values from LocalStorage decide which button of each pair
            // gets the white rounded background. Each tap saves at once and moves the highlight,
            // so the dialog has no separate save step.
            LocalStorage localStorage = new LocalStorage(getContext());
            dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_handle_notfication_widget_theme);
            // The window size is set after setContentView so the dialog spans the screen width and
            // wraps its content height.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(true);

            final Button btnNotificationWidgetActive = dialog.findViewById(R.id.btn_widget_active);
            final Button btnNotificationWidgetDisabled = dialog.findViewById(R.id.btn_widget_disabled);
            final Button btnNotificationWidgetDay = dialog.findViewById(R.id.btn_day_active);
            final Button btnNotificationWidgetNight = dialog.findViewById(R.id.btn_day_disabled);

            if (localStorage.isActiveNotificationWidget()) {
                btnNotificationWidgetActive.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                btnNotificationWidgetDisabled.setBackground(null);
            } else {
                btnNotificationWidgetDisabled.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                btnNotificationWidgetActive.setBackground(null);
            }

            if (localStorage.isDayModeNotificationWidget()) {
                btnNotificationWidgetDay.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                btnNotificationWidgetNight.setBackground(null);
            } else {
                btnNotificationWidgetNight.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                btnNotificationWidgetDay.setBackground(null);
            }

            btnNotificationWidgetActive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    localStorage.activateNotificationWidget();
                    btnNotificationWidgetActive.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                    btnNotificationWidgetDisabled.setBackground(null);
                }
            });

            btnNotificationWidgetDisabled.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    localStorage.disableNotificationWidget();
                    // Turning the widget off also removes the notification already showing;
                    // turning it on only stores the flag here.
                    NotificationLayout.hideNotification(getContext());
                    btnNotificationWidgetDisabled.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                    btnNotificationWidgetActive.setBackground(null);
                }
            });

            btnNotificationWidgetDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    localStorage.activateNotificationWidgetDayMode();
                    btnNotificationWidgetDay.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                    btnNotificationWidgetNight.setBackground(null);
                }
            });

            btnNotificationWidgetNight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    localStorage.disableNotificationWidgetDayMode();
                    btnNotificationWidgetNight.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                    btnNotificationWidgetDay.setBackground(null);
                }
            });

            dialog.show();
        });

        // kerahat vakti dialog butonlarını yönet.
        ctHandleKerahat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the widget dialog, with one enabled/disabled pair for the
                // kerahat setting.
                LocalStorage localStorage = new LocalStorage(getContext());
                dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.dialog_handle_kerahat);
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dialog.setCancelable(true);

                final Button btnKerahatActive = dialog.findViewById(R.id.btn_kerahat_active);
                final Button btnKerahatDisabled = dialog.findViewById(R.id.btn_kerahat_disabled);

                if (localStorage.isActiveKerahat()) {
                    btnKerahatActive.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                    btnKerahatDisabled.setBackground(null);
                } else {
                    btnKerahatDisabled.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                    btnKerahatActive.setBackground(null);
                }

                btnKerahatActive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        localStorage.activateKerahat();
                        // Alarms are invalidated after each change so the scheduled alarms pick up
                        // the new kerahat setting; both buttons do this in the same order, save
                        // first and then invalidate.
                        AppAlarmService.invalidateAlarms(getContext());
                        btnKerahatActive.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                        btnKerahatDisabled.setBackground(null);
                    }
                });

                btnKerahatDisabled.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        localStorage.disableKerahat();
                        AppAlarmService.invalidateAlarms(getContext());
                        btnKerahatDisabled.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                        btnKerahatActive.setBackground(null);
                    }
                });

                dialog.show();
            }
        });

        ctPraySilence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), PrayerSilenceActivity.class);
                startActivity(i);
            }
        });

        // Shows the stored value, which its readers take as true until set. Turning the switch on
        // saves "tumvakitler" at once. Turning it off saves false only after the user confirms.
        swtNotification.setChecked(pref.getBoolean("tumvakitler", true));
        // Turning the switch on writes true straight away. Turning it off opens a non-cancelable
        // dialog: yes writes false, while cancel sets the switch back to checked. That
        // setChecked(true) fires this listener again with isChecked true, which writes true once
        // more, so the stored value stays true.
        swtNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The loading flag is posted true, the value is committed synchronously, and
                    // then the flag is posted false.
                    settingViewModel.isLoading.postValue(true);
                    editor.putBoolean("tumvakitler", isChecked);
                    editor.commit();
                    settingViewModel.isLoading.postValue(false);
                } else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                    dialog.setMessage(getResources().getString(R.string.confirm_silence_notify));
                    dialog.setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.yes), (dialog1, which) -> {
                                settingViewModel.isLoading.postValue(true);
                                // isChecked is false in this branch, so the confirmation stores
                                // false.
                                editor.putBoolean("tumvakitler", isChecked);
                                editor.commit();
                                settingViewModel.isLoading.postValue(false);
                            })
                            .setNegativeButton(getResources().getString(R.string.cancel), (dialog1, which) -> {
                                swtNotification.setChecked(true);
                                dialog1.cancel();
                            });
                    AlertDialog alert = dialog.create();
                    alert.show();
                }
            }
        });
    }

    private void modifyPrayerTime() {

        int selectedAmount = Integer.valueOf(spinnerTimeAmounts.getSelectedItem().toString());
        LocalStorage localStorage = new LocalStorage(getContext());
        localStorage.savePrayerTimeAmount(spinnerPrayerTimes.getSelectedItemPosition(), selectedAmount);
        System.out.println("Miktar : " + selectedAmount);
    }

}
