/*
 * Produces V1ViewModel instances by fetching a repository from the stored BaseRepository provider
 * on each get() and passing it to the constructor through newInstance. create() only wraps the
 * provider.
 */
package cn.eldalio.wuji.main.test;

import cn.eldalio.wuji.hilt.respo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class V1ViewModel_Factory implements Factory<V1ViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public V1ViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public V1ViewModel get() {
    // Every call yields a new view model, whatever scope the repository provider has.
    return newInstance(baseRepositoryProvider.get());
  }

  public static V1ViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new V1ViewModel_Factory(baseRepositoryProvider);
  }

  public static V1ViewModel newInstance(BaseRepository baseRepository) {
    return new V1ViewModel(baseRepository);
  }
}
