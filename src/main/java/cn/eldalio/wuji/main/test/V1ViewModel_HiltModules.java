/*
 * Registers V1ViewModel for Hilt's view-model lookup. BindsModule maps the instance under its
 * fully qualified class name, and KeyModule puts the same name into the key set.
 */
package cn.eldalio.wuji.main.test;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class V1ViewModel_HiltModules {
  private V1ViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("cn.eldalio.wuji.main.test.V1ViewModel")
    public abstract ViewModel binds(V1ViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must equal the StringKey on binds exactly, so that the set and the map name the same
      // entry.
      return "cn.eldalio.wuji.main.test.V1ViewModel";
    }
  }
}
