/*
 * Serves the V1ViewModel key string as a Dagger factory. get() and provide() return
 * KeyModule.provide() after a non-null check, and create() returns one shared instance.
 */
package cn.eldalio.wuji.main.test;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class V1ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static V1ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(V1ViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single instance is built when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final V1ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new V1ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
