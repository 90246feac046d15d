/*
 * Joins the app-wide component with ChangeRequestModule under activity scope: inject fills
 * ChangeRequestActivity's @Inject fields, and the four provision methods expose the backend,
 * database manager, preferences and content resolver that the presenter is built from.
 */
package com.tech.freak.pyp.changerequest;

import android.content.ContentResolver;

import com.tech.freak.pyp.app.ActivityScope;
import com.tech.freak.pyp.app.PypAppComponent;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.network.rest.PypBackend;

import dagger.Component;

@ActivityScope
@Component(dependencies = PypAppComponent.class,
        modules = ChangeRequestModule.class)
public interface ChangeRequestComponent {

    //provide access to ChangeRequestActivity
    void inject(ChangeRequestActivity changeRequestActivity);

    //expose the provision methods (dependencies resolved from dependants components)
    PypBackend pypBackend();

    PypDataDBManager pypDataDBManager();

    UserPreferencesManager userPreferencesManager();

    ContentResolver contentResolver();
}
