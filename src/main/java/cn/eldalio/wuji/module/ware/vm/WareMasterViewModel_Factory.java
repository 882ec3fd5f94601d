/*
 * Builds WareMasterViewModel for Dagger: get() takes a BaseRepository and a WareAppConfigDao from
 * their providers and hands them to newInstance, which calls the constructor directly.
 */
package cn.eldalio.wuji.module.ware.vm;

import cn.eldalio.wuji.hilt.respo.BaseRepository;
import cn.eldalio.wuji.module.ware.dao.WareAppConfigDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WareMasterViewModel_Factory implements Factory<WareMasterViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<WareAppConfigDao> appConfigDaoProvider;

  public WareMasterViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<WareAppConfigDao> appConfigDaoProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.appConfigDaoProvider = appConfigDaoProvider;
  }

  @Override
  public WareMasterViewModel get() {
    // Both providers are asked again on each call, so every get() returns a new view model.
    return newInstance(baseRepositoryProvider.get(), appConfigDaoProvider.get());
  }

  public static WareMasterViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<WareAppConfigDao> appConfigDaoProvider) {
    return new WareMasterViewModel_Factory(baseRepositoryProvider, appConfigDaoProvider);
  }

  public static WareMasterViewModel newInstance(BaseRepository baseRepository,
      WareAppConfigDao appConfigDao) {
    // Arguments keep constructor order: the repository first, then the DAO.
    return new WareMasterViewModel(baseRepository, appConfigDao);
  }
}
