package com.tech.freak.pyp.today;

import com.google.android.gms.analytics.Tracker;
import com.tech.freak.pyp.app.FragmentScope;
import com.tech.freak.pyp.data.NotificationsManager;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.main.MainActivity;
import com.tech.freak.pyp.main.MainComponent;
import com.tech.freak.pyp.network.ConnectivityInfo;
import com.tech.freak.pyp.tasks.TasksHelper;

import dagger.Component;

/**
 * The interface Today component.
 */
@FragmentScope
@Component(
    modules = TodayModule.class,
    dependencies = MainComponent.class
)
public interface TodayComponent {
  /**
   * Inject today fragment.
   *
   * @param todayFragment the today fragment
   */
  void inject (TodayFragment todayFragment);
  
  /**
   * Today presenter today presenter.
   *
   * @return the today presenter
   */
  TodayPresenter todayPresenter();

  /**
   * Tracker tracker.
   *
   * @return the tracker
   */
  Tracker tracker();

  /**
   * Main activity.
   *
   * @return the main activity
   */
  MainActivity mainActivity();

  /**
   * User preferences manager user preferences manager.
   *
   * @return the user preferences manager
   */
  UserPreferencesManager userPreferencesManager();

  /**
   * Notifications manager notifications manager.
   *
   * @return the notifications manager
   */
  NotificationsManager notificationsManager();

  /**
   * Connectivity info.
   *
   * @return the connectivity info
   */
  ConnectivityInfo connectivityInfo();

  /**
   * Pyp data db manager.
   *
   * @return the pyp data db manager
   */
  PypDataDBManager pypDataDBManager();

  /**
   * Tasks helper.
   *
   * @return the tasks helper
   */
  TasksHelper tasksHelper();
}
