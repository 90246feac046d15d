/*
 * Supplies the MainActivity by asking MainModule for the activity it holds; each get calls the
 * module again and throws NullPointerException if the module was built with a null activity.
 */
package com.tech.freak.pyp.main;

import dagger.internal.Factory;

public final class MainModule_ProvideMainActivityFactory implements Factory<MainActivity> {
  private final MainModule module;

  public MainModule_ProvideMainActivityFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainActivity get() {
    MainActivity provided = module.provideMainActivity();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MainActivity> create(MainModule module) {
    return new MainModule_ProvideMainActivityFactory(module);
  }
}
