/*
 * Registers TestMainViewViewModel for Hilt's view-model lookup. BindsModule stores the instance in
 * a map under its fully qualified class name, and KeyModule adds the same name to the accompanying
 * key set.
 */
package cn.eldalio.wuji.main.test;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestMainViewViewModel_HiltModules {
  private TestMainViewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("cn.eldalio.wuji.main.test.TestMainViewViewModel")
    public abstract ViewModel binds(TestMainViewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This value must match the StringKey on binds exactly, or the key set and the map will
      // disagree.
      return "cn.eldalio.wuji.main.test.TestMainViewViewModel";
    }
  }
}
