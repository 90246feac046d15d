/*
 * Fills the three @Inject fields of PypAppWidgetProvider. It first runs the supertype injector,
 * then takes one value from each provider and assigns it straight to the field. This is why those
 * fields are package-visible rather than private.
 */
package com.tech.freak.pyp.widget;

import android.appwidget.AppWidgetProvider;

import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PypAppWidgetProvider_MembersInjector implements MembersInjector<PypAppWidgetProvider> {
  private final MembersInjector<AppWidgetProvider> supertypeInjector;
  private final Provider<PypDataDBManager> pypDataDBManagerProvider;
  private final Provider<PypCalculator.Builder> pypCalculatorBuilderProvider;
  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;

  /**
   * The asserts only check for null when JVM assertions are enabled at runtime.
   */
  public PypAppWidgetProvider_MembersInjector(MembersInjector<AppWidgetProvider> supertypeInjector, Provider<PypDataDBManager> pypDataDBManagerProvider, Provider<PypCalculator.Builder> pypCalculatorBuilderProvider, Provider<UserPreferencesManager> userPreferencesManagerProvider) {  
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
  public void injectMembers(PypAppWidgetProvider instance) {  
    // A null instance fails at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() again; whether later injections receive the same objects depends
    // on the providers' scope.
    instance.pypDataDBManager = pypDataDBManagerProvider.get();
    instance.pypCalculatorBuilder = pypCalculatorBuilderProvider.get();
    instance.userPreferencesManager = userPreferencesManagerProvider.get();
  }

  /**
   * Static entry point; it does the same as calling the constructor.
   */
  public static MembersInjector<PypAppWidgetProvider> create(MembersInjector<AppWidgetProvider> supertypeInjector, Provider<PypDataDBManager> pypDataDBManagerProvider, Provider<PypCalculator.Builder> pypCalculatorBuilderProvider, Provider<UserPreferencesManager> userPreferencesManagerProvider) {  
    return new PypAppWidgetProvider_MembersInjector(supertypeInjector, pypDataDBManagerProvider, pypCalculatorBuilderProvider, userPreferencesManagerProvider);
  }
}
