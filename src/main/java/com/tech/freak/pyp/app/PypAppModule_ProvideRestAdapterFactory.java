/*
 * Supplies the RestAdapter by combining two other bindings: get pulls an OkHttpClient and a Gson
 * from their providers and passes both to PypAppModule's provideRestAdapter. The adapter it
 * returns is what the PypBackend factory consumes.
 */
package com.tech.freak.pyp.app;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class PypAppModule_ProvideRestAdapterFactory implements Factory<RestAdapter> {
  private final PypAppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public PypAppModule_ProvideRestAdapterFactory(PypAppModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RestAdapter get() {
    // Java evaluates arguments left to right, so okHttpClientProvider.get runs before
    // gsonProvider.get; both run on every call.
    RestAdapter provided = module.provideRestAdapter(okHttpClientProvider.get(), gsonProvider.get());
    // Rejects a null adapter with a NullPointerException so the PypBackend factory never receives
    // one.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RestAdapter> create(PypAppModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new PypAppModule_ProvideRestAdapterFactory(module, okHttpClientProvider, gsonProvider);
  }
}
