/*
 * Fills the three injected fields of SyncManager from providers, as a Dagger MembersInjector.
 * injectMembers first runs the injector for IntentService and then asks each provider for a value.
 * Whether a call gets a new or a shared instance depends on each provider.
 */
package com.tech.freak.pyp.data;

import android.app.IntentService;

import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.network.rest.PypBackend;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncManager_MembersInjector implements MembersInjector<SyncManager> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<PypDataDBManager> pypDataDBManagerProvider;
  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;
  private final Provider<PypBackend> backendProvider;

  public SyncManager_MembersInjector(
      MembersInjector<IntentService> supertypeInjector,
      Provider<PypDataDBManager> pypDataDBManagerProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<PypBackend> backendProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert pypDataDBManagerProvider != null;
    this.pypDataDBManagerProvider = pypDataDBManagerProvider;
    assert userPreferencesManagerProvider != null;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;
    assert backendProvider != null;
    this.backendProvider = backendProvider;
  }

  @Override
  public void injectMembers(SyncManager instance) {
    // A null target fails at once with a clear message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.pypDataDBManager = pypDataDBManagerProvider.get();
    instance.userPreferencesManager = userPreferencesManagerProvider.get();
    instance.backend = backendProvider.get();
  }

  /**
   * Static factory with the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<SyncManager> create(
      MembersInjector<IntentService> supertypeInjector,
      Provider<PypDataDBManager> pypDataDBManagerProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<PypBackend> backendProvider) {  
    return new SyncManager_MembersInjector(
        supertypeInjector, 
        pypDataDBManagerProvider, 
        userPreferencesManagerProvider, 
        backendProvider);
  }
}
