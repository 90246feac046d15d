/*
 * Holds the MainActivity it was built with and provides it, plus a new MainPresenter per call; the
 * scope annotations let DaggerMainComponent cache one of each.
 */
package com.tech.freak.pyp.main;

import com.tech.freak.pyp.app.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {

    private final MainActivity mainActivity;

    public MainModule(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @ActivityScope
    @Provides
    public MainActivity provideMainActivity() {
        return mainActivity;
    }

    @ActivityScope
    @Provides
    public MainPresenter provideMainPresenter() {
        // A new presenter each call; sharing comes only from the ScopedProvider around this
        // method's factory.
        return new MainPresenter();
    }
}
