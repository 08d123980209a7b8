/*
 * Loads Quran data from KuranRepository off the main thread and publishes the results through the
 * public MutableLiveData fields that screens observe. Each loader wraps one repository call in
 * Single.fromCallable on the io scheduler and pushes the result with postValue from that worker
 * thread. The Single's own value is a throwaway string, and the subscriber only forwards errors to
 * showError. Every subscription is kept in compositeDisposable and disposed in onCleared. Three
 * loaders write to allAyet, so whichever of them finishes last decides its contents.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.kuran;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import ixlezo.ismailaga.database.kuran.AyetEntity;
import ixlezo.ismailaga.database.kuran.KuranRepository;
import ixlezo.ismailaga.database.kuran.SuraEntity;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;

public class KuranViewModel extends BaseViewModel {

    private static final String TAG = "KuranViewModel";

    @Inject
    KuranRepository kuranRepository;

    private CompositeDisposable compositeDisposable;

    /**
     * Observers read results from these fields; the loader methods only write to them.
     */
    public MutableLiveData<List<SuraEntity>> allSuras;
    public MutableLiveData<SuraEntity> selectedSura;
    public MutableLiveData<List<AyetEntity>> allAyet;
    public MutableLiveData<AyetEntity> markedAyet;
    public MutableLiveData<Boolean> markedExists;

    public KuranViewModel() {
        // kuranRepository is null until this injection runs, so no loader may be called before
        // construction finishes.
        this.getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();

        allSuras = new MutableLiveData<>();
        selectedSura = new MutableLiveData<>();
        allAyet = new MutableLiveData<>();
        markedAyet = new MutableLiveData<>();
        markedExists = new MutableLiveData<>();
    }

    public void getAllSuras() {

        compositeDisposable.add(Single.fromCallable(() -> {

            List<SuraEntity> suras = kuranRepository.getAllSuras();

            // Unlike getSurasWithQuery, a null or empty list is skipped here, so allSuras keeps
            // its previous value.
            if (suras != null && !suras.isEmpty())
                allSuras.postValue(suras);

            // The returned string is never used; it exists because the Single must emit a non-null
            // value.
            return "";
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> {
                    // This callback also runs on success, with throwable null and result the empty
                    // string.
                    showError(TAG, throwable);
                })
        );
    }

    public void getSurasWithQuery(String query) {

        compositeDisposable.add(Single.fromCallable(() -> {

            List<SuraEntity> suras = kuranRepository.getSurasWithQuery(query);

            // A query with no match posts an empty list; only null is skipped.
            if (suras != null)
                allSuras.postValue(suras);

            return "";
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> {
                    showError(TAG, throwable);
                })
        );
    }

    public void getSura(int suraId) {

        compositeDisposable.add(Single.fromCallable(() -> {

            SuraEntity entity = kuranRepository.getSura(suraId);

            // A missing sura leaves selectedSura unchanged instead of posting null.
            if (entity != null) {
                selectedSura.postValue(entity);
            }

            return "";
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> {
                    showError(TAG, throwable);
                })
        );
    }

    public void getAyetList(int suraId) {

        compositeDisposable.add(Single.fromCallable(() -> {

            List<AyetEntity> suras = kuranRepository.getAyetBySureId(suraId);

            // allAyet is shared with getAyetByPage and getAyetByCuz, so overlapping calls
            // overwrite each other in completion order.
            if (suras != null)
                allAyet.postValue(suras);

            return "";
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> {
                    showError(TAG, throwable);
                })
        );
    }

    public void getAyetByPage(int page) {

        compositeDisposable.add(Single.fromCallable(() -> {

            List<AyetEntity> list = kuranRepository.getAyetByPage(page);

            if (list != null)
                allAyet.postValue(list);

            return "";
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> {
                    showError(TAG, throwable);
                })
        );

    }

    public void getAyetByCuz(int cuzId) {

        compositeDisposable.add(Single.fromCallable(() -> {

            List<AyetEntity> list = kuranRepository.getAyetByCuz(cuzId);

            if (list != null)
                allAyet.postValue(list);

            return "";
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> {
                    showError(TAG, throwable);
                })
        );
    }

    public void checkMarkedAyet() {

        compositeDisposable.add(Single.fromCallable(() -> {

            AyetEntity entity = kuranRepository.getMarkedAyet();

            // Posts a value on every call, false when no ayet is marked, so observers always get
            // an answer.
            if (entity != null)
                markedExists.postValue(true);
            else
                markedExists.postValue(false);

            return "";
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> {
                    showError(TAG, throwable);
                })
        );
    }

    public void getMarkedAyet() {

        compositeDisposable.add(Single.fromCallable(() -> {

            AyetEntity entity = kuranRepository.getMarkedAyet();

            if (entity != null) {
                // Starts a separate asynchronous load for the mark's sura, so selectedSura and
                // markedAyet may be posted in either order.
                getSura(entity.getSureId());
                markedAyet.postValue(entity);
            }

            return "";
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> {
                    showError(TAG, throwable);
                })
        );
    }

    public void setMarkedAyet(AyetEntity ayet) {

        compositeDisposable.add(Single.fromCallable(() -> {

            // A null ayet throws inside the callable, so the error reaches showError and nothing
            // is posted.
            kuranRepository.setMarkedAyet(ayet.getId());
            // Posts the passed-in object itself rather than re-reading the stored mark.
            markedAyet.postValue(ayet);

            return "";
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> {
                    showError(TAG, throwable);
                })
        );
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes any load still running, so no further work is done for a cleared ViewModel.
        compositeDisposable.clear();
    }
}
