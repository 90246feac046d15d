/*
 * Builds the GcmNetworkManager binding on demand by handing the app from its provider to the
 * module's provideGcmNetworkManager. It caches nothing itself and relies on the component's
 * ScopedProvider for a single shared instance.
 */
package com.tech.freak.pyp.app;

import com.google.android.gms.gcm.GcmNetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PypAppModule_ProvideGcmNetworkManagerFactory
    implements Factory<GcmNetworkManager> {
  private final PypAppModule module;

  private final Provider<PypApp> pypAppProvider;

  public PypAppModule_ProvideGcmNetworkManagerFactory(
      PypAppModule module, Provider<PypApp> pypAppProvider) {
    assert module != null;
    this.module = module;
    assert pypAppProvider != null;
    this.pypAppProvider = pypAppProvider;
  }

  @Override
  public GcmNetworkManager get() {
    GcmNetworkManager provided =
        module.provideGcmNetworkManager(pypAppProvider.get());
    // Turns a null result into NullPointerException, so TasksHelper never receives a null manager.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GcmNetworkManager> create(
      PypAppModule module, Provider<PypApp> pypAppProvider) {
    return new PypAppModule_ProvideGcmNetworkManagerFactory(module, pypAppProvider);
  }
}
