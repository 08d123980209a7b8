/*
 * Loads the districts of the city saved in app config and tracks which one is chosen, exposing the
 * results to the choose screen as LiveData. fetchSelectedCity reads config on an io thread and
 * posts the country and city names. It then starts getDistricts, which fetches the list through
 * DataServiceUtil and posts the list and the index of the saved district. Choosing a row clears
 * every selected flag and writes the district to config; the new position is posted only after
 * that write succeeds. All Rx subscriptions share one CompositeDisposable, which is disposed when
 * the view model is cleared.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.districts;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;
import ixlezo.ismailaga.ezanvakti.service.BaseService;
import ixlezo.ismailaga.ezanvakti.utility.DataServiceUtil;

public class DistrictsViewModel extends BaseViewModel {

    private static final String TAG = "DistrictsViewModel";

    @Inject
    BaseService baseService;

    /**
     * Holds every subscription started here, so onCleared can cancel work that is still running.
     */
    private CompositeDisposable compositeDisposable;

    public MutableLiveData<Boolean> isLoading;
    public MutableLiveData<Integer> selectedPosition;

    public MutableLiveData<String> selectedCountryName;
    public MutableLiveData<String> selectedCityName;

    /**
     * Holds no list until the first fetch succeeds, and the selection methods return early while
     * it is null.
     */
    public MutableLiveData<List<DistrictModel>> districts;

    public DistrictsViewModel() {
        super();

        getApplicationComponent().inject(this);

        compositeDisposable = new CompositeDisposable();

        isLoading = new MutableLiveData<>();
        districts = new MutableLiveData<>();
        selectedPosition = new MutableLiveData<>();
        selectedCountryName = new MutableLiveData<>();
        selectedCityName = new MutableLiveData<>();
    }

    public void fetchSelectedCity() {
        // Uses setValue, so this must be called on the main thread; the loading flag is cleared
        // later, either by getDistricts or by the error branch below.
        isLoading.setValue(true);

        compositeDisposable.add(
                Single.fromCallable(() ->  {

                    // get current cityId from database
                    AppConfigEntity appConfigEntity = getAppConfigRepository().getAppConfig();
                    // Uses postValue because this runs on an io thread, where setValue is not
                    // allowed.
                    selectedCountryName.postValue(appConfigEntity.getCountryName());
                    selectedCityName.postValue(appConfigEntity.getCityName());

                    int districtId = appConfigEntity.getDistrictId();
                    int cityId = appConfigEntity.getCityId();

                    // Starts a separate subscription, so this callable returns as soon as the
                    // request is launched, not when it finishes.
                    getDistricts(cityId, districtId);

                    // The empty string only marks completion; its value is never used.
                    return "";
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, e) -> {
                    showError(TAG, e);
                    if (e != null) {
                        isLoading.setValue(false);
                    }
                }));
    }

    public void getDistricts(int cityId, int districtId) {

        compositeDisposable.add(
                DataServiceUtil
                    .getInstance(getAppConfigRepository().getAppConfig())
                    .getDistricts(cityId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<List<DistrictModel>>() {
                        @Override
                        public void onSuccess(List<DistrictModel> data) {
                            districts.postValue(data);

                            // set selected item
                            if (data != null && districtId != 0) {
                                for (int pos = 0; pos < data.size(); pos++) {
                                    if (data.get(pos).getId() == districtId) {
                                        selectedPosition.postValue(pos);
                                    }
                                }
                            }

                            isLoading.postValue(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showError(TAG, e);

                            isLoading.postValue(false);
                        }
                    })
        );
    }

    public void insertOnSelectionChanged(int selctedPos) {
        // There is nothing to choose until the list has loaded.
        if (districts.getValue() == null) {
            return;
        }

        // Clicking the row that is already selected does nothing, so no repeated write happens.
        if (districts.getValue().get(selctedPos).isSelected()) {
            return;
        }

        // Clears all flags first; the chosen row's flag is set again by the activity once
        // selectedPosition is posted.
        for (DistrictModel dis : districts.getValue()) {
            dis.setSelected(false);
        }

        insertSelectedDistrict(selctedPos);
    }

    private void insertSelectedDistrict(int pos) {
        if (districts.getValue() == null) {
            return;
        }

        // save selected district to database
        compositeDisposable.add(
                Single.fromCallable(() -> {

                    // Reads the list on the io thread, as it stands when the callable runs.
                    int selectedDistrictId = districts.getValue().get(pos).getId();

                    // update new district
                    AppConfigEntity appConfig = getAppConfigRepository().getAppConfig();
                    appConfig.setDistrictId(selectedDistrictId);
                    appConfig.setDistrictName(districts.getValue().get(pos).getName());

                    return getAppConfigRepository().insertAppConfig(appConfig);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess((result) -> selectedPosition.postValue(pos))
                .subscribe((result, e) -> {
                    showError(TAG, e);
                }));
    }



    @Override
    protected void onCleared() {
        super.onCleared();

        // Cancels pending fetches and saves, so no callback posts to LiveData after the view model
        // is gone.
        compositeDisposable.dispose();
    }
}
