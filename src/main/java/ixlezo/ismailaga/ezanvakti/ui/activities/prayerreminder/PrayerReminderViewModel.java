package ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ixlezo.ismailaga.database.prayerreminder.PrayerReminderEntity;
import ixlezo.ismailaga.database.prayerreminder.PrayerReminderRepository;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;

/**
 * Loads the reminder rows, storing the default rows first when the table is empty, and saves the
 * rows the screen changed.
 */
public class PrayerReminderViewModel extends BaseViewModel {
    private static final String TAG = "PrayerReminderViewModel";

    @Inject
    PrayerReminderRepository reminderRepository;

    private CompositeDisposable compositeDisposable;
    public MutableLiveData<List<PrayerReminderEntity>> reminders;
    /**
     * True once saveReminders has written every row. The screen sets it back to false after
     * acting on it.
     */
    public MutableLiveData<Boolean> saveCompleted;

    public PrayerReminderViewModel() {
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        reminders = new MutableLiveData<>();
        saveCompleted = new MutableLiveData<>(false);
    }

    public void fetchReminders() {
        compositeDisposable.add(Single.fromCallable(() -> {
            List<PrayerReminderEntity> list = reminderRepository.getPrayerReminders();
            // The alarm service reads the rows of types 0-5 and fails on a missing one, so the
            // defaults are stored before anything else reads the table.
            if (list.isEmpty()) {
                list = getDefaultReminders();
                reminderRepository.insertAll(list);
            }
            reminders.postValue(list);
            return "";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> showError(TAG, throwable)));
    }

    public void saveReminders(List<PrayerReminderEntity> list) {
        compositeDisposable.add(Single.fromCallable(() -> {
            for (PrayerReminderEntity entity : list) {
                reminderRepository.update(entity);
            }
            saveCompleted.postValue(true);
            return "";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> showError(TAG, throwable)));
    }

    /**
     * Types 0 to 5 are the six times from imsak to yatsı, with the on-time reminder on. The
     * teheccüt and Monday/Thursday fast rows, which the adapter knows by their names, get types
     * outside 0-5 and start off. Ids are distinct, because the table does not generate them.
     */
    private List<PrayerReminderEntity> getDefaultReminders() {
        Resources resources = BaseApplication.getAppContext().getResources();
        int[] names = {R.string.imsak, R.string.gunes, R.string.ogle, R.string.ikindi, R.string.aksam,
                R.string.yatsi, R.string.teheccut, R.string.pazartes_persembe_orucu};
        int defaultMinutes = resources.getIntArray(R.array.minutes)[0];

        List<PrayerReminderEntity> list = new ArrayList<>();
        for (int type = 0; type < names.length; type++) {
            PrayerReminderEntity entity = new PrayerReminderEntity();
            entity.setReminderId(type + 1);
            entity.setType(type);
            entity.setReminderName(resources.getString(names[type]));
            entity.setEnabled(type <= 5);
            entity.setRemindOnTime(type <= 5);
            // The before-time reminder and ezan duası stay off and both sounds at index 0, the
            // entity's defaults.
            entity.setReminderTime(defaultMinutes);
            list.add(entity);
        }
        return list;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.dispose();
    }
}
