/*
 * Fills CalendarFragment's injected field. injectMembers first runs the BaseFragment supertype
 * injector, then assigns calendarPresenter from its provider. The constructor's assert checks run
 * only when assertions are enabled; otherwise a null argument fails later, on first use.
 */
package com.tech.freak.pyp.calendar;

import com.tech.freak.mvp.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final MembersInjector<BaseFragment<CalendarPresenter>> supertypeInjector;
  private final Provider<CalendarPresenter> calendarPresenterProvider;

  public CalendarFragment_MembersInjector(
      MembersInjector<BaseFragment<CalendarPresenter>> supertypeInjector,
      Provider<CalendarPresenter> calendarPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert calendarPresenterProvider != null;
    this.calendarPresenterProvider = calendarPresenterProvider;
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    // A null fragment is rejected before any injection step runs, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; whether that yields the same presenter depends on the
    // provider passed in.
    instance.calendarPresenter = calendarPresenterProvider.get();
  }

  public static MembersInjector<CalendarFragment> create(
      MembersInjector<BaseFragment<CalendarPresenter>> supertypeInjector,
      Provider<CalendarPresenter> calendarPresenterProvider) {
    return new CalendarFragment_MembersInjector(supertypeInjector, calendarPresenterProvider);
  }
}
