package cn.eldalio.wuji.vm;

import cn.eldalio.wuji.hilt.respo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AppViewModel for Dagger from a single BaseRepository provider. get() resolves the
 * provider on each call and passes the value to newInstance. create only wraps the provider, so
 * nothing is resolved until get() runs.
 */
public final class AppViewModel_Factory implements Factory<AppViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public AppViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public AppViewModel get() {
    return newInstance(baseRepositoryProvider.get());
  }

  public static AppViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new AppViewModel_Factory(baseRepositoryProvider);
  }

  /**
   * Static constructor path for callers that already hold a BaseRepository.
   */
  public static AppViewModel newInstance(BaseRepository baseRepository) {
    return new AppViewModel(baseRepository);
  }
}
