/*
 * Registers QuestionViewModel with Hilt's view-model lookup in two parts. BindsModule places the
 * instance into a map keyed by the class's fully qualified name, and KeyModule adds that same name
 * to a key set.
 */
package cn.eldalio.wuji.main.question;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuestionViewModel_HiltModules {
  private QuestionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("cn.eldalio.wuji.main.question.QuestionViewModel")
    public abstract ViewModel binds(QuestionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey on binds exactly, or the key set will name an entry
      // that the map does not hold.
      return "cn.eldalio.wuji.main.question.QuestionViewModel";
    }
  }
}
