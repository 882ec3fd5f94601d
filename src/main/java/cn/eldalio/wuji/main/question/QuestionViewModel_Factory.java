/*
 * Creates QuestionViewModel instances from two stored providers, a BaseRepository provider and a
 * BaseApi provider. Both are read afresh on every get() and passed to the constructor, in that
 * order, through newInstance. create() only wraps the providers, so nothing is fetched until get()
 * runs.
 */
package cn.eldalio.wuji.main.question;

import cn.eldalio.wuji.api.BaseApi;
import cn.eldalio.wuji.hilt.respo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionViewModel_Factory implements Factory<QuestionViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<BaseApi> apiProvider;

  public QuestionViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<BaseApi> apiProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public QuestionViewModel get() {
    // The repository is fetched before the API. If either provider throws, no view model is
    // produced.
    return newInstance(baseRepositoryProvider.get(), apiProvider.get());
  }

  public static QuestionViewModel_Factory create(
      Provider<BaseRepository> baseRepositoryProvider, Provider<BaseApi> apiProvider) {
    return new QuestionViewModel_Factory(baseRepositoryProvider, apiProvider);
  }

  public static QuestionViewModel newInstance(BaseRepository baseRepository, BaseApi api) {
    return new QuestionViewModel(baseRepository, api);
  }
}
