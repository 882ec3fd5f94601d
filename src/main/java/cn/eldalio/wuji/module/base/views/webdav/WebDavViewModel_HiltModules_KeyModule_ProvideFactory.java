/*
 * Exposes WebDavViewModel's map key string through KeyModule.provide, and throws if it were null.
 */
package cn.eldalio.wuji.module.base.views.webdav;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebDavViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebDavViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebDavViewModel_HiltModules.KeyModule.provide());
  }

  // This nested holder builds the single shared factory, which has no state, on the first call to
  // create(). JVM class initialisation makes that thread-safe.
  private static final class InstanceHolder {
    private static final WebDavViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebDavViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
