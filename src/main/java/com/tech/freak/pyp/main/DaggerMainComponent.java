/*
 * Builds the object graph for the main screen from two sources: a MainModule, which provides the
 * MainActivity and a MainPresenter, and a PypAppComponent, which supplies the app-wide managers,
 * calculator builder, tasks helper and Tracker. Builder checks that both are set, the constructor
 * wires every provider once in initialize, and each component method only reads from its provider.
 * inject must be called on the activity for its mainPresenter field to be filled; mainActivity()
 * returns the instance the MainModule was built with.
 */
package com.tech.freak.pyp.main;

import com.google.android.gms.analytics.Tracker;
import com.tech.freak.pyp.app.PypAppComponent;
import com.tech.freak.pyp.data.NotificationsManager;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.network.ConnectivityInfo;
import com.tech.freak.pyp.tasks.TasksHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Wrapped in ScopedProvider, so mainPresenter() and the member injection of MainActivity get the
   * same MainPresenter for this component's lifetime.
   */
  private Provider<MainPresenter> provideMainPresenterProvider;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private Provider<MainActivity> provideMainActivityProvider;
  /**
   * These seven providers keep no instance of their own; each get asks pypAppComponent again, so
   * how long a value is shared is decided by that component.
   */
  private Provider<PypDataDBManager> pypDataDBManagerProvider;
  private Provider<UserPreferencesManager> userPreferencesManagerProvider;
  private Provider<NotificationsManager> notificationsManagerProvider;
  private Provider<ConnectivityInfo> connectivityInfoProvider;
  private Provider<PypCalculator.Builder> pypCalculatorBuilderProvider;
  private Provider<TasksHelper> tasksHelperProvider;
  private Provider<Tracker> trackerProvider;

  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the presenter provider is built before the members injector that reads it, or
   * the injector would be created with null.
   */
  private void initialize(final Builder builder) {
    this.provideMainPresenterProvider =
        ScopedProvider.create(MainModule_ProvideMainPresenterFactory.create(builder.mainModule));
    // MembersInjectors.noOp stands in for the supertype step, so injecting a MainActivity sets
    // only its mainPresenter field.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(MembersInjectors.noOp(), provideMainPresenterProvider);
    // Scoped as well; since the module returns the activity it was built with, the cache only
    // guarantees mainActivity() returns that one object.
    this.provideMainActivityProvider =
        ScopedProvider.create(MainModule_ProvideMainActivityFactory.create(builder.mainModule));
    this.pypDataDBManagerProvider =
        new Factory<PypDataDBManager>() {
          // Captures the component from the builder at creation time, so later changes to the
          // builder do not reach this provider.
          private final PypAppComponent pypAppComponent = builder.pypAppComponent;

          @Override
          public PypDataDBManager get() {
            PypDataDBManager provided = pypAppComponent.pypDataDBManager();
            // A null from the app component is rejected here with a NullPointerException instead
            // of being handed to the caller.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.userPreferencesManagerProvider =
        new Factory<UserPreferencesManager>() {
          private final PypAppComponent pypAppComponent = builder.pypAppComponent;

          @Override
          public UserPreferencesManager get() {
            UserPreferencesManager provided = pypAppComponent.userPreferencesManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.notificationsManagerProvider =
        new Factory<NotificationsManager>() {
          private final PypAppComponent pypAppComponent = builder.pypAppComponent;

          @Override
          public NotificationsManager get() {
            NotificationsManager provided = pypAppComponent.notificationsManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.connectivityInfoProvider =
        new Factory<ConnectivityInfo>() {
          private final PypAppComponent pypAppComponent = builder.pypAppComponent;

          @Override
          public ConnectivityInfo get() {
            ConnectivityInfo provided = pypAppComponent.connectivityInfo();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.pypCalculatorBuilderProvider =
        new Factory<PypCalculator.Builder>() {
          private final PypAppComponent pypAppComponent = builder.pypAppComponent;

          @Override
          public PypCalculator.Builder get() {
            PypCalculator.Builder provided = pypAppComponent.pypCalculatorBuilder();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.tasksHelperProvider =
        new Factory<TasksHelper>() {
          private final PypAppComponent pypAppComponent = builder.pypAppComponent;

          @Override
          public TasksHelper get() {
            TasksHelper provided = pypAppComponent.tasksHelper();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    this.trackerProvider =
        new Factory<Tracker>() {
          private final PypAppComponent pypAppComponent = builder.pypAppComponent;

          @Override
          public Tracker get() {
            Tracker provided = pypAppComponent.tracker();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public MainActivity mainActivity() {
    return provideMainActivityProvider.get();
  }

  @Override
  public MainPresenter mainPresenter() {
    return provideMainPresenterProvider.get();
  }

  @Override
  public PypDataDBManager pypDataDBManager() {
    return pypDataDBManagerProvider.get();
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
  public PypCalculator.Builder pypCalculatorBuilder() {
    return pypCalculatorBuilderProvider.get();
  }

  @Override
  public TasksHelper tasksHelper() {
    return tasksHelperProvider.get();
  }

  @Override
  public Tracker tracker() {
    return trackerProvider.get();
  }

  /**
   * Collects the two required inputs. The setters reject null at once, and build rejects a missing
   * one, so a component never exists with either unset; for example builder().mainModule(new
   * MainModule(activity)).build() throws IllegalStateException naming pypAppComponent.
   */
  public static final class Builder {
    private MainModule mainModule;
    private PypAppComponent pypAppComponent;

    private Builder() {
    }

    /**
     * Each call creates a new component with its own scoped providers, so two components built
     * from one builder hold different MainPresenter instances.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException("mainModule must be set");
      }
      if (pypAppComponent == null) {
        throw new IllegalStateException("pypAppComponent must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      if (mainModule == null) {
        throw new NullPointerException("mainModule");
      }
      this.mainModule = mainModule;
      return this;
    }

    public Builder pypAppComponent(PypAppComponent pypAppComponent) {
      if (pypAppComponent == null) {
        throw new NullPointerException("pypAppComponent");
      }
      this.pypAppComponent = pypAppComponent;
      return this;
    }
  }
}
