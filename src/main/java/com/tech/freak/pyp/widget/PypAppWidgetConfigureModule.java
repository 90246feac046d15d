/*
 * Supplies the widget configure presenter, built from the four objects the component forwards from
 * its parent; @ActivityScope makes the component keep one presenter per component instance instead
 * of creating one per request.
 */
package com.tech.freak.pyp.widget;

import com.tech.freak.pyp.app.ActivityScope;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.network.ConnectivityInfo;

import dagger.Module;
import dagger.Provides;

@Module
public class PypAppWidgetConfigureModule {
    @ActivityScope @Provides
    PypWidgetConfigurePresenter providePypWidgetConfigurePresenter(UserPreferencesManager userPreferencesManager, ConnectivityInfo connectivityInfo, PypDataDBManager pypDataDBManager, PypCalculator.Builder pypCalculatorBuilder){
        return new PypWidgetConfigurePresenter(userPreferencesManager, connectivityInfo, pypDataDBManager, pypCalculatorBuilder);
    }
}
