/*
 * Turns CalendarModule's provides method into a provider. Each get pulls values from the three
 * dependency providers and passes them to the module, so this factory does no caching itself;
 * DaggerCalendarComponent wraps it in a ScopedProvider for that. create is a static shorthand for
 * the constructor.
 */
package com.tech.freak.pyp.calendar;

import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarModule_ProvideCalendarPresenterFactory implements Factory<CalendarPresenter> {
  private final CalendarModule module;
  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;
  private final Provider<PypDataDBManager> pypDataDBManagerProvider;
  private final Provider<PypCalculator.Builder> pypCalculatorBuilderProvider;

  public CalendarModule_ProvideCalendarPresenterFactory(
      CalendarModule module,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<PypDataDBManager> pypDataDBManagerProvider,
      Provider<PypCalculator.Builder> pypCalculatorBuilderProvider) {
    // These checks run only with assertions enabled; otherwise a null argument surfaces as a
    // NullPointerException at the first get.
    assert module != null;
    this.module = module;
    assert userPreferencesManagerProvider != null;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;
    assert pypDataDBManagerProvider != null;
    this.pypDataDBManagerProvider = pypDataDBManagerProvider;
    assert pypCalculatorBuilderProvider != null;
    this.pypCalculatorBuilderProvider = pypCalculatorBuilderProvider;
  }

  @Override
  public CalendarPresenter get() {
    // Arguments are resolved in order: preferences, then the database manager, then the calculator
    // builder. An exception from an earlier provider stops the later ones.
    CalendarPresenter provided = module.provideCalendarPresenter(userPreferencesManagerProvider.get(), pypDataDBManagerProvider.get(), pypCalculatorBuilderProvider.get());
    // A module method that returns null causes an immediate NullPointerException here, so a null
    // presenter never reaches the fragment.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CalendarPresenter> create(
      CalendarModule module,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<PypDataDBManager> pypDataDBManagerProvider,
      Provider<PypCalculator.Builder> pypCalculatorBuilderProvider) {
    return new CalendarModule_ProvideCalendarPresenterFactory(module, userPreferencesManagerProvider, pypDataDBManagerProvider, pypCalculatorBuilderProvider);
  }
}
