/*
 * Supplies the WareAppConfigViewModel key string to Dagger, with a null check, through one shared
 * factory instance.
 */
package cn.eldalio.wuji.module.ware.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WareAppConfigViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WareAppConfigViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers creating the single instance until create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(WareAppConfigViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WareAppConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WareAppConfigViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
