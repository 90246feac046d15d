/*
 * Dagger module that tells the graph how to build a TodayPresenter from its five collaborators,
 * which Dagger supplies as arguments.
 */
package com.tech.freak.pyp.today;

import com.tech.freak.pyp.app.FragmentScope;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.network.ConnectivityInfo;
import com.tech.freak.pyp.tasks.TasksHelper;

import dagger.Provides;

@dagger.Module
public class TodayModule {
    /**
     * Being scoped, Dagger reuses one presenter per component carrying FragmentScope, instead of
     * building a new one each time.
     */
    @FragmentScope
    @Provides
    public TodayPresenter providePresenter(UserPreferencesManager userPreferencesManager, ConnectivityInfo connectivityInfo, PypDataDBManager pypDataDBManager, PypCalculator.Builder pypCalculatorBuilder, TasksHelper tasksHelper) {
        return new TodayPresenter(userPreferencesManager, connectivityInfo, pypDataDBManager, pypCalculatorBuilder, tasksHelper);
    }
}
