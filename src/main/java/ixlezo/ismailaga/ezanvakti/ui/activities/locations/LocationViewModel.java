/*
 * Runs every location operation off the main thread: each method wraps blocking repository calls
 * in Single.fromCallable on the io scheduler and keeps the subscription in one
 * CompositeDisposable, which onCleared clears. Results reach the screen only through the three
 * MutableLiveData fields, written with postValue from the worker thread. getLocationList builds
 * the row list and adds a GPS row from the app configuration. changeLocation writes a chosen
 * location into that configuration and signals locationChanged, and delete removes a row and
 * reloads the list.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.locations;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.locations.LocationEntity;
import ixlezo.ismailaga.database.locations.LocationRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

public class LocationViewModel extends BaseViewModel {
    private final static String TAG = "LocationViewModel";

    @Inject
    LocationRepository locationRepository;

    @Inject
    AppConfigRepository appConfigRepository;

    @Inject
    BaseService baseService;

    private CompositeDisposable compositeDisposable;

    /**
     * postValue from a worker thread is delivered later on the main thread; if two values are
     * posted before then, observers see only the last.
     */
    public MutableLiveData<List<LocationEntity>> locationList;
    public MutableLiveData<Boolean> isLoading;
    public MutableLiveData<Boolean> locationChanged;


    public LocationViewModel() {
        // Fills the @Inject fields first, so the repositories are set before any job below can
        // run.
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        locationList = new MutableLiveData<>();
        isLoading = new MutableLiveData<>();
        locationChanged = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        // clear disposes every job still pending when the owning activity finishes; unlike
        // dispose, it leaves the container usable.
        compositeDisposable.clear();
        super.onCleared();
    }


    public void getLocationList() {
        compositeDisposable.add(
                Single.fromCallable(() -> {
                    // The GPS row is built from the app configuration alone, is not inserted into
                    // the repository, and is appended after the saved rows. A null configuration
                    // makes isFromGps throw, which ends the Single in error.
                    List<LocationEntity> list = locationRepository.getLocations();
                    AppConfigEntity appConfig= getAppConfigRepository().getAppConfig();
                    if(appConfig.isFromGps()){
                        LocationEntity gpsLocationEntity = new LocationEntity();
                        gpsLocationEntity.setFromGps(1);
                        gpsLocationEntity.setCountryName(appConfig.getCountryName());
                        gpsLocationEntity.setCountryId(appConfig.getCountryId());

                        gpsLocationEntity.setCityId(appConfig.getCityId());
                        gpsLocationEntity.setCityName(appConfig.getCityName());

                        gpsLocationEntity.setDistrictId(appConfig.getDistrictId());
                        // A district named Center shows as "Center (GPS)" in the list.
                        gpsLocationEntity.setDistrictName(appConfig.getDistrictName()+" (GPS)");
                        gpsLocationEntity.setIsActiveLocation(appConfig.isActiveLocation());

                        list.add(gpsLocationEntity);
                    }

                    locationList.postValue(list);
                    // Single.fromCallable may not return null in RxJava 2, so each callable
                    // returns an empty string that no subscriber reads.
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            isLoading.postValue(false);
                        })
                        .subscribe((str, throwable) -> {
                            showError(TAG, throwable);
                        }));
    }

    public void changeLocation(LocationEntity entity){
        compositeDisposable.add(
                Single.fromCallable(() -> {
                    // Changes the existing configuration row rather than building a new one, so
                    // its other settings are kept; the six id and name fields come from the chosen
                    // entity.
                    AppConfigEntity entity2 = appConfigRepository.getAppConfig();

                    entity2.setCountryName(entity.getCountryName());
                    entity2.setCityName(entity.getCityName());
                    entity2.setDistrictName(entity.getDistrictName());

                    entity2.setCityId(entity.getCityId());
                    entity2.setDistrictId(entity.getDistrictId());
                    entity2.setCountryId(entity.getCountryId());
                    entity2.setFromGps(false);
                    entity2.setConfigCompleted(true);
                    entity2.setActiveLocation(true);

                    appConfigRepository.insertAppConfig(entity2);

                    // Posted only after insertAppConfig returns, so the observer's switch to
                    // MainActivity happens after the save.
                    locationChanged.postValue(true);
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            isLoading.postValue(false);
                        })
                        .subscribe((str, throwable) -> {
                            showError(TAG, throwable);
                        }));
    }

    /**
     * Inserts without reloading, so locationList changes only on the next getLocationList call.
     */
    public void create(LocationEntity locationEntity) {
        compositeDisposable.add(
                Single.fromCallable(() -> {
                    locationRepository.insert(locationEntity);
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            isLoading.postValue(false);
                        })
                        .subscribe((str, throwable) -> {
                            showError(TAG, throwable);
                        }));
    }

    public void delete(LocationEntity entity) {
        compositeDisposable.add(
                Single.fromCallable(() -> {
                    locationRepository.delete(entity);
                    // Reloads from the worker thread: this subscribes a new job into the same
                    // container, and that job posts the list without the deleted row.
                    getLocationList();
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            isLoading.postValue(false);
                        })
                        .subscribe((str, throwable) -> {
                            showError(TAG, throwable);
                        }));
    }

    /**
     * Passes the id to locationRepository.activateLocation on an io thread; nothing is posted
     * besides the loading flag.
     */
    public void activateLocation(int id){
        compositeDisposable.add(
                Single.fromCallable(() -> {
                    locationRepository.activateLocation(id);
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            isLoading.postValue(false);
                        })
                        .subscribe((str, throwable) -> {
                            showError(TAG, throwable);
                        })
        );
    }

    /**
     * Works like activateLocation, but calls locationRepository.disableLocation with the id.
     */
    public void disableLocation(int id){
        compositeDisposable.add(
                Single.fromCallable(() -> {
                    locationRepository.disableLocation(id);
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            isLoading.postValue(false);
                        })
                        .subscribe((str, throwable) -> {
                            showError(TAG, throwable);
                        })
        );
    }

}
