package ixlezo.ismailaga.ezanvakti.ui.fragments.qibla;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.managers.PrayerDateTimeManager;
import ixlezo.ismailaga.ezanvakti.ui.components.DateLocationLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.RemainingTimeLayout;
import ixlezo.ismailaga.ezanvakti.ui.fragments.prayer.PrayerViewModel;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

/**
 * Shows the Qibla compass together with the remaining prayer time and the date and location.
 */

public class QiblaFragment extends BaseFragment implements QiblaView{

    /**
     * onRequestPermissionsResult matches this code; results for any other code are ignored.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    @BindView(R.id.tv_compass_degree)   TextView tvCompassDegree;
    @BindView(R.id.tv_compass_degree_info)   TextView tvCompassDegreeInfo;
    @BindView(R.id.img_mekke)   ImageView imgMekke;
    @BindView(R.id.img_compass)      DrawCompass compass;
    @BindView(R.id.layout_remaining_time)   RemainingTimeLayout remainingTimeLayout;
    @BindView(R.id.location_and_time_layout) DateLocationLayout dateLocationLayout;

    @Inject PrayerDateTimeManager prayerDateTimeManager;

    private static final String TAG = "QiblaFragment";

    private QiblaPresenter presenter;

    private View view;
    private int currentPrayer = 0;

    private QiblaViewModel qiblaViewModel;
    private PrayerViewModel prayerViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        // Sets prayerDateTimeManager, which the observers registered from onCreateView read, so it
        // has to come before any view setup.
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);

        // Create ViewModel
        qiblaViewModel = new ViewModelProvider(this).get(QiblaViewModel.class);
        prayerViewModel = new ViewModelProvider(this).get(PrayerViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        view = inflater.inflate(R.layout.fragment_qibla, container, false);
        ButterKnife.bind(this, view);

        // init reads the bound views, so it must follow ButterKnife.bind.
        init();
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The permission answer arrives later in onRequestPermissionsResult; the presenter starts
        // on the next line whatever it turns out to be.
        checkPermission();
        compass.invalidate();
        // Start calculating bearing and location
        presenter.startCalculatingLocation();

    }

    private void init() {

        // Change color of mekke image
        imgMekke.setColorFilter(getAppResources().getColor(R.color.color_2dc94d));

        tvCompassDegree.setText(getAppResources().getString(R.string.compass_degree));

        // Init and observe to the prayer layout related values
        initPrayerLayout();

        // Init the Location layout, and observe to the date and location related values
        initLocationLayout();

        qiblaViewModel.fetchLocation();

        // The presenter must exist before onViewCreated and onResume, which call it; onCreateView
        // runs before both.
        presenter = new QiblaPresenter(this, getContext());

    }

    /**
     * Chain: a new current time starts the timer, each prayer time triggers a remaining-time
     * calculation, and each remaining-time value updates the layout. The observers are bound to
     * the view lifecycle, so they detach when the view is destroyed.
     */
    private void initPrayerLayout() {

        // Set current time for calculate next prayer time
        prayerDateTimeManager.currentTime.observe(getViewLifecycleOwner(), date -> {
            if (date != null) {
                prayerViewModel.startTimer(date);
            }
        });

        // Start calculate Timer
        prayerViewModel.prayerTime.observe(getViewLifecycleOwner(), prayer -> {
            if (prayer != null){
                prayerViewModel.calculateRemainingTime();
            }
        });

        // The caption names the prayer in progress, as on the prayer screen
        prayerDateTimeManager.currentPrayer.observe(getViewLifecycleOwner(), prayer -> {
            if (prayer != null) {
                currentPrayer = prayer;
            }
        });

        // Update and display the remaining time to next time
        prayerViewModel.milistToFinish.observe(getViewLifecycleOwner(), milis -> {
            if (milis != null){
                remainingTimeLayout.setRemainingTime(milis);
                remainingTimeLayout.setRemainingTimeText(currentPrayer);
                remainingTimeLayout.setRemainingTimeTextInfo(milis);
            }
        });
    }

