/*
 * Wraps the "SHARED_DATA" preferences file with typed save and load pairs. DeviceSound and zikir
 * objects are stored as Gson JSON, one int per prayer type, and booleans for kerahat, the
 * notification widget and its day mode. One editor is created in the constructor and reused, and
 * each save commits at once. Loads fall back to defaults when nothing is stored.
 */
package ixlezo.ismailaga.ezanvakti.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import ixlezo.ismailaga.database.zikirmatik.ZikirEntitiy;
import ixlezo.ismailaga.ezanvakti.models.DeviceSound;

public class LocalStorage {

    //data
    public static final String SHARED_DATA = "SHARED_DATA";
    //device sound
    public static final String SHARED_DATA_DEVICE_SOUND = "SHARED_DATA_DEVICE_SOUND";
    //kerahat active
    public static final String SHARED_DATA_KERAHAT_ACTIVE = "SHARED_DATA_KERAHAT_ACTIVE";
    //prayer times
    public static final String SHARED_DATA_SELECTED_PRAYER_TYPE_IMSAK = "0";
    /**
     * The prayer-type keys are the type index written as a digit string, "0" for imsak through "5"
     * for yatsi. They share the file with the other keys, so they must stay distinct from them.
     */
    public static final String SHARED_DATA_SELECTED_PRAYER_TYPE_GUNES = "1";
    public static final String SHARED_DATA_SELECTED_PRAYER_TYPE_OGLE = "2";
    public static final String SHARED_DATA_SELECTED_PRAYER_TYPE_IKINDI = "3";
    public static final String SHARED_DATA_SELECTED_PRAYER_TYPE_AKSAM = "4";
    public static final String SHARED_DATA_SELECTED_PRAYER_TYPE_YATSI = "5";
    //notification widget
    public static final String SHARED_DATA_NOTIFICATION_WIDGET_ACTIVE = "SHARED_DATA_NOTIFICATION_WIDGET_ACTIVE";
    //notification widget day mode
    public static final String SHARED_DATA_NOTIFICATION_WIDGET_DAY_MODE = "SHARED_DATA_NOTIFICATION_WIDGET_DAY_MODE";
    // zikirmatik
    public static final String SHARED_DATA_DEFAULT_ZIKIR = "SHARED_DATA_DEFAULT_ZIKIR";

    private SharedPreferences sharedPreferences;
    /**
     * Every save method reuses this editor. Each put is followed at once by commit(), which writes
     * synchronously, so no method leaves a pending change for another. The boolean that commit()
     * returns is ignored.
     */
    private SharedPreferences.Editor editor;

