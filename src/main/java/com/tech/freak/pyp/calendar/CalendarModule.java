/*
 * Dagger module that provides the calendar presenter from the user preferences, the database
 * manager and a calculator builder.
 */
package com.tech.freak.pyp.calendar;

import com.tech.freak.pyp.app.FragmentScope;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;

import dagger.Module;
import dagger.Provides;

@Module
public class CalendarModule {

    /**
     * With FragmentScope, every request within one component returns the same presenter, and so
     * the same calculator builder.
     */
    @FragmentScope
    @Provides
    public CalendarPresenter provideCalendarPresenter(UserPreferencesManager userPreferencesManager, PypDataDBManager pypDataDBManager, PypCalculator.Builder pypCalculatorBuilder) {
        return new CalendarPresenter(userPreferencesManager, pypDataDBManager, pypCalculatorBuilder);
    }
}
