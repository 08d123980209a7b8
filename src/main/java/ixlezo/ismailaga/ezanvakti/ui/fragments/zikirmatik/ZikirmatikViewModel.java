package ixlezo.ismailaga.ezanvakti.ui.fragments.zikirmatik;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import ixlezo.ismailaga.database.zikirmatik.ZikirEntitiy;
import ixlezo.ismailaga.database.zikirmatik.ZikirmatikRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;

/**
 * Reads and writes the saved zikirs. The zikir database refuses main-thread queries, so each job
 * runs on Schedulers.single(): one thread, in the order the jobs were asked for, so a fetch that
 * follows a write sees it.
 */
public class ZikirmatikViewModel extends BaseViewModel {

    private static final String TAG = "ZikirmatikViewModel";

    @Inject
    ZikirmatikRepository zikirmatikRepository;

    private CompositeDisposable compositeDisposable;

    public MutableLiveData<Boolean> isNightMode;
    public MutableLiveData<ZikirEntitiy> currentZikir;
    public MutableLiveData<List<ZikirEntitiy>> allZikirList;

    public ZikirmatikViewModel() {
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();

        isNightMode = new MutableLiveData<>(false);
        currentZikir = new MutableLiveData<>();
        allZikirList = new MutableLiveData<>();
    }

    public void getAllZikirList() {
        run(() -> allZikirList.postValue(zikirmatikRepository.getSavedZikirList()));
    }

    /**
     * Posts null too when every zikir is completed; the screen then falls back to the default
     * zikir.
     */
    public void fetchIncompleteZikir() {
        run(() -> currentZikir.postValue(zikirmatikRepository.getIncompleteZikir()));
    }

    /**
     * The new row id is written back into the entity, which the list sheet still holds, so a later
     * edit or delete of it finds the row.
     */
    public void createZikir(ZikirEntitiy zikirEntitiy) {
        run(() -> zikirEntitiy.setZikirId((int) zikirmatikRepository.insert(zikirEntitiy)));
    }

    /**
     * An update, never an insert: the unsaved default zikir (id 0) matches no row and stays out of
     * the table. The list is read again too, so a zikir picked from it carries the count just
     * stored.
     */
    public void updateZikir(ZikirEntitiy zikirEntitiy) {
        run(() -> {
            zikirmatikRepository.update(zikirEntitiy);
            allZikirList.postValue(zikirmatikRepository.getSavedZikirList());
        });
    }

    /**
     * The list is read again, because the screen picks zikirs by their position in it.
     */
    public void deleteZikir(ZikirEntitiy zikirEntitiy) {
        run(() -> {
            zikirmatikRepository.delete(zikirEntitiy);
            allZikirList.postValue(zikirmatikRepository.getSavedZikirList());
        });
    }

    public void resetZikir(ZikirEntitiy zikirEntitiy) {
        zikirEntitiy.setCurrentZikir(0);
        zikirEntitiy.setCompleted(false);
        updateZikir(zikirEntitiy);
    }

    /**
     * The screen lowers the seek bar first, and its progress callback has already put the lowered
     * count into the entity; lowering it here again would count the undo twice. So this stores the
     * count as it stands.
     */
    public void decrementZikir(ZikirEntitiy zikirEntitiy) {
        updateZikir(zikirEntitiy);
    }

    private void run(Runnable job) {
        compositeDisposable.add(Single.fromCallable((Callable<String>) () -> {
            job.run();
            return "";
        })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> showError(TAG, throwable)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
