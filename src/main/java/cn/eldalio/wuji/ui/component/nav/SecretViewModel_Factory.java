/*
 * Builds SecretViewModel objects for dependency injection by fetching a BaseRepository and a
 * Context from their providers on each get call and passing both to the constructor. The static
 * create method wraps a pair of providers in a new factory, and newInstance builds the view model
 * directly from values already in hand.
 */
package cn.eldalio.wuji.ui.component.nav;

import android.content.Context;

import cn.eldalio.wuji.hilt.respo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecretViewModel_Factory implements Factory<SecretViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<Context> contextProvider;

  public SecretViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Context> contextProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SecretViewModel get() {
    // Both providers are asked again on every call, so each get returns a fresh SecretViewModel,
    // with the repository fetched before the context.
    return newInstance(baseRepositoryProvider.get(), contextProvider.get());
  }

  public static SecretViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider, Provider<Context> contextProvider) {
    return new SecretViewModel_Factory(baseRepositoryProvider, contextProvider);
  }

  public static SecretViewModel newInstance(BaseRepository baseRepository, Context context) {
    return new SecretViewModel(baseRepository, context);
  }
}