    private void initLocationLayout() {

        // Observe the Location. It is the city and district name.
        prayerViewModel.location.observe(getViewLifecycleOwner(), location -> {
            if (location != null) {
                dateLocationLayout.setLocation(location);
            }
        });

        // Observe the gregorian Date
        prayerDateTimeManager.dateString.observe(getViewLifecycleOwner(), date -> {
            if (date != null) {
                dateLocationLayout.setDate(date);
            }
        });

        // Observe the Hijri Date
        prayerDateTimeManager.dateHijriString.observe(getViewLifecycleOwner(), date -> {
            if (date != null) {
                dateLocationLayout.setDateHijri(date);
            }
        });

        // Set current time for calculate next prayer time
        prayerDateTimeManager.currentTime.observe(getViewLifecycleOwner(), date -> {
            if (date != null) {
                prayerViewModel.startTimer(date);
            }
        });

        // This screen hides the layout-switch button that DateLocationLayout exposes.
        dateLocationLayout.imgChangeLayout.setVisibility(View.GONE);
    }

    /**
     * Determine whether the permission has already been granted
     * If no permission is granted ask for permission
     */
    public boolean checkPermission()
    {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};

        if(!hasPermissions(getContext(), permissions))
        {
            requestPermissions(permissions, MY_PERMISSIONS_REQUEST_LOCATION);
            return false;
        }
        return true;
    }

    /**
     * Determine whether you have been granted a particular permission.
     *
     * @param permissions the permission to check
     * @return {@code true} if the permission has been granted
     */
    public static boolean hasPermissions(Context context, String... permissions)
    {
        // A null context or null array counts as granted, and so does an empty array, so a
        // detached fragment never triggers a request.
        if (context!= null && permissions != null)
        {
            for (String permission : permissions)
            {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Callback received when a permission request has been completed
     * @param requestCode The request code that was submitted to the request permission call
     * @param permissions The requested permissions
     * @param grantResults Permission (granted or not)
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode)
        {
            case MY_PERMISSIONS_REQUEST_LOCATION:
            {
                // If the permission has been granted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    boolean locationPermission = ContextCompat.checkSelfPermission(getContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                }
                // If I do not grant
                else
                {
                    permissionDenied();
                }
            }
        }
    }

    /**
     * If the location permission hasn't been granted
     */
    private void permissionDenied() {
        // Notify the user via Toast
        Toast.makeText(getContext(), R.string.permission_denied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();

        prayerViewModel.fetchLocationAndDate();

        presenter.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();

        presenter.onPause();
    }

    /**
     * Sets the Qibla direction value and update the text
     * @param value Angle to Qibla in degrees
     * @param distanceInfo additional info, not displayed
     */
    @Override
    public void setQiblaInfo(String value, String distanceInfo) {
        tvCompassDegree.setText(value);
    }

    /**
     * Rotates the compass and tells the user whether the device points to the Qibla.
     * @param northPos   Rotation angle of the magnetic north 0 - 360.
     * @param qiblaPos   the qibla angle.
     * @param qiblaRotate the rotation of the qibla needle.
     */
    @Override
    public void changeCompassDirection(float northPos, float qiblaPos, float qiblaRotate){

       // The device points to the Qibla when the needle and the north differ by less than 2 degrees
       float qiblaNeed = qiblaRotate - northPos;

       // The test is strictly between 0 and 2 degrees with no wrap at 360. qiblaRotate 91 and
       // northPos 90 give 1, which counts as pointing. 89 and 90 give -1, and 1 and 359 give -358,
       // and neither counts.
       if (qiblaNeed <2f && qiblaNeed > 0.0f){
           tvCompassDegreeInfo.setText(getString(R.string.compass_degree_ok));
       }else tvCompassDegreeInfo.setText(getString(R.string.compass_degree_not_ok));

       compass.setDirections(northPos, qiblaPos, qiblaRotate);
    }

    @Override
    public void notifyNoInternetConnection() {
        Toast.makeText(getContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSensorNotAvailable() {
        // Anchored to the root view kept from onCreateView, so this needs the view to still exist.
        Snackbar.make(view,R.string.magnetic_sensor_not_available, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void notifyNotEnabledGPS() {

        // Inform that GPS is not enabled on the device
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getContext().getResources().getString(R.string.gps_setting_title));
        builder.setMessage(getContext().getResources().getString(R.string.gps_setting_message));

        builder.setPositiveButton(getContext().getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }

        });

        builder.setNegativeButton(getContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }
}
