/*
 * A started background service that, while the saved config is in GPS mode, follows the device
 * location and moves the app to the district it is in. The fused location client delivers fixes to
 * locationCallback, and each fix is resolved to a district through baseService. Only when that
 * district differs from the saved one is the config rewritten and the district's prayer times
 * downloaded. The downloaded days are written to timeRepository on a worker thread, after which
 * OnLocationChanged is posted on the default EventBus. The injected repositories are filled in
 * onCreate, before any callback can run.
 */
package ixlezo.ismailaga.ezanvakti.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.times.TimeEntity;
import ixlezo.ismailaga.database.times.TimeRepository;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.base.OnLocationChanged;
import ixlezo.ismailaga.ezanvakti.ui.activities.country.LocationModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.prayer.PrayerTimeModel;
import ixlezo.ismailaga.ezanvakti.utility.DataServiceUtil;

public class LocationTracker extends Service {
    /**
     * The requested update interval for the fused client: a fix can arrive about every three
     * seconds, and each one triggers a district lookup.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 3000;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest locationRequest;
    /**
     * Set during the inject call in onCreate by LocationTracker_MembersInjector, which assigns
     * this and the other two fields directly, so they must stay package-visible.
     */
    @Inject
    BaseService baseService;
    @Inject
    AppConfigRepository appConfigRepository;
    @Inject
    TimeRepository timeRepository;

    /**
     * Runs on the looper passed in startLocationUpdates; each batch of results uses only its last
     * location.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            Location location = locationResult.getLastLocation();
            Log.d("Locations", location.getLatitude() + "," + location.getLongitude());

            // The district lookup runs on the io scheduler, and its result comes back on the main
            // thread, where the config reads and writes below happen.
            baseService.getDistrictFromLocation(location.getLatitude(), location.getLongitude())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<LocationModel>() {
                        @Override
                        public void onSuccess(final LocationModel locationModel) {

                            final AppConfigEntity previousConfig = appConfigRepository.getAppConfig();
                            // If the district is the same, nothing is saved or downloaded, so
                            // repeated fixes inside one district cost only the lookup.
                            if (previousConfig.getDistrictId() != locationModel.getDistrictId()) {
                                locationModel.setFrom_gps(1);


                                // Copies the names and ids of all three levels from the lookup
                                // result, and marks the config as GPS-sourced and completed.
                                AppConfigEntity entity1 = appConfigRepository.getAppConfig();
                                entity1.setCountryName(locationModel.getCountryName());
                                entity1.setCityName(locationModel.getCityName());
                                entity1.setDistrictName(locationModel.getDistrictName());
                                entity1.setCityId(locationModel.getCityId());
                                entity1.setDistrictId(locationModel.getDistrictId());
                                entity1.setCountryId(locationModel.getCountryId());
                                entity1.setFromGps(true);
                                entity1.setConfigCompleted(true);
                                appConfigRepository.insertAppConfig(entity1);

                                // The service is chosen from the config just saved. Null dates
                                // leave the range to the service. Deferred: the SOAP service makes
                                // its call as getPrayerTime runs, which must be off the main thread.
                                Single.defer(() -> DataServiceUtil.getInstance(appConfigRepository.getAppConfig())
                                        .getPrayerTime(locationModel.getDistrictId(), null, null))
                                        .subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeWith(new DisposableSingleObserver<List<PrayerTimeModel>>() {
                                            @Override
                                            public void onSuccess(final List<PrayerTimeModel> items) {
                                                // Made here and used only by the worker thread
                                                // below, so this SimpleDateFormat is never shared
                                                // between threads.
                                                final SimpleDateFormat sdf_ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                                // onSuccess runs on the main thread, so the database
                                                // inserts move to a thread of their own.
                                                new Thread() {
                                                    @Override
                                                    public void run() {
                                                        for (PrayerTimeModel model : items) {
                                                            try {
                                                                TimeEntity entity = new TimeEntity();
                                                                // Indexes 0 to 5 follow the order in which the data
                                                                // service fills times; any seventh entry is not
                                                                // stored.
                                                                entity.setSabah(model.getTimes().get(0));
                                                                entity.setGunes(model.getTimes().get(1));
                                                                entity.setOgle(model.getTimes().get(2));
                                                                entity.setIkindi(model.getTimes().get(3));
                                                                entity.setAksam(model.getTimes().get(4));
                                                                entity.setYatsi(model.getTimes().get(5));

                                                                entity.setHijriLong(model.getHijriLong());
                                                                entity.setHijriShort(model.getHijriShort());
                                                                entity.setLongDate(model.getLongDate());
                                                                entity.setDistrictId(locationModel.getDistrictId());
                                                                entity.setDate(model.getDate());
                                                                // setDate keeps the "yyyy-MM-dd" text and setDateT
                                                                // the parsed Date; a day whose date fails to parse
                                                                // is skipped, while the remaining days are still
                                                                // inserted.
                                                                entity.setDateT(sdf_ymd.parse(model.getDate()));
                                                                timeRepository.insert(entity);
                                                            } catch (ParseException e) {
                                                                e.printStackTrace();
                                                            }

                                                        }
                                                        // Posted once, after every day has been tried.
                                                        EventBus.getDefault().post(OnLocationChanged.instance());
                                                    }
                                                }.start();


                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // Writes back previousConfig, the entity read before
                                                // the district check, when the prayer-time download
                                                // fails.
                                                appConfigRepository.insertAppConfig(previousConfig);
                                            }
                                        });


                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound; returning null refuses binding.
        return null;
    }

    @Override
    public void onCreate() {
        // Injection comes first because the GPS check below reads appConfigRepository.
        BaseApplication.getBaseApplication().getApplicationComponent().inject(this);
        super.onCreate();
        // The location client and request are built here when GPS mode is on at creation, else on
        // the first start in GPS mode.
        if (appConfigRepository.getAppConfig().isFromGps())
            initData();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        // Checked on every start, so turning GPS mode on later begins updates at the next start;
        // while GPS mode is off, nothing is requested.
        if (appConfigRepository.getAppConfig().isFromGps()) {
            if (mFusedLocationClient == null)
                initData();
            startLocationUpdates();
        }

        // START_STICKY asks the system to recreate the service after it is killed, and
        // onStartCommand then runs this check again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The client exists only if initData ran, so when GPS mode was never on there are no
        // updates to remove.
        if (mFusedLocationClient != null)
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    private void startLocationUpdates() {

        // Either fine or coarse permission is enough; with neither, the method returns without
        // requesting updates and reports nothing.
        if (ActivityCompat.checkSelfPermission(LocationTracker.this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(LocationTracker.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // onStartCommand runs on the main thread, so Looper.myLooper() is the main looper and
            // locationCallback is delivered there.
            mFusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.myLooper());
        }
    }

    private void initData() {
        // Builds a high-accuracy request at the 3000 ms interval; the client is tied to the
        // application context, not to the service.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(BaseApplication.getAppContext());
    }
}
