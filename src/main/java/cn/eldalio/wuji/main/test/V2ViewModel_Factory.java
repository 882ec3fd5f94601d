/*
 * Produces V2ViewModel instances by taking a repository from the stored BaseRepository provider on
 * every get() and handing it to the constructor via newInstance. create() only wraps the provider.
 */
package cn.eldalio.wuji.main.test;

import cn.eldalio.wuji.hilt.respo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class V2ViewModel_Factory implements Factory<V2ViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public V2ViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public V2ViewModel get() {
    // Each call yields a new view model, even if the repository provider returns a shared object.
    return newInstance(baseRepositoryProvider.get());
  }

  public static V2ViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new V2ViewModel_Factory(baseRepositoryProvider);
  }

  public static V2ViewModel newInstance(BaseRepository baseRepository) {
    return new V2ViewModel(baseRepository);
  }
}
