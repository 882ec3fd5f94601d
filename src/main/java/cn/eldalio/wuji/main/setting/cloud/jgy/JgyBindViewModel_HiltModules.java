/*
 * Registers JgyBindViewModel for Hilt's view-model lookup. BindsModule puts the instance into a
 * map under its fully qualified class name, and KeyModule contributes that identical name to the
 * key set.
 */
package cn.eldalio.wuji.main.setting.cloud.jgy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class JgyBindViewModel_HiltModules {
  private JgyBindViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("cn.eldalio.wuji.main.setting.cloud.jgy.JgyBindViewModel")
    public abstract ViewModel binds(JgyBindViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must stay character-for-character equal to the StringKey above, so that the key set
      // and the map refer to the same entry.
      return "cn.eldalio.wuji.main.setting.cloud.jgy.JgyBindViewModel";
    }
  }
}
