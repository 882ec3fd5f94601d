/*
 * Creates JgyBindViewModel instances by asking the stored BaseRepository provider for a repository
 * on each get() and passing it to the constructor through newInstance. create() only wraps the
 * provider.
 */
package cn.eldalio.wuji.main.setting.cloud.jgy;

import cn.eldalio.wuji.hilt.respo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JgyBindViewModel_Factory implements Factory<JgyBindViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public JgyBindViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public JgyBindViewModel get() {
    // Every call builds a new view model, even when the provider hands back a shared repository.
    return newInstance(baseRepositoryProvider.get());
  }

  public static JgyBindViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new JgyBindViewModel_Factory(baseRepositoryProvider);
  }

  public static JgyBindViewModel newInstance(BaseRepository baseRepository) {
    return new JgyBindViewModel(baseRepository);
  }
}
