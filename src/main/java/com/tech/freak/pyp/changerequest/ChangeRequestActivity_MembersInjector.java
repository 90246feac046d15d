/*
 * Fills the injectable fields of a ChangeRequestActivity. injectMembers first delegates to the
 * injector for PypActivity so the inherited fields are set, then assigns the presenter field from
 * presenterProvider; calling it with null throws NullPointerException before either step.
 */
package com.tech.freak.pyp.changerequest;

import com.tech.freak.pyp.base.PypActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeRequestActivity_MembersInjector
    implements MembersInjector<ChangeRequestActivity> {
  private final MembersInjector<PypActivity<ChangeRequestPresenter>> supertypeInjector;
  private final Provider<ChangeRequestPresenter> presenterProvider;

  public ChangeRequestActivity_MembersInjector(
      MembersInjector<PypActivity<ChangeRequestPresenter>> supertypeInjector,
      Provider<ChangeRequestPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChangeRequestActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector runs first, so the presenter assignment after it is the last write
    // to that field.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again; whether activities share one presenter depends on
    // that provider.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ChangeRequestActivity> create(
      MembersInjector<PypActivity<ChangeRequestPresenter>> supertypeInjector,
      Provider<ChangeRequestPresenter> presenterProvider) {
    return new ChangeRequestActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
