/*
 * Fills the three injected fields of a PypNotificationsReceiver. Construction, either direct or
 * through create, stores a supertype injector and one provider per field. injectMembers first runs
 * the supertype injector, then gives each field a value fetched from its provider at that moment.
 * The constructor's null checks are asserts, so they take effect only when assertions are enabled.
 */
package com.tech.freak.pyp.receivers;

import android.content.BroadcastReceiver;

import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PypNotificationsReceiver_MembersInjector implements MembersInjector<PypNotificationsReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<PypDataDBManager> pypDataDBManagerProvider;
  private final Provider<PypCalculator.Builder> pypCalculatorBuilderProvider;
  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;

  public PypNotificationsReceiver_MembersInjector(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<PypDataDBManager> pypDataDBManagerProvider,
      Provider<PypCalculator.Builder> pypCalculatorBuilderProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert pypDataDBManagerProvider != null;
    this.pypDataDBManagerProvider = pypDataDBManagerProvider;
    assert pypCalculatorBuilderProvider != null;
    this.pypCalculatorBuilderProvider = pypCalculatorBuilderProvider;
    assert userPreferencesManagerProvider != null;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;
  }

  @Override
  public void injectMembers(PypNotificationsReceiver instance) {
    // A null instance throws NullPointerException before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BroadcastReceiver's members are injected first, so supertype fields are set before this
    // type's own fields.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection and nothing is cached here. Whether receivers share an
    // instance depends on how each provider is bound.
    instance.pypDataDBManager = pypDataDBManagerProvider.get();
    instance.pypCalculatorBuilder = pypCalculatorBuilderProvider.get();
    instance.userPreferencesManager = userPreferencesManagerProvider.get();
  }

  public static MembersInjector<PypNotificationsReceiver> create(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<PypDataDBManager> pypDataDBManagerProvider,
      Provider<PypCalculator.Builder> pypCalculatorBuilderProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider) {
    return new PypNotificationsReceiver_MembersInjector(supertypeInjector, pypDataDBManagerProvider, pypCalculatorBuilderProvider, userPreferencesManagerProvider);
  }
}
