/*
 * Supplies the WareMasterViewModel key string to Dagger from one shared factory, with a null check
 * on the module's result.
 */
package cn.eldalio.wuji.module.ware.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WareMasterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WareMasterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single holder-owned instance, created lazily when the holder class first loads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WareMasterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WareMasterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WareMasterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
