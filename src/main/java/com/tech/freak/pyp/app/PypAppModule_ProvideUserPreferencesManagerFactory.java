/*
 * Supplies the UserPreferencesManager by calling PypAppModule's provideUserPreferencesManager with
 * the PypApp from contextProvider and a Gson from gsonProvider. Each get repeats both provider
 * lookups and the module call; a null result throws NullPointerException instead of reaching the
 * injected member.
 */
package com.tech.freak.pyp.app;

import com.google.gson.Gson;
import com.tech.freak.pyp.data.UserPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PypAppModule_ProvideUserPreferencesManagerFactory implements Factory<UserPreferencesManager> {
  private final PypAppModule module;

  private final Provider<PypApp> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PypAppModule_ProvideUserPreferencesManagerFactory(PypAppModule module, Provider<PypApp> contextProvider, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserPreferencesManager get() {
    // The context lookup runs before the Gson lookup, since Java evaluates arguments left to
    // right; a failure in either provider propagates out of get.
    UserPreferencesManager provided = module.provideUserPreferencesManager(contextProvider.get(), gsonProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserPreferencesManager> create(PypAppModule module, Provider<PypApp> contextProvider, Provider<Gson> gsonProvider) {
    return new PypAppModule_ProvideUserPreferencesManagerFactory(module, contextProvider, gsonProvider);
  }
}
