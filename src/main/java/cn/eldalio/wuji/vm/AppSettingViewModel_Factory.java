/*
 * Builds AppSettingViewModel for Dagger from a BaseRepository provider and a ShareApi provider.
 * create wraps the two providers in a factory. Each get() call resolves both providers at that
 * moment and hands the values to newInstance, which calls the view model constructor.
 */
package cn.eldalio.wuji.vm;

import cn.eldalio.wuji.api.ShareApi;
import cn.eldalio.wuji.hilt.respo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingViewModel_Factory implements Factory<AppSettingViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<ShareApi> shareApiProvider;

  public AppSettingViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<ShareApi> shareApiProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.shareApiProvider = shareApiProvider;
  }

  @Override
  public AppSettingViewModel get() {
    // The providers are read on every call, so each view model gets whatever instances their
    // bindings supply at that time.
    return newInstance(baseRepositoryProvider.get(), shareApiProvider.get());
  }

  public static AppSettingViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<ShareApi> shareApiProvider) {
    return new AppSettingViewModel_Factory(baseRepositoryProvider, shareApiProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build the view model without any
   * providers.
   */
  public static AppSettingViewModel newInstance(BaseRepository baseRepository, ShareApi shareApi) {
    return new AppSettingViewModel(baseRepository, shareApi);
  }
}
