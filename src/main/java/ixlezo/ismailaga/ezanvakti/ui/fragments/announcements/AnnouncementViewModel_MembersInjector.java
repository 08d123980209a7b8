/*
 * Fills the injected fields of an AnnouncementViewModel from two providers. injectMembers first
 * sets the repository field declared by the base class, through that class's own injector, and
 * then sets baseService. Each call asks the providers anew via get.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.announcements;

import dagger.MembersInjector;

import javax.inject.Provider;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.ezanvakti.base.BaseViewModel_MembersInjector;
import ixlezo.ismailaga.ezanvakti.service.BaseService;

public final class AnnouncementViewModel_MembersInjector implements MembersInjector<AnnouncementViewModel> {
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<BaseService> baseServiceProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public AnnouncementViewModel_MembersInjector(Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.baseServiceProvider = baseServiceProvider;
  }

  public static MembersInjector<AnnouncementViewModel> create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<BaseService> baseServiceProvider) {
    return new AnnouncementViewModel_MembersInjector(appConfigRepositoryProvider, baseServiceProvider);
  }

  @Override
  public void injectMembers(AnnouncementViewModel instance) {
    BaseViewModel_MembersInjector.injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
    injectBaseService(instance, baseServiceProvider.get());
  }

  /**
   * Writes the field directly, so baseService in AnnouncementViewModel must stay visible to this
   * package and cannot become private.
   */
  public static void injectBaseService(AnnouncementViewModel instance, BaseService baseService) {
    instance.baseService = baseService;
  }
}
