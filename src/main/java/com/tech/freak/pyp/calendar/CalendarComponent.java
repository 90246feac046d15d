/*
 * Dagger component, one per fragment scope, that builds CalendarPresenter from CalendarModule and
 * takes the presenter's other dependencies from a MainComponent.
 */
package com.tech.freak.pyp.calendar;

import com.tech.freak.pyp.app.FragmentScope;
import com.tech.freak.pyp.main.MainComponent;

import dagger.Component;

@FragmentScope
@Component(
        dependencies = MainComponent.class,
        modules = CalendarModule.class
)
public interface CalendarComponent {
    void inject(CalendarFragment calendarFragment);

    CalendarPresenter calendarPresenter();
}
