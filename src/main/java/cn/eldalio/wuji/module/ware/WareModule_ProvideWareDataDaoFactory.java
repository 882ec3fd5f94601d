/*
 * Supplies WareDataDao instances: each get() fetches a WareDatabase from the provider and routes
 * it through the static provideWareDataDao to the WareModule singleton.
 */
package cn.eldalio.wuji.module.ware;

import cn.eldalio.wuji.module.ware.dao.WareDataDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WareModule_ProvideWareDataDaoFactory implements Factory<WareDataDao> {
  /**
   * Asked once per get(); this factory keeps no DAO of its own.
   */
  private final Provider<WareDatabase> appDatabaseProvider;

  public WareModule_ProvideWareDataDaoFactory(Provider<WareDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WareDataDao get() {
    return provideWareDataDao(appDatabaseProvider.get());
  }

  public static WareModule_ProvideWareDataDaoFactory create(Provider<WareDatabase> appDatabaseProvider) {
    // Creating the factory touches nothing; the database is first requested when get() runs.
    return new WareModule_ProvideWareDataDaoFactory(appDatabaseProvider);
  }

  /**
   * Throws a NullPointerException if the module's provideWareDataDao returns null, so null is
   * never injected.
   */
  public static WareDataDao provideWareDataDao(WareDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(WareModule.INSTANCE.provideWareDataDao(appDatabase));
  }
}
