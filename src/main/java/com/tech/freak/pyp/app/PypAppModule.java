/*
 * Supplies every application-wide object the component hands out, each built from the PypApp given
 * at construction or from other bindings in this module. The context feeds the system services,
 * the shared preferences, the HTTP cache, analytics and GCM. One Gson with a fixed UTC date format
 * is shared by the database manager, the preferences manager and the REST layer. The REST chain
 * runs from OkHttpClient through RestAdapter to the PypBackend interface. Every binding is
 * application-scoped, so each method runs at most once per component.
 */
package com.tech.freak.pyp.app;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.tech.freak.pyp.R;
import com.tech.freak.pyp.data.NotificationsManager;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.network.ConnectivityInfo;
import com.tech.freak.pyp.network.rest.PypBackend;
import com.tech.freak.pyp.tasks.TasksHelper;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import dagger.Module;
import dagger.Provides;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

@Module
public class PypAppModule {

	/**
	 * Every context-dependent binding uses this application instance, and providesPypApp returns
	 * it unchanged.
	 */
	private PypApp app;

	public PypAppModule(PypApp app) {
		this.app = app;
	}

	@ApplicationScope
	@Provides
	public PypApp providesPypApp() {
		return this.app;
	}

	@ApplicationScope
	@Provides
	public OkHttpClient provideOkHttpClient(PypApp context) {
		// The response cache lives in the app's cache directory and is capped at CACHE_SIZE bytes.
		// Every request made through the RestAdapter shares it, since both use this one client.
		OkHttpClient okHttpClient = new OkHttpClient();
		okHttpClient.setCache(new Cache(context.getCacheDir(), CACHE_SIZE));
		return okHttpClient;
	}

	@ApplicationScope
	@Provides
	public Tracker provideAnalyticsTracker(PypApp context) {
		GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);
		googleAnalytics.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
		Tracker tracker = googleAnalytics.newTracker(R.xml.analytics);
		tracker.enableAdvertisingIdCollection(true); // enable Display features
		return tracker;
	}

	@ApplicationScope
	@Provides
	public UserPreferencesManager provideUserPreferencesManager(PypApp context, Gson gson) {
		// The preferences file name comes from a string resource and is opened private to the app.
		// The manager receives it together with the shared Gson.
		SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.info_filename), Context.MODE_PRIVATE);
		return new UserPreferencesManager(preferences, gson);
	}

	@ApplicationScope
	@Provides
	public NotificationsManager provideNotificationsManager(UserPreferencesManager userPreferencesManager) {
		return new NotificationsManager(userPreferencesManager);
	}

	@ApplicationScope
	@Provides
	public ConnectivityManager provideConnectivityManager(PypApp context) {
		return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@ApplicationScope
	@Provides
	public ConnectivityInfo provideConnectivityInfo(ConnectivityManager connectivityManager) {
		return new ConnectivityInfo(connectivityManager);
	}

	@ApplicationScope
	@Provides
	public ContentResolver provideContentResolver(PypApp context) {
		return context.getContentResolver();
	}

	@ApplicationScope
	@Provides
	public PypDataDBManager providePypDataDBManager(ContentResolver cr, Gson gson) {
		return new PypDataDBManager(cr, gson);
	}

	@ApplicationScope
	@Provides
	public PypCalculator.Builder providePypCalculatorBuilder() {
		// Because the binding is application-scoped, this one Builder is handed to every consumer.
		return new PypCalculator.Builder();
	}

	@ApplicationScope
	@Provides
	public Gson provideGson() {
		// The DB manager, the preferences manager and the REST converter all receive this single
		// Gson, so dates use one pattern everywhere, written and read in UTC as the 'Z' says.
		final SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.US);
		// Setting UTC once, before the formatter is shared, keeps formatting and parsing off the
		// device's default zone, which would otherwise shift every stored time.
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		// The adapter is registered for java.util.Date only, so other types keep Gson's default
		// handling. nullSafe makes a null Date write as JSON null and read back as null, so write
		// and read never see null.
		return new GsonBuilder()
				.registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
					@Override
					public void write(JsonWriter out, Date value) throws IOException {
						// SimpleDateFormat keeps mutable state and is not thread-safe. This single
						// instance serves every thread using this Gson, so each format and parse
						// locks on it.
						synchronized (dateFormat) {
							out.value(dateFormat.format(value));
						}
					}

					@Override
					public Date read(JsonReader in) throws IOException {
						String text = in.nextString();
						// Text that does not match DATE_FORMAT raises ParseException. It is
						// rethrown as JsonSyntaxException carrying the bad text, so callers see
						// the usual Gson parse failure.
						try {
							synchronized (dateFormat) {
								return dateFormat.parse(text);
							}
						} catch (ParseException e) {
							throw new JsonSyntaxException(text, e);
						}
					}
				}.nullSafe())
				.create();
	}

	@ApplicationScope
	@Provides
	public RestAdapter provideRestAdapter(OkHttpClient okHttpClient, Gson gson) {
		// Requests go through the shared OkHttpClient, and therefore its cache, and bodies are
		// converted with the shared Gson. The endpoint is read from the BACKEND_URL_PROPERTY
		// system property when this binding is first requested, falling back to a built-in
		// default. Setting the property later has no effect on the same component.
		return new RestAdapter.Builder()
				.setClient(new OkClient(okHttpClient))
				.setConverter(new GsonConverter(gson))
				.setEndpoint(System.getProperty(BACKEND_URL_PROPERTY, "https://api.example"))
				.build();
	}

	@ApplicationScope
	@Provides
	public PypBackend providesPypBackend(RestAdapter restAdapter) {
		// Retrofit builds the PypBackend implementation from the interface's annotations.
		return restAdapter.create(PypBackend.class);
	}

	@ApplicationScope
	@Provides
	public GcmNetworkManager provideGcmNetworkManager(PypApp pypApp) {
		return GcmNetworkManager.getInstance(pypApp);
	}

	@ApplicationScope
	@Provides
	public TasksHelper provideTasksHelper(GcmNetworkManager gcmNetworkManager) {
		return new TasksHelper(gcmNetworkManager);
	}

	/**
	 * The 'Z' is quoted, so it is a literal character and not a zone field. The text carries no
	 * offset; provideGson's formatter is set to UTC, which the 'Z' stands for.
	 */
	private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

	/**
	 * System property that points the app at another backend, such as the replacement in stubs/.
	 */
	public static final String BACKEND_URL_PROPERTY = "pyp.backend.url";

	/**
	 * 10 * 1024 * 1024 = 10,485,760 bytes of on-disk HTTP cache.
	 */
	private static final int CACHE_SIZE = 10 * 1024 * 1024;
}
