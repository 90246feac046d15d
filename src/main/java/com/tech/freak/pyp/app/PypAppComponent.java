/*
 * Declares the application-scoped graph built from PypAppModule. Its inject methods fill
 * dependencies into objects created outside the graph, and its accessors hand out the shared
 * instances directly.
 */
package com.tech.freak.pyp.app;

import android.content.ContentResolver;
import android.net.ConnectivityManager;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.tech.freak.pyp.DateChangedReceiver;
import com.tech.freak.pyp.data.NotificationsManager;
import com.tech.freak.pyp.data.SyncManager;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.dialogs.CreateAlarmDialog;
import com.tech.freak.pyp.network.ConnectivityInfo;
import com.tech.freak.pyp.network.rest.PypBackend;
import com.tech.freak.pyp.receivers.PypNotificationsReceiver;
import com.tech.freak.pyp.tasks.TaskManager;
import com.tech.freak.pyp.tasks.TasksHelper;
import com.tech.freak.pyp.widget.PypAppWidgetProvider;

import dagger.Component;

import retrofit.RestAdapter;

/**
 * Application-wide component that keeps all the providers in one place
 * and injects the classes listed here.
 */
@ApplicationScope
@Component(modules = PypAppModule.class)
public interface PypAppComponent {
	/**
	 * Each inject method takes an instance built elsewhere and sets its injected members from the
	 * shared bindings. A type with no inject method listed here cannot be filled by this
	 * component.
	 */
	void inject(PypApp app);

	void inject(SyncManager syncManager);

	void inject(CreateAlarmDialog createAlarmDialog);

	void inject(TaskManager taskManager);

	void inject(DateChangedReceiver dateChangedReceiver);

	void inject(PypAppWidgetProvider pypAppWidgetProvider);

	void inject(PypNotificationsReceiver pypNotificationsReceiver);

	/**
	 * Within one component, an accessor returns the same application-scoped instance on every
	 * call, so callers may either keep it or fetch it again.
	 */
	PypApp pypApp();

	OkHttpClient okHttpClient();

	Tracker tracker();

	UserPreferencesManager userPreferencesManager();

	NotificationsManager notificationsManager();

	ConnectivityManager connectivityManager();

	ConnectivityInfo connectivityInfo();

	PypDataDBManager pypDataDBManager();

	PypCalculator.Builder pypCalculatorBuilder();

	Gson gson();

	RestAdapter restAdapter();

	GcmNetworkManager gcmNetworkManager();

	TasksHelper tasksHelper();

	ContentResolver contentResolver();

	PypBackend pypBackend();
}
