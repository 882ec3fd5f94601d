/*
 * Registers SwipeViewModel with Hilt's ViewModel multibindings. BindsModule places it into the
 * HiltViewModelMap under its fully qualified class name, and KeyModule adds that same name to the
 * key set.
 */
package cn.eldalio.wuji.ui.component.nav;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SwipeViewModel_HiltModules {
  private SwipeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("cn.eldalio.wuji.ui.component.nav.SwipeViewModel")
    public abstract ViewModel binds(SwipeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cn.eldalio.wuji.ui.component.nav.SwipeViewModel";
    }
  }
}
