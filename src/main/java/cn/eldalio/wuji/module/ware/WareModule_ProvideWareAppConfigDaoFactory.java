/*
 * Supplies WareAppConfigDao instances: get() fetches a WareDatabase from its provider and hands it
 * to the static provideWareAppConfigDao, which asks the WareModule singleton for the DAO.
 */
package cn.eldalio.wuji.module.ware;

import cn.eldalio.wuji.module.ware.dao.WareAppConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WareModule_ProvideWareAppConfigDaoFactory implements Factory<WareAppConfigDao> {
  /**
   * This provider is queried on every get(). The factory caches nothing, so whether one database
   * is reused depends on how that provider is scoped.
   */
  private final Provider<WareDatabase> appDatabaseProvider;

  public WareModule_ProvideWareAppConfigDaoFactory(Provider<WareDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WareAppConfigDao get() {
    return provideWareAppConfigDao(appDatabaseProvider.get());
  }

  public static WareModule_ProvideWareAppConfigDaoFactory create(Provider<WareDatabase> appDatabaseProvider) {
    return new WareModule_ProvideWareAppConfigDaoFactory(appDatabaseProvider);
  }

  /**
   * Throws a NullPointerException if the module's provideWareAppConfigDao returns null, so null is
   * never injected.
   */
  public static WareAppConfigDao provideWareAppConfigDao(WareDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(WareModule.INSTANCE.provideWareAppConfigDao(appDatabase));
  }
}
