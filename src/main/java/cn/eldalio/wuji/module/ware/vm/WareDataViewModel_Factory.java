/*
 * Builds WareDataViewModel for Dagger from four providers: a BaseRepository, a WareDataDao, a
 * WareAppConfigDao and a WareCatalogDao. get() resolves all four and passes them to newInstance,
 * which calls the constructor directly.
 */
package cn.eldalio.wuji.module.ware.vm;

import cn.eldalio.wuji.hilt.respo.BaseRepository;
import cn.eldalio.wuji.module.ware.dao.WareAppConfigDao;
import cn.eldalio.wuji.module.ware.dao.WareCatalogDao;
import cn.eldalio.wuji.module.ware.dao.WareDataDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WareDataViewModel_Factory implements Factory<WareDataViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  /**
   * Holds the WareDataDao, which the view model takes under the name dao.
   */
  private final Provider<WareDataDao> daoProvider;

  private final Provider<WareAppConfigDao> appConfigDaoProvider;

  private final Provider<WareCatalogDao> catalogDaoProvider;

  public WareDataViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<WareDataDao> daoProvider, Provider<WareAppConfigDao> appConfigDaoProvider,
      Provider<WareCatalogDao> catalogDaoProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.daoProvider = daoProvider;
    this.appConfigDaoProvider = appConfigDaoProvider;
    this.catalogDaoProvider = catalogDaoProvider;
  }

  @Override
  public WareDataViewModel get() {
    // All four providers are queried on each call, so each get() returns a new view model. The
    // argument order here must match the constructor's.
    return newInstance(baseRepositoryProvider.get(), daoProvider.get(), appConfigDaoProvider.get(), catalogDaoProvider.get());
  }

  public static WareDataViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider, Provider<WareDataDao> daoProvider,
      Provider<WareAppConfigDao> appConfigDaoProvider, Provider<WareCatalogDao> catalogDaoProvider) {
    return new WareDataViewModel_Factory(baseRepositoryProvider, daoProvider, appConfigDaoProvider, catalogDaoProvider);
  }

  /**
   * Static path for callers that already hold all four dependencies and need no providers.
   */
  public static WareDataViewModel newInstance(BaseRepository baseRepository, WareDataDao dao,
      WareAppConfigDao appConfigDao, WareCatalogDao catalogDao) {
    return new WareDataViewModel(baseRepository, dao, appConfigDao, catalogDao);
  }
}
