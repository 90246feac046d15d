/*
 * Supplies Gson by calling PypAppModule's provideGson, which takes no dependencies; each get calls
 * it again and throws NullPointerException if it returns null.
 */
package com.tech.freak.pyp.app;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class PypAppModule_ProvideGsonFactory implements Factory<Gson> {
  private final PypAppModule module;

  public PypAppModule_ProvideGsonFactory(PypAppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    Gson provided = module.provideGson();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(PypAppModule module) {
    // Static entry point; equivalent to the constructor.
    return new PypAppModule_ProvideGsonFactory(module);
  }
}
