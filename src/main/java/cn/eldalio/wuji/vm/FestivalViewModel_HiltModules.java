/*
 * Registers FestivalViewModel with Hilt's view model lookup. BindsModule puts the injected
 * instance into the ViewModel map keyed by its fully qualified class name. KeyModule adds the same
 * string to the key set, so the two registrations match.
 */
package cn.eldalio.wuji.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FestivalViewModel_HiltModules {
  private FestivalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("cn.eldalio.wuji.vm.FestivalViewModel")
    public abstract ViewModel binds(FestivalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cn.eldalio.wuji.vm.FestivalViewModel";
    }
  }
}
