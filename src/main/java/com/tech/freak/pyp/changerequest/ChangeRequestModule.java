/*
 * Supplies ChangeRequestComponent with the change-request presenter, built from four app-level
 * services. Because the provider method is marked @ActivityScope, each component instance keeps a
 * single presenter and hands that same one out again.
 */
package com.tech.freak.pyp.changerequest;

import android.content.ContentResolver;

import com.tech.freak.pyp.app.ActivityScope;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.network.rest.PypBackend;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeRequestModule {

    private final ChangeRequestActivity changeRequestActivity;

    /**
     * Created in ChangeRequestActivity.injectDependencies with the activity itself.
     */
    public ChangeRequestModule(ChangeRequestActivity changeRequestActivity) {
        this.changeRequestActivity = changeRequestActivity;
    }

    @ActivityScope
    @Provides
    public ChangeRequestPresenter provideChangeRequestPresenter(PypDataDBManager pypDataDBManager, ContentResolver contentResolver, UserPreferencesManager userPreferencesManager, PypBackend pypBackend) {
        return new ChangeRequestPresenter(pypDataDBManager, contentResolver, userPreferencesManager, pypBackend);
    }
}
