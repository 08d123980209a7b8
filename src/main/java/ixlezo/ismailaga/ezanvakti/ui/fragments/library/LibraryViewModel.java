/*
 * Fetches one encrypted page of a book from the server and posts the raw response text to
 * pageData, where BookPageFragment decodes it. getBookPage sets isLoading, reads the stored app
 * config on an io thread to build an optional bearer token, and then subscribes to the service
 * call on a new thread. On success it posts the body text; on failure it passes the error to
 * showError. All subscriptions go into one CompositeDisposable, which onCleared disposes.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.library;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

public class LibraryViewModel extends BaseViewModel {

    private static final String TAG = "LibraryViewModel";

    /**
     * Starts false; set true when a request begins and false again on success or error.
     */
    public MutableLiveData<Boolean> isLoading;
    /**
     * Latest page text; an empty string when the body could not be read.
     */
    public MutableLiveData<String> pageData;
    private CompositeDisposable compositeDisposable;

    @Inject
    BaseService baseService;


    public LibraryViewModel() {

        // Injects baseService and the base class's config repository before any request can use
        // them.
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        isLoading = new MutableLiveData<>(false);
        pageData = new MutableLiveData<>();
    }


    public void getBookPage(int bookId, int pageNumber) {
        isLoading.postValue(true);
        compositeDisposable.add(
                Single.fromCallable(() -> {

                    // Runs on an io thread, so the config read stays off the main thread.
                    AppConfigEntity appConfigEntity = getAppConfigRepository().getAppConfig();

                    // Stays null when there is no config or no stored token; a stored token abc
                    // becomes "Bearer abc".
                    String token = null;
                    if (appConfigEntity != null && appConfigEntity.getToken() != null) {
                        token = "Bearer " + appConfigEntity.getToken();
                    }
                    // Added from the io thread to the same set; CompositeDisposable is
                    // thread-safe, and disposing it cancels both the outer and the inner call.
                    compositeDisposable.add(baseService.getBookPage(token, bookId, pageNumber)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<ResponseBody>() {
                                @Override
                                public void onSuccess(ResponseBody t) {
                                    isLoading.postValue(false);
                                    try {
                                        // postValue hands the text to the main thread; string()
                                        // reads the whole body once.
                                        pageData.postValue(t.string());
                                    } catch (IOException e) {
                                        pageData.postValue("");
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    isLoading.postValue(false);
                                    showError(TAG, e);
                                }
                            }));
                    // The outer Single only has to finish after starting the inner call; its value
                    // is not used.
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((s, throwable) -> showError(TAG, throwable)));
    }

    @Override
    protected void onCleared() {
        // After dispose, pending callbacks no longer post values, and anything added to the
        // disposed set later is disposed at once.
        compositeDisposable.dispose();
        super.onCleared();
    }
}
