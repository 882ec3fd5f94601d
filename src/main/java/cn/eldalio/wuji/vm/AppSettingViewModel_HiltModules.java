/*
 * Registers AppSettingViewModel with Hilt's view model lookup. BindsModule puts the injected
 * instance into the ViewModel map under its fully qualified class name. KeyModule adds that same
 * name to the key set, so the two entries refer to one view model.
 */
package cn.eldalio.wuji.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppSettingViewModel_HiltModules {
  /**
   * Private constructors keep these holders from being instantiated.
   */
  private AppSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("cn.eldalio.wuji.vm.AppSettingViewModel")
    public abstract ViewModel binds(AppSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cn.eldalio.wuji.vm.AppSettingViewModel";
    }
  }
}
