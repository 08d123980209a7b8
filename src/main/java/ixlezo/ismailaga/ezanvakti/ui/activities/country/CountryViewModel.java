/*
 * Holds the country screen's state in LiveData and does its loading and saving on the io
 * scheduler. getCountries fills countries; the activity then calls fetchSelectedCountry, which
 * finds the saved country's index and posts selectedPosition. A tap goes through
 * insertOnSelectionChanged, which clears the flags, writes shared preferences and stores the id
 * and name in the app config. getDistrictFromLocation turns coordinates into currentLocation,
 * which saveCurrentLocation then writes into the app config. All subscriptions share one
 * CompositeDisposable, which is disposed when the view model is cleared.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.country;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

public class CountryViewModel extends BaseViewModel {
    private static final String TAG = "CountryViewModel";
    private CompositeDisposable compositeDisposable;
    public MutableLiveData<List<CountryModel>> countries;
    public MutableLiveData<Boolean> isLoading;
    public MutableLiveData<Integer> selectedPosition;
    public MutableLiveData<LocationModel> currentLocation;

    @Inject
    BaseService baseService;

    public CountryViewModel() {
        // The view model injects itself in the constructor, so baseService and the repository are
        // set before any method runs.
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        isLoading = new MutableLiveData<>();
        countries = new MutableLiveData<>();
        selectedPosition = new MutableLiveData<>();
        currentLocation = new MutableLiveData<>();
    }

    public void getCountries() {
        // setValue has to be called on the main thread. The spinner is turned off by the doFinally
        // in fetchSelectedCountry, not on success here.
        isLoading.setValue(true);
        compositeDisposable.add(
                baseService.getCountries().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<List<CountryModel>>() {
                            @Override
                            public void onSuccess(List<CountryModel> countryModels) {
                                countries.postValue(countryModels);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showError(TAG, e);
                                isLoading.postValue(false);
                            }
                        })
        );
    }

    public void getDistrictFromLocation(double latitude, double longitude) {
        isLoading.setValue(true);
        compositeDisposable.add(
                baseService.getDistrictFromLocation(latitude, longitude)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> isLoading.postValue(false))
                        .subscribeWith(new DisposableSingleObserver<LocationModel>() {
                            @Override
                            public void onSuccess(LocationModel locationModel) {
                                // Marks the result as coming from GPS before it is posted.
                                locationModel.setFrom_gps(1);
                                currentLocation.postValue(locationModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showError(TAG, e);
                                isLoading.postValue(false);
                            }
                        })
        );
    }

    public void fetchSelectedCountry() {
        // Runs on an io thread, so the index is sent with postValue. The loop stops at the first
        // country whose id equals the saved id; with no match, or no config, nothing is posted.
        compositeDisposable.add(Single.fromCallable((Callable<String>) () -> {
                    AppConfigEntity appConfigEntity = getAppConfigRepository().getAppConfig();
                    if (appConfigEntity != null && countries.getValue() != null) {
                        int selectedId = appConfigEntity.getCountryId();
                        for (int i = 0; i < countries.getValue().size(); i++) {
                            if (countries.getValue().get(i).getId() == selectedId) {
                                selectedPosition.postValue(i);
                                break;
                            }
                        }
                    }
                    // The returned value is not used.
                    return "";
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> isLoading.postValue(false))
                        .subscribe((s, throwable) -> {
                            showError(TAG, throwable);
                        })
        );
    }

    public void insertOnSelectionChanged(int position) {
        // Tapping the row that is already selected does nothing. Otherwise every flag is cleared,
        // and the new one is set when selectedPosition reaches the activity.
        if (countries.getValue() == null) return;
        if (countries.getValue().get(position).isSelected()) return;
        for (CountryModel airingScheduleResponse : countries.getValue()) {
            airingScheduleResponse.setSelected(false);
        }
        // commit writes synchronously on the calling thread, which here is the main thread from
        // the click listener.
        SharedPreferences.Editor editor = BaseApplication.getAppContext().getSharedPreferences("secimbilgisi", Context.MODE_PRIVATE).edit();
        editor.putInt("country_id", countries.getValue().get(position).getId());
        editor.commit();
        insertSelectedCountry(position);
    }

    private void insertSelectedCountry(int position) {
        if (countries.getValue() == null) return;
        // Reads the existing config, or starts a new one, and inserts it; the country id and name
        // are the only fields changed.
        compositeDisposable.add(Single.fromCallable((Callable<Long>) () -> {
                    int id = countries.getValue().get(position).getId();
                    AppConfigEntity appConfigEntity = getAppConfigRepository().getAppConfig();
                    if (appConfigEntity == null)
                        appConfigEntity = new AppConfigEntity();
                    appConfigEntity.setCountryId(id);
                    appConfigEntity.setCountryName(countries.getValue().get(position).getName());
                    return getAppConfigRepository().insertAppConfig(appConfigEntity);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(aLong -> selectedPosition.postValue(position))
                        .subscribe((aLong, throwable) -> {
                            showError(TAG, throwable);
                        })
        );
    }


    public void saveCurrentLocation() {
        // The activity calls this only after it has seen a non-null value in currentLocation.
        if (currentLocation == null) return;
        compositeDisposable.add(
                Single.fromCallable(() -> {
                    AppConfigEntity appConfigEntity = getAppConfigRepository().getAppConfig();
                    if (appConfigEntity == null)
                        appConfigEntity = new AppConfigEntity();
                    appConfigEntity.setCountryName(currentLocation.getValue().getCountryName());
                    appConfigEntity.setCityName(currentLocation.getValue().getCityName());
                    appConfigEntity.setDistrictName(currentLocation.getValue().getDistrictName());
                    appConfigEntity.setCityId(currentLocation.getValue().getCityId());
                    appConfigEntity.setDistrictId(currentLocation.getValue().getDistrictId());
                    appConfigEntity.setCountryId(currentLocation.getValue().getCountryId());
                    // Overwrites all six location fields and flags the config as set from GPS, the
                    // location in use.
                    appConfigEntity.setFromGps(true);
                    appConfigEntity.setActiveLocation(true);
                    return getAppConfigRepository().insertAppConfig(appConfigEntity);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe((aLong, throwable) -> {
                            showError(TAG, throwable);
                        }));

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops pending work, so no callback posts to a cleared view model.
        compositeDisposable.dispose();
    }
}
