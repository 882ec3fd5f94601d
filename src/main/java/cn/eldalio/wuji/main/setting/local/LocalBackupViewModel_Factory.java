/*
 * Produces LocalBackupViewModel instances. Each get() pulls a repository from the stored
 * BaseRepository provider and passes it to the constructor through newInstance, while create()
 * merely wraps the provider without fetching anything.
 */
package cn.eldalio.wuji.main.setting.local;

import cn.eldalio.wuji.hilt.respo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalBackupViewModel_Factory implements Factory<LocalBackupViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public LocalBackupViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public LocalBackupViewModel get() {
    // Each call builds a new view model, regardless of whether the provider returns a shared
    // repository or a fresh one.
    return newInstance(baseRepositoryProvider.get());
  }

  public static LocalBackupViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new LocalBackupViewModel_Factory(baseRepositoryProvider);
  }

  public static LocalBackupViewModel newInstance(BaseRepository baseRepository) {
    return new LocalBackupViewModel(baseRepository);
  }
}
