/*
 * Supplies the WareDatabase binding: get() takes a Context from the injected provider and passes
 * it to the static provideDb, which asks the WareModule singleton to build the database.
 */
package cn.eldalio.wuji.module.ware;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WareModule_ProvideDbFactory implements Factory<WareDatabase> {
  private final Provider<Context> appContextProvider;

  public WareModule_ProvideDbFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public WareDatabase get() {
    return provideDb(appContextProvider.get());
  }

  public static WareModule_ProvideDbFactory create(Provider<Context> appContextProvider) {
    return new WareModule_ProvideDbFactory(appContextProvider);
  }

  public static WareDatabase provideDb(Context appContext) {
    // A null result from the module throws NullPointerException here, so null is never injected.
    return Preconditions.checkNotNullFromProvides(WareModule.INSTANCE.provideDb(appContext));
  }
}
