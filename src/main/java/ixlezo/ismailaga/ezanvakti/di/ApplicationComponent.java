/*
 * Declares the app-wide Dagger graph: the four listed modules supply bindings, and each inject
 * method fills the @Inject fields and methods of an object built outside the graph, such as the
 * activities, fragments, view models, services and widget listed. Because the component is
 * @Singleton, any @Singleton binding in those modules is created once per component instance and
 * shared by every object injected from it. The two methods at the end hand repositories to callers
 * instead of through fields. ServiceModule and WidgetModule have only constructors that take an
 * argument, so whoever builds this component must supply instances of them.
 */
package ixlezo.ismailaga.ezanvakti.di;

import dagger.Component;

import javax.inject.Singleton;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.di.RoomModule;
import ixlezo.ismailaga.database.prayerreminder.PrayerReminderRepository;
import ixlezo.ismailaga.ezanvakti.managers.PrayerDateTimeManager;
import ixlezo.ismailaga.ezanvakti.service.AppActionReceiver;
import ixlezo.ismailaga.ezanvakti.service.AppAlarmService;
import ixlezo.ismailaga.ezanvakti.service.BaseService;
import ixlezo.ismailaga.ezanvakti.service.DIBDataService;
import ixlezo.ismailaga.ezanvakti.service.LocationTracker;
import ixlezo.ismailaga.ezanvakti.service.MainPrayService;
import ixlezo.ismailaga.ezanvakti.ui.activities.PrayerTimeExtraMinActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.appstyle.SelectAppStyleActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.appstyle.SelectAppStyleViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.auth.AuthActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.auth.LoginActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.auth.RegisterActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.cities.CityChooseActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.cities.CityViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.country.CountryChooseActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.country.CountryViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.districts.DistrictChooseActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.districts.DistrictsViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranAyetActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranCuzActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranCuzOkuActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranOkuActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranSayfaActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranSayfaOkuActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.locations.LocationListActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.locations.LocationViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder.PrayerReminderViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder.PrayerRemindersActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.praytimesilence.PrayerSilenceActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.splashscreen.SplashScreenActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.splashscreen.SplashScreenViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.wallpaper.WallpaperChooseActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.wallpaper.WallpaperChooseViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.welcome.WelcomeActivity;
import ixlezo.ismailaga.ezanvakti.ui.components.PersonalPrayViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.announcements.AnnouncementViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.announcements.AnnouncementsFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims.CommonHatimsFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims.HattimViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonprayers.CommonPrayViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonprayers.CommonPrayersFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonzikirs.CommonZikirViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonzikirs.CommonZikirsFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.componentreplace.ComponentReplaceFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.componentreplace.ComponentReplaceViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.contactus.ContactUsFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.imsakiye.ImsakiyeFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.imsakiye.ImsakiyeViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.kazatakibi.KazaTakibiCalculateFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.kazatakibi.KazaTakibiFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.kuran.KuranFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.kuran.KuranMenuFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.kuran.KuranViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.library.LibraryFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.library.LibraryReadFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.library.LibraryViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.livemekke.LiveMekkeFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.more.MoreFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.more.MoreFragmentViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.prayer.PrayerFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.prayer.PrayerViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.qibla.QiblaFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.qibla.QiblaViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.religiousdays.ReligiousDaysFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.settings.SettingViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.settings.SettingsFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.webview.AboutFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.webview.PrivacyFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.webview.WebContentViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.zikirmatik.ZikirmatikFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.zikirmatik.ZikirmatikViewModel;
import ixlezo.ismailaga.ezanvakti.widgets.Widget_4x2;

@Singleton
@Component(modules = {ApplicationModule.class, RoomModule.class, ServiceModule.class, WidgetModule.class})
public interface ApplicationComponent {
    // Runtime
    void inject(PrayerDateTimeManager prayerDateTimeManager);
    // Each inject method fills only members declared on its exact parameter type and that type's
    // superclasses; a subclass instance passed here has its own @Inject fields left null.
    void inject(AppActionReceiver appActionReceiver);
    void inject(AppAlarmService appAlarmService);
    // Any subclass of BaseService that declares its own @Inject fields needs a separate method in
    // this interface, or those fields stay unset when it is injected through this one.
    void inject(BaseService baseService);
    void inject(DIBDataService dibDataService);
    // Injecting a LocationTracker here does not make it the bound instance; requests for
    // LocationTracker are answered by ServiceModule with the object passed to that module's
    // constructor.
    void inject(LocationTracker locationTracker);
    void inject(MainPrayService mainPrayService);

