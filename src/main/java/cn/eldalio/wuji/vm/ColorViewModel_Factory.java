/*
 * Builds ColorViewModel for Dagger from providers of BaseRepository and an Android Context. create
 * stores the two providers. Each get() resolves both in constructor order and passes them to
 * newInstance.
 */
package cn.eldalio.wuji.vm;

import android.content.Context;

import cn.eldalio.wuji.hilt.respo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorViewModel_Factory implements Factory<ColorViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ColorViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Context> contextProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ColorViewModel get() {
    // Both providers are resolved fresh on each call, so the Context is the one bound at that
    // moment.
    return newInstance(baseRepositoryProvider.get(), contextProvider.get());
  }

  public static ColorViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<Context> contextProvider) {
    return new ColorViewModel_Factory(baseRepositoryProvider, contextProvider);
  }

  /**
   * Argument order (repository, then context) follows the ColorViewModel constructor.
   */
  public static ColorViewModel newInstance(BaseRepository baseRepository, Context context) {
    return new ColorViewModel(baseRepository, context);
  }
}
