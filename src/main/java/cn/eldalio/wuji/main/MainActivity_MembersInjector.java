/*
 * Fills MainActivity's baseRepository field after the activity object already exists.
 * injectMembers fetches a repository from the stored provider and passes it to the static
 * injectBaseRepository, which does the assignment.
 */
package cn.eldalio.wuji.main;

import cn.eldalio.wuji.hilt.respo.BaseRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public MainActivity_MembersInjector(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<BaseRepository> baseRepositoryProvider) {
    return new MainActivity_MembersInjector(baseRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectBaseRepository(instance, baseRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be accessible from this package. Calling it a
   * second time overwrites the earlier value.
   */
  public static void injectBaseRepository(MainActivity instance, BaseRepository baseRepository) {
    instance.baseRepository = baseRepository;
  }
}
