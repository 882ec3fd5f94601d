/*
 * Builds WebDAVUserViewModel instances, each from a BaseRepository and a WebDAVUserDao drawn from
 * two providers. get() reads both providers on every call and passes them through newInstance in
 * constructor order: the repository first, then the DAO.
 */
package cn.eldalio.wuji.module.base.vm;

import cn.eldalio.wuji.hilt.respo.BaseRepository;
import cn.eldalio.wuji.module.base.dao.WebDAVUserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebDAVUserViewModel_Factory implements Factory<WebDAVUserViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<WebDAVUserDao> daoProvider;

  public WebDAVUserViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<WebDAVUserDao> daoProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public WebDAVUserViewModel get() {
    // Arguments are evaluated left to right, so the repository is obtained before the DAO. If
    // either provider throws, no view model is built.
    return newInstance(baseRepositoryProvider.get(), daoProvider.get());
  }

  public static WebDAVUserViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider,
      Provider<WebDAVUserDao> daoProvider) {
    return new WebDAVUserViewModel_Factory(baseRepositoryProvider, daoProvider);
  }

  public static WebDAVUserViewModel newInstance(BaseRepository baseRepository, WebDAVUserDao dao) {
    return new WebDAVUserViewModel(baseRepository, dao);
  }
}
