/*
 * Implements PypAppComponent by turning every binding of PypAppModule into a provider once, when
 * the component is built. Builder collects the one required module and the private constructor
 * passes it to initialize. initialize creates each provider in dependency order and wraps each
 * module binding in a ScopedProvider, so the first get() builds the object and later calls return
 * the same one. The inject methods push those shared instances into existing objects through
 * per-type members injectors. The accessor methods call get() on the matching provider, so an
 * accessor and an injected field see the same instance.
 */
package com.tech.freak.pyp.app;

import android.content.ContentResolver;
import android.net.ConnectivityManager;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.tech.freak.pyp.DateChangedReceiver;
import com.tech.freak.pyp.DateChangedReceiver_MembersInjector;
import com.tech.freak.pyp.data.NotificationsManager;
import com.tech.freak.pyp.data.SyncManager;
import com.tech.freak.pyp.data.SyncManager_MembersInjector;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.dialogs.CreateAlarmDialog;
import com.tech.freak.pyp.dialogs.CreateAlarmDialog_MembersInjector;
import com.tech.freak.pyp.network.ConnectivityInfo;
import com.tech.freak.pyp.network.rest.PypBackend;
import com.tech.freak.pyp.receivers.PypNotificationsReceiver;
import com.tech.freak.pyp.receivers.PypNotificationsReceiver_MembersInjector;
import com.tech.freak.pyp.tasks.TaskManager;
import com.tech.freak.pyp.tasks.TaskManager_MembersInjector;
import com.tech.freak.pyp.tasks.TasksHelper;
import com.tech.freak.pyp.widget.PypAppWidgetProvider;
import com.tech.freak.pyp.widget.PypAppWidgetProvider_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class DaggerPypAppComponent implements PypAppComponent {
  /**
   * Every field is assigned exactly once, in initialize, and only read afterwards. The Provider
   * fields hold the scoped wrappers; the MembersInjector fields are unscoped and only keep
   * references to those providers.
   */
  private Provider<PypApp> providesPypAppProvider;
  private Provider<ContentResolver> provideContentResolverProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<PypDataDBManager> providePypDataDBManagerProvider;
  private Provider<UserPreferencesManager> provideUserPreferencesManagerProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<RestAdapter> provideRestAdapterProvider;
  private Provider<PypBackend> providesPypBackendProvider;
  private MembersInjector<SyncManager> syncManagerMembersInjector;
  private Provider<NotificationsManager> provideNotificationsManagerProvider;
  private MembersInjector<CreateAlarmDialog> createAlarmDialogMembersInjector;
  private Provider<GcmNetworkManager> provideGcmNetworkManagerProvider;
  private Provider<TasksHelper> provideTasksHelperProvider;
  private MembersInjector<TaskManager> taskManagerMembersInjector;
  private Provider<PypCalculator.Builder> providePypCalculatorBuilderProvider;
  private MembersInjector<DateChangedReceiver> dateChangedReceiverMembersInjector;
  private MembersInjector<PypAppWidgetProvider> pypAppWidgetProviderMembersInjector;
  private MembersInjector<PypNotificationsReceiver> pypNotificationsReceiverMembersInjector;
  private Provider<Tracker> provideAnalyticsTrackerProvider;
  private Provider<ConnectivityManager> provideConnectivityManagerProvider;
  private Provider<ConnectivityInfo> provideConnectivityInfoProvider;

  /**
   * Only reachable through Builder.build, which has already rejected a missing module. The assert
   * repeats that check only when the JVM runs with assertions enabled.
   */
  private DaggerPypAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers set the module on the returned Builder and then call build; there is no other way to
   * obtain a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is passed to factories created after it, so a field must be
   * assigned before any line that reads it. Reading it earlier would pass null, which the factory
   * constructors assert against, or which fails later at get(). All factories share
   * builder.pypAppModule, so every binding calls methods on that single module instance.
   */
  private void initialize(final Builder builder) {

    // Root of the graph: the content resolver, OkHttp, preferences, GCM, analytics and
    // connectivity bindings all receive this PypApp as their context.
    this.providesPypAppProvider =
        ScopedProvider.create(PypAppModule_ProvidesPypAppFactory.create(builder.pypAppModule));

    this.provideContentResolverProvider =
        ScopedProvider.create(
            PypAppModule_ProvideContentResolverFactory.create(
                builder.pypAppModule, providesPypAppProvider));

    // Gson comes before the DB manager, the preferences manager and the RestAdapter because all
    // three receive this same scoped instance.
    this.provideGsonProvider =
        ScopedProvider.create(PypAppModule_ProvideGsonFactory.create(builder.pypAppModule));

    // Needs both the content resolver and Gson, so it must stay below both of them.
    this.providePypDataDBManagerProvider =
        ScopedProvider.create(
            PypAppModule_ProvidePypDataDBManagerFactory.create(
                builder.pypAppModule, provideContentResolverProvider, provideGsonProvider));

    this.provideUserPreferencesManagerProvider =
        ScopedProvider.create(
            PypAppModule_ProvideUserPreferencesManagerFactory.create(
                builder.pypAppModule, providesPypAppProvider, provideGsonProvider));

    this.provideOkHttpClientProvider =
        ScopedProvider.create(
            PypAppModule_ProvideOkHttpClientFactory.create(
                builder.pypAppModule, providesPypAppProvider));

    // OkHttpClient and Gson feed the RestAdapter, which in turn feeds the backend below. This
    // chain of three must keep this order.
    this.provideRestAdapterProvider =
        ScopedProvider.create(
            PypAppModule_ProvideRestAdapterFactory.create(
                builder.pypAppModule, provideOkHttpClientProvider, provideGsonProvider));

    this.providesPypBackendProvider =
        ScopedProvider.create(
            PypAppModule_ProvidesPypBackendFactory.create(
                builder.pypAppModule, provideRestAdapterProvider));

    // Starts from a no-op supertype injector and receives the DB manager, preferences and backend
    // providers. The injector is not scoped, so each inject call runs again but draws the same
    // shared instances.
    this.syncManagerMembersInjector =
        SyncManager_MembersInjector.create(
            MembersInjectors.noOp(),
            providePypDataDBManagerProvider,
            provideUserPreferencesManagerProvider,
            providesPypBackendProvider);

    // Depends only on the preferences provider, so any position after that provider works.
    this.provideNotificationsManagerProvider =
        ScopedProvider.create(
            PypAppModule_ProvideNotificationsManagerFactory.create(
                builder.pypAppModule, provideUserPreferencesManagerProvider));

    // Must come after the notifications provider that it passes on.
    this.createAlarmDialogMembersInjector =
        CreateAlarmDialog_MembersInjector.create(
            MembersInjectors.noOp(),
            provideUserPreferencesManagerProvider,
            provideNotificationsManagerProvider);

    this.provideGcmNetworkManagerProvider =
        ScopedProvider.create(
            PypAppModule_ProvideGcmNetworkManagerFactory.create(
                builder.pypAppModule, providesPypAppProvider));

    // GCM network manager feeds TasksHelper, which is the only provider TaskManager's injector
    // receives.
    this.provideTasksHelperProvider =
        ScopedProvider.create(
            PypAppModule_ProvideTasksHelperFactory.create(
                builder.pypAppModule, provideGcmNetworkManagerProvider));

    this.taskManagerMembersInjector =
        TaskManager_MembersInjector.create(
            MembersInjectors.noOp(), provideTasksHelperProvider);

    // The calculator builder is scoped too, so the date-changed receiver, the widget provider and
    // the notifications receiver below all receive one shared Builder instance.
    this.providePypCalculatorBuilderProvider =
        ScopedProvider.create(
            PypAppModule_ProvidePypCalculatorBuilderFactory.create(builder.pypAppModule));

    this.dateChangedReceiverMembersInjector =
        DateChangedReceiver_MembersInjector.create(
            MembersInjectors.noOp(),
            provideUserPreferencesManagerProvider,
            provideNotificationsManagerProvider,
            providePypDataDBManagerProvider,
            providePypCalculatorBuilderProvider);

    this.pypAppWidgetProviderMembersInjector =
        PypAppWidgetProvider_MembersInjector.create(
            MembersInjectors.noOp(),
            providePypDataDBManagerProvider,
            providePypCalculatorBuilderProvider,
            provideUserPreferencesManagerProvider);

    this.pypNotificationsReceiverMembersInjector =
        PypNotificationsReceiver_MembersInjector.create(
            MembersInjectors.noOp(),
            providePypDataDBManagerProvider,
            providePypCalculatorBuilderProvider,
            provideUserPreferencesManagerProvider);

    // The tracker and the two connectivity bindings are reached only through the accessor methods.
    // No members injector in this component takes them.
    this.provideAnalyticsTrackerProvider =
        ScopedProvider.create(
            PypAppModule_ProvideAnalyticsTrackerFactory.create(
                builder.pypAppModule, providesPypAppProvider));

    this.provideConnectivityManagerProvider =
        ScopedProvider.create(
            PypAppModule_ProvideConnectivityManagerFactory.create(
                builder.pypAppModule, providesPypAppProvider));

    this.provideConnectivityInfoProvider =
        ScopedProvider.create(
            PypAppModule_ProvideConnectivityInfoFactory.create(
                builder.pypAppModule, provideConnectivityManagerProvider));
  }

  @Override
  public void inject(PypApp pypApp) {
    // Injects nothing: PypApp gets a no-op injector, so this call leaves the instance unchanged.
    MembersInjectors.<PypApp>noOp().injectMembers(pypApp);
  }

  @Override
  public void inject(SyncManager syncManager) {
    // Each inject method runs the matching injector on an instance the caller already created.
    // Repeating the call on the same object draws the same scoped instances again.
    syncManagerMembersInjector.injectMembers(syncManager);
  }

  @Override
  public void inject(CreateAlarmDialog createAlarmDialog) {
    createAlarmDialogMembersInjector.injectMembers(createAlarmDialog);
  }

  @Override
  public void inject(TaskManager taskManager) {
    taskManagerMembersInjector.injectMembers(taskManager);
  }

  @Override
  public void inject(DateChangedReceiver dateChangedReceiver) {
    dateChangedReceiverMembersInjector.injectMembers(dateChangedReceiver);
  }

  @Override
  public void inject(PypAppWidgetProvider pypAppWidgetProvider) {
    pypAppWidgetProviderMembersInjector.injectMembers(pypAppWidgetProvider);
  }

  @Override
  public void inject(PypNotificationsReceiver pypNotificationsReceiver) {
    pypNotificationsReceiverMembersInjector.injectMembers(pypNotificationsReceiver);
  }

  @Override
  public PypApp pypApp() {
    // Accessors call get() on the scoped provider, so the first call builds the object and
    // everything it depends on. For example, calling pypBackend() first also builds OkHttpClient,
    // Gson and RestAdapter, and a later okHttpClient() returns that same client.
    return providesPypAppProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Tracker tracker() {
    return provideAnalyticsTrackerProvider.get();
  }

  @Override
  public UserPreferencesManager userPreferencesManager() {
    return provideUserPreferencesManagerProvider.get();
  }

  @Override
  public NotificationsManager notificationsManager() {
    return provideNotificationsManagerProvider.get();
  }

  @Override
  public ConnectivityManager connectivityManager() {
    return provideConnectivityManagerProvider.get();
  }

  @Override
  public ConnectivityInfo connectivityInfo() {
    return provideConnectivityInfoProvider.get();
  }

  @Override
  public PypDataDBManager pypDataDBManager() {
    return providePypDataDBManagerProvider.get();
  }

  @Override
  public PypCalculator.Builder pypCalculatorBuilder() {
    return providePypCalculatorBuilderProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public RestAdapter restAdapter() {
    return provideRestAdapterProvider.get();
  }

  @Override
  public GcmNetworkManager gcmNetworkManager() {
    return provideGcmNetworkManagerProvider.get();
  }

  @Override
  public TasksHelper tasksHelper() {
    return provideTasksHelperProvider.get();
  }

  @Override
  public ContentResolver contentResolver() {
    return provideContentResolverProvider.get();
  }

  @Override
  public PypBackend pypBackend() {
    return providesPypBackendProvider.get();
  }

  /**
   * Holds the single required module until build. Each build call makes a new component with its
   * own scoped instances; separate components share only the module.
   */
  public static final class Builder {
    private PypAppModule pypAppModule;

    private Builder() {}

    public PypAppComponent build() {
      // A missing module is caught here, so build fails with IllegalStateException before any
      // provider is created.
      if (pypAppModule == null) {
        throw new IllegalStateException("pypAppModule must be set");
      }
      return new DaggerPypAppComponent(this);
    }

    public Builder pypAppModule(PypAppModule pypAppModule) {
      // Rejects null at once with NullPointerException. Calling this again replaces the earlier
      // module.
      if (pypAppModule == null) {
        throw new NullPointerException("pypAppModule");
      }
      this.pypAppModule = pypAppModule;
      return this;
    }
  }
}
