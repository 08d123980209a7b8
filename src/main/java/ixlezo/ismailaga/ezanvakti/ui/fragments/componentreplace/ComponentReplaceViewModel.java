/*
 * Loads active and inactive components and saves updated ones through the app config repository.
 * Each call runs on an RxJava IO thread and hands its result to the UI through LiveData. Every
 * subscription goes into one CompositeDisposable, which is cleared when the view model is cleared.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.componentreplace;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ixlezo.ismailaga.database.config.ComponentsEntity;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;

public class ComponentReplaceViewModel extends BaseViewModel {


    private static final String TAG = "ComponentReplaceViewModel";

    private CompositeDisposable compositeDisposable;

    public MutableLiveData<List<ComponentsEntity>> activeComponentsList;

    public MutableLiveData<List<ComponentsEntity>> notActiveComponentsList;

    public MutableLiveData<Boolean> saveCompleted;


    public ComponentReplaceViewModel() {

        // Injection happens in the constructor, so dependencies are in place before any fetch or
        // update is called.
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();

        activeComponentsList = new MutableLiveData<>();
        notActiveComponentsList = new MutableLiveData<>();
        saveCompleted = new MutableLiveData<>();

    }

    public void fecthActiveComponents() {
        // postValue is used because the callable runs on an IO thread, where setValue is not
        // allowed; the returned empty string is ignored, and the subscriber only passes the error
        // to showError.
        compositeDisposable.add(Single.fromCallable(() -> {

                    List<ComponentsEntity> activeComponents = getAppConfigRepository().getActiveComponents();
                    activeComponentsList.postValue(activeComponents);

                    return "";
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((o, e) -> showError(TAG, e))
        );

    }

    public void fetchNotActiveComponents() {

        compositeDisposable.add(Single.fromCallable(() -> {

            List<ComponentsEntity> notActiveComponents = getAppConfigRepository().getNotActiveComponents();
            notActiveComponentsList.postValue(notActiveComponents);

            return "";
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((o, e) -> showError(TAG, e))
        );
    }


    public void updateComponents(List<ComponentsEntity> list) {

        compositeDisposable.add(
                Single.fromCallable(() -> {

                    // True is posted only when the repository returns a value above zero; when it
                    // returns zero, nothing is posted here.
                    if (getAppConfigRepository().updateComponents(list) > 0)
                        saveCompleted.postValue(true);

                    return "";

                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((o, e) -> {
                            showError(TAG, e);
                            saveCompleted.postValue(false);
                        })
        );
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the pending subscriptions when the view model is discarded.
        compositeDisposable.clear();
    }
}
