/*
 * A ViewModel that lists hatims, loads one hatim's detail, takes its cuz parts, marks a hatim
 * complete and creates new ones. Each call sets isLoading to true. On the io scheduler it then
 * reads the stored app config to build a bearer token and starts the network request. Results or
 * errors come back through LiveData fields and showError. The Rx requests live in one
 * CompositeDisposable, which onCleared empties.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;
import ixlezo.ismailaga.ezanvakti.models.CommonZikirModel;
import ixlezo.ismailaga.ezanvakti.models.HattimModel;
import ixlezo.ismailaga.ezanvakti.models.HattimPojo;
import ixlezo.ismailaga.ezanvakti.service.BaseService;
import ixlezo.ismailaga.ezanvakti.utility.ToastUtil;

public class HattimViewModel extends BaseViewModel {
    private static final String TAG = "HattimViewModel";
    /**
     * Holds both the outer config-reading subscriptions and the inner network ones; inner ones are
     * added from the io thread while the outer one is still running.
     */
    private CompositeDisposable compositeDisposable;
    public MutableLiveData<List<HattimModel>> hattims;
    public MutableLiveData<HattimModel> selectedHattim;
    public MutableLiveData<Boolean> isLoading;
    /**
     * Set true when a take request succeeds and false when it fails; it starts false, so observers
     * should tell the initial value apart from a failure.
     */
    public MutableLiveData<Boolean> partsTaked;

    @Inject
    BaseService baseService;
    private Disposable timerDisposable;

    public HattimViewModel() {
        // Injection runs first so that baseService and the config repository are set before any
        // fetch method can use them.
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        hattims = new MutableLiveData<>();
        selectedHattim = new MutableLiveData<>();
        // Given initial values, so observers get false right away instead of waiting for the first
        // request.
        isLoading = new MutableLiveData<>(false);
        partsTaked = new MutableLiveData<>(false);
    }

    /**
     * The all flag is passed to the service unchanged; the list it returns replaces hattims as a
     * whole.
     */
    public void fetchHattims(boolean all) {

        isLoading.postValue(true);
        compositeDisposable.add(
                Single.fromCallable(() -> {
                    // This runs inside fromCallable, subscribed on Schedulers.io, so the config
                    // read happens off the main thread.
                    AppConfigEntity config = getAppConfigRepository().getAppConfig();
                    String token=null;
                    // The token stays null when there is no config or no stored token, and the
                    // request is then sent with a null header; for example, a stored token "abc"
                    // becomes "Bearer abc".
                    if(config !=null && config.getToken()!=null) token = "Bearer " + config.getToken();
                    // The inner request runs on a new thread and its callbacks run on the main
                    // thread; adding it to the same composite lets onCleared cancel it too.
                    compositeDisposable.add(
                        baseService
                                .getHattims(token, all)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableSingleObserver<HattimPojo>() {
                                    @Override
                                    public void onSuccess(HattimPojo hattimPojo) {
                                        isLoading.postValue(false);
                                        hattims.postValue(hattimPojo.getData());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        isLoading.postValue(false);
                                        showError(TAG, e);
                                    }
                                }));
                    // The returned string is not used; results only arrive through the inner
                    // observer.
                    return "";
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((s, e) -> showError(TAG, e))

        );

    }

    /**
     * On success this only clears isLoading; no LiveData carries the response, so the caller must
     * fetch again to see the change.
     */
    public void setComplete(int hattimId) {

        isLoading.postValue(true);
        compositeDisposable.add(
                Single.fromCallable(() -> {
                    AppConfigEntity config = getAppConfigRepository().getAppConfig();
                    String token=null;
                    if(config !=null && config.getToken()!=null) token = "Bearer " + config.getToken();
                    compositeDisposable.add(baseService
                            .setHattimComplete(token, hattimId)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableSingleObserver<CommonZikirModel>() {
                                @Override
                                public void onSuccess(CommonZikirModel defaultResponse) {
                                    isLoading.postValue(false);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    isLoading.postValue(false);
                                    showError(TAG, e);
                                }
                            }));
                    return "";
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((s, e) -> showError(TAG, e))

        );

    }

    /**
     * The loaded hatim is posted to selectedHattim, which observers use to show its detail.
     */
    public void getHattimDetail(int hattimId) {

        isLoading.postValue(true);
        compositeDisposable.add(
                Single.fromCallable(() -> {
                    AppConfigEntity config = getAppConfigRepository().getAppConfig();
                    String token=null;
                    if(config !=null && config.getToken()!=null) token = "Bearer " + config.getToken();

                    compositeDisposable.add(
                        baseService
                                .getHattimDetail(token, hattimId)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableSingleObserver<HattimModel>() {
                                    @Override
                                    public void onSuccess(HattimModel hattimModel) {
                                        isLoading.postValue(false);
                                        selectedHattim.postValue(hattimModel);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        isLoading.postValue(false);
                                        showError(TAG, e);
                                    }
                                }));
                    return "";
                }).subscribeOn(Schedulers.io()).subscribe((s, e) -> showError(TAG, e))

        );

    }

    /**
     * Success is reported only as partsTaked = true; the returned HattimModel is not passed on, so
     * a fresh detail load is needed to show updated parts.
     */
    public void takeHattimCuz(int hattim_id) {

        isLoading.postValue(true);
        compositeDisposable.add(
                Single.fromCallable(() -> {
                    AppConfigEntity config = getAppConfigRepository().getAppConfig();
                    String token=null;
                    if(config !=null && config.getToken()!=null) token = "Bearer " + config.getToken();
                    compositeDisposable.add(
                        baseService
                                .takeHattimCuz(token, hattim_id)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableSingleObserver<HattimModel>() {
                                    @Override
                                    public void onSuccess(HattimModel hattimModel) {
                                        partsTaked.postValue(true);
                                        isLoading.postValue(false);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        partsTaked.postValue(false);
                                        isLoading.postValue(false);
                                        showError(TAG, e);
                                    }
                                }));
                    return "";
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((s, e) -> showError(TAG, e))

        );

    }

    /**
     * Unlike the other methods, this uses a Retrofit Call with enqueue, not an Rx Single. The
     * outer Single ends as soon as the call is queued, and the Call is never added to the
     * composite, so onCleared does not cancel it. Retrofit on Android runs these callbacks on the
     * main thread, which is where the dialog is dismissed.
     */
    public void createHattim(String title, DialogInterface di)
    {
        isLoading.postValue(true);
        compositeDisposable.add(
                Single.fromCallable(() -> {
                    AppConfigEntity config = getAppConfigRepository().getAppConfig();
                    String token=null;
                    if(config !=null && config.getToken()!=null) token = "Bearer " + config.getToken();
                    // Argument order is title first, then token.
                    baseService.createHattim(title,token).enqueue(new Callback<HattimCreateResponse>() {
                        @Override
                        public void onResponse(Call<HattimCreateResponse> call, Response<HattimCreateResponse> response) {
                            isLoading.postValue(false);
                            // isSuccessful covers status codes 200 to 299. Only then is the toast
                            // shown and the optional dialog closed; any other status sends the
                            // error body to showApiError and leaves the dialog open.
                            if(response.isSuccessful()){
                                ToastUtil.showToast("Hatiminiz oluşturuldu. Onaylandıktan sonra yayınlanacaktır.");
                                if(di!=null)
                                    di.dismiss();
                            }
                            else
                                showApiError(TAG,response.errorBody());
                        }

                        @Override
                        public void onFailure(Call<HattimCreateResponse> call, Throwable t) {
                            isLoading.postValue(false);
                            ToastUtil.showToast("Hatim oluşturulurken bir hata oluştu. Lütfen tekrar deneyin.");
                        }
                    });
                    return "";
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((s, e) -> showError(TAG, e))

        );
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every added subscription but keeps the composite usable, unlike dispose;
        // pending requests stop, so their callbacks no longer post to LiveData.
        compositeDisposable.clear();
    }
}
