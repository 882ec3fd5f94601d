/*
 * Serves the JgyBindViewModel key string as a Dagger factory. Both get() and the static provide()
 * return KeyModule.provide() after a non-null check, and create() always returns one shared
 * instance.
 */
package cn.eldalio.wuji.main.setting.cloud.jgy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JgyBindViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JgyBindViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(JgyBindViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the single instance until create() first touches it, relying
   * on JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final JgyBindViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JgyBindViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
