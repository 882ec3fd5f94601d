/*
 * Builds WareCatalogViewModel for Dagger from three providers: a BaseRepository, a WareDataDao and
 * a WareCatalogDao. get() resolves each one and passes them to newInstance, which calls the
 * constructor directly.
 */
package cn.eldalio.wuji.module.ware.vm;

import cn.eldalio.wuji.hilt.respo.BaseRepository;
import cn.eldalio.wuji.module.ware.dao.WareCatalogDao;
import cn.eldalio.wuji.module.ware.dao.WareDataDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WareCatalogViewModel_Factory implements Factory<WareCatalogViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<WareDataDao> wareDataDaoProvider;

  /**
   * Holds the WareCatalogDao, which is passed last, after the WareDataDao, to match the
   * constructor's parameter order.
   */
  private final Provider<WareCatalogDao> daoProvider;

  public WareCatalogViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<WareDataDao> wareDataDaoProvider, Provider<WareCatalogDao> daoProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.wareDataDaoProvider = wareDataDaoProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public WareCatalogViewModel get() {
    // Each call asks all three providers again and returns a new view model. The argument order
    // must stay in step with the constructor.
    return newInstance(baseRepositoryProvider.get(), wareDataDaoProvider.get(), daoProvider.get());
  }

  public static WareCatalogViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider, Provider<WareDataDao> wareDataDaoProvider,
      Provider<WareCatalogDao> daoProvider) {
    return new WareCatalogViewModel_Factory(baseRepositoryProvider, wareDataDaoProvider, daoProvider);
  }

  public static WareCatalogViewModel newInstance(BaseRepository baseRepository,
      WareDataDao wareDataDao, WareCatalogDao dao) {
    return new WareCatalogViewModel(baseRepository, wareDataDao, dao);
  }
}
