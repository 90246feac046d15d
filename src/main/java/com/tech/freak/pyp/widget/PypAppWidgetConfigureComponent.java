/*
 * Declares the activity-scoped Dagger component for the widget configure screen: it takes the
 * objects it needs from PypAppComponent, adds the presenter from PypAppWidgetConfigureModule, and
 * can either inject PypWidgetConfigureActivity or return each object directly.
 */
package com.tech.freak.pyp.widget;

import com.tech.freak.pyp.app.ActivityScope;
import com.tech.freak.pyp.app.PypAppComponent;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.network.ConnectivityInfo;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = PypAppComponent.class,
    modules = PypAppWidgetConfigureModule.class
)
public interface PypAppWidgetConfigureComponent {
    void inject(PypWidgetConfigureActivity pypWidgetConfigureActivity);
    UserPreferencesManager userPreferencesManager();
    ConnectivityInfo connectivityInfo();
    PypDataDBManager pypDataDBManager();
    PypCalculator.Builder pypCalculatorBuilder();
    PypWidgetConfigurePresenter pypWidgetConfigurePresenter();
}
