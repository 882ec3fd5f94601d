/*
 * Supplies WebDAVUserDao by taking a BaseDatabase from its provider and passing it to
 * BaseModule.INSTANCE.provideWebDAVUserDao. The database is requested only when get() runs, not
 * when the factory is made by create().
 */
package cn.eldalio.wuji.module.base;

import cn.eldalio.wuji.module.base.dao.WebDAVUserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseModule_ProvideWebDAVUserDaoFactory implements Factory<WebDAVUserDao> {
  private final Provider<BaseDatabase> appDatabaseProvider;

  public BaseModule_ProvideWebDAVUserDaoFactory(Provider<BaseDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WebDAVUserDao get() {
    // Each call fetches the database from the provider again and delegates to the static method
    // below.
    return provideWebDAVUserDao(appDatabaseProvider.get());
  }

  public static BaseModule_ProvideWebDAVUserDaoFactory create(
      Provider<BaseDatabase> appDatabaseProvider) {
    return new BaseModule_ProvideWebDAVUserDaoFactory(appDatabaseProvider);
  }

  // Wraps BaseModule.provideWebDAVUserDao so that a null DAO fails here, at injection time, and
  // never reaches a caller.
  public static WebDAVUserDao provideWebDAVUserDao(BaseDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(BaseModule.INSTANCE.provideWebDAVUserDao(appDatabase));
  }
}
