/*
 * Fills the injectable fields of a TodayFragment for Dagger. injectMembers first hands the
 * fragment to the BaseFragment injector, so the base class's fields are set before this class's
 * fields. It then assigns the presenter, tracker and main activity, each taken from its own
 * Provider. create is a static factory that just calls the constructor.
 */
package com.tech.freak.pyp.today;

import com.google.android.gms.analytics.Tracker;
import com.tech.freak.mvp.BaseFragment;
import com.tech.freak.pyp.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayFragment_MembersInjector
    implements MembersInjector<TodayFragment> {
  private final MembersInjector<BaseFragment<TodayPresenter>> supertypeInjector;
  private final Provider<TodayPresenter> todayPresenterProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<MainActivity> mainActivityProvider;

  public TodayFragment_MembersInjector(
      MembersInjector<BaseFragment<TodayPresenter>> supertypeInjector,
      Provider<TodayPresenter> todayPresenterProvider,
      Provider<Tracker> trackerProvider,
      Provider<MainActivity> mainActivityProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails only later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert todayPresenterProvider != null;
    this.todayPresenterProvider = todayPresenterProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert mainActivityProvider != null;
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public void injectMembers(TodayFragment instance) {
    // A null fragment is rejected at once with a NullPointerException, before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first, so anything BaseFragment receives is already in place when the
    // subclass fields are written.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() again, so whether fragments share a presenter depends on the
    // provider's scope, not on this class.
    instance.todayPresenter = todayPresenterProvider.get();
    instance.tracker = trackerProvider.get();
    instance.mainActivity = mainActivityProvider.get();
  }

  public static MembersInjector<TodayFragment> create(
      MembersInjector<BaseFragment<TodayPresenter>> supertypeInjector,
      Provider<TodayPresenter> todayPresenterProvider,
      Provider<Tracker> trackerProvider,
      Provider<MainActivity> mainActivityProvider) {
    return new TodayFragment_MembersInjector(
        supertypeInjector, todayPresenterProvider, trackerProvider, mainActivityProvider);
  }
}
