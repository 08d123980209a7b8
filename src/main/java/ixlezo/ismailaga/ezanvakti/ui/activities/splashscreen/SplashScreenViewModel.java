/*
 * Reads the stored app configuration on the IO scheduler and publishes through isConfigCompleted
 * whether setup is done; SplashScreenActivity observes that value. A missing config row counts as
 * not completed. The subscription is kept in a CompositeDisposable, which is disposed when the
 * view model is cleared.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.splashscreen;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;

public class SplashScreenViewModel extends BaseViewModel {
    private static final String TAG = "SplashScreenViewModel";

    private CompositeDisposable compositeDisposable;
    /**
     * Written from the IO thread with postValue, so observers receive the value on the main
     * thread.
     */
    public MutableLiveData<Boolean> isConfigCompleted;


    public SplashScreenViewModel() {
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        isConfigCompleted = new MutableLiveData<>();
    }

    public void fetchConfiguration() {
        // The callable, and with it the repository read, runs on the io scheduler because of
        // subscribeOn below.
        compositeDisposable.add(Single.fromCallable(() -> {
            AppConfigEntity appConfig = getAppConfigRepository().getAppConfig();
            if (appConfig != null) {
                isConfigCompleted.postValue(appConfig.isConfigCompleted());
            } else {
                isConfigCompleted.postValue(false);
            }
            // The empty string exists only because a Single must emit a non-null value; the real
            // result travels through isConfigCompleted.
            return "";
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((s, error) -> {
                    // The BiConsumer receives either the emitted string or an error; the string is
                    // ignored.
                    showError(TAG, error);
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels a subscription that is still pending when the view model is cleared.
        compositeDisposable.dispose();
    }
}
