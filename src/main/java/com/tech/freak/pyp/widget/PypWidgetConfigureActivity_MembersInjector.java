/*
 * Fills the dependency fields of the widget configure activity: the base-class injector runs
 * first, then each of the five fields is set from its own provider. The static create method
 * builds the injector from the same six collaborators the constructor takes.
 */
package com.tech.freak.pyp.widget;

import com.tech.freak.pyp.base.PypActivity;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.network.ConnectivityInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PypWidgetConfigureActivity_MembersInjector implements MembersInjector<PypWidgetConfigureActivity> {
  private final MembersInjector<PypActivity<PypWidgetConfigurePresenter>> supertypeInjector;
  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;
  private final Provider<ConnectivityInfo> connectivityInfoProvider;
  private final Provider<PypDataDBManager> pypDataDBManagerProvider;
  private final Provider<PypCalculator.Builder> pypCalculatorBuilderProvider;
  private final Provider<PypWidgetConfigurePresenter> pypWidgetConfigurePresenterProvider;

  public PypWidgetConfigureActivity_MembersInjector(MembersInjector<PypActivity<PypWidgetConfigurePresenter>> supertypeInjector, Provider<UserPreferencesManager> userPreferencesManagerProvider, Provider<ConnectivityInfo> connectivityInfoProvider, Provider<PypDataDBManager> pypDataDBManagerProvider, Provider<PypCalculator.Builder> pypCalculatorBuilderProvider, Provider<PypWidgetConfigurePresenter> pypWidgetConfigurePresenterProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userPreferencesManagerProvider != null;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;
    assert connectivityInfoProvider != null;
    this.connectivityInfoProvider = connectivityInfoProvider;
    assert pypDataDBManagerProvider != null;
    this.pypDataDBManagerProvider = pypDataDBManagerProvider;
    assert pypCalculatorBuilderProvider != null;
    this.pypCalculatorBuilderProvider = pypCalculatorBuilderProvider;
    assert pypWidgetConfigurePresenterProvider != null;
    this.pypWidgetConfigurePresenterProvider = pypWidgetConfigurePresenterProvider;
  }

  @Override
  public void injectMembers(PypWidgetConfigureActivity instance) {
    // A null activity is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, so everything PypActivity needs is in place before the
    // subclass fields are set.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get once per provider; whether that yields a shared or a new object
    // depends on the provider's scope, not on this class.
    instance.userPreferencesManager = userPreferencesManagerProvider.get();
    instance.connectivityInfo = connectivityInfoProvider.get();
    instance.pypDataDBManager = pypDataDBManagerProvider.get();
    instance.pypCalculatorBuilder = pypCalculatorBuilderProvider.get();
    // The presenter is set last; the activity's createPresenter returns this field, so it stays
    // null until injection has run.
    instance.pypWidgetConfigurePresenter = pypWidgetConfigurePresenterProvider.get();
  }

  /**
   * Takes the same six arguments as the constructor in the same order; adding or removing an
   * injected field on the activity means changing both.
   */
  public static MembersInjector<PypWidgetConfigureActivity> create(MembersInjector<PypActivity<PypWidgetConfigurePresenter>> supertypeInjector, Provider<UserPreferencesManager> userPreferencesManagerProvider, Provider<ConnectivityInfo> connectivityInfoProvider, Provider<PypDataDBManager> pypDataDBManagerProvider, Provider<PypCalculator.Builder> pypCalculatorBuilderProvider, Provider<PypWidgetConfigurePresenter> pypWidgetConfigurePresenterProvider) {  
      return new PypWidgetConfigureActivity_MembersInjector(supertypeInjector, userPreferencesManagerProvider, connectivityInfoProvider, pypDataDBManagerProvider, pypCalculatorBuilderProvider, pypWidgetConfigurePresenterProvider);
  }
}
