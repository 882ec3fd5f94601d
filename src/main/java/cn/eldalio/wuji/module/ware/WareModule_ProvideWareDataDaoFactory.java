package cn.eldalio.wuji.module.ware;

import cn.eldalio.wuji.module.ware.dao.WareDataDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a WareDataDao from the WareDatabase its provider returns. Every get calls the module
 * again and caches nothing here.
 */
public final class WareModule_ProvideDao3Factory implements Factory<WareDataDao> {
  private final Provider<WareDatabase> appDatabaseProvider;

  public WareModule_ProvideDao3Factory(Provider<WareDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WareDataDao get() {
    return provideDao3(appDatabaseProvider.get());
  }

  public static WareModule_ProvideDao3Factory create(Provider<WareDatabase> appDatabaseProvider) {
    return new WareModule_ProvideDao3Factory(appDatabaseProvider);
  }

  /**
   * Throws a NullPointerException if the module's provideDao3 returns null, so null is never
   * injected.
   */
  public static WareDataDao provideDao3(WareDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(WareModule.INSTANCE.provideDao3(appDatabase));
  }
}
