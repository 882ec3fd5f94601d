/*
 * Registers WebDavViewModel with Hilt's view-model lookup. BindsModule puts the injected instance
 * into the ViewModel map under its fully qualified class name, and KeyModule adds that same name
 * to the key set. Both string literals have to change together if the class moves.
 */
package cn.eldalio.wuji.module.base.views.webdav;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebDavViewModel_HiltModules {
  private WebDavViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("cn.eldalio.wuji.module.base.views.webdav.WebDavViewModel")
    public abstract ViewModel binds(WebDavViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cn.eldalio.wuji.module.base.views.webdav.WebDavViewModel";
    }
  }
}
