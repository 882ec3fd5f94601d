/*
 * Exposes the FestivalViewModel key string as a Dagger Factory. get and the static provide both
 * call KeyModule.provide, and checkNotNullFromProvides throws if the result is null. create always
 * returns the one instance held by the holder class, which is built the first time create runs.
 */
package cn.eldalio.wuji.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FestivalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FestivalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FestivalViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FestivalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FestivalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
