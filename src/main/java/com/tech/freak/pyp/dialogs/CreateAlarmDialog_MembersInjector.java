/*
 * Dagger members injector for CreateAlarmDialog, holding the supertype injector and one provider
 * per injected field. injectMembers runs the DialogFragment injector first and then assigns the
 * two manager fields directly, which is why those fields are package-visible in the dialog. create
 * is a static factory equivalent to the constructor.
 */
package com.tech.freak.pyp.dialogs;

import android.support.v4.app.DialogFragment;

import com.tech.freak.pyp.data.NotificationsManager;
import com.tech.freak.pyp.data.UserPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAlarmDialog_MembersInjector implements MembersInjector<CreateAlarmDialog> {
  private final MembersInjector<DialogFragment> supertypeInjector;
  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;
  private final Provider<NotificationsManager> notificationsManagerProvider;

  public CreateAlarmDialog_MembersInjector(MembersInjector<DialogFragment> supertypeInjector,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<NotificationsManager> notificationsManagerProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null argument is stored
    // and fails later when used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert userPreferencesManagerProvider != null;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;  
    assert notificationsManagerProvider != null;
    this.notificationsManagerProvider = notificationsManagerProvider;
  }

  @Override
  public void injectMembers(CreateAlarmDialog instance) {  
    // Rejects a null target up front with an explicit message rather than failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, then each field takes whatever its provider returns, which may
    // be a shared or fresh instance depending on the binding's scope.
    supertypeInjector.injectMembers(instance);  
    instance.userPreferencesManager = userPreferencesManagerProvider.get();  
    instance.notificationsManager = notificationsManagerProvider.get();
  }

  public static MembersInjector<CreateAlarmDialog> create(MembersInjector<DialogFragment> supertypeInjector, Provider<UserPreferencesManager> userPreferencesManagerProvider, Provider<NotificationsManager> notificationsManagerProvider) {    return new CreateAlarmDialog_MembersInjector(supertypeInjector, userPreferencesManagerProvider, notificationsManagerProvider);
  }
}
