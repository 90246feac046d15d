/*
 * Factory that builds a TodayPresenter by calling its @Inject constructor directly, and not
 * through TodayModule. Each get() pulls one value from each of the five providers, passes them to
 * the constructor in the same order, then runs the members injector on the new instance. No
 * instance is cached here, so every call to get() returns a new presenter. create just forwards
 * its arguments to the constructor.
 */
package com.tech.freak.pyp.today;

import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.network.ConnectivityInfo;
import com.tech.freak.pyp.tasks.TasksHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodayPresenter_Factory
    implements Factory<TodayPresenter> {
  /**
   * Runs after construction to fill any injectable fields or methods that the TodayPresenter type
   * carries; it is never skipped.
   */
  private final MembersInjector<TodayPresenter> membersInjector;
  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;
  private final Provider<ConnectivityInfo> connectivityInfoProvider;
  private final Provider<PypDataDBManager> pypDataDBManagerProvider;
  private final Provider<PypCalculator.Builder> pypCalculatorBuilderProvider;
  private final Provider<TasksHelper> tasksHelperProvider;

  public TodayPresenter_Factory(
      MembersInjector<TodayPresenter> membersInjector,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<ConnectivityInfo> connectivityInfoProvider,
      Provider<PypDataDBManager> pypDataDBManagerProvider,
      Provider<PypCalculator.Builder> pypCalculatorBuilderProvider,
      Provider<TasksHelper> tasksHelperProvider) {
    // These null checks apply only when JVM assertions are enabled; without them a null provider
    // would fail later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userPreferencesManagerProvider != null;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;
    assert connectivityInfoProvider != null;
    this.connectivityInfoProvider = connectivityInfoProvider;
    assert pypDataDBManagerProvider != null;
    this.pypDataDBManagerProvider = pypDataDBManagerProvider;
    assert pypCalculatorBuilderProvider != null;
    this.pypCalculatorBuilderProvider = pypCalculatorBuilderProvider;
    assert tasksHelperProvider != null;
    this.tasksHelperProvider = tasksHelperProvider;
  }

  @Override
  public TodayPresenter get() {
    // The provider order must match the constructor's parameter order (preferences, connectivity,
    // database, calculator builder, tasks). A swap of two types here would fail to compile.
    TodayPresenter instance =
        new TodayPresenter(
            userPreferencesManagerProvider.get(),
            connectivityInfoProvider.get(),
            pypDataDBManagerProvider.get(),
            pypCalculatorBuilderProvider.get(),
            tasksHelperProvider.get());
    // Constructor injection comes first and member injection second, so injected members can rely
    // on the constructor's fields already being set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * A static entry point that wraps the constructor; it calls no provider, so no dependency is
   * created until get().
   */
  public static Factory<TodayPresenter> create(
      MembersInjector<TodayPresenter> membersInjector,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<ConnectivityInfo> connectivityInfoProvider,
      Provider<PypDataDBManager> pypDataDBManagerProvider,
      Provider<PypCalculator.Builder> pypCalculatorBuilderProvider,
      Provider<TasksHelper> tasksHelperProvider) {
    return new TodayPresenter_Factory(
        membersInjector,
        userPreferencesManagerProvider,
        connectivityInfoProvider,
        pypDataDBManagerProvider,
        pypCalculatorBuilderProvider,
        tasksHelperProvider);
  }
}
