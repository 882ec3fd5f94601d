/*
 * Builds SwipeViewModel objects for dependency injection from a single BaseRepository provider.
 * Both get and newInstance end in the same constructor call, and create wraps a provider in a new
 * factory.
 */
package cn.eldalio.wuji.ui.component.nav;

import cn.eldalio.wuji.hilt.respo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwipeViewModel_Factory implements Factory<SwipeViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public SwipeViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public SwipeViewModel get() {
    // Each call builds a new SwipeViewModel. Whether the repository it receives is shared depends
    // on the scope of that provider.
    return newInstance(baseRepositoryProvider.get());
  }

  public static SwipeViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new SwipeViewModel_Factory(baseRepositoryProvider);
  }

  public static SwipeViewModel newInstance(BaseRepository baseRepository) {
    return new SwipeViewModel(baseRepository);
  }
}
