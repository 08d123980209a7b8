package ixlezo.ismailaga.ezanvakti.application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import ixlezo.ismailaga.database.di.RoomModule;
import ixlezo.ismailaga.ezanvakti.di.ApplicationComponent;
import ixlezo.ismailaga.ezanvakti.di.ApplicationModule;
import ixlezo.ismailaga.ezanvakti.di.DaggerApplicationComponent;
import ixlezo.ismailaga.ezanvakti.utility.ToastUtil;

/**
 * The process-wide application: builds the Dagger component before any activity, service or
 * receiver runs, and gives static access to itself and its context.
 */
public class BaseApplication extends Application {

    private static BaseApplication baseApplication;

    private ApplicationComponent applicationComponent;

    public static BaseApplication getBaseApplication() {
        return baseApplication;
    }

    public static Context getAppContext() {
        return baseApplication.getApplicationContext();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built: the providers reach the app through these statics.
        baseApplication = this;
        ToastUtil.init(this);
        // The silence notice and the ongoing notification post on this channel, often before any
        // reminder has posted (service.NotificationManager makes the reminders' channel as it posts).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("ev.low", "Ezan Vakti", NotificationManager.IMPORTANCE_LOW));
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .roomModule(new RoomModule(this))
                .build();
    }
}
