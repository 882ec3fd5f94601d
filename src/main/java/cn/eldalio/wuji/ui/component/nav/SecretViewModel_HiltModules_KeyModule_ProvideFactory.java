/*
 * Supplies the SecretViewModel key string to the injection graph by delegating to
 * KeyModule.provide. The factory holds no state, so create returns one shared instance.
 */
package cn.eldalio.wuji.ui.component.nav;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecretViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SecretViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provide method returns null, so callers never receive
    // a null key.
    return Preconditions.checkNotNullFromProvides(SecretViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class is initialized only once, on first access, which creates the shared
   * instance lazily.
   */
  private static final class InstanceHolder {
    private static final SecretViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecretViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
