/*
 * Supplies BaseDatabase to the dependency graph. get() reads a Context from its provider and
 * passes it to BaseModule.INSTANCE.provideDb, and a null result is rejected with an exception
 * rather than injected.
 */
package cn.eldalio.wuji.module.base;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseModule_ProvideDbFactory implements Factory<BaseDatabase> {
  private final Provider<Context> appContextProvider;

  public BaseModule_ProvideDbFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public BaseDatabase get() {
    // Nothing is cached here, so each call asks BaseModule for a database again.
    return provideDb(appContextProvider.get());
  }

  public static BaseModule_ProvideDbFactory create(Provider<Context> appContextProvider) {
    return new BaseModule_ProvideDbFactory(appContextProvider);
  }

  public static BaseDatabase provideDb(Context appContext) {
    return Preconditions.checkNotNullFromProvides(BaseModule.INSTANCE.provideDb(appContext));
  }
}
