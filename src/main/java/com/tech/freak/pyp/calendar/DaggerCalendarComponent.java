/*
 * Wires the calendar feature. A Builder collects a required MainComponent and an optional
 * CalendarModule, and initialize turns them into providers. Three of them forward to
 * MainComponent's accessors, and the presenter provider wraps the module's factory in a
 * ScopedProvider. The members injector assigns that presenter to a fragment. Because the presenter
 * is cached per instance of this component, inject and calendarPresenter share one object within a
 * component, while a fragment that builds its own component gets its own presenter.
 */
package com.tech.freak.pyp.calendar;

import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.main.MainComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerCalendarComponent implements CalendarComponent {
  private Provider<UserPreferencesManager> userPreferencesManagerProvider;
  private Provider<PypDataDBManager> pypDataDBManagerProvider;
  private Provider<PypCalculator.Builder> pypCalculatorBuilderProvider;
  private Provider<CalendarPresenter> provideCalendarPresenterProvider;
  private MembersInjector<CalendarFragment> calendarFragmentMembersInjector;

  private DaggerCalendarComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.userPreferencesManagerProvider = new Factory<UserPreferencesManager>(){
      // Each forwarding provider captures the MainComponent once, when initialize runs, and calls
      // through to it on every get without caching.
      private final MainComponent mainComponent = builder.mainComponent;
      @Override
      public UserPreferencesManager get() {
      // A null from MainComponent becomes a NullPointerException here, so the failure points at
      // the missing dependency.
      UserPreferencesManager provided = mainComponent.userPreferencesManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
      }
    };
    this.pypDataDBManagerProvider = new Factory<PypDataDBManager>(){
      private final MainComponent mainComponent = builder.mainComponent;
      @Override
      public PypDataDBManager get() {
      PypDataDBManager provided = mainComponent.pypDataDBManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
      }
    };
    this.pypCalculatorBuilderProvider = new Factory<PypCalculator.Builder>(){
      private final MainComponent mainComponent = builder.mainComponent;
      @Override
      public PypCalculator.Builder get() {
      PypCalculator.Builder provided = mainComponent.pypCalculatorBuilder();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
      }
    };
    // The ScopedProvider creates the presenter on its first get and returns that same instance
    // afterwards, so the forwarding providers are consulted only once for it.
    this.provideCalendarPresenterProvider = ScopedProvider.create(CalendarModule_ProvideCalendarPresenterFactory.create(builder.calendarModule, userPreferencesManagerProvider, pypDataDBManagerProvider, pypCalculatorBuilderProvider));
    // The no-op supertype injector means this component injects nothing into BaseFragment's own
    // fields.
    this.calendarFragmentMembersInjector = CalendarFragment_MembersInjector.create(MembersInjectors.noOp(), provideCalendarPresenterProvider);
  }

  @Override
  public void inject(CalendarFragment calendarFragment) {
    calendarFragmentMembersInjector.injectMembers(calendarFragment);
  }

  @Override
  public CalendarPresenter calendarPresenter() {
    return provideCalendarPresenterProvider.get();
  }

  public static final class Builder {
    private MainComponent mainComponent;
    private CalendarModule calendarModule;

    private Builder() {
    }

    /**
     * A missing module is replaced by a default CalendarModule, but a missing MainComponent stops
     * the build, since the forwarding providers would have nothing to call.
     */
    public CalendarComponent build() {
      if (calendarModule == null) {
      this.calendarModule = new CalendarModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerCalendarComponent(this);
    }

    public Builder calendarModule(CalendarModule calendarModule) {
      // A null argument is rejected at once instead of counting as "not set", so passing null
      // cannot fall back to the default module.
      if (calendarModule == null) {
        throw new NullPointerException("calendarModule");
      }
      this.calendarModule = calendarModule;
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      if (mainComponent == null) {
        throw new NullPointerException("mainComponent");
      }
      this.mainComponent = mainComponent;
      return this;
    }
  }
}
