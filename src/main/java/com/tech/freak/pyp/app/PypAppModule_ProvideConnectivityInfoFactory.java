/*
 * Builds the ConnectivityInfo binding on demand: get() asks the connectivity-manager provider for
 * its instance and passes it to the module's provideConnectivityInfo. The factory keeps no
 * instance itself; sharing comes from the ScopedProvider the component wraps around it.
 */
package com.tech.freak.pyp.app;

import android.net.ConnectivityManager;

import com.tech.freak.pyp.network.ConnectivityInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PypAppModule_ProvideConnectivityInfoFactory
    implements Factory<ConnectivityInfo> {
  private final PypAppModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public PypAppModule_ProvideConnectivityInfoFactory(
      PypAppModule module, Provider<ConnectivityManager> connectivityManagerProvider) {
    assert module != null;
    this.module = module;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public ConnectivityInfo get() {
    ConnectivityInfo provided =
        module.provideConnectivityInfo(connectivityManagerProvider.get());
    // A null from the module becomes NullPointerException here, so consumers never receive null
    // for this binding.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The component calls this during initialize; it only wraps the constructor.
   */
  public static Factory<ConnectivityInfo> create(
      PypAppModule module, Provider<ConnectivityManager> connectivityManagerProvider) {
    return new PypAppModule_ProvideConnectivityInfoFactory(module, connectivityManagerProvider);
  }
}
