/*
 * Builds BaseRepository objects for the Dagger graph by taking one value from each of five stored
 * providers and passing them to the repository constructor in a fixed order. The providers are
 * saved once, at construction, and read again on every get(). Whether a call receives a fresh
 * dependency or a shared one therefore depends on how each provider is scoped, not on this
 * factory. get() delegates to the static newInstance, which is the only place where arguments are
 * matched to constructor parameters.
 */
package cn.eldalio.wuji.hilt.respo;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import cn.eldalio.wuji.api.BaseApi;
import cn.eldalio.wuji.api.TraceApi;
import cn.eldalio.wuji.module.ware.dao.WareCatalogDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseRepository_Factory implements Factory<BaseRepository> {
  private final Provider<DataStore<Preferences>> datastoreProvider;

  private final Provider<BaseApi> apiProvider;

  private final Provider<WareCatalogDao> wareCatalogDaoProvider;

  private final Provider<TraceApi> traceApiProvider;

  private final Provider<Context> contextProvider;

  public BaseRepository_Factory(Provider<DataStore<Preferences>> datastoreProvider,
      Provider<BaseApi> apiProvider, Provider<WareCatalogDao> wareCatalogDaoProvider,
      Provider<TraceApi> traceApiProvider, Provider<Context> contextProvider) {
    this.datastoreProvider = datastoreProvider;
    this.apiProvider = apiProvider;
    this.wareCatalogDaoProvider = wareCatalogDaoProvider;
    this.traceApiProvider = traceApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseRepository get() {
    // Each call asks the providers in this order: datastore, api, catalog DAO, trace API, context.
    // If any provider throws, no repository is built.
    return newInstance(datastoreProvider.get(), apiProvider.get(), wareCatalogDaoProvider.get(), traceApiProvider.get(), contextProvider.get());
  }

  public static BaseRepository_Factory create(
      Provider<DataStore<Preferences>> datastoreProvider, Provider<BaseApi> apiProvider,
      Provider<WareCatalogDao> wareCatalogDaoProvider, Provider<TraceApi> traceApiProvider,
      Provider<Context> contextProvider) {
    return new BaseRepository_Factory(datastoreProvider, apiProvider, wareCatalogDaoProvider, traceApiProvider, contextProvider);
  }

  public static BaseRepository newInstance(DataStore<Preferences> datastore, BaseApi api,
      WareCatalogDao wareCatalogDao, TraceApi traceApi, Context context) {
    return new BaseRepository(datastore, api, wareCatalogDao, traceApi, context);
  }
}
