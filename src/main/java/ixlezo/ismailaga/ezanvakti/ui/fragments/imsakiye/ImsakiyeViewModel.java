/*
 * Loads the stored prayer times of the configured district for a date range off the main thread
 * and publishes them through timeEntities. Only the latest query is tracked. Every subscription
 * lives in a CompositeDisposable that is disposed when the view model is cleared.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.imsakiye;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import ixlezo.ismailaga.database.times.TimeEntity;
import ixlezo.ismailaga.database.times.TimeRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;

public class ImsakiyeViewModel extends BaseViewModel {
    private static final String TAG = "ImsakiyeViewModel";

    private CompositeDisposable compositeDisposable;
    /**
     * Holds the latest query's subscription, kept so the next call can cancel it.
     */
    private Disposable timerDisposable;

    @Inject
    TimeRepository timeRepository;

    public MutableLiveData<List<TimeEntity>> timeEntities;

    public ImsakiyeViewModel() {
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();

        timeEntities = new MutableLiveData<>();
    }

    /**
     * Runs the query on the io scheduler. Each call replaces the previous subscription, so only the
     * latest query's result is posted.
     */
    public void getTimes(Date beginDate, Date endDate) {
        if (timerDisposable != null) {
            // CompositeDisposable.remove also disposes the removed subscription, so an older query
            // still running cannot overwrite a newer result.
            compositeDisposable.remove(timerDisposable);
        }
        timerDisposable = Single.fromCallable(() -> {

            // The district id is read when the query runs on the io thread, so a changed
            // configuration applies to the next call.
            List<TimeEntity> data = timeRepository.getBeetwen(getAppConfigRepository().getAppConfig().getDistrictId(), beginDate, endDate);
            // The result is set on the main thread in the success callback.
            return data;

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> timeEntities.setValue(data), throwable -> showError(TAG, throwable));
        // If onCleared has already disposed the composite, adding to it disposes this subscription
        // at once.
        compositeDisposable.add(timerDisposable);
    }

    @Override
    protected void onCleared() {
        // Disposes every pending query so that no result is set after the view model is gone.
        compositeDisposable.dispose();
        super.onCleared();
    }
}
