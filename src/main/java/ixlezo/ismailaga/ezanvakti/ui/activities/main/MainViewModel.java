/*
 * Reads the stored app config on a background thread and publishes on isFromGps whether the
 * location comes from GPS. The subscription sits in a CompositeDisposable that is disposed when
 * the view model is cleared, so a result that arrives after that is dropped.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.main;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;

public class MainViewModel extends BaseViewModel {
    private static final String TAG = "MainViewModel";

    private CompositeDisposable compositeDisposable;
    /**
     * Holds no value until fetchConfiguration delivers, then true or false.
     */
    public MutableLiveData<Boolean> isFromGps;

    public MainViewModel() {
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        isFromGps = new MutableLiveData<>();
    }

    /**
     * Reads whether the location comes from GPS; a missing config counts as not.
     */
    public void fetchConfiguration() {
        // The repository call runs on the io scheduler. Because of observeOn, isFromGps::setValue
        // runs on the main thread, which setValue requires.
        compositeDisposable.add(Single.fromCallable(() -> {
            AppConfigEntity appConfig = getAppConfigRepository().getAppConfig();
            return appConfig != null && appConfig.isFromGps();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isFromGps::setValue, error -> showError(TAG, error)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels a read still in flight, so it cannot set isFromGps once the owner is gone.
        compositeDisposable.dispose();
    }
}
