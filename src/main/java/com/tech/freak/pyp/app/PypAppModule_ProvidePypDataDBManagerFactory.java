/*
 * Supplies a PypDataDBManager to Dagger by pulling a ContentResolver and a Gson from their
 * providers and passing them to PypAppModule.providePypDataDBManager. Nothing is cached, so each
 * get() asks the providers and the module again.
 */
package com.tech.freak.pyp.app;

import android.content.ContentResolver;

import com.google.gson.Gson;
import com.tech.freak.pyp.data.db.PypDataDBManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PypAppModule_ProvidePypDataDBManagerFactory  implements Factory<PypDataDBManager> {
  private final PypAppModule module;
  private final Provider<ContentResolver> contentResolverProvider;
  private final Provider<Gson> gsonProvider;

  public PypAppModule_ProvidePypDataDBManagerFactory(
      PypAppModule module,
      Provider<ContentResolver> contentResolverProvider,
      Provider<Gson> gsonProvider) {
    // These checks only run when JVM assertions are enabled; otherwise a null argument surfaces
    // later as an exception inside get().
    assert module != null;
    this.module = module;
    assert contentResolverProvider != null;
    this.contentResolverProvider = contentResolverProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PypDataDBManager get() {  
    // The ContentResolver provider is asked first, then the Gson provider.
    PypDataDBManager provided = module.providePypDataDBManager(contentResolverProvider.get(), gsonProvider.get());
    // A null from the module becomes a NullPointerException here rather than reaching the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PypDataDBManager> create(
      PypAppModule module,
      Provider<ContentResolver> contentResolverProvider,
      Provider<Gson> gsonProvider) {  
    return new PypAppModule_ProvidePypDataDBManagerFactory(module, contentResolverProvider, gsonProvider);
  }
}
