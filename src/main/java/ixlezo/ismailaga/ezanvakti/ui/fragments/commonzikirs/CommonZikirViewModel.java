/*
 * Loads, joins and creates shared zikir campaigns through the injected service and publishes
 * results to a list LiveData and a loading flag that the fragment observes. Each public method
 * posts loading true, then reads the app config on an io thread to build the auth header, and from
 * there starts the network call, whose result arrives on the main thread. The outer and inner
 * subscriptions are both kept in one CompositeDisposable, so clearing the ViewModel cancels them.
 * A successful join or create triggers a fresh fetch of the "all" list.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonzikirs;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;
import ixlezo.ismailaga.ezanvakti.models.CommonZikirModel;
import ixlezo.ismailaga.ezanvakti.models.CommonZikirPojo;
import ixlezo.ismailaga.ezanvakti.service.BaseService;
import ixlezo.ismailaga.ezanvakti.utility.ToastUtil;

public class CommonZikirViewModel extends BaseViewModel {

    private static final String TAG = "CommonZikirViewModel";
    private CompositeDisposable compositeDisposable;
    public MutableLiveData<List<CommonZikirModel>> commonZikirList;
    public MutableLiveData<Boolean> isLoading;
    private Disposable timerDisposable;
    @Inject
    BaseService baseService;
    /**
     * Injection must come first because the request methods use baseService and the repository
     * from the base class; the public no-argument constructor is what the default
     * ViewModelProvider factory calls.
     */
    public CommonZikirViewModel() {
        super();
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        commonZikirList = new MutableLiveData<>();
        // Starts as false so an observer attached before any request hides the progress bar.
        isLoading = new MutableLiveData<>(false);
    }

    @Override
    protected void onCleared() {
        // Disposes every request added so far; an inner request added after this is disposed at
        // once by the CompositeDisposable, so no result is posted after clearing.
        compositeDisposable.dispose();
        super.onCleared();
    }

    /**
     * The type string is passed as is to the service; the fragment uses "all" and "user".
     */
    public void fetchData(String type) {
        // Set before any background work so the progress bar shows at once; the matching false is
        // posted by whichever inner callback runs.
        isLoading.postValue(true);
        compositeDisposable.add(
                Single.fromCallable(() -> {
                    AppConfigEntity appConfigEntity = getAppConfigRepository().getAppConfig();
                    // A missing config row or token yields a null header rather than "Bearer
                    // null"; otherwise the token gets the Bearer prefix.
                    String token = appConfigEntity == null || appConfigEntity.getToken() == null ? null : "Bearer " + appConfigEntity.getToken();

                    // The network call is started from inside the io callable and tracked in the
                    // same CompositeDisposable; its subscribeOn and observeOn move the work to a
                    // new thread and the result to the main thread.
                    compositeDisposable.add(
                            baseService.getZikirList(token,type)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(new DisposableSingleObserver<CommonZikirPojo>() {
                                        @Override
                                        public void onSuccess(CommonZikirPojo item) {
                                            isLoading.postValue(false);
                                            // The fragment's observer replaces its rows with this
                                            // list.
                                            commonZikirList.postValue(item.getData());
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            isLoading.postValue(false);
                                            showError(TAG,e);
                                        }
                                    })
                    );
                    // The returned value only completes the outer Single; the real result travels
                    // through the inner subscription.
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (s, throwable) -> {
                                    showError(TAG,throwable);
                                }
                        )
        );
    }

    public void takeZikir(int id,int quantity) {
        isLoading.postValue(true);
        compositeDisposable.add(
                Single.fromCallable(() -> {
                    AppConfigEntity appConfigEntity = getAppConfigRepository().getAppConfig();
                    String token = appConfigEntity == null || appConfigEntity.getToken() == null ? null : "Bearer " + appConfigEntity.getToken();

                    compositeDisposable.add(
                            baseService.takeZikir(token,id,quantity)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(new DisposableSingleObserver<CommonZikirModel>() {
                                        @Override
                                        public void onSuccess(CommonZikirModel item) {
                                            // Loading is not cleared here: the refresh below posts
                                            // true again and its own callbacks post false, so the
                                            // progress bar stays visible until the new list
                                            // arrives.
                                            ToastUtil.showToast("İşlem başarıyla gerçekleştirildi.");
                                            // Refreshes the "all" list, whichever filter the
                                            // fragment shows.
                                            fetchData("all");
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            isLoading.postValue(false);
                                            showError(TAG,e);
                                        }
                                    })
                    );
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (s, throwable) -> {
                                    showError(TAG,throwable);
                                }
                        )
        );
    }

    public void createZikir(String name,int quantity) {
        isLoading.postValue(true);
        compositeDisposable.add(
                Single.fromCallable(() -> {
                    AppConfigEntity appConfigEntity = getAppConfigRepository().getAppConfig();
                    String token = appConfigEntity == null || appConfigEntity.getToken() == null ? null : "Bearer " + appConfigEntity.getToken();

                    compositeDisposable.add(
                            baseService.createZikir(token,name,quantity)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(new DisposableSingleObserver<CommonZikirModel>() {
                                        @Override
                                        public void onSuccess(CommonZikirModel item) {
                                            // As with a join, loading stays set until the refresh
                                            // that follows completes.
                                            ToastUtil.showToast("Zikiriniz eklendi, onaylandıktan sonra yayınlanacaktır.");
                                            fetchData("all");
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            isLoading.postValue(false);
                                            showError(TAG,e);
                                        }
                                    })
                    );
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (s, throwable) -> {
                                    showError(TAG,throwable);
                                }
                        )
        );
    }
}
