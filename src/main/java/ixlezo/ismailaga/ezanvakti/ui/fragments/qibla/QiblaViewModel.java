/*
 * Loads the saved city and district from the app config on an IO thread and publishes them as one
 * string in location. Each subscription is kept in a CompositeDisposable, which onCleared clears.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.qibla;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;

public class QiblaViewModel extends BaseViewModel {

    private static final String TAG = "QiblaViewModel";

    private CompositeDisposable compositeDisposable;
    public MutableLiveData<String> location;

    public QiblaViewModel() {
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        location = new MutableLiveData<>();
    }

    public void fetchLocation() {

        Disposable disposable = Single.fromCallable(() -> {

            AppConfigEntity appConfig = getAppConfigRepository().getAppConfig();

            final String cityNme = appConfig.getCityName();
            final String districtName = appConfig.getDistrictName();

            // A city X and district Y give "X, Y".
            final String cityAndDistrict = cityNme + ", " + districtName;
            // postValue is used because this runs off the main thread.
            location.postValue(cityAndDistrict);

            // The empty string only completes the Single. The real result goes out through
            // location.
            return "";
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((result, throwable) -> showError(TAG, throwable));

        compositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes any fetch still running once the ViewModel is cleared.
        compositeDisposable.clear();
    }
}
