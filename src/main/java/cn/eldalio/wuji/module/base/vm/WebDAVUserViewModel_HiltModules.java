/*
 * Registers WebDAVUserViewModel with Hilt's view-model lookup. BindsModule puts the injected
 * instance into the ViewModel map keyed by its fully qualified class name, and KeyModule adds the
 * same name to the key set. Moving the class means updating both literals together.
 */
package cn.eldalio.wuji.module.base.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebDAVUserViewModel_HiltModules {
  private WebDAVUserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("cn.eldalio.wuji.module.base.vm.WebDAVUserViewModel")
    public abstract ViewModel binds(WebDAVUserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cn.eldalio.wuji.module.base.vm.WebDAVUserViewModel";
    }
  }
}
