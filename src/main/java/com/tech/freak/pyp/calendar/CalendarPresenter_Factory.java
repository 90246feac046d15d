/*
 * Provider that builds a CalendarPresenter through its @Inject constructor, pulling the three
 * dependencies from their providers on each get, so every call yields a new presenter.
 * DaggerCalendarComponent does not use it; it goes through CalendarModule's scoped factory
 * instead.
 */
package com.tech.freak.pyp.calendar;

import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarPresenter_Factory implements Factory<CalendarPresenter> {
  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;
  private final Provider<PypDataDBManager> pypDataDBManagerProvider;
  private final Provider<PypCalculator.Builder> pypCalculatorBuilderProvider;

  public CalendarPresenter_Factory(
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<PypDataDBManager> pypDataDBManagerProvider,
      Provider<PypCalculator.Builder> pypCalculatorBuilderProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first get.
    assert userPreferencesManagerProvider != null;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;
    assert pypDataDBManagerProvider != null;
    this.pypDataDBManagerProvider = pypDataDBManagerProvider;
    assert pypCalculatorBuilderProvider != null;
    this.pypCalculatorBuilderProvider = pypCalculatorBuilderProvider;
  }

  @Override
  public CalendarPresenter get() {
    // There is no null check on the result, because a constructor call cannot yield null.
    return new CalendarPresenter(userPreferencesManagerProvider.get(), pypDataDBManagerProvider.get(), pypCalculatorBuilderProvider.get());
  }

  public static Factory<CalendarPresenter> create(
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<PypDataDBManager> pypDataDBManagerProvider,
      Provider<PypCalculator.Builder> pypCalculatorBuilderProvider) {
    return new CalendarPresenter_Factory(userPreferencesManagerProvider, pypDataDBManagerProvider, pypCalculatorBuilderProvider);
  }
}
