/*
 * Exposes WebDAVUserViewModel's key string through KeyModule.provide, and fails with an exception
 * if it were null. The factory has no fields, so create() returns one shared instance that the
 * holder class builds lazily on first access.
 */
package cn.eldalio.wuji.module.base.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebDAVUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebDAVUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebDAVUserViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WebDAVUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebDAVUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
