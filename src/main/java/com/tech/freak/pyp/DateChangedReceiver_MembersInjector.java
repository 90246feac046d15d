/*
 * Sets the four injected fields of a DateChangedReceiver from providers. The constructor, or
 * create, stores one provider per field plus an injector for the BroadcastReceiver superclass.
 * injectMembers runs the superclass injector first, then calls get on each provider and assigns
 * the result to the matching field.
 */
package com.tech.freak.pyp;

import android.content.BroadcastReceiver;

import com.tech.freak.pyp.data.NotificationsManager;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateChangedReceiver_MembersInjector
    implements MembersInjector<DateChangedReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;
  private final Provider<NotificationsManager> notificationsManagerProvider;
  private final Provider<PypDataDBManager> pypDataDBManagerProvider;
  private final Provider<PypCalculator.Builder> pypCalculatorBuilderProvider;

  public DateChangedReceiver_MembersInjector(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<PypDataDBManager> pypDataDBManagerProvider,
      Provider<PypCalculator.Builder> pypCalculatorBuilderProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userPreferencesManagerProvider != null;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;
    assert notificationsManagerProvider != null;
    this.notificationsManagerProvider = notificationsManagerProvider;
    assert pypDataDBManagerProvider != null;
    this.pypDataDBManagerProvider = pypDataDBManagerProvider;
    assert pypCalculatorBuilderProvider != null;
    this.pypCalculatorBuilderProvider = pypCalculatorBuilderProvider;
  }

  @Override
  public void injectMembers(DateChangedReceiver instance) {
    // A null receiver is rejected at once with a message, before the superclass injector is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first, so anything BroadcastReceiver needs is set before this class's
    // own fields.
    supertypeInjector.injectMembers(instance);
    // Each call to get asks its provider again; whether the same instance comes back depends on
    // how that provider is bound.
    instance.userPreferencesManager = userPreferencesManagerProvider.get();
    instance.notificationsManager = notificationsManagerProvider.get();
    instance.pypDataDBManager = pypDataDBManagerProvider.get();
    instance.pypCalculatorBuilder = pypCalculatorBuilderProvider.get();
  }

  /**
   * This static factory takes the same arguments in the same order as the constructor and returns
   * the result as a plain MembersInjector.
   */
  public static MembersInjector<DateChangedReceiver> create(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<PypDataDBManager> pypDataDBManagerProvider,
      Provider<PypCalculator.Builder> pypCalculatorBuilderProvider) {
    return new DateChangedReceiver_MembersInjector(
        supertypeInjector, userPreferencesManagerProvider, notificationsManagerProvider,
        pypDataDBManagerProvider, pypCalculatorBuilderProvider);
  }
}
