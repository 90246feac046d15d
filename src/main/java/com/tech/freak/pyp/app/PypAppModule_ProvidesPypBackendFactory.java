/*
 * Supplies the PypBackend by calling PypAppModule's providesPypBackend with the RestAdapter from
 * restAdapterProvider. That lookup in turn runs the OkHttpClient and Gson providers, so one get
 * here walks the whole network chain unless those providers cache their results.
 */
package com.tech.freak.pyp.app;

import com.tech.freak.pyp.network.rest.PypBackend;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class PypAppModule_ProvidesPypBackendFactory implements Factory<PypBackend> {
  private final PypAppModule module;

  private final Provider<RestAdapter> restAdapterProvider;

  public PypAppModule_ProvidesPypBackendFactory(PypAppModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public PypBackend get() {
    PypBackend provided = module.providesPypBackend(restAdapterProvider.get());
    // A null backend from the module throws NullPointerException here instead of reaching the
    // activity or presenter that needs it.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PypBackend> create(PypAppModule module, Provider<RestAdapter> restAdapterProvider) {
    return new PypAppModule_ProvidesPypBackendFactory(module, restAdapterProvider);
  }
}
