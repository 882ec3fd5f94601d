package cn.eldalio.wuji.module.ware;

import cn.eldalio.wuji.module.ware.dao.WareCatalogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a WareCatalogDao from the WareDatabase its provider returns. Every get calls the module
 * again and caches nothing here.
 */
public final class WareModule_ProvideDa2Factory implements Factory<WareCatalogDao> {
  private final Provider<WareDatabase> appDatabaseProvider;

  public WareModule_ProvideDa2Factory(Provider<WareDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WareCatalogDao get() {
    return provideDa2(appDatabaseProvider.get());
  }

  public static WareModule_ProvideDa2Factory create(Provider<WareDatabase> appDatabaseProvider) {
    return new WareModule_ProvideDa2Factory(appDatabaseProvider);
  }

  /**
   * Throws a NullPointerException if the module's provideDa2 returns null, so null is never
   * injected.
   */
  public static WareCatalogDao provideDa2(WareDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(WareModule.INSTANCE.provideDa2(appDatabase));
  }
}
