/*
 * Adapts the module's presenter method to a Provider. It holds the module and four dependency
 * providers. On each get() it pulls a value from every provider and passes them to
 * providePypWidgetConfigurePresenter. It keeps no instance itself; single-instance behaviour comes
 * from the ScopedProvider that the component wraps around it.
 */
package com.tech.freak.pyp.widget;

import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.network.ConnectivityInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PypAppWidgetConfigureModule_ProvidePypWidgetConfigurePresenterFactory implements Factory<PypWidgetConfigurePresenter> {
  private final PypAppWidgetConfigureModule module;
  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;
  private final Provider<ConnectivityInfo> connectivityInfoProvider;
  private final Provider<PypDataDBManager> pypDataDBManagerProvider;
  private final Provider<PypCalculator.Builder> pypCalculatorBuilderProvider;

  /**
   * The asserts only check for null when JVM assertions are enabled; otherwise a null argument is
   * stored and only fails later, inside get().
   */
  public PypAppWidgetConfigureModule_ProvidePypWidgetConfigurePresenterFactory(PypAppWidgetConfigureModule module, Provider<UserPreferencesManager> userPreferencesManagerProvider, Provider<ConnectivityInfo> connectivityInfoProvider, Provider<PypDataDBManager> pypDataDBManagerProvider, Provider<PypCalculator.Builder> pypCalculatorBuilderProvider) {  
    assert module != null;
    this.module = module;
    assert userPreferencesManagerProvider != null;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;
    assert connectivityInfoProvider != null;
    this.connectivityInfoProvider = connectivityInfoProvider;
    assert pypDataDBManagerProvider != null;
    this.pypDataDBManagerProvider = pypDataDBManagerProvider;
    assert pypCalculatorBuilderProvider != null;
    this.pypCalculatorBuilderProvider = pypCalculatorBuilderProvider;
  }

  @Override
  public PypWidgetConfigurePresenter get() {  
    // Each provider is called once per get(), in parameter order, so a non-scoped provider yields
    // a new object every time.
    PypWidgetConfigurePresenter provided = module.providePypWidgetConfigurePresenter(userPreferencesManagerProvider.get(), connectivityInfoProvider.get(), pypDataDBManagerProvider.get(), pypCalculatorBuilderProvider.get());
    // The presenter type is not marked nullable, so a null from the module is turned into an
    // immediate exception.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point used by the component; it does the same as calling the constructor.
   */
  public static Factory<PypWidgetConfigurePresenter> create(PypAppWidgetConfigureModule module, Provider<UserPreferencesManager> userPreferencesManagerProvider, Provider<ConnectivityInfo> connectivityInfoProvider, Provider<PypDataDBManager> pypDataDBManagerProvider, Provider<PypCalculator.Builder> pypCalculatorBuilderProvider) {  
    return new PypAppWidgetConfigureModule_ProvidePypWidgetConfigurePresenterFactory(module, userPreferencesManagerProvider, connectivityInfoProvider, pypDataDBManagerProvider, pypCalculatorBuilderProvider);
  }
}
