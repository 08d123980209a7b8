/*
 * Loads, increments and creates common prayers through the backend service and exposes the results
 * as LiveData for the fragment. Each public method posts loading=true, then reads the stored app
 * config on an io thread to build an optional "Bearer" token for the network call. fetchData posts
 * the fetched list, and increasePray re-fetches the standard list on success. create reports the
 * server's answer through toasts and dismisses the given dialog. Subscriptions go into one
 * CompositeDisposable that is disposed when the ViewModel is cleared.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonprayers;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;
import ixlezo.ismailaga.ezanvakti.models.CommonPrayModel;
import ixlezo.ismailaga.ezanvakti.models.CommonPrayPojo;
import ixlezo.ismailaga.ezanvakti.service.BaseService;
import ixlezo.ismailaga.ezanvakti.utility.ToastUtil;

public class CommonPrayViewModel extends BaseViewModel {

    //INJECTABLE
    @Inject BaseService baseService;

    private static final String TAG = "CommonPrayViewModel";
    /**
     * Holds both the outer config-reading Single and the inner network Single of each call.
     * Disposing it in onCleared stops their callbacks once the screen is gone.
     */
    private CompositeDisposable compositeDisposable;
    private Disposable timerDisposable;

    /**
     * Posted with the server list on each successful fetch. The fragment observes it and copies it
     * into the adapter's list.
     */
    public MutableLiveData<List<CommonPrayModel>> commonPrayList;
    /**
     * Starts false so observers hide the progress bar until the first request posts true.
     */
    public MutableLiveData<Boolean> isLoading;

    public CommonPrayViewModel() {
        // Injection must come first, because it fills baseService and the app config repository
        // that every request uses.
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        commonPrayList = new MutableLiveData<>();
        isLoading = new MutableLiveData<>(false);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.dispose();
    }

    public void fetchData(boolean isExtended) {
        // postValue is used because these updates can come from background threads, and LiveData
        // delivers them on the main thread.
        isLoading.postValue(true);
        // The config is read inside fromCallable on the io scheduler, so the repository access
        // stays off the caller's thread.
        compositeDisposable.add(Single.fromCallable(() -> {
            AppConfigEntity appConfig = getAppConfigRepository().getAppConfig();
            String token = null;
            // Without a stored token the request goes out with a null token rather than a "Bearer
            // null" value.
            if (appConfig != null && appConfig.getToken() != null) {
                token = "Bearer " + appConfig.getToken();
            }

            // The network call is subscribed from inside the callable and added to the same
            // disposable container, so it is disposed together with the outer work.
            compositeDisposable.add(baseService.getCommonPray(token, isExtended)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<CommonPrayPojo>() {
                        @Override
                        public void onSuccess(@NonNull CommonPrayPojo commonPrayPojo) {
                            isLoading.postValue(false);
                            commonPrayList.postValue(commonPrayPojo.getData());
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            isLoading.postValue(false);
                            showError(TAG, e);
                        }
                    })
            );
            // The returned value is unused; the request's real result arrives through the inner
            // observer above.
            return "";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((s, throwable) -> showError(TAG, throwable)));
    }

    /**
     * Registers one pray for prayId. On success it reloads the standard (not extended) list.
     */
    public void increasePray(int prayId) {
        isLoading.postValue(true);
        compositeDisposable.add(Single.fromCallable(() -> {
            AppConfigEntity appConfig = getAppConfigRepository().getAppConfig();
            String token = null;
            if (appConfig != null && appConfig.getToken() != null) {
                token = "Bearer " + appConfig.getToken();
            }

            compositeDisposable.add(baseService.increasePray(token, prayId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<CommonPrayModel>() {
                        @Override
                        public void onSuccess(@NonNull CommonPrayModel commonPrayModel) {
                            ToastUtil.showToast("Duanız kaydedildi.");
                            // Loading stays true here, and the follow-up fetch clears it in either
                            // its success or its error path.
                            fetchData(false);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            ToastUtil.showToast("Lütfen tekrar deneyin.");
                            isLoading.postValue(false);
                            showError(TAG, e);
                        }
                    })
            );
            return "";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((s, throwable) -> showError(TAG, throwable)));
    }

    /**
     * Submits a new prayer with a title and content. dialogInterface may be null, and it is
     * dismissed only on a successful HTTP response.
     */
    public void create(String title, String content, DialogInterface dialogInterface) {
        isLoading.postValue(true);
        compositeDisposable.add(Single.fromCallable(() -> {
            AppConfigEntity appConfig = getAppConfigRepository().getAppConfig();
            String token = null;
            if (appConfig != null && appConfig.getToken() != null) {
                token = "Bearer " + appConfig.getToken();
            }

            // Uses a Retrofit Call rather than a Single. enqueue runs the request asynchronously
            // and, on Android, delivers the callback on the main thread.
            Call<PrayCreateResponse> call = baseService.createCommonPray(title, content, token);

            call.enqueue(new Callback<PrayCreateResponse>() {
                @Override
                public void onResponse(@NotNull Call<PrayCreateResponse> call, @NotNull Response<PrayCreateResponse> response) {
                    isLoading.postValue(false);

                    // isSuccessful is true only for 2xx status codes. Any other status shows the
                    // retry toast and leaves the dialog open.
                    if (response.isSuccessful()) {
                        ToastUtil.showToast("Duanız oluşturuldu. Onaylandıktan sonra yayınlanacaktır.");
                        if (dialogInterface != null) {
                            dialogInterface.dismiss();
                        }
                    } else {
                        ToastUtil.showToast("Duanız oluşturulamadı, lütfen tekrar deneyin.");
                    }
                }

                @Override
                public void onFailure(@NotNull Call<PrayCreateResponse> call, @NotNull Throwable t) {
                    isLoading.postValue(false);
                    ToastUtil.showToast("Duanız oluşturulurken bir hata oluştu. Lütfen tekrar deneyin.");
                }
            });
            return "";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((s, throwable) -> showError(TAG, throwable)));
    }
}
