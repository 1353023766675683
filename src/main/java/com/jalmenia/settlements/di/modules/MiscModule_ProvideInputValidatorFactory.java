/*
 * Supplies an InputValidator from MiscModule with no injected inputs, and turns a null return from
 * the module into a NullPointerException.
 */
package com.jalmenia.settlements.di.modules;

import com.jalmenia.settlements.input.InputValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiscModule_ProvideInputValidatorFactory implements Factory<InputValidator> {
  private final MiscModule module;

  public MiscModule_ProvideInputValidatorFactory(MiscModule module) {
    this.module = module;
  }

  @Override
  public InputValidator get() {
    // There is no state besides the module, so each call simply asks the module again for a
    // validator.
    return provideInputValidator(module);
  }

  public static MiscModule_ProvideInputValidatorFactory create(MiscModule module) {
    return new MiscModule_ProvideInputValidatorFactory(module);
  }

  public static InputValidator provideInputValidator(MiscModule instance) {
    return Preconditions.checkNotNull(instance.provideInputValidator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
