/*
 * Builds and holds the app's dependency graph, then hands shared objects to services, receivers,
 * the widget, activities, fragments and view models that ask for them. Builder collects an
 * ApplicationModule and a RoomModule, and build() passes both to initialize(), which wires one
 * lazy, cached provider for each shared object: a config, prayer reminder, personal pray, time,
 * Kuran, zikirmatik and location chain of database, DAO and repository, plus the API, the service
 * and PrayerDateTimeManager. Each inject(...) overload then sets the fields of the object it
 * receives from those providers, so every caller of one component sees the same instances.
 */
package ixlezo.ismailaga.ezanvakti.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigDao;
import ixlezo.ismailaga.database.config.AppConfigDatabase;
import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.di.RoomModule;
import ixlezo.ismailaga.database.di.RoomModule_AppConfigRepositoryFactory;
import ixlezo.ismailaga.database.di.RoomModule_KuranRepositoryFactory;
import ixlezo.ismailaga.database.di.RoomModule_LocationDatabaseFactory;
import ixlezo.ismailaga.database.di.RoomModule_LocationRepositoryFactory;
import ixlezo.ismailaga.database.di.RoomModule_PersonalPrayRepositoryFactory;
import ixlezo.ismailaga.database.di.RoomModule_PrayerReminderRepositoryFactory;
import ixlezo.ismailaga.database.di.RoomModule_ProvidesAppConfigDaoFactory;
import ixlezo.ismailaga.database.di.RoomModule_ProvidesAppConfigDatabaseFactory;
import ixlezo.ismailaga.database.di.RoomModule_ProvidesKuranDaoFactory;
import ixlezo.ismailaga.database.di.RoomModule_ProvidesKuranDatabaseFactory;
import ixlezo.ismailaga.database.di.RoomModule_ProvidesLocationDaoFactory;
import ixlezo.ismailaga.database.di.RoomModule_ProvidesPersonalPrayDaoFactory;
import ixlezo.ismailaga.database.di.RoomModule_ProvidesPersonalPrayDatabaseFactory;
import ixlezo.ismailaga.database.di.RoomModule_ProvidesPrayerReminderDaoFactory;
import ixlezo.ismailaga.database.di.RoomModule_ProvidesPrayerReminderDatabaseFactory;
import ixlezo.ismailaga.database.di.RoomModule_ProvidesTimeDaoFactory;
import ixlezo.ismailaga.database.di.RoomModule_ProvidesZikirmatikDaoFactory;
import ixlezo.ismailaga.database.di.RoomModule_ProvidesZikirmatikDatabaseFactory;
import ixlezo.ismailaga.database.di.RoomModule_TimeDatabaseFactory;
import ixlezo.ismailaga.database.di.RoomModule_TimeRepositoryFactory;
import ixlezo.ismailaga.database.di.RoomModule_ZikirmatikRepositoryFactory;
import ixlezo.ismailaga.database.kuran.KuranDatabase;
import ixlezo.ismailaga.database.kuran.KuranRepository;
import ixlezo.ismailaga.database.kuran.SuraDao;
import ixlezo.ismailaga.database.locations.LocationDao;
import ixlezo.ismailaga.database.locations.LocationDatabase;
import ixlezo.ismailaga.database.locations.LocationRepository;
import ixlezo.ismailaga.database.personalpray.PersonalPrayDao;
import ixlezo.ismailaga.database.personalpray.PersonalPrayDatabase;
import ixlezo.ismailaga.database.personalpray.PersonalPrayRepository;
import ixlezo.ismailaga.database.prayerreminder.PrayerReminderDao;
import ixlezo.ismailaga.database.prayerreminder.PrayerReminderDatabase;
import ixlezo.ismailaga.database.prayerreminder.PrayerReminderRepository;
import ixlezo.ismailaga.database.times.TimeDao;
import ixlezo.ismailaga.database.times.TimeDatabase;
import ixlezo.ismailaga.database.times.TimeRepository;
import ixlezo.ismailaga.database.zikirmatik.ZikirmatikDao;
import ixlezo.ismailaga.database.zikirmatik.ZikirmatikDatabase;
import ixlezo.ismailaga.database.zikirmatik.ZikirmatikRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.managers.PrayerDateTimeManager;
import ixlezo.ismailaga.ezanvakti.managers.PrayerDateTimeManager_Factory;
import ixlezo.ismailaga.ezanvakti.service.AppActionReceiver;
import ixlezo.ismailaga.ezanvakti.service.AppActionReceiver_MembersInjector;
import ixlezo.ismailaga.ezanvakti.service.AppAlarmService;
import ixlezo.ismailaga.ezanvakti.service.AppAlarmService_MembersInjector;
import ixlezo.ismailaga.ezanvakti.service.BaseApi;
import ixlezo.ismailaga.ezanvakti.service.BaseService;
import ixlezo.ismailaga.ezanvakti.service.BaseService_MembersInjector;
import ixlezo.ismailaga.ezanvakti.service.DIBDataService;
import ixlezo.ismailaga.ezanvakti.service.LocationTracker;
import ixlezo.ismailaga.ezanvakti.service.LocationTracker_MembersInjector;
import ixlezo.ismailaga.ezanvakti.service.MainPrayService;
import ixlezo.ismailaga.ezanvakti.service.MainPrayService_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.activities.PrayerTimeExtraMinActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.appstyle.SelectAppStyleActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.appstyle.SelectAppStyleViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.appstyle.SelectAppStyleViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.activities.auth.AuthActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.auth.LoginActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.auth.LoginActivity_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.activities.auth.RegisterActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.auth.RegisterActivity_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.activities.cities.CityChooseActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.cities.CityViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.cities.CityViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.activities.country.CountryChooseActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.country.CountryViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.country.CountryViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.activities.districts.DistrictChooseActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.districts.DistrictsViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.districts.DistrictsViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranAyetActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranCuzActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranCuzOkuActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranOkuActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranSayfaActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.kuran.KuranSayfaOkuActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.locations.LocationListActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.locations.LocationViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.locations.LocationViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder.PrayerReminderViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder.PrayerReminderViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder.PrayerRemindersActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.praytimesilence.PrayerSilenceActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.splashscreen.SplashScreenActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.splashscreen.SplashScreenViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.wallpaper.WallpaperChooseActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.wallpaper.WallpaperChooseViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.welcome.WelcomeActivity;
import ixlezo.ismailaga.ezanvakti.ui.components.PersonalPrayViewModel;
import ixlezo.ismailaga.ezanvakti.ui.components.PersonalPrayViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.fragments.announcements.AnnouncementViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.announcements.AnnouncementViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.fragments.announcements.AnnouncementsFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims.CommonHatimsFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims.CommonHatimsFragment_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims.HattimViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims.HattimViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonprayers.CommonPrayViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonprayers.CommonPrayViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonprayers.CommonPrayersFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonzikirs.CommonZikirViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonzikirs.CommonZikirViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonzikirs.CommonZikirsFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.componentreplace.ComponentReplaceFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.componentreplace.ComponentReplaceViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.contactus.ContactUsFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.imsakiye.ImsakiyeFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.imsakiye.ImsakiyeViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.imsakiye.ImsakiyeViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.fragments.kazatakibi.KazaTakibiCalculateFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.kazatakibi.KazaTakibiFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.kuran.KuranFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.kuran.KuranMenuFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.kuran.KuranViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.kuran.KuranViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.fragments.library.LibraryFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.library.LibraryReadFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.library.LibraryViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.library.LibraryViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.fragments.livemekke.LiveMekkeFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.more.MoreFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.more.MoreFragmentViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.more.MoreFragment_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.fragments.prayer.PrayerFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.prayer.PrayerFragment_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.fragments.prayer.PrayerViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.prayer.PrayerViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.fragments.qibla.QiblaFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.qibla.QiblaFragment_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.fragments.qibla.QiblaViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.religiousdays.ReligiousDaysFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.religiousdays.ReligiousDaysFragment_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.fragments.settings.SettingViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.settings.SettingViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.fragments.settings.SettingsFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.webview.AboutFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.webview.PrivacyFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.webview.WebContentViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.webview.WebContentViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.ui.fragments.zikirmatik.ZikirmatikFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.zikirmatik.ZikirmatikViewModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.zikirmatik.ZikirmatikViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.widgets.Widget_4x2;
import ixlezo.ismailaga.ezanvakti.widgets.Widget_4x2_MembersInjector;

