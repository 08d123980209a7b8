/*
 * Shares the current date, time, prayer index and two formatted date strings as LiveData, so
 * observers update when a setter runs. Every setter uses postValue, so it may be called from any
 * thread, and the new value reaches getValue and observers later, on the main thread.
 */
package ixlezo.ismailaga.ezanvakti.managers;

import androidx.lifecycle.MutableLiveData;

import javax.inject.Inject;
import javax.inject.Singleton;

import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

@Singleton
public class PrayerDateTimeManager {
    private static final String TAG = "PrayerDateTimeManager";
    public MutableLiveData<String> currentDate;
    public MutableLiveData<Long> currentTime;
    public MutableLiveData<Integer> currentPrayer;
    public MutableLiveData<String> dateString;
    public MutableLiveData<String> dateHijriString;

    @Inject
    public PrayerDateTimeManager() {
        // Fields are injected through the application component, so BaseApplication must be ready
        // before the first instance is built.
        BaseApplication.getBaseApplication().getApplicationComponent().inject(this);
        currentDate = new MutableLiveData<>();
        currentTime = new MutableLiveData<>();
        currentPrayer = new MutableLiveData<>();
        dateString = new MutableLiveData<>();
        dateHijriString = new MutableLiveData<>();
    }

    public void setCurrentDate(String date) {
        this.currentDate.postValue(date);
    }

    public void setCurrentPrayer(int prayer) {
        this.currentPrayer.postValue(prayer);
    }

    /**
     * Returns -1 when no prayer value has arrived yet. Setters post asynchronously, so a call
     * right after setCurrentPrayer can still see the old value or -1.
     */
    public int getCurrentPrayer() {
        if (currentPrayer == null || currentPrayer.getValue() == null) {
            LogUtil.info(TAG, "currentPrayer is null or empty");
            return -1;
        }
        return currentPrayer.getValue();
    }

    public void setCurrentTime(long time) {
        this.currentTime.postValue(time);
    }

    public void setDateString(String date) {
        this.dateString.postValue(date);
    }

    public void setDateHijriString(String dateHijriString) {
        this.dateHijriString.postValue(dateHijriString);
    }

}
