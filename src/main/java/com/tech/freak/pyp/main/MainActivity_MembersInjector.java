/*
 * Fills the injectable fields of a MainActivity: injectMembers runs the PypActivity injector for
 * the inherited fields, then sets mainPresenter from mainPresenterProvider. In DaggerMainComponent
 * the supertype step is a no-op and the provider is scoped, so every injected activity receives
 * the component's single MainPresenter.
 */
package com.tech.freak.pyp.main;

import com.tech.freak.pyp.base.PypActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<PypActivity<MainPresenter>> supertypeInjector;
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivity_MembersInjector(
      MembersInjector<PypActivity<MainPresenter>> supertypeInjector,
      Provider<MainPresenter> mainPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fails fast on null, before the supertype injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set after the supertype step, so it is the last write to this field during injection.
    instance.mainPresenter = mainPresenterProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<PypActivity<MainPresenter>> supertypeInjector,
      Provider<MainPresenter> mainPresenterProvider) {
    return new MainActivity_MembersInjector(supertypeInjector, mainPresenterProvider);
  }
}
