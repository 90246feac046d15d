/*
 * Supplies a Tracker for injection by calling PypAppModule's provideAnalyticsTracker with the
 * PypApp that contextProvider yields at that moment. Nothing is cached here, so each get runs the
 * module method again, and a null result ends in a NullPointerException instead of reaching the
 * injected field.
 */
package com.tech.freak.pyp.app;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PypAppModule_ProvideAnalyticsTrackerFactory implements Factory<Tracker> {
  private final PypAppModule module;

  private final Provider<PypApp> contextProvider;

  public PypAppModule_ProvideAnalyticsTrackerFactory(PypAppModule module, Provider<PypApp> contextProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument
    // surfaces later, inside get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {
    Tracker provided = module.provideAnalyticsTracker(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Tracker> create(PypAppModule module, Provider<PypApp> contextProvider) {
    return new PypAppModule_ProvideAnalyticsTrackerFactory(module, contextProvider);
  }
}
