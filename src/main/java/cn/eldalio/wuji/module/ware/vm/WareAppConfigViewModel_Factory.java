/*
 * Builds WareAppConfigViewModel for Dagger: get() pulls a BaseRepository and a WareAppConfigDao
 * from their providers and passes both to newInstance, which calls the constructor directly.
 */
package cn.eldalio.wuji.module.ware.vm;

import cn.eldalio.wuji.hilt.respo.BaseRepository;
import cn.eldalio.wuji.module.ware.dao.WareAppConfigDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WareAppConfigViewModel_Factory implements Factory<WareAppConfigViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<WareAppConfigDao> daoProvider;

  public WareAppConfigViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<WareAppConfigDao> daoProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public WareAppConfigViewModel get() {
    // Providers are resolved in constructor-argument order on each get(), so every call yields a
    // new view model with freshly requested dependencies.
    return newInstance(baseRepositoryProvider.get(), daoProvider.get());
  }

  public static WareAppConfigViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider, Provider<WareAppConfigDao> daoProvider) {
    return new WareAppConfigViewModel_Factory(baseRepositoryProvider, daoProvider);
  }

  /**
   * Static entry point that skips the providers when the caller already holds both dependencies.
   */
  public static WareAppConfigViewModel newInstance(BaseRepository baseRepository,
      WareAppConfigDao dao) {
    return new WareAppConfigViewModel(baseRepository, dao);
  }
}