/**
 * Each provider field is assigned once in initialize() and read afterwards by the inject helpers,
 * so the class keeps no other state. Because the cached providers are instance fields, two
 * components built from two Builder runs hold two separate sets of databases and repositories.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Sits between the config database provider and the config repository provider, and is the only
   * input to the config repository factory.
   */
  private Provider<AppConfigDao> providesAppConfigDaoProvider;

  private Provider<AppConfigDatabase> providesAppConfigDatabaseProvider;

  /**
   * Read by more helpers than any other provider, because every view model receives it through
   * BaseViewModel_MembersInjector.
   */
  private Provider<AppConfigRepository> appConfigRepositoryProvider;

  private Provider<PrayerReminderDao> providesPrayerReminderDaoProvider;

  private Provider<PrayerReminderDatabase> providesPrayerReminderDatabaseProvider;

  private Provider<PrayerReminderRepository> prayerReminderRepositoryProvider;

  private Provider<PersonalPrayDao> providesPersonalPrayDaoProvider;

  private Provider<PersonalPrayDatabase> providesPersonalPrayDatabaseProvider;

  private Provider<PersonalPrayRepository> personalPrayRepositoryProvider;

  /**
   * Takes its database from timeDatabaseProvider, so the time database is opened the first time a
   * time DAO or a time repository is requested, not before.
   */
  private Provider<TimeDao> providesTimeDaoProvider;

  private Provider<TimeDatabase> timeDatabaseProvider;

  private Provider<TimeRepository> timeRepositoryProvider;

  private Provider<KuranDatabase> providesKuranDatabaseProvider;

  /**
   * Yields the SuraDao that is built from the Kuran database and then passed on to the Kuran
   * repository.
   */
  private Provider<SuraDao> providesKuranDaoProvider;

  private Provider<KuranRepository> kuranRepositoryProvider;

  private Provider<ZikirmatikDatabase> providesZikirmatikDatabaseProvider;

  private Provider<ZikirmatikDao> providesZikirmatikDaoProvider;

  private Provider<ZikirmatikRepository> zikirmatikRepositoryProvider;

  private Provider<LocationDatabase> locationDatabaseProvider;

  private Provider<LocationDao> providesLocationDaoProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Feeds injectBaseService and injectMainPrayService only; no other helper reads it.
   */
  private Provider<BaseApi> provideBaseApiProvider;

  /**
   * Shared by many activities, fragments, view models, the receiver and the location tracker, so
   * all of them talk through one service object per component.
   */
  private Provider<BaseService> provideBaseServiceProvider;

  /**
   * Built by PrayerDateTimeManager_Factory with no module argument, so neither ApplicationModule
   * nor RoomModule takes part in making it.
   */
  private Provider<PrayerDateTimeManager> prayerDateTimeManagerProvider;

  /**
   * Private so that the only way to get a component is Builder.build(), which has already checked
   * that both modules are non-null before they reach initialize().
   */
  private DaggerApplicationComponent(
      ApplicationModule applicationModuleParam, RoomModule roomModuleParam) {
    initialize(applicationModuleParam, roomModuleParam);
  }

  /**
   * Starts a fresh Builder with no modules set; both applicationModule(...) and roomModule(...)
   * must be called before build() or it throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers together; no factory runs here, so no database opens and no network
   * object is created until some get() call first needs it. Each DAO line must follow its database
   * line, and each repository line its DAO line, because the factory's create call captures the
   * provider field's current value, and a field still null at that point would leave the factory
   * holding null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      ApplicationModule applicationModuleParam, RoomModule roomModuleParam) {
    // DoubleCheck.provider wraps a factory so that the first get() builds the object and every
    // later get() returns that same object, using double-checked locking so two threads calling at
    // once still get one instance.
    this.providesAppConfigDatabaseProvider =
        DoubleCheck.provider(RoomModule_ProvidesAppConfigDatabaseFactory.create(roomModuleParam));
    // Captures providesAppConfigDatabaseProvider, assigned one statement above, so asking for the
    // DAO first opens the database through that cached provider.
    this.providesAppConfigDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesAppConfigDaoFactory.create(
                roomModuleParam, providesAppConfigDatabaseProvider));
    // Example trace: the first appConfigRepository() call runs this factory, which asks the DAO
    // provider, which asks the database provider, so three objects are built in database, DAO,
    // repository order; a second call returns the cached repository without touching any of the
    // three factories.
    this.appConfigRepositoryProvider =
        DoubleCheck.provider(
            RoomModule_AppConfigRepositoryFactory.create(
                roomModuleParam, providesAppConfigDaoProvider));
    // Starts the reminder chain, which follows the same database, DAO, repository order as the
    // config chain above.
    this.providesPrayerReminderDatabaseProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesPrayerReminderDatabaseFactory.create(roomModuleParam));
    this.providesPrayerReminderDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesPrayerReminderDaoFactory.create(
                roomModuleParam, providesPrayerReminderDatabaseProvider));
    this.prayerReminderRepositoryProvider =
        DoubleCheck.provider(
            RoomModule_PrayerReminderRepositoryFactory.create(
                roomModuleParam, providesPrayerReminderDaoProvider));
    // Uses only the ApplicationModule, so it does not depend on any Room provider and its position
    // after the reminder chain does not matter.
    this.provideBaseApiProvider =
        DoubleCheck.provider(ApplicationModule_ProvideBaseApiFactory.create(applicationModuleParam));
    // Built from the ApplicationModule alone and does not take provideBaseApiProvider, so this
    // field is only one of the two service types the component hands out; the other comes from the
    // BaseService passed to inject(BaseService).
    this.provideBaseServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideBaseServiceFactory.create(applicationModuleParam));
    // Cached like the rest, so every fragment and view model that receives a PrayerDateTimeManager
    // from this component shares one instance and any state it keeps.
    this.prayerDateTimeManagerProvider =
        DoubleCheck.provider(PrayerDateTimeManager_Factory.create());
    // Starts the personal pray chain, whose repository goes to both PrayerFragment and
    // PersonalPrayViewModel.
    this.providesPersonalPrayDatabaseProvider =
        DoubleCheck.provider(RoomModule_ProvidesPersonalPrayDatabaseFactory.create(roomModuleParam));
    this.providesPersonalPrayDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesPersonalPrayDaoFactory.create(
                roomModuleParam, providesPersonalPrayDatabaseProvider));
    this.personalPrayRepositoryProvider =
        DoubleCheck.provider(
            RoomModule_PersonalPrayRepositoryFactory.create(
                roomModuleParam, providesPersonalPrayDaoProvider));
    // Named without the provides prefix but wrapped and cached the same way; the time DAO on the
    // next statement depends on it.
    this.timeDatabaseProvider = DoubleCheck.provider(RoomModule_TimeDatabaseFactory.create(roomModuleParam));
    this.providesTimeDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesTimeDaoFactory.create(roomModuleParam, timeDatabaseProvider));
    this.timeRepositoryProvider =
        DoubleCheck.provider(
            RoomModule_TimeRepositoryFactory.create(roomModuleParam, providesTimeDaoProvider));
    // The Kuran chain is the only one whose DAO type, SuraDao, does not share the chain's name.
    this.providesKuranDatabaseProvider =
        DoubleCheck.provider(RoomModule_ProvidesKuranDatabaseFactory.create(roomModuleParam));
    this.providesKuranDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesKuranDaoFactory.create(
                roomModuleParam, providesKuranDatabaseProvider));
    this.kuranRepositoryProvider =
        DoubleCheck.provider(
            RoomModule_KuranRepositoryFactory.create(roomModuleParam, providesKuranDaoProvider));
    // Starts the zikirmatik chain; its repository is read only by injectZikirmatikViewModel.
    this.providesZikirmatikDatabaseProvider =
        DoubleCheck.provider(RoomModule_ProvidesZikirmatikDatabaseFactory.create(roomModuleParam));
    this.providesZikirmatikDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesZikirmatikDaoFactory.create(
                roomModuleParam, providesZikirmatikDatabaseProvider));
    this.zikirmatikRepositoryProvider =
        DoubleCheck.provider(
            RoomModule_ZikirmatikRepositoryFactory.create(
                roomModuleParam, providesZikirmatikDaoProvider));
    // Last chain; its repository is read only by injectLocationViewModel.
    this.locationDatabaseProvider =
        DoubleCheck.provider(RoomModule_LocationDatabaseFactory.create(roomModuleParam));
    this.providesLocationDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesLocationDaoFactory.create(
                roomModuleParam, locationDatabaseProvider));
    this.locationRepositoryProvider =
        DoubleCheck.provider(
            RoomModule_LocationRepositoryFactory.create(
                roomModuleParam, providesLocationDaoProvider));
  }

  /**
   * Fills the BaseService it is given with the cached BaseApi; this is separate from
   * provideBaseServiceProvider, whose object comes from the module.
   */
  @Override
  public void inject(BaseService baseService) {
    injectBaseService(baseService);
  }

  /**
   * Gives the service the same cached BaseApi that injectBaseService uses.
   */
  @Override
  public void inject(MainPrayService mainPrayService) {
    injectMainPrayService(mainPrayService);
  }

  /**
   * Sets three repositories on the alarm service, all from cached providers, so the first call may
   * open the reminder, time and config databases.
   */
  @Override
  public void inject(AppAlarmService appAlarmService) {
    injectAppAlarmService(appAlarmService);
  }

  /**
   * Gives the receiver two repositories and the module's BaseService.
   */
  @Override
  public void inject(AppActionReceiver appActionReceiver) {
    injectAppActionReceiver(appActionReceiver);
  }

  /**
   * Gives the widget the time and config repositories; the same objects the alarm service and
   * receiver hold.
   */
  @Override
  public void inject(Widget_4x2 widget_4x2) {
    injectWidget_4x2(widget_4x2);
  }

  /**
   * Sets nothing and returns; the activity keeps whatever field values it already had. The same
   * holds for every other overload here with an empty body.
   */
  @Override
  public void inject(PrayerTimeExtraMinActivity prayerTimeExtraMinActivity) {}

  @Override
  public void inject(SelectAppStyleActivity selectAppStyleActivity) {}

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  @Override
  public void inject(AuthActivity authActivity) {}

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(CityChooseActivity cityChooseActivity) {}

  @Override
  public void inject(CountryChooseActivity countryChooseActivity) {}

  @Override
  public void inject(DistrictChooseActivity districtChooseActivity) {}

  @Override
  public void inject(KuranAyetActivity kuranAyetActivity) {}

  @Override
  public void inject(KuranCuzActivity kuranCuzActivity) {}

  @Override
  public void inject(KuranCuzOkuActivity kuranCuzOkuActivity) {}

  @Override
  public void inject(KuranOkuActivity kuranOkuActivity) {}

  @Override
  public void inject(KuranSayfaActivity kuranSayfaActivity) {}

  @Override
  public void inject(KuranSayfaOkuActivity kuranSayfaOkuActivity) {}

  @Override
  public void inject(LocationListActivity locationListActivity) {}

  /**
   * Sets nothing on MainActivity; its view model receives the config repository through
   * inject(MainViewModel) instead.
   */
  @Override
  public void inject(MainActivity mainActivity) {}

  @Override
  public void inject(PrayerRemindersActivity prayerRemindersActivity) {}

  @Override
  public void inject(PrayerSilenceActivity prayerSilenceActivity) {}

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {}

  @Override
  public void inject(WallpaperChooseActivity wallpaperChooseActivity) {}

  @Override
  public void inject(WelcomeActivity welcomeActivity) {}

  @Override
  public void inject(AnnouncementsFragment announcementsFragment) {}

  /**
   * One of the five fragment overloads whose body calls a helper; the other fragment overloads are
   * empty.
   */
  @Override
  public void inject(PrayerFragment prayerFragment) {
    injectPrayerFragment(prayerFragment);
  }

  @Override
  public void inject(QiblaFragment qiblaFragment) {
    injectQiblaFragment(qiblaFragment);
  }

  @Override
  public void inject(MoreFragment moreFragment) {
    injectMoreFragment(moreFragment);
  }

  @Override
  public void inject(CommonHatimsFragment commonHatimsFragment) {
    injectCommonHatimsFragment(commonHatimsFragment);
  }

  @Override
  public void inject(ReligiousDaysFragment religiousDaysFragment) {
    injectReligiousDaysFragment(religiousDaysFragment);
  }

  @Override
  public void inject(CommonPrayersFragment commonPrayersFragment) {}

  @Override
  public void inject(CommonZikirsFragment commonZikirsFragment) {}

  @Override
  public void inject(ComponentReplaceFragment componentReplaceFragment) {}

  @Override
  public void inject(ContactUsFragment contactUsFragment) {}

  @Override
  public void inject(ImsakiyeFragment imsakiyeFragment) {}

  @Override
  public void inject(KazaTakibiCalculateFragment kazaTakibiCalculateFragment) {}

  @Override
  public void inject(KazaTakibiFragment kazaTakibiFragment) {}

  @Override
  public void inject(KuranFragment kuranFragment) {}

  @Override
  public void inject(KuranMenuFragment kuranMenuFragment) {}

  @Override
  public void inject(LibraryFragment libraryFragment) {}

  @Override
  public void inject(LibraryReadFragment libraryReadFragment) {}

  @Override
  public void inject(LiveMekkeFragment liveMekkeFragment) {}

  @Override
  public void inject(SettingsFragment settingsFragment) {}

  @Override
  public void inject(AboutFragment aboutFragment) {}

  @Override
  public void inject(PrivacyFragment privacyFragment) {}

  @Override
  public void inject(ZikirmatikFragment zikirmatikFragment) {}

  /**
   * Leaves the given manager unchanged; instances handed out by prayerDateTimeManagerProvider are
   * built by PrayerDateTimeManager_Factory, not through this method.
   */
  @Override
  public void inject(PrayerDateTimeManager prayerDateTimeManager) {}

  /**
   * Like the other empty overloads, this changes nothing on the data service passed in.
   */
  @Override
  public void inject(DIBDataService dIBDataService) {}

  /**
   * From here to inject(SettingViewModel), each view model overload calls a helper that first sets
   * the BaseViewModel config repository and then the view model's own fields.
   */
  @Override
  public void inject(CountryViewModel countryViewModel) {
    injectCountryViewModel(countryViewModel);
  }

  @Override
  public void inject(CityViewModel cityViewModel) {
    injectCityViewModel(cityViewModel);
  }

  @Override
  public void inject(DistrictsViewModel districtsViewModel) {
    injectDistrictsViewModel(districtsViewModel);
  }

  @Override
  public void inject(PrayerReminderViewModel prayerReminderViewModel) {
    injectPrayerReminderViewModel(prayerReminderViewModel);
  }

  @Override
  public void inject(WallpaperChooseViewModel wallpaperChooseViewModel) {
    injectWallpaperChooseViewModel(wallpaperChooseViewModel);
  }

  @Override
  public void inject(SelectAppStyleViewModel selectAppStyleViewModel) {
    injectSelectAppStyleViewModel(selectAppStyleViewModel);
  }

  /**
   * MainViewModel gets only the BaseViewModel config repository and no fields of its own.
   */
  @Override
  public void inject(MainViewModel mainViewModel) {
    injectMainViewModel(mainViewModel);
  }

  @Override
  public void inject(SplashScreenViewModel splashScreenViewModel) {
    injectSplashScreenViewModel(splashScreenViewModel);
  }

  @Override
  public void inject(PrayerViewModel prayerViewModel) {
    injectPrayerViewModel(prayerViewModel);
  }

  @Override
  public void inject(QiblaViewModel qiblaViewModel) {
    injectQiblaViewModel(qiblaViewModel);
  }

  @Override
  public void inject(MoreFragmentViewModel moreFragmentViewModel) {
    injectMoreFragmentViewModel(moreFragmentViewModel);
  }

  @Override
  public void inject(KuranViewModel kuranViewModel) {
    injectKuranViewModel(kuranViewModel);
  }

  @Override
  public void inject(ZikirmatikViewModel zikirmatikViewModel) {
    injectZikirmatikViewModel(zikirmatikViewModel);
  }

  @Override
  public void inject(ComponentReplaceViewModel componentReplaceViewModel) {
    injectComponentReplaceViewModel(componentReplaceViewModel);
  }

  @Override
  public void inject(PersonalPrayViewModel personalPrayViewModel) {
    injectPersonalPrayViewModel(personalPrayViewModel);
  }

  @Override
  public void inject(HattimViewModel hattimViewModel) {
    injectHattimViewModel(hattimViewModel);
  }

  @Override
  public void inject(CommonPrayViewModel commonPrayViewModel) {
    injectCommonPrayViewModel(commonPrayViewModel);
  }

  @Override
  public void inject(CommonZikirViewModel commonZikirViewModel) {
    injectCommonZikirViewModel(commonZikirViewModel);
  }

  /**
   * LocationViewModel is the only view model whose helper sets the config repository twice, once
   * through the base class injector and once through its own; both calls get the same cached
   * object.
   */
  @Override
  public void inject(LocationViewModel locationViewModel) {
    injectLocationViewModel(locationViewModel);
  }

  @Override
  public void inject(LibraryViewModel libraryViewModel) {
    injectLibraryViewModel(libraryViewModel);
  }

  @Override
  public void inject(ImsakiyeViewModel imsakiyeViewModel) {
    injectImsakiyeViewModel(imsakiyeViewModel);
  }

  @Override
  public void inject(AnnouncementViewModel announcementViewModel) {
    injectAnnouncementViewModel(announcementViewModel);
  }

  @Override
  public void inject(WebContentViewModel webContentViewModel) {
    injectWebContentViewModel(webContentViewModel);
  }

  @Override
  public void inject(SettingViewModel settingViewModel) {
    injectSettingViewModel(settingViewModel);
  }

  /**
   * Gives the tracker the service, config repository and time repository from the same cached
   * providers the view models use.
   */
  @Override
  public void inject(LocationTracker locationTracker) {
    injectLocationTracker(locationTracker);
  }

  /**
   * Lets code that holds the component fetch the config repository directly; each call returns the
   * cached instance, and only the first one runs the factories.
   */
  @Override
  public AppConfigRepository appConfigRepository() {
    return appConfigRepositoryProvider.get();
  }

  /**
   * Same rule as appConfigRepository(): the first call opens the reminder database through its
   * chain, later calls return the cached repository.
   */
  @Override
  public PrayerReminderRepository prayerReminderRepository() {
    return prayerReminderRepositoryProvider.get();
  }

  /**
   * Returns the same instance it was given, so calling it does not create a new service;
   * inject(BaseService) ignores that return value.
   */
  private BaseService injectBaseService(BaseService instance) {
    BaseService_MembersInjector.injectApi(instance, provideBaseApiProvider.get());
    return instance;
  }

  /**
   * Needs the API provider already set by initialize(), which the constructor guarantees because
   * it runs initialize() before returning.
   */
  private MainPrayService injectMainPrayService(MainPrayService instance) {
    MainPrayService_MembersInjector.injectApi(instance, provideBaseApiProvider.get());

    return instance;
  }

  /**
   * The three setters touch different fields, so their order does not change the result; each
   * get() may open its chain's database on first use.
   */
  private AppAlarmService injectAppAlarmService(AppAlarmService instance) {
    AppAlarmService_MembersInjector.injectReminderRepository(
        instance, prayerReminderRepositoryProvider.get());
    AppAlarmService_MembersInjector.injectTimeRepository(instance, timeRepositoryProvider.get());
    AppAlarmService_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * Mixes Room repositories with the module's BaseService, so one call can trigger both Room and
   * ApplicationModule factories.
   */
  private AppActionReceiver injectAppActionReceiver(AppActionReceiver instance) {
    AppActionReceiver_MembersInjector.injectTimeRepository(instance, timeRepositoryProvider.get());
    AppActionReceiver_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    AppActionReceiver_MembersInjector.injectBaseService(instance, provideBaseServiceProvider.get());
    return instance;
  }

  /**
   * Sets only Room repositories; it does not receive a BaseService or a BaseApi.
   */
  private Widget_4x2 injectWidget_4x2(Widget_4x2 instance) {
    Widget_4x2_MembersInjector.injectTimeRepository(instance, timeRepositoryProvider.get());
    Widget_4x2_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets only the service; unlike injectLoginActivity it does not set a config repository.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivity_MembersInjector.injectBaseService(instance, provideBaseServiceProvider.get());
    return instance;
  }

  /**
   * Sets the service first and the config repository second; each comes from its own cached
   * provider.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectBaseService(instance, provideBaseServiceProvider.get());
    LoginActivity_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * Gives the fragment the shared PrayerDateTimeManager and the personal pray repository, the two
   * dependencies PrayerFragment_MembersInjector takes.
   */
  private PrayerFragment injectPrayerFragment(PrayerFragment instance) {
    PrayerFragment_MembersInjector.injectPrayerDateTimeManager(
        instance, prayerDateTimeManagerProvider.get());
    PrayerFragment_MembersInjector.injectPersonalPrayRepository(
        instance, personalPrayRepositoryProvider.get());
    return instance;
  }

  /**
   * QiblaFragment, MoreFragment and ReligiousDaysFragment each receive only the shared
   * PrayerDateTimeManager.
   */
  private QiblaFragment injectQiblaFragment(QiblaFragment instance) {
    QiblaFragment_MembersInjector.injectPrayerDateTimeManager(
        instance, prayerDateTimeManagerProvider.get());
    return instance;
  }

  private MoreFragment injectMoreFragment(MoreFragment instance) {
    MoreFragment_MembersInjector.injectPrayerDateTimeManager(
        instance, prayerDateTimeManagerProvider.get());
    return instance;
  }

  /**
   * The only fragment helper that sets the BaseService and the config repository.
   */
  private CommonHatimsFragment injectCommonHatimsFragment(CommonHatimsFragment instance) {
    CommonHatimsFragment_MembersInjector.injectBaseService(instance, provideBaseServiceProvider.get());
    CommonHatimsFragment_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    return instance;
  }

  private ReligiousDaysFragment injectReligiousDaysFragment(ReligiousDaysFragment instance) {
    ReligiousDaysFragment_MembersInjector.injectPrayerDateTimeManager(
        instance, prayerDateTimeManagerProvider.get());
    return instance;
  }

  /**
   * Base class fields are set before subclass fields, so a subclass setter that ran any logic
   * would already see the config repository in place.
   */
  private CountryViewModel injectCountryViewModel(CountryViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    CountryViewModel_MembersInjector.injectBaseService(instance, provideBaseServiceProvider.get());
    return instance;
  }

  private CityViewModel injectCityViewModel(CityViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    CityViewModel_MembersInjector.injectBaseService(instance, provideBaseServiceProvider.get());
    return instance;
  }

  private DistrictsViewModel injectDistrictsViewModel(DistrictsViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    DistrictsViewModel_MembersInjector.injectBaseService(instance, provideBaseServiceProvider.get());
    return instance;
  }

  /**
   * Uses the reminder repository, which is the same object returned by prayerReminderRepository().
   */
  private PrayerReminderViewModel injectPrayerReminderViewModel(PrayerReminderViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    PrayerReminderViewModel_MembersInjector.injectReminderRepository(
        instance, prayerReminderRepositoryProvider.get());
    return instance;
  }

  private WallpaperChooseViewModel injectWallpaperChooseViewModel(WallpaperChooseViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets three fields beyond the base one: the service and the time repository after the config
   * repository.
   */
  private SelectAppStyleViewModel injectSelectAppStyleViewModel(SelectAppStyleViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    SelectAppStyleViewModel_MembersInjector.injectBaseService(
        instance, provideBaseServiceProvider.get());
    SelectAppStyleViewModel_MembersInjector.injectTimeRepository(
        instance, timeRepositoryProvider.get());
    return instance;
  }

  private MainViewModel injectMainViewModel(MainViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    return instance;
  }

  private SplashScreenViewModel injectSplashScreenViewModel(SplashScreenViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets the most fields of any view model: the config repository, the service, the shared
   * PrayerDateTimeManager and the time repository.
   */
  private PrayerViewModel injectPrayerViewModel(PrayerViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    PrayerViewModel_MembersInjector.injectBaseService(instance, provideBaseServiceProvider.get());
    PrayerViewModel_MembersInjector.injectPrayerDateTimeManager(
        instance, prayerDateTimeManagerProvider.get());
    PrayerViewModel_MembersInjector.injectTimeRepository(instance, timeRepositoryProvider.get());
    return instance;
  }

  private QiblaViewModel injectQiblaViewModel(QiblaViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    return instance;
  }

  private MoreFragmentViewModel injectMoreFragmentViewModel(MoreFragmentViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * The only helper that reads kuranRepositoryProvider, so the Kuran database is opened on the
   * first KuranViewModel injection and not before.
   */
  private KuranViewModel injectKuranViewModel(KuranViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    KuranViewModel_MembersInjector.injectKuranRepository(instance, kuranRepositoryProvider.get());
    return instance;
  }

  /**
   * The only reader of the zikirmatik repository provider, so that database opens on first
   * injection here.
   */
  private ZikirmatikViewModel injectZikirmatikViewModel(ZikirmatikViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    ZikirmatikViewModel_MembersInjector.injectZikirmatikRepository(
        instance, zikirmatikRepositoryProvider.get());
    return instance;
  }

  private ComponentReplaceViewModel injectComponentReplaceViewModel(
      ComponentReplaceViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * Shares the personal pray repository with PrayerFragment, so changes written through one are
   * visible to the other through the same repository object.
   */
  private PersonalPrayViewModel injectPersonalPrayViewModel(PersonalPrayViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    PersonalPrayViewModel_MembersInjector.injectPersonalPrayRepository(
        instance, personalPrayRepositoryProvider.get());
    return instance;
  }

  private HattimViewModel injectHattimViewModel(HattimViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    HattimViewModel_MembersInjector.injectBaseService(instance, provideBaseServiceProvider.get());
    return instance;
  }

  private CommonPrayViewModel injectCommonPrayViewModel(CommonPrayViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    CommonPrayViewModel_MembersInjector.injectBaseService(
        instance, provideBaseServiceProvider.get());
    return instance;
  }

  private CommonZikirViewModel injectCommonZikirViewModel(CommonZikirViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    CommonZikirViewModel_MembersInjector.injectBaseService(
        instance, provideBaseServiceProvider.get());
    return instance;
  }

  /**
   * Setter order: the base config repository, then the location repository, the config repository
   * again through the subclass injector, and then the service.
   */
  private LocationViewModel injectLocationViewModel(LocationViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    LocationViewModel_MembersInjector.injectLocationRepository(
        instance, locationRepositoryProvider.get());
    LocationViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    LocationViewModel_MembersInjector.injectBaseService(instance, provideBaseServiceProvider.get());
    return instance;
  }

  private LibraryViewModel injectLibraryViewModel(LibraryViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    LibraryViewModel_MembersInjector.injectBaseService(instance, provideBaseServiceProvider.get());
    return instance;
  }

  private ImsakiyeViewModel injectImsakiyeViewModel(ImsakiyeViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    ImsakiyeViewModel_MembersInjector.injectTimeRepository(instance, timeRepositoryProvider.get());
    return instance;
  }

  private AnnouncementViewModel injectAnnouncementViewModel(AnnouncementViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    AnnouncementViewModel_MembersInjector.injectBaseService(
        instance, provideBaseServiceProvider.get());
    return instance;
  }

  private WebContentViewModel injectWebContentViewModel(WebContentViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    WebContentViewModel_MembersInjector.injectBaseService(
        instance, provideBaseServiceProvider.get());
    return instance;
  }

  /**
   * Sets the service and the time repository after the base config repository, the same set the
   * location tracker receives.
   */
  private SettingViewModel injectSettingViewModel(SettingViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    SettingViewModel_MembersInjector.injectBaseService(instance, provideBaseServiceProvider.get());
    SettingViewModel_MembersInjector.injectTimeRepository(instance, timeRepositoryProvider.get());
    return instance;
  }

  /**
   * No BaseViewModel step here; the tracker takes the config repository through its own injector.
   */
  private LocationTracker injectLocationTracker(LocationTracker instance) {
    LocationTracker_MembersInjector.injectBaseService(instance, provideBaseServiceProvider.get());
    LocationTracker_MembersInjector.injectAppConfigRepository(
        instance, appConfigRepositoryProvider.get());
    LocationTracker_MembersInjector.injectTimeRepository(instance, timeRepositoryProvider.get());
    return instance;
  }

  /**
   * Collects the two modules that build() needs; both start as null, and each setter replaces the
   * previous value when it is called again.
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule(...) is called; build() rejects a null value here.
     */
    private ApplicationModule applicationModule;

    private RoomModule roomModule;

    private Builder() {}

    /**
     * Throws NullPointerException for a null module and otherwise only returns this; the module is
     * not kept, and the component's providers come from the application and room modules alone.
     */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Behaves like serviceModule(...): a null check, then the same Builder back, with no field
     * changed.
     */
    @Deprecated
    public Builder widgetModule(WidgetModule widgetModule) {
      Preconditions.checkNotNull(widgetModule);
      return this;
    }

    /**
     * A null module throws NullPointerException at once, not later in build(), so a missing module
     * shows up where it was passed.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Stores the RoomModule that every database, DAO and repository factory in initialize()
     * receives.
     */
    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    /**
     * Returns the interface type, so callers reach only the inject overloads and the two
     * repository accessors, not the helpers.
     */
    public ApplicationComponent build() {
      // Throws IllegalStateException naming the module class if applicationModule(...) was never
      // called; the room check on the next line works the same way.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(roomModule, RoomModule.class);
      // Each build() call makes a new component with its own providers, so objects cached in one
      // component are never shared with another built by this Builder.
      return new DaggerApplicationComponent(applicationModule, roomModule);
    }
  }
}
