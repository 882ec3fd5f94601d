/*
 * Serves the TestMainViewViewModel key string as a Dagger factory. get() and the static provide()
 * return KeyModule.provide() after a non-null check, and create() returns one shared instance.
 */
package cn.eldalio.wuji.main.test;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestMainViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestMainViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TestMainViewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating the instance until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final TestMainViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestMainViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
