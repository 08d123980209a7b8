/*
 * Loads the cities of the stored country, tracks which one the user picked and saves that choice
 * into the app configuration. fetchSelectedCountry reads the configuration on an io thread, posts
 * the country name and starts getCities with the stored country and city ids. getCities fetches
 * the list through DataServiceUtil, gives every city a random opaque badge color, posts the list
 * and the index of the stored city, and clears the loading flag. A tap goes through
 * insertOnSelectionChanged, which, unless the city is already selected, clears every flag and
 * writes the new city id and name to the configuration before posting the new position. All
 * subscriptions share one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.cities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;
import ixlezo.ismailaga.ezanvakti.service.BaseService;
import ixlezo.ismailaga.ezanvakti.utility.DataServiceUtil;

public class CityViewModel extends BaseViewModel {
    private static final String TAG = "CityViewModel";

    @Inject
    BaseService baseService;

    private CompositeDisposable compositeDisposable;
    public MutableLiveData<Boolean> isLoading;
    public MutableLiveData<List<CityModel>> cities;
    public MutableLiveData<Integer> selectedPosition;
    public MutableLiveData<String> selectedCountryName;

    public CityViewModel() {
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        isLoading = new MutableLiveData<>();
        cities = new MutableLiveData<>();
        selectedPosition = new MutableLiveData<>();
        selectedCountryName = new MutableLiveData<>();
    }

    public void fetchSelectedCountry() {
        // Set on the calling main thread. It is cleared by getCities on success or failure, or by
        // the subscriber below if reading the configuration fails.
        isLoading.setValue(true);
        compositeDisposable.add(Single.fromCallable(() -> {
            AppConfigEntity appConfig = getAppConfigRepository().getAppConfig();
            selectedCountryName.postValue(appConfig.getCountryName());
            int cityId = appConfig.getCityId();
            getCities(appConfig.getCountryId(), cityId);
            // The empty string only completes the Single; the city list arrives through the
            // separate getCities subscription.
            return "";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((s, throwable) -> {
            showError(TAG, throwable);
            if (throwable != null) {
                isLoading.setValue(false);
            }
        }));
    }

    public void getCities(int countryId, int selectedCityId) {
        compositeDisposable.add(DataServiceUtil.getInstance(getAppConfigRepository().getAppConfig())
                .getCities(countryId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<CityModel>>() {
                    @Override
                    public void onSuccess(List<CityModel> cities) {
                        setRandomColors(cities);
                        CityViewModel.this.cities.postValue(cities);

                        // Zero means no city is stored yet, so no position is posted. If several
                        // items match, postValue may keep only the last index before the main
                        // thread delivers it.
                        if (selectedCityId != 0) {
                            for (int i = 0; i < cities.size(); i++) {
                                if (cities.get(i).getId() == selectedCityId) {
                                    selectedPosition.postValue(i);
                                }
                            }
                        }
                        isLoading.postValue(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(TAG, throwable);
                        isLoading.postValue(false);
                    }
                }));
    }

    private void setRandomColors(List<CityModel> list) {
        Random rnd = new Random();
        for (int i = 0; i < list.size(); i++) {
            // Alpha is fixed at 255, and each channel is drawn from 0 to 255, since nextInt(256)
            // excludes 256.
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            // SRC_IN keeps the badge shape and replaces its color.
            list.get(i).setRandomColor(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
    }

    public void insertOnSelectionChanged(int position) {
        if (cities.getValue() == null) {
            return;
        }

        CityModel model = cities.getValue().get(position);

        // Tapping the current city again does nothing, so no write reaches the configuration.
        if (model.isSelected()) {
            return;
        }

        // Flags are cleared here, but the new one is set by the activity when selectedPosition
        // arrives.
        for (CityModel cityModel : cities.getValue()) {
            cityModel.setSelected(false);
        }

        insertSelectedCity(position);
    }

    private void insertSelectedCity(int position) {
        if (cities.getValue() == null) {
            return;
        }
        compositeDisposable.add(Single.fromCallable(() -> {
            // position indexes the list as it stands when this runs on the io thread.
            int selectedCityId = cities.getValue().get(position).getId();
            AppConfigEntity appConfig = getAppConfigRepository().getAppConfig();
            appConfig.setCityId(selectedCityId);
            appConfig.setCityName(cities.getValue().get(position).getName());
            // The edited configuration is written back, and selectedPosition is posted only after
            // this insert succeeds.
            return getAppConfigRepository().insertAppConfig(appConfig);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(aLong -> selectedPosition.postValue(position))
                .subscribe((response, throwable) -> {
                    showError(TAG, throwable);
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.dispose();
    }
}