    // Activities
    void inject(PrayerTimeExtraMinActivity prayerTimeExtraMinActivity);
    // Overloads are picked at compile time from the argument's declared type, so calling inject
    // with a reference typed as a base class that has no entry here will not compile, rather than
    // silently injecting nothing.
    void inject(SelectAppStyleActivity selectAppStyleActivity);
    // A view model listed here receives its fields only when something passes it to this method,
    // so any of its code that runs before that call, including its constructor up to the call,
    // sees those fields as null.
    void inject(SelectAppStyleViewModel selectAppStyleViewModel);
    void inject(AuthActivity authActivity);
    void inject(LoginActivity loginActivity);
    void inject(RegisterActivity registerActivity);
    void inject(CityChooseActivity cityChooseActivity);
    void inject(CityViewModel cityViewModel);
    void inject(CountryChooseActivity countryChooseActivity);
    void inject(CountryViewModel countryViewModel);
    void inject(DistrictChooseActivity districtChooseActivity);
    void inject(DistrictsViewModel districtsViewModel);
    void inject(KuranAyetActivity kuranAyetActivity);
    void inject(KuranCuzActivity kuranCuzActivity);
    void inject(KuranCuzOkuActivity kuranCuzOkuActivity);
    void inject(KuranOkuActivity kuranOkuActivity);
    void inject(KuranSayfaActivity kuranSayfaActivity);
    void inject(KuranSayfaOkuActivity kuranSayfaOkuActivity);
    void inject(LocationListActivity locationListActivity);
    void inject(LocationViewModel locationViewModel);
    // Injecting the activity does not inject a view model it holds; that view model needs its own
    // call to the method on the next line.
    void inject(MainActivity mainActivity);
    void inject(MainViewModel mainViewModel);
    void inject(PrayerReminderViewModel prayerReminderViewModel);
    void inject(PrayerRemindersActivity prayerRemindersActivity);
    void inject(PrayerSilenceActivity prayerSilenceActivity);
    void inject(SplashScreenActivity splashScreenActivity);
    void inject(SplashScreenViewModel splashScreenViewModel);
    void inject(WallpaperChooseActivity wallpaperChooseActivity);
    void inject(WallpaperChooseViewModel wallpaperChooseViewModel);
    void inject(WelcomeActivity welcomeActivity);

    // PersonalPrayViewModel sits outside the activity and fragment packages but draws from this
    // same component, so it shares the same @Singleton instances as the screens.
    void inject(PersonalPrayViewModel personalPrayViewModel);

    // Fragments
    void inject(AnnouncementViewModel announcementViewModel);
    // A fragment or activity is a new object each time the system recreates it, so every new
    // instance has to be injected again; fields from the discarded instance are not carried over.
    void inject(AnnouncementsFragment announcementsFragment);
    void inject(CommonHatimsFragment commonHatimsFragment);
    void inject(HattimViewModel hattimViewModel);
    void inject(CommonPrayViewModel commonPrayViewModel);
    void inject(CommonPrayersFragment commonPrayersFragment);
    void inject(CommonZikirViewModel commonZikirViewModel);
    void inject(CommonZikirsFragment commonZikirsFragment);
    void inject(ComponentReplaceFragment componentReplaceFragment);
    void inject(ComponentReplaceViewModel componentReplaceViewModel);
    void inject(ContactUsFragment contactUsFragment);
    void inject(ImsakiyeFragment imsakiyeFragment);
    void inject(ImsakiyeViewModel imsakiyeViewModel);
    void inject(KazaTakibiCalculateFragment kazaTakibiCalculateFragment);
    void inject(KazaTakibiFragment kazaTakibiFragment);
    // Fields of the same type in different injected objects hold the same instance only when the
    // binding is @Singleton; an unscoped binding gives each inject call a fresh object.
    void inject(KuranFragment kuranFragment);
    void inject(KuranMenuFragment kuranMenuFragment);
    void inject(KuranViewModel kuranViewModel);
    void inject(LibraryFragment libraryFragment);
    void inject(LibraryReadFragment libraryReadFragment);
    void inject(LibraryViewModel libraryViewModel);
    void inject(LiveMekkeFragment liveMekkeFragment);
    void inject(MoreFragment moreFragment);
    void inject(MoreFragmentViewModel moreFragmentViewModel);
    void inject(PrayerFragment prayerFragment);
    void inject(PrayerViewModel prayerViewModel);
    void inject(QiblaFragment qiblaFragment);
    void inject(QiblaViewModel qiblaViewModel);
    void inject(ReligiousDaysFragment religiousDaysFragment);
    // Each fragment and its view model are independent injections; Dagger does not care which of
    // the two is injected first, only that each happens before its fields are read.
    void inject(SettingViewModel settingViewModel);
    void inject(SettingsFragment settingsFragment);
    void inject(AboutFragment aboutFragment);
    void inject(PrivacyFragment privacyFragment);
    void inject(WebContentViewModel webContentViewModel);
    void inject(ZikirmatikFragment zikirmatikFragment);
    void inject(ZikirmatikViewModel zikirmatikViewModel);

    //Widget
    void inject(Widget_4x2 widget_4X2);

    // API
    AppConfigRepository appConfigRepository();
    // Provision methods return the bound instance directly, so code that has a component reference
    // but no inject entry can still obtain these repositories; repeated calls yield the same
    // object only if the binding is scoped, otherwise a new one each time.
    PrayerReminderRepository prayerReminderRepository();
}
