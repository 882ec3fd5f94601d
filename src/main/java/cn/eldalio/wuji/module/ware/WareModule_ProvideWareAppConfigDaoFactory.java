package cn.eldalio.wuji.module.ware;

import cn.eldalio.wuji.module.ware.dao.WareAppConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a WareAppConfigDao from the WareDatabase its provider returns. Every get calls the
 * module again and caches nothing here.
 */
public final class WareModule_ProvideDao1Factory implements Factory<WareAppConfigDao> {
  private final Provider<WareDatabase> appDatabaseProvider;

  public WareModule_ProvideDao1Factory(Provider<WareDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WareAppConfigDao get() {
    return provideDao1(appDatabaseProvider.get());
  }

  public static WareModule_ProvideDao1Factory create(Provider<WareDatabase> appDatabaseProvider) {
    return new WareModule_ProvideDao1Factory(appDatabaseProvider);
  }

  /**
   * Throws a NullPointerException if the module's provideDao1 returns null, so null is never
   * injected.
   */
  public static WareAppConfigDao provideDao1(WareDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(WareModule.INSTANCE.provideDao1(appDatabase));
  }
}
