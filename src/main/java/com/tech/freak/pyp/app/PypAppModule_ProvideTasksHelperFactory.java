/*
 * Supplies a TasksHelper to Dagger by handing a GcmNetworkManager from its provider to
 * PypAppModule.provideTasksHelper on each get() call, with no caching.
 */
package com.tech.freak.pyp.app;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.tech.freak.pyp.tasks.TasksHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PypAppModule_ProvideTasksHelperFactory implements Factory<TasksHelper> {
  private final PypAppModule module;
  private final Provider<GcmNetworkManager> gcmNetworkManagerProvider;

  public PypAppModule_ProvideTasksHelperFactory(
      PypAppModule module, Provider<GcmNetworkManager> gcmNetworkManagerProvider) {
    assert module != null;
    this.module = module;
    assert gcmNetworkManagerProvider != null;
    this.gcmNetworkManagerProvider = gcmNetworkManagerProvider;
  }

  @Override
  public TasksHelper get() {  
    // The provider is asked again on every call, so whether the manager is shared depends on how
    // that provider is scoped.
    TasksHelper provided = module.provideTasksHelper(gcmNetworkManagerProvider.get());
    // A null result is turned into a NullPointerException, so callers never get null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TasksHelper> create(
      PypAppModule module, Provider<GcmNetworkManager> gcmNetworkManagerProvider) {  
    return new PypAppModule_ProvideTasksHelperFactory(module, gcmNetworkManagerProvider);
  }
}
