/*
 * Supplies WareCatalogDao instances by taking a WareDatabase from its provider on each get() and
 * passing it through the static provideWareCatalogDao to the WareModule singleton.
 */
package cn.eldalio.wuji.module.ware;

import cn.eldalio.wuji.module.ware.dao.WareCatalogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WareModule_ProvideWareCatalogDaoFactory implements Factory<WareCatalogDao> {
  /**
   * Read on every get() call. No DAO is cached here, so whether an instance is reused depends on
   * how this provider is scoped.
   */
  private final Provider<WareDatabase> appDatabaseProvider;

  public WareModule_ProvideWareCatalogDaoFactory(Provider<WareDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WareCatalogDao get() {
    return provideWareCatalogDao(appDatabaseProvider.get());
  }

  public static WareModule_ProvideWareCatalogDaoFactory create(Provider<WareDatabase> appDatabaseProvider) {
    // Only wraps the provider; the database is not requested until get() runs.
    return new WareModule_ProvideWareCatalogDaoFactory(appDatabaseProvider);
  }

  /**
   * Throws a NullPointerException if the module's provideWareCatalogDao returns null, so null is
   * never injected.
   */
  public static WareCatalogDao provideWareCatalogDao(WareDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(WareModule.INSTANCE.provideWareCatalogDao(appDatabase));
  }
}
