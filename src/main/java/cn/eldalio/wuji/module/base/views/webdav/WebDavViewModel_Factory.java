/*
 * Builds WebDavViewModel instances for injection. get() pulls a BaseRepository from its provider
 * and passes it to the constructor through newInstance. create() only wraps the provider, so no
 * repository is fetched until get() is called.
 */
package cn.eldalio.wuji.module.base.views.webdav;

import cn.eldalio.wuji.hilt.respo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebDavViewModel_Factory implements Factory<WebDavViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public WebDavViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public WebDavViewModel get() {
    // A new view model is made on every call, and nothing is reused.
    return newInstance(baseRepositoryProvider.get());
  }

  public static WebDavViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new WebDavViewModel_Factory(baseRepositoryProvider);
  }

  public static WebDavViewModel newInstance(BaseRepository baseRepository) {
    return new WebDavViewModel(baseRepository);
  }
}
