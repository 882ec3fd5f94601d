/*
 * Produces TestMainViewViewModel instances. On every get(), a repository is fetched from the
 * stored BaseRepository provider and passed to the constructor via newInstance. create() only
 * stores the provider.
 */
package cn.eldalio.wuji.main.test;

import cn.eldalio.wuji.hilt.respo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestMainViewViewModel_Factory implements Factory<TestMainViewViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public TestMainViewViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public TestMainViewViewModel get() {
    // A new view model comes out of every call, even if the provider returns a shared repository.
    return newInstance(baseRepositoryProvider.get());
  }

  public static TestMainViewViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new TestMainViewViewModel_Factory(baseRepositoryProvider);
  }

  public static TestMainViewViewModel newInstance(BaseRepository baseRepository) {
    return new TestMainViewViewModel(baseRepository);
  }
}
