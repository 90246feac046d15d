/*
 * Factory that builds a TodayPresenter through TodayModule.providePresenter. It holds the module
 * and one Provider per presenter dependency. On each get() it pulls a fresh value from every
 * provider and passes them to the module method in constructor order. It rejects a null result.
 * Any single-instance reuse comes from whatever wraps this factory, not from the factory itself.
 */
package com.tech.freak.pyp.today;

import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.network.ConnectivityInfo;
import com.tech.freak.pyp.tasks.TasksHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodayModule_ProvidePresenterFactory
    implements Factory<TodayPresenter> {
  private final TodayModule module;
  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;
  private final Provider<ConnectivityInfo> connectivityInfoProvider;
  private final Provider<PypDataDBManager> pypDataDBManagerProvider;
  private final Provider<PypCalculator.Builder> pypCalculatorBuilderProvider;
  private final Provider<TasksHelper> tasksHelperProvider;

  public TodayModule_ProvidePresenterFactory(
      TodayModule module,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<ConnectivityInfo> connectivityInfoProvider,
      Provider<PypDataDBManager> pypDataDBManagerProvider,
      Provider<PypCalculator.Builder> pypCalculatorBuilderProvider,
      Provider<TasksHelper> tasksHelperProvider) {
    // Like the other asserts here, this check only runs with JVM assertions enabled; it does not
    // stop a null argument otherwise.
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
    assert tasksHelperProvider != null;
    this.tasksHelperProvider = tasksHelperProvider;
  }

  /**
   * The five providers are called in argument order each time, so dependencies that are not scoped
   * are freshly created for every presenter.
   */
  @Override
  public TodayPresenter get() {
    TodayPresenter provided = module.providePresenter(userPreferencesManagerProvider.get(), connectivityInfoProvider.get(), pypDataDBManagerProvider.get(), pypCalculatorBuilderProvider.get(), tasksHelperProvider.get());
    // providePresenter is not marked @Nullable, so a null return is turned into an immediate
    // NullPointerException instead of reaching the fragment.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * A static entry point that only forwards its arguments to the constructor; no providers are
   * called until get().
   */
  public static Factory<TodayPresenter> create(
      TodayModule module,
      Provider<UserPreferencesManager> userPreferencesManagerProvider,
      Provider<ConnectivityInfo> connectivityInfoProvider,
      Provider<PypDataDBManager> pypDataDBManagerProvider,
      Provider<PypCalculator.Builder> pypCalculatorBuilderProvider,
      Provider<TasksHelper> tasksHelperProvider) {
    return new TodayModule_ProvidePresenterFactory(
        module,
        userPreferencesManagerProvider,
        connectivityInfoProvider,
        pypDataDBManagerProvider,
        pypCalculatorBuilderProvider,
        tasksHelperProvider);
  }
}
