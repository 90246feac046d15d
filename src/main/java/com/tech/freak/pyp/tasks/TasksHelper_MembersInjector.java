/*
 * Sets TasksHelper's gcmNetworkManager field from its provider. There is no supertype injector,
 * because TasksHelper extends no other class. A null instance throws NullPointerException, and the
 * null check on the provider is an assert.
 */
package com.tech.freak.pyp.tasks;

import com.google.android.gms.gcm.GcmNetworkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TasksHelper_MembersInjector implements MembersInjector<TasksHelper> {
  private final Provider<GcmNetworkManager> gcmNetworkManagerProvider;

  public TasksHelper_MembersInjector(Provider<GcmNetworkManager> gcmNetworkManagerProvider) {
    assert gcmNetworkManagerProvider != null;
    this.gcmNetworkManagerProvider = gcmNetworkManagerProvider;
  }

  @Override
  public void injectMembers(TasksHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's get() runs on every injection, so it overwrites whatever value the
    // constructor stored.
    instance.gcmNetworkManager = gcmNetworkManagerProvider.get();
  }

  public static MembersInjector<TasksHelper> create(Provider<GcmNetworkManager> gcmNetworkManagerProvider) {
    return new TasksHelper_MembersInjector(gcmNetworkManagerProvider);
  }
}
