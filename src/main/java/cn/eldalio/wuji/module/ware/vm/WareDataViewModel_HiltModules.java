/*
 * Registers WareDataViewModel with Hilt: BindsModule maps it as a ViewModel under its class-name
 * string, and KeyModule adds that string to the key set Hilt checks.
 */
package cn.eldalio.wuji.module.ware.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WareDataViewModel_HiltModules {
  private WareDataViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("cn.eldalio.wuji.module.ware.vm.WareDataViewModel")
    public abstract ViewModel binds(WareDataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds above, so the key set and the map entry refer to the
      // same view model.
      return "cn.eldalio.wuji.module.ware.vm.WareDataViewModel";
    }
  }
}
