package cn.eldalio.wuji.vm;

import android.content.Context;

import cn.eldalio.wuji.api.BaseApi;
import cn.eldalio.wuji.hilt.respo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FestivalViewModel for Dagger from three providers: BaseRepository, a BaseApi used as the
 * festival API, and an Android Context. create stores them. Each get() resolves all three at call
 * time and passes them to newInstance in constructor order.
 */
public final class FestivalViewModel_Factory implements Factory<FestivalViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  /**
   * Typed as the general BaseApi, so whichever BaseApi binding the graph holds is what the view
   * model receives.
   */
  private final Provider<BaseApi> festivalApiProvider;

  private final Provider<Context> contextProvider;

  public FestivalViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<BaseApi> festivalApiProvider, Provider<Context> contextProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.festivalApiProvider = festivalApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FestivalViewModel get() {
    // The resolution order is repository, API, then context; swapping arguments would not compile
    // only where the types differ.
    return newInstance(baseRepositoryProvider.get(), festivalApiProvider.get(), contextProvider.get());
  }

  public static FestivalViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<BaseApi> festivalApiProvider, Provider<Context> contextProvider) {
    return new FestivalViewModel_Factory(baseRepositoryProvider, festivalApiProvider, contextProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies.
   */
  public static FestivalViewModel newInstance(BaseRepository baseRepository, BaseApi festivalApi,
      Context context) {
    return new FestivalViewModel(baseRepository, festivalApi, context);
  }
}
