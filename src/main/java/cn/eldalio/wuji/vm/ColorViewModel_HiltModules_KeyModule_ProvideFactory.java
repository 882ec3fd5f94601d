/*
 * Offers KeyModule.provide's key string as a Dagger Factory. Both get and the static provide
 * delegate to it, and a null result is rejected by checkNotNullFromProvides. create returns a
 * single stateless instance that the holder class initialises on first use.
 */
package cn.eldalio.wuji.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ColorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ColorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ColorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ColorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ColorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
