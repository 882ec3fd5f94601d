/*
 * Supplies the ShareApi service by taking an OkHttpClient from its provider on every get() and
 * handing it to AppModule.provideShareApiService. Nothing is cached here, so whether callers share
 * one service depends on the module or on the scope of the binding.
 */
package cn.eldalio.wuji.hilt;

import cn.eldalio.wuji.api.ShareApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideShareApiServiceFactory implements Factory<ShareApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideShareApiServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ShareApi get() {
    return provideShareApiService(okHttpClientProvider.get());
  }

  public static AppModule_ProvideShareApiServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideShareApiServiceFactory(okHttpClientProvider);
  }

  public static ShareApi provideShareApiService(OkHttpClient okHttpClient) {
    // A null return from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideShareApiService(okHttpClient));
  }
}
