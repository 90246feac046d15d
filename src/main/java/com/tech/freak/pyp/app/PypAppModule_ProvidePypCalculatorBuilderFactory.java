/*
 * Supplies PypCalculator.Builder with no dependencies: get() calls the module method and rejects a
 * null result with NullPointerException. The module creates a new Builder on every call, so only
 * the component's ScopedProvider makes one instance shared.
 */
package com.tech.freak.pyp.app;

import com.tech.freak.pyp.data.calculator.PypCalculator;

import dagger.internal.Factory;

public final class PypAppModule_ProvidePypCalculatorBuilderFactory
    implements Factory<PypCalculator.Builder> {
  private final PypAppModule module;

  public PypAppModule_ProvidePypCalculatorBuilderFactory(PypAppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PypCalculator.Builder get() {
    PypCalculator.Builder provided = module.providePypCalculatorBuilder();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PypCalculator.Builder> create(PypAppModule module) {
    return new PypAppModule_ProvidePypCalculatorBuilderFactory(module);
  }
}
