/*
 * Supplies an OkHttpClient for injection by giving the PypApp from contextProvider to
 * PypAppModule's provideOkHttpClient. Each get builds a fresh call chain with no caching here, and
 * the client this produces feeds the RestAdapter factory.
 */
package com.tech.freak.pyp.app;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PypAppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final PypAppModule module;

  private final Provider<PypApp> contextProvider;

  public PypAppModule_ProvideOkHttpClientFactory(PypAppModule module, Provider<PypApp> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideOkHttpClient(contextProvider.get());
    // Null from the module becomes a NullPointerException here rather than a missing client
    // further down the chain.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(PypAppModule module, Provider<PypApp> contextProvider) {
    return new PypAppModule_ProvideOkHttpClientFactory(module, contextProvider);
  }
}
