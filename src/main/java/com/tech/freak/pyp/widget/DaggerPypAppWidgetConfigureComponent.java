/*
 * Builds the widget-configure object graph on top of a parent PypAppComponent. Four providers
 * forward to the parent's accessor methods. A scoped provider wraps the presenter factory, so each
 * component instance hands out a single presenter. The members injector for
 * PypWidgetConfigureActivity is wired last because it needs all five providers, including the
 * presenter one. Callers use builder(), set the parent component, optionally set a module, and
 * call build(); they can then inject the activity or read single objects through the accessor
 * methods.
 */
package com.tech.freak.pyp.widget;

import com.tech.freak.pyp.app.PypAppComponent;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.network.ConnectivityInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerPypAppWidgetConfigureComponent implements PypAppWidgetConfigureComponent {
  /**
   * Assigned once in initialize and never changed afterwards; the presenter provider and members
   * injector are built from the four providers above them.
   */
  private Provider<UserPreferencesManager> userPreferencesManagerProvider;
  private Provider<ConnectivityInfo> connectivityInfoProvider;
  private Provider<PypDataDBManager> pypDataDBManagerProvider;
  private Provider<PypCalculator.Builder> pypCalculatorBuilderProvider;
  private Provider<PypWidgetConfigurePresenter> providePypWidgetConfigurePresenterProvider;
  private MembersInjector<PypWidgetConfigureActivity> pypWidgetConfigureActivityMembersInjector;

  /**
   * Private, so instances only come from Builder.build, which has already checked that the parent
   * component is set; the assert only runs when JVM assertions are enabled.
   */
  private DaggerPypAppWidgetConfigureComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The order of assignments matters: the presenter factory and the members injector receive the
   * provider fields as they are at that moment, so the four forwarding providers must be assigned
   * first or nulls would be passed in.
   */
  private void initialize(final Builder builder) {  
    this.userPreferencesManagerProvider = new Factory<UserPreferencesManager>() {
      // The parent reference is copied when the factory is created, so later changes to the
      // Builder have no effect; nothing is cached, so every get() asks the parent again.
      private final PypAppComponent pypAppComponent = builder.pypAppComponent;
      @Override
      public UserPreferencesManager get() {
        UserPreferencesManager provided = pypAppComponent.userPreferencesManager();
        // A null from the parent becomes an immediate NullPointerException rather than a null
        // dependency injected later.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.connectivityInfoProvider = new Factory<ConnectivityInfo>() {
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
    this.pypDataDBManagerProvider = new Factory<PypDataDBManager>() {
      private final PypAppComponent pypAppComponent = builder.pypAppComponent;
      @Override
      public PypDataDBManager get() {
        PypDataDBManager provided = pypAppComponent.pypDataDBManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.pypCalculatorBuilderProvider = new Factory<PypCalculator.Builder>() {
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
    // ScopedProvider keeps the first presenter it builds, so the activity's injected presenter and
    // pypWidgetConfigurePresenter() are the same object for the life of this component.
    this.providePypWidgetConfigurePresenterProvider = ScopedProvider.create(PypAppWidgetConfigureModule_ProvidePypWidgetConfigurePresenterFactory.create(builder.pypAppWidgetConfigureModule, userPreferencesManagerProvider, connectivityInfoProvider, pypDataDBManagerProvider, pypCalculatorBuilderProvider));
    // MembersInjectors.noOp() means no superclass members of the activity are injected before its
    // own fields.
    this.pypWidgetConfigureActivityMembersInjector = PypWidgetConfigureActivity_MembersInjector.create(MembersInjectors.noOp(), userPreferencesManagerProvider, connectivityInfoProvider, pypDataDBManagerProvider, pypCalculatorBuilderProvider, providePypWidgetConfigurePresenterProvider);
  }

  @Override
  public void inject(PypWidgetConfigureActivity pypWidgetConfigureActivity) {
    pypWidgetConfigureActivityMembersInjector.injectMembers(pypWidgetConfigureActivity);
  }


  @Override
  public UserPreferencesManager userPreferencesManager() {
    // Not cached here; whether repeated calls return the same instance depends on the parent
    // component's scope.
    return userPreferencesManagerProvider.get();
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
  public PypCalculator.Builder pypCalculatorBuilder() {
    return pypCalculatorBuilderProvider.get();
  }


  @Override
  public PypWidgetConfigurePresenter pypWidgetConfigurePresenter() {
    // The first call builds the presenter from the four forwarded objects; later calls on the same
    // component return that same instance.
    return providePypWidgetConfigurePresenterProvider.get();
  }

  public static final class Builder {
    private PypAppWidgetConfigureModule pypAppWidgetConfigureModule;
  
    private PypAppComponent pypAppComponent;
  
    private Builder() {  
    }
  
    /**
     * The module is optional and defaults to a new PypAppWidgetConfigureModule, but the parent
     * component is required, and building without it throws IllegalStateException.
     */
    public PypAppWidgetConfigureComponent build() {  
      if (pypAppWidgetConfigureModule == null) {
        this.pypAppWidgetConfigureModule = new PypAppWidgetConfigureModule();
      }
      if (pypAppComponent == null) {
        throw new IllegalStateException("pypAppComponent must be set");
      }
      return new DaggerPypAppWidgetConfigureComponent(this);
    }
  
    /**
     * The setters reject null at once with NullPointerException, so build() only has to catch a
     * setter that was never called.
     */
    public Builder pypAppWidgetConfigureModule(PypAppWidgetConfigureModule pypAppWidgetConfigureModule) {
      if (pypAppWidgetConfigureModule == null) {
        throw new NullPointerException("pypAppWidgetConfigureModule");
      }
      this.pypAppWidgetConfigureModule = pypAppWidgetConfigureModule;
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
