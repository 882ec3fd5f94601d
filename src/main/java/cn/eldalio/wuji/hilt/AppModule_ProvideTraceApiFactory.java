/*
 * Supplies the TraceApi service: each get() requests an OkHttpClient from the injected provider
 * and builds through AppModule.provideTraceApi. The factory stores only the provider, so reuse of
 * the client or service comes from elsewhere in the graph.
 */
package cn.eldalio.wuji.hilt;

import cn.eldalio.wuji.api.TraceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideTraceApiFactory implements Factory<TraceApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideTraceApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TraceApi get() {
    return provideTraceApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideTraceApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideTraceApiFactory(okHttpClientProvider);
  }

  public static TraceApi provideTraceApi(OkHttpClient okHttpClient) {
    // This rejects a null TraceApi from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTraceApi(okHttpClient));
  }
}
