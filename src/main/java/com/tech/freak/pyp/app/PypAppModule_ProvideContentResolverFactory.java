/*
 * Supplies a ContentResolver for injection: get fetches the current PypApp from contextProvider
 * and hands it to PypAppModule's provideContentResolver. No result is stored, so each get runs the
 * module method again.
 */
package com.tech.freak.pyp.app;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PypAppModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final PypAppModule module;

  private final Provider<PypApp> contextProvider;

  public PypAppModule_ProvideContentResolverFactory(PypAppModule module, Provider<PypApp> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    ContentResolver provided = module.provideContentResolver(contextProvider.get());
    // Rejects a null from the module with a NullPointerException instead of passing it on to the
    // injected member.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ContentResolver> create(PypAppModule module, Provider<PypApp> contextProvider) {
    return new PypAppModule_ProvideContentResolverFactory(module, contextProvider);
  }
}
