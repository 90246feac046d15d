/*
 * Builds ChangeRequestPresenter for Dagger by taking each of the four dependencies from its
 * provider and passing them, in parameter order, to
 * ChangeRequestModule.provideChangeRequestPresenter. Every get call asks each provider again and
 * calls the module method again, so this class caches nothing itself. The module and providers are
 * fixed at construction and shared across all later get calls.
 */
package com.tech.freak.pyp.changerequest;

import android.content.ContentResolver;

import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.network.rest.PypBackend;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeRequestModule_ProvideChangeRequestPresenterFactory implements Factory<ChangeRequestPresenter> {
  private final ChangeRequestModule module;
  private final Provider<PypDataDBManager> pypDataDBManagerProvider;
  private final Provider<ContentResolver> contentResolverProvider;
  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;
  private final Provider<PypBackend> pypBackendProvider;
  public ChangeRequestModule_ProvideChangeRequestPresenterFactory(ChangeRequestModule module, Provider<PypDataDBManager> pypDataDBManagerProvider, Provider<ContentResolver> contentResolverProvider, Provider<UserPreferencesManager> userPreferencesManagerProvider, Provider<PypBackend> pypBackendProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and fails only when get uses it.
    assert module != null;
    this.module = module;
    assert pypDataDBManagerProvider != null;
    this.pypDataDBManagerProvider = pypDataDBManagerProvider;
    assert contentResolverProvider != null;
    this.contentResolverProvider = contentResolverProvider;
    assert userPreferencesManagerProvider != null;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;
    assert pypBackendProvider != null;
    this.pypBackendProvider = pypBackendProvider;
  }

  @Override
  public ChangeRequestPresenter get() {  
    ChangeRequestPresenter result = module.provideChangeRequestPresenter(pypDataDBManagerProvider.get(), contentResolverProvider.get(), userPreferencesManagerProvider.get(), pypBackendProvider.get());
    // A null returned by the module method is reported here as a NullPointerException instead of
    // being injected into a field.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static entry point that behaves the same as calling the constructor with the same arguments.
   */
  public static Factory<ChangeRequestPresenter> create(ChangeRequestModule module, Provider<PypDataDBManager> pypDataDBManagerProvider, Provider<ContentResolver> contentResolverProvider, Provider<UserPreferencesManager> userPreferencesManagerProvider, Provider<PypBackend> pypBackendProvider) {  
    return new ChangeRequestModule_ProvideChangeRequestPresenterFactory(module, pypDataDBManagerProvider, contentResolverProvider, userPreferencesManagerProvider, pypBackendProvider);
  }
}
