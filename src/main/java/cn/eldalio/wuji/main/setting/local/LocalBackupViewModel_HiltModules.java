/*
 * Registers LocalBackupViewModel for Hilt's view-model lookup. BindsModule maps the instance under
 * its fully qualified class name, and KeyModule places that same name into the key set that
 * accompanies the map.
 */
package cn.eldalio.wuji.main.setting.local;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LocalBackupViewModel_HiltModules {
  private LocalBackupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("cn.eldalio.wuji.main.setting.local.LocalBackupViewModel")
    public abstract ViewModel binds(LocalBackupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string has to equal the StringKey on binds exactly, otherwise the key set and the map
      // no longer describe the same view model.
      return "cn.eldalio.wuji.main.setting.local.LocalBackupViewModel";
    }
  }
}
