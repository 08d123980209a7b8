/*
 * Backs the prayer-tracking screen with LiveData fields that views observe. Each action method
 * wraps its repository work in Single.fromCallable, runs it off the main thread and, for reads,
 * hands the result to a LiveData with postValue so observers get it on the main thread. The five
 * per-prayer totals are edited by reading the LiveData's current value, posting the new value and
 * then writing it to the repository, so a total must be loaded before it is decreased. Every
 * subscription goes into one CompositeDisposable that onCleared disposes. The subscribe callbacks
 * ignore the result and only pass the throwable on to showError.
 */
package ixlezo.ismailaga.ezanvakti.ui.components;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.database.personalpray.PersonalPrayEntity;
import ixlezo.ismailaga.database.personalpray.PersonalPrayRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;

/**
 * Holds the daily prayer record and five running totals as LiveData. Each method runs its
 * repository work on the io scheduler and adds its subscription to compositeDisposable; the day's
 * record (create, update, getCurrentData) goes to the single scheduler, in call order, so a reload
 * reads what was just written.
 */
public class PersonalPrayViewModel extends BaseViewModel {

    /**
     * Tag passed to showError by every subscriber in this class.
     */
    private static final String TAG = "PersonalPrayViewModel";
    /**
     * Filled by member injection in the constructor; it is null before
     * getApplicationComponent().inject(this) returns.
     */
    @Inject
    PersonalPrayRepository personalPrayRepository;

    /**
     * Collects every subscription made here, so onCleared can cancel them all at once.
     */
    private CompositeDisposable compositeDisposable;
    public MutableLiveData<List<PersonalPrayEntity>> allPersonalPrayList;
    /**
     * Holds the row for today's date, loaded by getCurrentData; the no-argument create and update
     * read it back, so getCurrentData's value must have reached it first.
     */
    public MutableLiveData<PersonalPrayEntity> currentPersonalPray;
    /**
     * Set both by getTotalItem from the repository and directly by setCurrentTotalItem.
     */
    public MutableLiveData<PersonalPrayEntity> currentTotalItem;
    public MutableLiveData<AppConfigEntity> appConfigEntity;
    /**
     * The five totals below start out null. getTimesCount fills them, and the increase and
     * decrease methods read and overwrite them.
     */
    public MutableLiveData<Integer> sabahTotal;
    public MutableLiveData<Integer> ogleTotal;
    public MutableLiveData<Integer> ikindiTotal;
    public MutableLiveData<Integer> aksamTotal;
    public MutableLiveData<Integer> yatsiTotal;

    public PersonalPrayViewModel() {
        // Injection runs before anything else, so both repositories are set before any method can
        // start a task.
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        allPersonalPrayList = new MutableLiveData<>();
        currentPersonalPray = new MutableLiveData<>();
        currentTotalItem = new MutableLiveData<>();
        appConfigEntity = new MutableLiveData<>();
        sabahTotal = new MutableLiveData<>();
        ogleTotal = new MutableLiveData<>();
        ikindiTotal = new MutableLiveData<>();
        aksamTotal = new MutableLiveData<>();
        yatsiTotal = new MutableLiveData<>();
    }

