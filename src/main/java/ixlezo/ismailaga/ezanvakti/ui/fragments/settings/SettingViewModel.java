/*
 * Holds settings-screen state as LiveData and runs two background jobs. logout clears the stored
 * token and phone. updatePrayerData downloads prayer times for the configured district and
 * rewrites the stored times. Both jobs, and every stream they start from inside, join one
 * CompositeDisposable, so onCleared cancels whatever is still running.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.settings;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.database.times.TimeEntity;
import ixlezo.ismailaga.database.times.TimeRepository;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;
import ixlezo.ismailaga.ezanvakti.models.CommonZikirModel;
import ixlezo.ismailaga.ezanvakti.service.AppAlarmService;
import ixlezo.ismailaga.ezanvakti.service.BaseService;
import ixlezo.ismailaga.ezanvakti.ui.fragments.prayer.PrayerTimeModel;
import ixlezo.ismailaga.ezanvakti.utility.DataServiceUtil;
import ixlezo.ismailaga.ezanvakti.utility.DateHandler;
import ixlezo.ismailaga.ezanvakti.utility.LocalStorage;

public class SettingViewModel extends BaseViewModel
{
    private static final String TAG = "SettingViewModel";

    public MutableLiveData<List<CommonZikirModel>> commonZikirList;
    public MutableLiveData<AppConfigEntity> appConfig;
    /**
     * Starts false. updatePrayerData posts true when it begins and false when the download stream
     * ends.
     */
    public MutableLiveData<Boolean> isLoading;
    CompositeDisposable compositeDisposable;
    private Disposable timerDisposable;

    @Inject
    BaseService baseService;

    @Inject
    TimeRepository timeRepository;

    public SettingViewModel()
    {
        // This call fills the fields, including the app config repository used by
        // getAppConfigRepository(), so it must come before the lines below that read it.
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        this.commonZikirList = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>(false);
        this.appConfig = new MutableLiveData<>();
        // postValue hands the value to the main thread, so appConfig is set asynchronously and not
        // by the time this line returns.
        this.appConfig.postValue(getAppConfigRepository().getAppConfig());
    }

    public void logout()
    {
        compositeDisposable.add(
                Single.fromCallable(() ->
                {
                    // Token and phone are cleared on the object appConfig currently holds. That
                    // object is written back, then re-read, so observers receive the stored copy.
                    this.appConfig.getValue().setToken(null);
                    this.appConfig.getValue().setPhone(null);

                    getAppConfigRepository().insertAppConfig(appConfig.getValue());
                    this.appConfig.postValue(getAppConfigRepository().getAppConfig());
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((result, throwable) -> showError(TAG, throwable))
        );
    }

    public void updatePrayerData()
    {
        // Posted before any work starts, so the loading state is set before the io task begins.
        this.isLoading.postValue(true);

        compositeDisposable.add(
                Single.fromCallable(() ->
                {
                    // Each downloaded day's getDate() must match the pattern yyyy-MM-dd. A
                    // mismatch throws a ParseException inside that day's insert task.
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                    // Read at call time and captured by every lambda below, so the delete and all
                    // inserts use the same district even if the config changes mid-run.
                    int districtId = getAppConfigRepository().getAppConfig().getDistrictId();
                    // The outer io task only starts this request and returns at once. The download
                    // runs on a new thread and its result comes back on the main thread.
                    compositeDisposable.add(DataServiceUtil.getInstance(getAppConfigRepository().getAppConfig())
                            .getPrayerTime(districtId,null,null)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> this.isLoading.postValue(false))
                            .subscribeWith(new DisposableSingleObserver<List<PrayerTimeModel>>()
                            {
                                @Override
                                public void onSuccess(List<PrayerTimeModel> prayerTimeModelList)
                                {
                                    LocalStorage localStorage = new LocalStorage(BaseApplication.getAppContext());
                                    // Indices 0 to 5 match positions 0 to 5 of each day's
                                    // getTimes() list, one stored amount per prayer slot.
                                    int imsakTime = localStorage.loadPrayerTimeAmount(0);
                                    int gunesTime = localStorage.loadPrayerTimeAmount(1);
                                    int ogleTime = localStorage.loadPrayerTimeAmount(2);
                                    int ikindiTime = localStorage.loadPrayerTimeAmount(3);
                                    int aksamTime = localStorage.loadPrayerTimeAmount(4);
                                    int yatsiTime = localStorage.loadPrayerTimeAmount(5);

                                    // Removes that district's stored days first, so the downloaded
                                    // list replaces them rather than adding to them.
                                    timeRepository.deleteAllData(districtId);
                                    for(PrayerTimeModel ptm : prayerTimeModelList)
                                    {
                                        // Each day is inserted in its own task, in turn on this
                                        // thread (the times database allows it), so all are stored
                                        // before the alarms are re-armed below. A failure in one
                                        // day's task does not stop the others.
                                        compositeDisposable.add(
                                                Single.fromCallable(() ->
                                                {
                                                    TimeEntity timeEntity = new TimeEntity();
                                                    // A zero amount keeps the downloaded time untouched,
                                                    // and any other amount goes through
                                                    // DateHandler.modifyPrayerTime. For example, with
                                                    // imsakTime 0, getTimes().get(0) is stored as is.
                                                    // With a nonzero imsakTime, it is first passed to
                                                    // modifyPrayerTime with that amount.
                                                    timeEntity.setSabah(imsakTime == 0 ? ptm.getTimes().get(0) : new DateHandler().modifyPrayerTime(ptm.getTimes().get(0), imsakTime));
                                                    timeEntity.setGunes(gunesTime == 0 ? ptm.getTimes().get(1) : new DateHandler().modifyPrayerTime(ptm.getTimes().get(1), gunesTime));
                                                    timeEntity.setOgle(ogleTime == 0 ? ptm.getTimes().get(2) : new DateHandler().modifyPrayerTime(ptm.getTimes().get(2), ogleTime));
                                                    timeEntity.setIkindi(ikindiTime == 0 ? ptm.getTimes().get(3) : new DateHandler().modifyPrayerTime(ptm.getTimes().get(3), ikindiTime));
                                                    timeEntity.setAksam(aksamTime == 0 ? ptm.getTimes().get(4) : new DateHandler().modifyPrayerTime(ptm.getTimes().get(4), aksamTime));
                                                    timeEntity.setYatsi(yatsiTime == 0 ? ptm.getTimes().get(5) : new DateHandler().modifyPrayerTime(ptm.getTimes().get(5), yatsiTime));
                                                    timeEntity.setHijriLong(ptm.getHijriLong());
                                                    timeEntity.setHijriShort(ptm.getHijriShort());
                                                    timeEntity.setLongDate(ptm.getLongDate());
                                                    timeEntity.setDistrictId(districtId);

                                                    timeEntity.setDate(ptm.getDate());
                                                    timeEntity.setDateT(sdf1.parse(ptm.getDate()));

                                                    timeRepository.insert(timeEntity);
                                                    return "";
                                                })
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe((result, throwable) -> showError(TAG, throwable))
                                        );
                                    }

                                    // Runs once the inserts are done.
                                    AppAlarmService.invalidateAlarms(BaseApplication.getAppContext());
                                }

                                @Override
                                public void onError(Throwable e)
                                {
                                    // A failed download leaves the stored times in place, because
                                    // deleteAllData runs only in onSuccess.
                                    showError(TAG, e);
                                }
                            }));
                    return "";
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((result, throwable) -> showError(TAG, throwable))
        );
    }

    @Override
    protected void onCleared()
    {
        // Disposing cancels the download and any pending day tasks. Disposables added to the
        // composite afterwards are disposed at once.
        compositeDisposable.dispose();
        super.onCleared();
    }
}
