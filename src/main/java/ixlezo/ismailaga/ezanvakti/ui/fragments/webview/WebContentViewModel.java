/*
 * getPageContent sets the loading flag, asks BaseService for the page on a new thread and receives
 * the reply on the main thread. On success the HTML goes to content; on failure showError reports
 * it. Both outcomes reset isLoading. Subscriptions are held in compositeDisposable, which
 * onCleared disposes, so a reply that arrives after the owner is gone is dropped.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.webview;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;
import ixlezo.ismailaga.ezanvakti.models.WebContentPojo;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

/**
 * Loads a content page of the server by its slug and publishes its HTML through content.
 */
public class WebContentViewModel extends BaseViewModel {
    private static final String TAG = "WebContentViewModel";

    /**
     * Filled by the inject call in the constructor, before any getPageContent call can use it.
     */
    @Inject
    BaseService baseService;

    private CompositeDisposable compositeDisposable;
    /**
     * Starts false and never holds null, because observers unbox it.
     */
    public MutableLiveData<Boolean> isLoading;
    public MutableLiveData<String> content;

    public WebContentViewModel() {
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        isLoading = new MutableLiveData<>(false);
        content = new MutableLiveData<>();
    }

    public void getPageContent(String page) {
        // Set before the request, so observers show progress until one of the two callbacks clears
        // it.
        isLoading.postValue(true);
        compositeDisposable.add(baseService.getWebContent(page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<WebContentPojo>() {
                    @Override
                    public void onSuccess(WebContentPojo webContentPojo) {
                        content.postValue(webContentPojo.getData().getContent());
                        isLoading.postValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(TAG, e);
                        // Clearing the flag on error too keeps the progress bar from spinning
                        // forever.
                        isLoading.postValue(false);
                    }
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // After dispose, any later subscription added to this container is disposed immediately.
        compositeDisposable.dispose();
    }
}
