/*
 * Dagger component for the main screen, built per MainActivity on top of PypAppComponent with
 * MainModule. inject fills the activity's fields, and the provision methods expose the activity,
 * its presenter, data managers, calculator builder, task helper and analytics tracker to code
 * holding the component.
 */
package com.tech.freak.pyp.main;

import com.google.android.gms.analytics.Tracker;
import com.tech.freak.pyp.app.ActivityScope;
import com.tech.freak.pyp.app.PypAppComponent;
import com.tech.freak.pyp.data.NotificationsManager;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.network.ConnectivityInfo;
import com.tech.freak.pyp.tasks.TasksHelper;

import dagger.Component;

/**
 * Bindings marked with ActivityScope are single instances within one component, and MainActivity
 * builds a new component each time injectDependencies runs.
 */
@ActivityScope
@Component(dependencies = PypAppComponent.class, modules = MainModule.class)
public interface MainComponent {

    void inject(MainActivity activity);

    MainActivity mainActivity();

    MainPresenter mainPresenter();

    PypDataDBManager pypDataDBManager();

    UserPreferencesManager userPreferencesManager();

    NotificationsManager notificationsManager();

    ConnectivityInfo connectivityInfo();

    PypCalculator.Builder pypCalculatorBuilder();

    TasksHelper tasksHelper();

    Tracker tracker();
}