    public void getAppConfig() {
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    // getAppConfigRepository comes from BaseViewModel; the lookup runs on the io
                    // scheduler and the value is posted to appConfigEntity.
                    appConfigEntity.postValue(getAppConfigRepository().getAppConfig());
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((o, throwable) -> showError(TAG, throwable)));
    }

    public void getCurrentData() {
        // The date is formatted on the caller's thread when the method is called, not when the
        // task runs, with a four-digit year and two-digit month and day joined by hyphens, in the
        // default locale.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = df.format(new Date());
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    PersonalPrayEntity currentEntity = personalPrayRepository.getPersonalPrayByDate(currentDate);
                    currentPersonalPray.postValue(currentEntity);
                    return "";
                })
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((integer, throwable) -> showError(TAG, throwable)));
    }

    public void getTotalItem() {
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    // Runs on io, so it is not ordered against writes on the single scheduler
                    // unless it is started after them, as update(entity) does.
                    currentTotalItem.postValue(personalPrayRepository.getCurrentItem());
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((o, throwable) -> showError(TAG, throwable)));
    }

    /**
     * Reads whatever currentPersonalPray holds when the task runs. A value posted but not yet
     * dispatched is not seen here.
     */
    public void create() {
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    PersonalPrayEntity entity = currentPersonalPray.getValue();
                    // The insert result becomes the Single's value, but the subscriber drops it.
                    return personalPrayRepository.insert(entity);
                })
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((o, throwable) -> showError(TAG, throwable)));

    }

    public void create(PersonalPrayEntity entity) {
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    // Both branches insert the entity. getCurrentItem is queried only when the
                    // entity has no date, and a null entity throws here, which reaches showError.
                    if (entity.getDate() == null && personalPrayRepository.getCurrentItem() == null) {
                        personalPrayRepository.insert(entity);
                    } else {
                        personalPrayRepository.insert(entity);
                    }
                    return "";
                })
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((o, throwable) -> showError(TAG, throwable)));

    }

    public void update() {
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    PersonalPrayEntity entity = currentPersonalPray.getValue();
                    // Like create(), this writes whatever currentPersonalPray holds when the task
                    // runs; the update result is dropped by the subscriber.
                    return personalPrayRepository.update(entity);
                })
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((o, throwable) -> showError(TAG, throwable)));
    }

    public void update(PersonalPrayEntity entity) {

        compositeDisposable
                .add(Single.fromCallable(() -> {
                    // The update finishes before getTotalItem is started, so the io read it starts
                    // sees the updated row; its subscription joins the same composite.
                    personalPrayRepository.update(entity);
                    getTotalItem();
                    return "";
                })
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((integer, throwable) -> showError(TAG, throwable)));

    }

    /**
     * Five separate repository queries, each posted to its own LiveData, so observers of different
     * totals can be notified in separate dispatches.
     */
    public void getTimesCount() {
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    sabahTotal.postValue(personalPrayRepository.getTotalSabah());
                    ogleTotal.postValue(personalPrayRepository.getTotalOgle());
                    ikindiTotal.postValue(personalPrayRepository.getTotalIkindi());
                    aksamTotal.postValue(personalPrayRepository.getTotalAksam());
                    yatsiTotal.postValue(personalPrayRepository.getTotalYatsi());
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((s, throwable) -> {
                            showError(TAG, throwable);
                        }));
    }

    /**
     * Example: a total of 3 becomes 4, and a total that was never loaded becomes 1. The value is
     * posted before the repository write, so the LiveData already shows it even if updateSabah
     * then throws.
     */
    public void incraseSabah() {
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    // a missing total counts as 0
                    Integer current = sabahTotal.getValue();
                    int total = (current == null ? 0 : current) + 1;
                    sabahTotal.postValue(total);
                    personalPrayRepository.updateSabah(total);
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((s, throwable) -> showError(TAG, throwable)));
    }

    /**
     * Same steps as incraseSabah, applied to ogleTotal and updateOgle.
     */
    public void incraseOgle() {
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    Integer current = ogleTotal.getValue();
                    int total = (current == null ? 0 : current) + 1;
                    ogleTotal.postValue(total);
                    personalPrayRepository.updateOgle(total);
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((s, throwable) -> showError(TAG, throwable)));
    }

    /**
     * Same steps as incraseSabah, applied to ikindiTotal and updateIkindi.
     */
    public void incraseIkindi() {
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    Integer current = ikindiTotal.getValue();
                    int total = (current == null ? 0 : current) + 1;
                    ikindiTotal.postValue(total);
                    personalPrayRepository.updateIkindi(total);
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((s, throwable) -> showError(TAG, throwable)));
    }

    /**
     * Same steps as incraseSabah, applied to aksamTotal and updateAksam.
     */
    public void incraseAksam() {
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    Integer current = aksamTotal.getValue();
                    int total = (current == null ? 0 : current) + 1;
                    aksamTotal.postValue(total);
                    personalPrayRepository.updateAksam(total);
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((s, throwable) -> showError(TAG, throwable)));
    }

    /**
     * Same steps as incraseSabah, applied to yatsiTotal and updateYatsi.
     */
    public void incraseYatsi() {
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    Integer current = yatsiTotal.getValue();
                    int total = (current == null ? 0 : current) + 1;
                    yatsiTotal.postValue(total);
                    personalPrayRepository.updateYatsi(total);
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((s, throwable) -> showError(TAG, throwable)));
    }

    /**
     * Needs sabahTotal loaded by getTimesCount, because the value is unboxed directly and a null
     * throws inside the callable, reaching showError. Example: 5 becomes 4.
     */
    public void decraseSabah() {
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    int total = sabahTotal.getValue() - 1;
                    // Clamps at zero, so a total of 0 stays 0 instead of becoming -1, and no
                    // negative count is posted or stored.
                    if (total < 0) {
                        total = 0;
                    }
                    sabahTotal.postValue(total);
                    personalPrayRepository.updateSabah(total);
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((s, throwable) -> showError(TAG, throwable)));
    }

    /**
     * Same steps and zero clamp as decraseSabah, applied to ogleTotal; it needs the total loaded
     * first.
     */
    public void decraseOgle() {
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    int total = ogleTotal.getValue() - 1;
                    if (total < 0) {
                        total = 0;
                    }
                    ogleTotal.postValue(total);
                    personalPrayRepository.updateOgle(total);
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((s, throwable) -> showError(TAG, throwable)));
    }

    /**
     * Same steps and zero clamp as decraseSabah, applied to ikindiTotal; it needs the total loaded
     * first.
     */
    public void decraseIkindi() {
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    int total = ikindiTotal.getValue() - 1;
                    if (total < 0) {
                        total = 0;
                    }
                    ikindiTotal.postValue(total);
                    personalPrayRepository.updateIkindi(total);
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((s, throwable) -> showError(TAG, throwable)));

    }

    /**
     * Same steps and zero clamp as decraseSabah, applied to aksamTotal; it needs the total loaded
     * first.
     */
    public void decraseAksam() {
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    int total = aksamTotal.getValue() - 1;
                    if (total < 0) {
                        total = 0;
                    }
                    aksamTotal.postValue(total);
                    personalPrayRepository.updateAksam(total);
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((s, throwable) -> showError(TAG, throwable)));

    }

    /**
     * Same steps and zero clamp as decraseSabah, applied to yatsiTotal; it needs the total loaded
     * first.
     */
    public void decraseYatsi() {
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    int total = yatsiTotal.getValue() - 1;
                    if (total < 0) {
                        total = 0;
                    }
                    yatsiTotal.postValue(total);
                    personalPrayRepository.updateYatsi(total);
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((s, throwable) -> showError(TAG, throwable)));
    }

    /**
     * Writes all five totals through five separate update calls on the io scheduler. None of the
     * total LiveData fields is posted, so they keep their old values until getTimesCount runs
     * again.
     */
    public void setItem(int sabah,
                        int ogle,
                        int ikindi,
                        int aksam,
                        int yatsi) {
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    personalPrayRepository.getCurrentItem();
                    personalPrayRepository.updateSabah(sabah);
                    personalPrayRepository.updateOgle(ogle);
                    personalPrayRepository.updateIkindi(ikindi);
                    personalPrayRepository.updateAksam(aksam);
                    personalPrayRepository.updateYatsi(yatsi);
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((s, throwable) -> {
                            showError(TAG, throwable);
                        }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // After dispose, CompositeDisposable disposes anything added to it at once, so methods
        // called after clearing have their subscriptions cancelled immediately.
        compositeDisposable.dispose();
    }

    /**
     * The entity is posted from an io thread, so observers receive it on the main thread on a
     * later dispatch, not during this call.
     */
    public void setCurrentTotalItem(PersonalPrayEntity personalPray) {
        compositeDisposable
                .add(Single.fromCallable(() -> {
                    currentTotalItem.postValue(personalPray);
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((s, throwable) -> {
                            showError(TAG, throwable);
                        }));
    }
}
