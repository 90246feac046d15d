/*
 * Dagger component that builds a ChangeRequestPresenter from an app-level component and injects it
 * into ChangeRequestActivity. Four factories forward to the app component's accessors and reject
 * null results. The presenter factory from ChangeRequestModule is wrapped in ScopedProvider, so
 * one component yields one presenter. The Builder needs both the module and the app component
 * before build, and the component's own accessors forward to the app component on every call.
 */
package com.tech.freak.pyp.changerequest;

import android.content.ContentResolver;

import com.tech.freak.pyp.app.PypAppComponent;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.network.rest.PypBackend;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerChangeRequestComponent implements ChangeRequestComponent {
  private MembersInjector<ChangeRequestActivity> changeRequestActivityMembersInjector;
  private Provider<ChangeRequestPresenter> provideChangeRequestPresenterProvider;
  private Provider<PypDataDBManager> pypDataDBManagerProvider;
  private Provider<ContentResolver> contentResolverProvider;
  private Provider<UserPreferencesManager> userPreferencesManagerProvider;
  private Provider<PypBackend> pypBackendProvider;

  private DaggerChangeRequestComponent(Builder builder) {
    // Only checked when assertions are enabled; the Builder itself cannot be made from outside.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.pypDataDBManagerProvider = new Factory<PypDataDBManager>() {
        // Each factory keeps the app component given to the Builder when initialize ran.
        private final PypAppComponent pypAppComponent = builder.pypAppComponent;
      @Override
      public PypDataDBManager get() {
        PypDataDBManager provided = pypAppComponent.pypDataDBManager();
        // A null from the app component surfaces here, when the dependency is requested, not when
        // the component is built.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.contentResolverProvider = new Factory<ContentResolver>() {
        private final PypAppComponent pypAppComponent = builder.pypAppComponent;
      @Override
      public ContentResolver get() {
        ContentResolver provided = pypAppComponent.contentResolver();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.userPreferencesManagerProvider = new Factory<UserPreferencesManager>() {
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
    this.pypBackendProvider = new Factory<PypBackend>() {
        private final PypAppComponent pypAppComponent = builder.pypAppComponent;
      @Override
      public PypBackend get() {
        PypBackend provided = pypAppComponent.pypBackend();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // ScopedProvider caches the first presenter made, so later injections from this component
    // share it; the dependency factories run only on that first creation.
    this.provideChangeRequestPresenterProvider = ScopedProvider.create(ChangeRequestModule_ProvideChangeRequestPresenterFactory.create(builder.changeRequestModule, pypDataDBManagerProvider, contentResolverProvider, userPreferencesManagerProvider, pypBackendProvider));
    // noOp means no supertype members are injected, only what the presenter provider supplies.
    this.changeRequestActivityMembersInjector = ChangeRequestActivity_MembersInjector.create(MembersInjectors.noOp(), provideChangeRequestPresenterProvider);
  }

  @Override
  public void inject(ChangeRequestActivity changeRequestActivity) {
    // Every activity injected by this component receives the same scoped presenter.
    changeRequestActivityMembersInjector.injectMembers(changeRequestActivity);
  }

  @Override
  public PypDataDBManager pypDataDBManager() {
    // Not cached here; each call asks the app component again.
    return pypDataDBManagerProvider.get();
  }

  @Override
  public ContentResolver contentResolver() {
    return contentResolverProvider.get();
  }

  @Override
  public UserPreferencesManager userPreferencesManager() {
    return userPreferencesManagerProvider.get();
  }

  @Override
  public PypBackend pypBackend() {
    return pypBackendProvider.get();
  }

  public static final class Builder {
    private ChangeRequestModule changeRequestModule;
    private PypAppComponent pypAppComponent;
    
    private Builder() {
    }
    
    public ChangeRequestComponent build() {
      // build fails fast if either input is missing, before any provider is created.
      if (changeRequestModule == null) {
        throw new IllegalStateException("changeRequestModule must be set");
      }
      if (pypAppComponent == null) {
        throw new IllegalStateException("pypAppComponent must be set");
      }
      return new DaggerChangeRequestComponent(this);
    }
    
    public Builder changeRequestModule(ChangeRequestModule changeRequestModule) {
      // Null is rejected at the setter, so build only sees a missing value, never a null one.
      if (changeRequestModule == null) {
        throw new NullPointerException("changeRequestModule");
      }
      this.changeRequestModule = changeRequestModule;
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
