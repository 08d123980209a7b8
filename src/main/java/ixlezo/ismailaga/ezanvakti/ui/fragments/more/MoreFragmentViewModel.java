/*
 * Reads the saved city and district on an IO thread and publishes them as one "city, district"
 * string through the location LiveData that MoreFragment observes.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.more;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;

public class MoreFragmentViewModel extends BaseViewModel {
    private static final String TAG = "MoreFragmentViewModel";

    private CompositeDisposable compositeDisposable;
    public MutableLiveData<String> location;

    // Lifecycle Methods
    public MoreFragmentViewModel() {
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        this.location = new MutableLiveData<>();
    }


    // Public Methods
    public void fetchLocation() {
        // The callable reads from disk off the main thread and so must use postValue, the LiveData
        // setter for background threads; its empty-string result is not displayed.
        compositeDisposable.add(Single.fromCallable(() -> {
            AppConfigEntity appConfig = getAppConfigRepository().getAppConfig();
            // For city A and district B this gives "A, B".
            String location = appConfig.getCityName() + ", " + appConfig.getDistrictName();
            this.location.postValue(location);
            return "";
        })
                .subscribeOn(Schedulers.io())   // cihaz deposundan cektik. disk ile ilgili -> io
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((s, e) -> showError(TAG, e)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing disposes any load still running once the view model is discarded.
        compositeDisposable.clear();
    }
}