    public LocalStorage(Context context) {
        sharedPreferences = context.getSharedPreferences(SHARED_DATA, context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void saveDeviceSound(DeviceSound deviceSound) {
       String savedDeviceSound = deviceSoundToJson(deviceSound);
       editor.putString(SHARED_DATA_DEVICE_SOUND, savedDeviceSound);
       editor.commit();
    }

    /**
     * An empty string means nothing was saved. In that case a new DeviceSound with its own
     * defaults is returned, not null.
     */
    public DeviceSound loadDeviceSound() {
        String savedDeviceSound = sharedPreferences.getString(SHARED_DATA_DEVICE_SOUND, "");
        DeviceSound deviceSound;
        if(!savedDeviceSound.isEmpty()) {
            deviceSound = jsonToDeviceSound(savedDeviceSound);
        } else {
            deviceSound = new DeviceSound();
        }
        return deviceSound;
    }

    public String deviceSoundToJson(DeviceSound deviceSound) {
        Gson gson = new Gson();
        return gson.toJson(deviceSound);
    }

    public DeviceSound jsonToDeviceSound(String jsonDeviceSound) {
        Gson gson = new Gson();
        DeviceSound deviceSound = gson.fromJson(jsonDeviceSound, DeviceSound.class);
        return deviceSound;
    }

    /**
     * Any type other than 0 to 4, including negative values, writes the yatsi key. For example,
     * savePrayerTimeAmount(7, 10) stores 10 under "5".
     */
    public void savePrayerTimeAmount(int type, int amount) {
        if(type == 0) editor.putInt(SHARED_DATA_SELECTED_PRAYER_TYPE_IMSAK, amount);
        else if(type == 1) editor.putInt(SHARED_DATA_SELECTED_PRAYER_TYPE_GUNES, amount);
        else if(type == 2) editor.putInt(SHARED_DATA_SELECTED_PRAYER_TYPE_OGLE, amount);
        else if(type == 3) editor.putInt(SHARED_DATA_SELECTED_PRAYER_TYPE_IKINDI, amount);
        else if(type == 4) editor.putInt(SHARED_DATA_SELECTED_PRAYER_TYPE_AKSAM, amount);
        else editor.putInt(SHARED_DATA_SELECTED_PRAYER_TYPE_YATSI, amount);
        editor.commit();
    }

    /**
     * Uses the same mapping as savePrayerTimeAmount, so out-of-range types read the yatsi key. A
     * type that was never saved loads as 0.
     */
    public int loadPrayerTimeAmount(int type) {
        if(type == 0) return sharedPreferences.getInt(SHARED_DATA_SELECTED_PRAYER_TYPE_IMSAK, 0);
        else if(type == 1) return sharedPreferences.getInt(SHARED_DATA_SELECTED_PRAYER_TYPE_GUNES, 0);
        else if(type == 2) return sharedPreferences.getInt(SHARED_DATA_SELECTED_PRAYER_TYPE_OGLE, 0);
        else if(type == 3) return sharedPreferences.getInt(SHARED_DATA_SELECTED_PRAYER_TYPE_IKINDI, 0);
        else if(type == 4) return sharedPreferences.getInt(SHARED_DATA_SELECTED_PRAYER_TYPE_AKSAM, 0);
        else return sharedPreferences.getInt(SHARED_DATA_SELECTED_PRAYER_TYPE_YATSI, 0);
    }

    public void activateKerahat() {
        editor.putBoolean(SHARED_DATA_KERAHAT_ACTIVE, true);
        editor.commit();
    }

    public void disableKerahat() {
        editor.putBoolean(SHARED_DATA_KERAHAT_ACTIVE, false);
        editor.commit();
    }

    /**
     * A flag that has never been written reads as true. The same holds for
     * isActiveNotificationWidget and isDayModeNotificationWidget, so all three features count as
     * on until disabled.
     */
    public Boolean isActiveKerahat() {
        return sharedPreferences.getBoolean(SHARED_DATA_KERAHAT_ACTIVE, true);
    }

    public void activateNotificationWidget() {
        editor.putBoolean(SHARED_DATA_NOTIFICATION_WIDGET_ACTIVE, true);
        editor.commit();
    }

    public void disableNotificationWidget() {
        editor.putBoolean(SHARED_DATA_NOTIFICATION_WIDGET_ACTIVE, false);
        editor.commit();
    }

    public Boolean isActiveNotificationWidget() {
        return sharedPreferences.getBoolean(SHARED_DATA_NOTIFICATION_WIDGET_ACTIVE, true);
    }

    public void activateNotificationWidgetDayMode() {
        editor.putBoolean(SHARED_DATA_NOTIFICATION_WIDGET_DAY_MODE, true);
        editor.commit();
    }

    public void disableNotificationWidgetDayMode() {
        editor.putBoolean(SHARED_DATA_NOTIFICATION_WIDGET_DAY_MODE, false);
        editor.commit();
    }

    public Boolean isDayModeNotificationWidget() {
        return sharedPreferences.getBoolean(SHARED_DATA_NOTIFICATION_WIDGET_DAY_MODE, true);
    }

    public void saveZikirEntity(ZikirEntitiy zikir) {
        String savedZikirEntity = zikirEntityToJson(zikir);
        editor.putString(SHARED_DATA_DEFAULT_ZIKIR, savedZikirEntity);
        editor.commit();
    }

    public ZikirEntitiy loadZikirEntity() {
        String savedZikirEntity = sharedPreferences.getString(SHARED_DATA_DEFAULT_ZIKIR, "");
        // When nothing is stored the string is empty, and Gson returns null for empty input, so
        // the default below is built. Malformed JSON throws JsonSyntaxException instead.
        ZikirEntitiy zikir = jsonToZikirEntity(savedZikirEntity);
        if(zikir == null) {
            zikir = new ZikirEntitiy();
            zikir.setCompleted(false);
            // The default zikir has goal 99, count 0, an empty name and is not completed. It is
            // returned without being saved.
            zikir.setZikirGoal(99);
            zikir.setZikirName("");
            zikir.setCurrentZikir(0);
        }
        return zikir;
    }

    public String zikirEntityToJson(ZikirEntitiy zikir) {
        Gson gson = new Gson();
        return gson.toJson(zikir);
    }

    public ZikirEntitiy jsonToZikirEntity(String jsonZikirEntity) {
        Gson gson = new Gson();
        ZikirEntitiy zikir = gson.fromJson(jsonZikirEntity, ZikirEntitiy.class);
        return zikir;
    }
}
