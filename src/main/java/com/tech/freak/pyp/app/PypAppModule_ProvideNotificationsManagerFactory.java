/*
 * Builds the NotificationsManager binding on demand: get() fetches the preferences manager from
 * its provider and passes it to the module's provideNotificationsManager. The factory keeps no
 * instance itself; the component's ScopedProvider makes the result shared.
 */
package com.tech.freak.pyp.app;

import com.tech.freak.pyp.data.NotificationsManager;
import com.tech.freak.pyp.data.UserPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PypAppModule_ProvideNotificationsManagerFactory
    implements Factory<NotificationsManager> {
  private final PypAppModule module;

  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;

  public PypAppModule_ProvideNotificationsManagerFactory(
      PypAppModule module, Provider<UserPreferencesManager> userPreferencesManagerProvider) {
    assert module != null;
    this.module = module;
    assert userPreferencesManagerProvider != null;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;
  }

  @Override
  public NotificationsManager get() {
    // When no preferences manager exists yet, this get() call is what builds the shared one first,
    // Gson included.
    NotificationsManager provided =
        module.provideNotificationsManager(userPreferencesManagerProvider.get());
    // Turns a null result into NullPointerException, so consumers never receive null for this
    // binding.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NotificationsManager> create(
      PypAppModule module, Provider<UserPreferencesManager> userPreferencesManagerProvider) {
    return new PypAppModule_ProvideNotificationsManagerFactory(
        module, userPreferencesManagerProvider);
  }
}
