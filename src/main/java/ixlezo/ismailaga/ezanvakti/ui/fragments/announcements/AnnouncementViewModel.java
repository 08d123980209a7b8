/*
 * Loads the announcement list from the service and publishes it through LiveData. getAnnouncements
 * runs the request on a new background thread and delivers the result on the main thread. It posts
 * the list to announcements, where an observer picks it up; errors go to the base class's
 * showError. Each subscription is kept in one CompositeDisposable, which is disposed when the
 * ViewModel is cleared.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.announcements;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;
import ixlezo.ismailaga.ezanvakti.models.AnnouncementModel;
import ixlezo.ismailaga.ezanvakti.models.AnnouncementPojo;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

public class AnnouncementViewModel extends BaseViewModel {
    private static final String TAG = "AnnouncementViewModel";
    private CompositeDisposable compositeDisposable;
    public MutableLiveData<List<AnnouncementModel>> announcements;

    @Inject
    BaseService baseService;

    public AnnouncementViewModel() {
        super();
        // Injection must run before getAnnouncements, which calls baseService.
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        announcements = new MutableLiveData<>();
    }

    public void getAnnouncements() {
        compositeDisposable.add(baseService.getAnnouncements()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<AnnouncementPojo>() {
                    @Override
                    public void onSuccess(AnnouncementPojo announcementPojo) {
                        announcements.postValue(announcementPojo.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(TAG, e);
                    }
                }));
    }

    @Override
    protected void onCleared() {
        // Disposing drops any request still in flight, so its callbacks cannot post into a
        // ViewModel that has been cleared.
        compositeDisposable.dispose();
        super.onCleared();
    }

}
