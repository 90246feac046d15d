/*
 * Assembles the objects the today screen needs: each dependency from the main component is wrapped
 * in a provider that asks the main component again on every get and rejects a null result. The
 * presenter is the exception: the module's factory builds it from five of those providers, and
 * ScopedProvider caches it, so each component holds one presenter. The fragment injector takes the
 * presenter, tracker and main activity providers, and the accessor methods read from the same
 * providers. Callers must use builder(), set mainComponent, optionally set todayModule, then call
 * build() before inject or any accessor.
 */
package com.tech.freak.pyp.today;

import com.google.android.gms.analytics.Tracker;
import com.tech.freak.pyp.data.NotificationsManager;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.main.MainActivity;
import com.tech.freak.pyp.main.MainComponent;
import com.tech.freak.pyp.network.ConnectivityInfo;
import com.tech.freak.pyp.tasks.TasksHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerTodayComponent implements TodayComponent {
  /**
   * Each provider field is assigned once in initialize and never reassigned; apart from the
   * presenter, they hold no instance and forward each get to the main component.
   */
  private Provider<UserPreferencesManager> userPreferencesManagerProvider;
  private Provider<ConnectivityInfo> connectivityInfoProvider;
  private Provider<PypDataDBManager> pypDataDBManagerProvider;
  private Provider<PypCalculator.Builder> pypCalculatorBuilderProvider;
  private Provider<TasksHelper> tasksHelperProvider;
  /**
   * Scoped provider: the first get builds the presenter, and later gets from this component return
   * that same instance.
   */
  private Provider<TodayPresenter> providePresenterProvider;
  private Provider<Tracker> trackerProvider;
  private Provider<MainActivity> mainActivityProvider;
  /**
   * Fills the fragment's injected fields; the no-op injector passed first means no superclass
   * members are injected.
   */
  private MembersInjector<TodayFragment> todayFragmentMembersInjector;
  private Provider<NotificationsManager> notificationsManagerProvider;

  /**
   * Only build() calls this, and build() has already checked that mainComponent is set and
   * defaulted todayModule.
   */
  private DaggerTodayComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the five providers passed to the presenter factory, and the tracker and
   * activity providers passed to the fragment injector, must be assigned before those calls read
   * them. Nothing depends on notificationsManagerProvider, so it comes last.
   */
  private void initialize(final Builder builder) {
    this.userPreferencesManagerProvider =
        new Factory<UserPreferencesManager>() {
          // Captured when the provider is created inside initialize, so changing the builder after
          // build() has no effect on this component.
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public UserPreferencesManager get() {
            UserPreferencesManager provided = mainComponent.userPreferencesManager();
            // Same guard in every forwarding provider: a null from the main component fails here
            // with a NullPointerException instead of being handed on.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.connectivityInfoProvider =
        new Factory<ConnectivityInfo>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public ConnectivityInfo get() {
            ConnectivityInfo provided = mainComponent.connectivityInfo();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.pypDataDBManagerProvider =
        new Factory<PypDataDBManager>() {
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
    this.pypCalculatorBuilderProvider =
        new Factory<PypCalculator.Builder>() {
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
    this.tasksHelperProvider =
        new Factory<TasksHelper>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public TasksHelper get() {
            TasksHelper provided = mainComponent.tasksHelper();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // The module factory receives providers rather than values, so the main component is asked for
    // the five dependencies only when the presenter is first built.
    this.providePresenterProvider =
        ScopedProvider.create(
            TodayModule_ProvidePresenterFactory.create(
                builder.todayModule,
                userPreferencesManagerProvider,
                connectivityInfoProvider,
                pypDataDBManagerProvider,
                pypCalculatorBuilderProvider,
                tasksHelperProvider));
    this.trackerProvider =
        new Factory<Tracker>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public Tracker get() {
            Tracker provided = mainComponent.tracker();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.mainActivityProvider =
        new Factory<MainActivity>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public MainActivity get() {
            MainActivity provided = mainComponent.mainActivity();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.todayFragmentMembersInjector =
        TodayFragment_MembersInjector.create(
            MembersInjectors.noOp(), providePresenterProvider, trackerProvider, mainActivityProvider);
    this.notificationsManagerProvider =
        new Factory<NotificationsManager>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public NotificationsManager get() {
            NotificationsManager provided = mainComponent.notificationsManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
  }

  /**
   * Sets the fragment's presenter, tracker and main activity fields; the presenter is the cached
   * scoped one.
   */
  @Override
  public void inject(TodayFragment todayFragment) {
    todayFragmentMembersInjector.injectMembers(todayFragment);
  }

  /**
   * Returns the same presenter that inject gives the fragment, because both read the scoped
   * provider.
   */
  @Override
  public TodayPresenter todayPresenter() {
    return providePresenterProvider.get();
  }

  @Override
  public Tracker tracker() {
    return trackerProvider.get();
  }

  @Override
  public MainActivity mainActivity() {
    return mainActivityProvider.get();
  }

  @Override
  public UserPreferencesManager userPreferencesManager() {
    return userPreferencesManagerProvider.get();
  }

  @Override
  public NotificationsManager notificationsManager() {
    return notificationsManagerProvider.get();
  }

  @Override
  public ConnectivityInfo connectivityInfo() {
    return connectivityInfoProvider.get();
  }

  @Override
  public PypDataDBManager pypDataDBManager() {
    return pypDataDBManagerProvider.get();
  }

  @Override
  public TasksHelper tasksHelper() {
    return tasksHelperProvider.get();
  }

  public static final class Builder {
    private TodayModule todayModule;
    private MainComponent mainComponent;

    private Builder() {
    }

    /**
     * A missing module is replaced by a new TodayModule, but a missing main component is an error;
     * for example, builder().build() throws IllegalStateException.
     */
    public TodayComponent build() {
      if (todayModule == null) {
        this.todayModule = new TodayModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException("mainComponent must be set");
      }
      return new DaggerTodayComponent(this);
    }

    /**
     * Null is rejected at once with a NullPointerException, so build() never sees an explicitly
     * set null module.
     */
    public Builder todayModule(TodayModule todayModule) {
      if (todayModule == null) {
        throw new NullPointerException("todayModule");
      }
      this.todayModule = todayModule;
      return this;
    }

    /**
     * Null is rejected here too; leaving it unset is reported later by build() instead.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      if (mainComponent == null) {
        throw new NullPointerException("mainComponent");
      }
      this.mainComponent = mainComponent;
      return this;
    }
  }
}
