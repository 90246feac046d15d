package com.tech.freak.pyp.main;

import dagger.internal.Factory;

/**
 * Supplies a MainPresenter by calling MainModule's provideMainPresenter, which creates a new one
 * on each call; DaggerMainComponent wraps this factory in a ScopedProvider to keep the first.
 */
public final class MainModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;

  public MainModule_ProvideMainPresenterFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainPresenter get() {
    MainPresenter provided = module.provideMainPresenter();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MainPresenter> create(MainModule module) {
    return new MainModule_ProvideMainPresenterFactory(module);
  }
}
