/*
 * Loads the data a prayer screen shows and publishes each kind through its own MutableLiveData
 * field: location label, prayer times, countdown, books, weather and active components.
 * fetchLocationAndDate reads the app config on an io thread, stores the city and district ids,
 * then starts fetchPrayerTime and fetchWeather. Those two use selectedDistrictId, which holds 0
 * until that method has set it. calculateRemainingTime turns the posted list of six times into a
 * countdown and a prayer index on the PrayerDateTimeManager, and startTimer counts down from a
 * given value once a second. Every subscription is added to one CompositeDisposable that onCleared
 * clears.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.prayer;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.database.config.ComponentsEntity;
import ixlezo.ismailaga.database.times.TimeEntity;
import ixlezo.ismailaga.database.times.TimeRepository;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel;
import ixlezo.ismailaga.ezanvakti.managers.PrayerDateTimeManager;
import ixlezo.ismailaga.ezanvakti.models.BookModel;
import ixlezo.ismailaga.ezanvakti.models.BookPojo;
import ixlezo.ismailaga.ezanvakti.models.WeatherModel;
import ixlezo.ismailaga.ezanvakti.service.AppAlarmService;
import ixlezo.ismailaga.ezanvakti.service.BaseService;
import ixlezo.ismailaga.ezanvakti.utility.Broadcaster;
import ixlezo.ismailaga.ezanvakti.utility.DataServiceUtil;
import ixlezo.ismailaga.ezanvakti.utility.DateHandler;
import ixlezo.ismailaga.ezanvakti.utility.DateTimeUtils;
import ixlezo.ismailaga.ezanvakti.utility.LocalStorage;

public class PrayerViewModel extends BaseViewModel {
    private static final String TAG = "PrayerViewModel";
    /**
     * City and district label built by fetchLocationAndDate, e.g. "Ankara, Cankaya", with " (GPS)"
     * appended when the config came from GPS.
     */
    public MutableLiveData<String> location;
    /**
     * Milliseconds left in the countdown, posted on each timer tick except the one that reaches
     * zero.
     */
    public MutableLiveData<Long> milistToFinish;
    /**
     * Six time strings, indexes 0 to 5 in the order sabah, gunes, ogle, ikindi, aksam, yatsi;
     * checkNextPrayerTime appends ":00" to each and parses it as HH:mm:ss.
     */
    public MutableLiveData<List<String>> prayerTime;
    public MutableLiveData<List<BookModel>> books;
    public MutableLiveData<WeatherModel> weather;
    public MutableLiveData<List<ComponentsEntity>> activeComponents;
    @Inject
    BaseService baseService;
    @Inject
    PrayerDateTimeManager prayerDateTimeManager;
    @Inject
    TimeRepository timeRepository;
    /**
     * Key for the time table lookup, the download and the weather request; set by
     * fetchLocationAndDate.
     */
    int selectedDistrictId;
    /**
     * Holds every subscription this view model starts, including the timer, so onCleared can
     * dispose them together.
     */
    CompositeDisposable compositeDisposable;
    /**
     * Capitalised city name, copied into each WeatherModel before it is posted.
     */
    private String selectedCityName;
    private int selectedCityId;

    /**
     * The running countdown; startTimer disposes the previous one before replacing it.
     */
    private Disposable timerDisposable;
    /**
     * Milliseconds left, lowered by 1000 on each tick.
     */
    private long remainingTime;

    public PrayerViewModel() {
        // Injection has to run before any fetch, because baseService, prayerDateTimeManager and
        // timeRepository are read only through the injected fields.
        getApplicationComponent().inject(this);
        compositeDisposable = new CompositeDisposable();

        location = new MutableLiveData<>();
        milistToFinish = new MutableLiveData<>();
        prayerTime = new MutableLiveData<>();
        books = new MutableLiveData<>();
        weather = new MutableLiveData<>();
        activeComponents = new MutableLiveData<>();
    }

    public void fetchComponents() {
        // The callable posts the component list itself from the io thread; the returned "" only
        // completes the Single.
        compositeDisposable.add(Single.fromCallable(() -> {
            List<ComponentsEntity> componentsEntities = getAppConfigRepository().getActiveComponents();
            activeComponents.postValue(componentsEntities);
            return "";
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((s, throwable) -> {
                    showError(TAG, throwable);
                }));
    }

    public void fetchLocationAndDate() {
        compositeDisposable.add(Single.fromCallable(() -> {
            AppConfigEntity appConfigEntity = getAppConfigRepository().getAppConfig();

            // Lowercases the name, then uppercases its first letter: "ISTANBUL" becomes
            // "Istanbul". An empty name makes substring throw, and the error reaches showError.
            selectedCityName = appConfigEntity.getCityName().toLowerCase();
            selectedCityName = selectedCityName.substring(0, 1).toUpperCase() + selectedCityName.substring(1);
            String selectedDistrictName = appConfigEntity.getDistrictName().toLowerCase();
            selectedDistrictName = selectedDistrictName.substring(0, 1).toUpperCase() + selectedDistrictName.substring(1);

            String finalLocation = selectedCityName + ", " + selectedDistrictName;

            if (appConfigEntity.isFromGps()) {
                finalLocation += " (GPS)";
            }

            location.postValue(finalLocation);
            // Both ids are stored before fetchPrayerTime is called just below, because it reads
            // selectedDistrictId.
            selectedCityId = appConfigEntity.getCityId();
            selectedDistrictId = appConfigEntity.getDistrictId();

            // Called from the io thread; fetchPrayerTime starts its own subscription, so this
            // callable returns without waiting for the times.
            fetchPrayerTime(new Date());
            // The district is known only now, so the weather is asked for here too.
            fetchWeather();
            return "";
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((s, throwable) -> {
                    showError(TAG, throwable);
                }));
    }

    /**
     * Serves one day's times from the local table if a row exists; otherwise it downloads the
     * district's days, stores them and reads the day back. In both cases it fills the date fields
     * of prayerDateTimeManager and posts the six times.
     */
    public void fetchPrayerTime(Date date) {
        compositeDisposable.add(Single.fromCallable(() -> {
            // The yyyy-MM-dd string is the lookup key for the row. The same formatter later parses
            // each downloaded date, so server dates must use this pattern.
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String dateString = sdfDate.format(date);

            TimeEntity time = timeRepository.getTimeForDate(selectedDistrictId, dateString);
            // No stored row for this district and day starts the download path; getPrayerTime is
            // called with the district id and two nulls.
            if (time == null) {
                compositeDisposable.add(DataServiceUtil.getInstance(getAppConfigRepository().getAppConfig()).getPrayerTime(selectedDistrictId, null, null).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<List<PrayerTimeModel>>() {
                    @Override
                    public void onSuccess(List<PrayerTimeModel> prayerTimeModelList) {
                        LocalStorage localStorage = new LocalStorage(BaseApplication.getAppContext());
                        // Offsets 0 to 5 are read once per download and match time indexes 0 to 5
                        // of each downloaded day.
                        int sabahDakikasi = localStorage.loadPrayerTimeAmount(0);
                        int gunesDakikasi = localStorage.loadPrayerTimeAmount(1);
                        int ogleDakikasi = localStorage.loadPrayerTimeAmount(2);
                        int ikindiDakikasi = localStorage.loadPrayerTimeAmount(3);
                        int aksamDakikasi = localStorage.loadPrayerTimeAmount(4);
                        int yatsiDakikasi = localStorage.loadPrayerTimeAmount(5);

                        for (PrayerTimeModel prayerTimeModel : prayerTimeModelList) {

                            // Each downloaded day is stored by its own subscription on the single
                            // scheduler, one after another (they share sdfDate), with every time
                            // shifted by its offset. An offset of 0 keeps the server string
                            // unchanged.
                            compositeDisposable.add(Single.fromCallable(() -> {
                                TimeEntity timeEntity = new TimeEntity();

                                String sabah;
                                if (sabahDakikasi == 0) {
                                    sabah = prayerTimeModel.getTimes().get(0);
                                } else {
                                    sabah = new DateHandler().modifyPrayerTime(prayerTimeModel.getTimes().get(0), sabahDakikasi);
                                }
                                timeEntity.setSabah(sabah);

                                String gunes;
                                if (gunesDakikasi == 0) {
                                    gunes = prayerTimeModel.getTimes().get(1);
                                } else {
                                    gunes = new DateHandler().modifyPrayerTime(prayerTimeModel.getTimes().get(1), gunesDakikasi);
                                }
                                timeEntity.setGunes(gunes);

                                String oglen;
                                if (ogleDakikasi == 0) {
                                    oglen = prayerTimeModel.getTimes().get(2);
                                } else {
                                    oglen = new DateHandler().modifyPrayerTime(prayerTimeModel.getTimes().get(2), ogleDakikasi);
                                }
                                timeEntity.setOgle(oglen);

                                String ikindi;
                                if (ikindiDakikasi == 0) {
                                    ikindi = prayerTimeModel.getTimes().get(3);
                                } else {
                                    ikindi = new DateHandler().modifyPrayerTime(prayerTimeModel.getTimes().get(3), ikindiDakikasi);
                                }
                                timeEntity.setIkindi(ikindi);

                                String aksam;
                                if (aksamDakikasi == 0) {
                                    aksam = prayerTimeModel.getTimes().get(4);
                                } else {
                                    aksam = new DateHandler().modifyPrayerTime(prayerTimeModel.getTimes().get(4), aksamDakikasi);
                                }
                                timeEntity.setAksam(aksam);

                                String yatsi;
                                if (yatsiDakikasi == 0) {
                                    yatsi = prayerTimeModel.getTimes().get(5);
                                } else {
                                    yatsi = new DateHandler().modifyPrayerTime(prayerTimeModel.getTimes().get(5), yatsiDakikasi);
                                }
                                timeEntity.setYatsi(yatsi);
                                timeEntity.setHijriLong(prayerTimeModel.getHijriLong());
                                timeEntity.setHijriShort(prayerTimeModel.getHijriShort());
                                timeEntity.setLongDate(prayerTimeModel.getLongDate());
                                timeEntity.setDistrictId(selectedDistrictId);
                                timeEntity.setDate(prayerTimeModel.getDate());
                                // A date that does not parse as yyyy-MM-dd throws ParseException
                                // inside this callable; that day is not inserted, and the error
                                // reaches showError.
                                timeEntity.setDateT(sdfDate.parse(prayerTimeModel.getDate()));
                                timeRepository.insert(timeEntity);

                                return "";
                            }).subscribeOn(Schedulers.single())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe((s, throwable) -> {
                                        showError(TAG, throwable);
                                    }));
                        }

                        // Reads the requested day back from the table in a separate subscription,
                        // queued on the same thread after the inserts. If no row is found,
                        // getSabah throws and the error reaches showError.
                        compositeDisposable.add(Single.fromCallable(() -> {
                            TimeEntity time1 = timeRepository.getTimeForDate(selectedDistrictId, dateString);
                            List<String> tempPrayerTime = new ArrayList<>();
                            tempPrayerTime.add(0, time1.getSabah());
                            tempPrayerTime.add(1, time1.getGunes());
                            tempPrayerTime.add(2, time1.getOgle());
                            tempPrayerTime.add(3, time1.getIkindi());
                            tempPrayerTime.add(4, time1.getAksam());
                            tempPrayerTime.add(5, time1.getYatsi());

                            // The manager receives the row's date, long date and long Hijri date,
                            // the same three values the cached path sets.
                            prayerDateTimeManager.setCurrentDate(time1.getDate());
                            prayerDateTimeManager.setDateString(time1.getLongDate());
                            prayerDateTimeManager.setDateHijriString(time1.getHijriLong());

                            prayerTime.postValue(tempPrayerTime);
                            // The downloaded days are stored: arm the alarms, which found no times at the app's start.
                            AppAlarmService.invalidateAlarms(BaseApplication.getAppContext());
                            // The start-up broadcast sent before the day's row existed was dropped.
                            Broadcaster.sendBroadcast(BaseApplication.getAppContext(), new Intent("ezanvakti.action.APP_STARTUP"));
                            return "";
                        }).subscribeOn(Schedulers.single())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((s, throwable) -> {
                                    showError(TAG, throwable);
                                }));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed download leaves prayerTime unchanged, so calculateRemainingTime
                        // returns early until times are posted.
                        showError(TAG, e);
                    }
                }));
            } else {
                // Cached path: it posts the same six-item list and manager values as the download
                // path, but it does not re-arm alarms or send the start-up broadcast.
                List<String> tempPrayerTime = new ArrayList<>();
                tempPrayerTime.add(0, time.getSabah());
                tempPrayerTime.add(1, time.getGunes());
                tempPrayerTime.add(2, time.getOgle());
                tempPrayerTime.add(3, time.getIkindi());
                tempPrayerTime.add(4, time.getAksam());
                tempPrayerTime.add(5, time.getYatsi());

                prayerDateTimeManager.setCurrentDate(time.getDate());
                prayerDateTimeManager.setDateString(time.getLongDate());
                prayerDateTimeManager.setDateHijriString(time.getHijriLong());

                prayerTime.postValue(tempPrayerTime);
            }
            return "";
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((s, throwable) -> {
                    showError(TAG, throwable);
                }));
    }

    public void fetchBooks() {
        // Posts the books' getData list; errors go to showError.
        compositeDisposable.add(baseService.getBooks().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<BookPojo>() {
                    @Override
                    public void onSuccess(BookPojo bookModelBookPojo) {
                        books.postValue(bookModelBookPojo.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(TAG, e);
                    }
                }));
    }

    public void fetchWeather() {
        // Uses selectedDistrictId and selectedCityName as they are at call time, so it belongs
        // after fetchLocationAndDate has filled them. On failure the weather value stays as it
        // was.
        compositeDisposable.add(baseService.getWeather(selectedDistrictId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<WeatherModel>() {
                    @Override
                    public void onSuccess(WeatherModel weatherModel) {
                        weatherModel.setSelectedCityName(selectedCityName);
                        weather.postValue(weatherModel);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Scans the six times in order and stops at the first one later than now. It stores the
     * milliseconds to that time and the index before it, or 5 when the first time is still ahead.
     * Example: times 05:30, 07:00, 13:00, 16:30, 19:45, 21:15 at 14:00:00 give -1 for indexes 0 to
     * 2. Index 3 gives 9,000,000 ms (2h30m), so the current prayer is 2.
     */
    public void calculateRemainingTime() {
        // Before the first post the value is null, so nothing is computed.
        if (prayerTime == null || prayerTime.getValue() == null) {
            return;
        }

        long finishMilis;
        String currentDate = DateTimeUtils.getTimeString(Calendar.getInstance().getTimeInMillis());

        for (int i = 0; i <= 5; i++) {
            finishMilis = checkNextPrayerTime(currentDate, prayerTime.getValue().get(i), false);

            // Every time of the day has passed, so the countdown runs to index 0 one day later. At
            // 22:00:00 with 05:30 first, that is 27,000,000 ms (7h30m), and the current prayer
            // stays index 5.
            if (i == 5 && finishMilis < 0) {
                long finishMilisNextDay = checkNextPrayerTime(currentDate, prayerTime.getValue().get(0), true);
                //2 milyar milis saniye 23 gun 3 saat ediyor
                prayerDateTimeManager.setCurrentTime(finishMilisNextDay);
                prayerDateTimeManager.setCurrentPrayer(5);
                break;
            } else if (finishMilis > 0) {
                // Index 0 being the first later time means the period started at index 5 of the
                // preceding day.
                int selectedPrayer = 0;
                int currentPrayer = i - 1;
                if (currentPrayer != -1) {
                    selectedPrayer = currentPrayer;
                } else {
                    selectedPrayer = 5;
                }
                prayerDateTimeManager.setCurrentTime(finishMilis);
                prayerDateTimeManager.setCurrentPrayer(selectedPrayer);
                break;
            }
        }
    }

    /**
     * Both strings are parsed with HH:mm:ss onto the same base day, so only the time of day
     * counts; nextDay moves the target one day later. Returns the positive difference in
     * milliseconds. An equal or earlier target returns -1, and so does a string that fails to
     * parse, since its date then stays null.
     */
    private long checkNextPrayerTime(String currentDate, String nextTime, boolean nextDay) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        Date date1 = null;
        Date date2 = null;

        try {
            date1 = sdf.parse(currentDate);
            date2 = sdf.parse(nextTime + ":00");

            if (nextDay) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date2);
                calendar.add(Calendar.DATE, 1);
                date2 = calendar.getTime();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date1 != null && date2 != null) {
            if (date2.compareTo(date1) > 0) {
                return date2.getTime() - date1.getTime();
            }
        }
        return -1;
    }

    // Counts the remaining time down once a second and reloads the times when it reaches zero
    public void startTimer(long remainingTime) {
        this.remainingTime = remainingTime;
        // Only one countdown runs at a time: a second call cancels the first.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        // Ticks every second. Each tick is delivered to the main thread, and the tick value itself
        // is ignored.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .timeInterval()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(number -> {
                    // Example: startTimer(3000) posts 2000, then 1000. The third tick reaches 0,
                    // reloads the location and times through fetchLocationAndDate, and stops this
                    // timer.
                    this.remainingTime -= 1000;
                    if (this.remainingTime == 0) {
                        fetchLocationAndDate();
                        timerDisposable.dispose();
                    } else {
                        milistToFinish.postValue(this.remainingTime);
                    }
                })
                .subscribe();
        // Added to the composite as well, so onCleared stops a running countdown.
        compositeDisposable.add(timerDisposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every subscription, including the inner store, read-back and timer ones
        // added to the same composite.
        compositeDisposable.clear();
    }
}
