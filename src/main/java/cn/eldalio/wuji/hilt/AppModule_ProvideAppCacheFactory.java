/*
 * Supplies the app's preferences DataStore: each get() fetches a Context from the injected
 * provider and passes it to AppModule.provideAppCache. This factory keeps no instance of its own,
 * so any reuse of the store depends on the module or on component scoping.
 */
package cn.eldalio.wuji.hilt;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppCacheFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideAppCacheFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideAppCache(appContextProvider.get());
  }

  public static AppModule_ProvideAppCacheFactory create(Provider<Context> appContextProvider) {
    return new AppModule_ProvideAppCacheFactory(appContextProvider);
  }

  public static DataStore<Preferences> provideAppCache(Context appContext) {
    // If the module returns null, this throws a NullPointerException instead of handing null to an
    // injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppCache(appContext));
  }
}
