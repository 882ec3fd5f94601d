/*
 * Hands Dagger the string from QuestionViewModel_HiltModules.KeyModule.provide(): get() and the
 * static provide() give the same value, and create() returns one shared factory.
 */
package cn.eldalio.wuji.main.question;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so no caller ever gets null
    // here.
    return Preconditions.checkNotNullFromProvides(QuestionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
