/*
 * Injects TaskManager's tasksHelper field. The GcmTaskService supertype injector runs first, then
 * the field is assigned from its provider. A null instance throws NullPointerException. Null
 * constructor arguments are caught only when assertions are enabled.
 */
package com.tech.freak.pyp.tasks;

import com.google.android.gms.gcm.GcmTaskService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskManager_MembersInjector implements MembersInjector<TaskManager> {
  private final MembersInjector<GcmTaskService> supertypeInjector;
  private final Provider<TasksHelper> tasksHelperProvider;

  public TaskManager_MembersInjector(MembersInjector<GcmTaskService> supertypeInjector,
      Provider<TasksHelper> tasksHelperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert tasksHelperProvider != null;
    this.tasksHelperProvider = tasksHelperProvider;
  }

  @Override
  public void injectMembers(TaskManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is consulted on each call, and no value is kept by this injector.
    instance.tasksHelper = tasksHelperProvider.get();
  }

  public static MembersInjector<TaskManager> create(MembersInjector<GcmTaskService> supertypeInjector,
      Provider<TasksHelper> tasksHelperProvider) {
    return new TaskManager_MembersInjector(supertypeInjector, tasksHelperProvider);
  }
}
