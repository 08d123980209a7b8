/*
 * Saves the chosen wallpaper index: it reads the stored app config on the io scheduler, sets the
 * index and writes the config back through the repository. The work is held in a
 * CompositeDisposable that is disposed when the view model is cleared.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.wallpaper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;

public class WallpaperChooseViewModel extends BaseViewModel {

    private static final String TAG = "WallpaperChooseViewModel";
    private CompositeDisposable compositeDisposable;

    public WallpaperChooseViewModel() {
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        // Pending work is cancelled before the base class cleanup runs.
        compositeDisposable.dispose();
        super.onCleared();
    }

    public void saveBgImage(int bgImageIndex) {
        compositeDisposable.add(Single.fromCallable(() -> {
            AppConfigEntity config = getAppConfigRepository().getAppConfig();
            // Read-modify-write: every other config field is written back as stored, and only the
            // index changes.
            config.setBgImageIndex(bgImageIndex);
            // The insert result becomes the Single's value, which the callback below ignores.
            return getAppConfigRepository().insertAppConfig(config);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aLong, error) -> {
                    // The callback receives either the insert result or an error, and only the
                    // error is handed on.
                    showError(TAG, error);
                }));
    }
}
