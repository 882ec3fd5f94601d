/*
 * Serves the LocalBackupViewModel key string as a Dagger factory. get() and the static provide()
 * both return KeyModule.provide() after a non-null check, and create() always hands out the same
 * instance.
 */
package cn.eldalio.wuji.main.setting.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalBackupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocalBackupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LocalBackupViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is built lazily, on the first create() call, through JVM class initialization of
   * this holder.
   */
  private static final class InstanceHolder {
    private static final LocalBackupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalBackupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
