/*
 * Supplies the BaseApi service by pulling an OkHttpClient from its provider on each get() and
 * passing it to AppModule.provideFestivalApiService. The factory holds only that provider and no
 * built service, so every call delegates to the module again.
 */
package cn.eldalio.wuji.hilt;

import cn.eldalio.wuji.api.BaseApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideFestivalApiServiceFactory implements Factory<BaseApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideFestivalApiServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public BaseApi get() {
    return provideFestivalApiService(okHttpClientProvider.get());
  }

  public static AppModule_ProvideFestivalApiServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideFestivalApiServiceFactory(okHttpClientProvider);
  }

  public static BaseApi provideFestivalApiService(OkHttpClient okHttpClient) {
    // A null from the module method fails here with a NullPointerException rather than reaching
    // any consumer.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFestivalApiService(okHttpClient));
  }
}
