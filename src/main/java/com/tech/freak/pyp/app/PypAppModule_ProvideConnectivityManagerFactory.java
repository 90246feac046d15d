/*
 * Supplies a ConnectivityManager for injection by passing the PypApp from contextProvider to
 * PypAppModule's provideConnectivityManager. Every get repeats both calls, since no instance is
 * kept here; any sharing depends on the module or the provider wrapped around this factory.
 */
package com.tech.freak.pyp.app;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PypAppModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final PypAppModule module;

  private final Provider<PypApp> contextProvider;

  public PypAppModule_ProvideConnectivityManagerFactory(PypAppModule module, Provider<PypApp> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    ConnectivityManager provided = module.provideConnectivityManager(contextProvider.get());
    // A null from the module is turned into an immediate NullPointerException, so consumers never
    // receive a missing ConnectivityManager.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ConnectivityManager> create(PypAppModule module, Provider<PypApp> contextProvider) {
    return new PypAppModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }
}
