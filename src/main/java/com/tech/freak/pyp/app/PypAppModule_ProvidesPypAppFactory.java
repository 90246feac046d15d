/*
 * Supplies the PypApp instance by calling PypAppModule's providesPypApp, which needs no inputs;
 * the other factories reach that app through a Provider of it, and a null result throws
 * NullPointerException.
 */
package com.tech.freak.pyp.app;

import dagger.internal.Factory;

public final class PypAppModule_ProvidesPypAppFactory implements Factory<PypApp> {
  private final PypAppModule module;

  public PypAppModule_ProvidesPypAppFactory(PypAppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PypApp get() {
    PypApp provided = module.providesPypApp();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PypApp> create(PypAppModule module) {
    return new PypAppModule_ProvidesPypAppFactory(module);
  }
}
