/*
 * Presenter for the "today" screen. It decides at attach time whether to load data, and it reads
 * city restrictions from the local database. It combines them with the saved city and licence to
 * work out the plate restriction for the current date. attachView starts the view's update
 * receiver and runs init, which picks first-run, DB-version or staleness handling. getInfoFromDB
 * loads the restrictions list, and onNext caches it and pushes city names and the computed plate
 * to the view. The onUpdate* callbacks track whether a sync is running through updateOngoing.
 */
package com.tech.freak.pyp.today;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tech.freak.mvp.rx.BaseRxPresenter;
import com.tech.freak.pyp.data.SyncManager;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.dialogs.ConfirmActionDialog;
import com.tech.freak.pyp.model.CityRestriction;
import com.tech.freak.pyp.model.LicensePlate;
import com.tech.freak.pyp.network.ConnectivityInfo;
import com.tech.freak.pyp.tasks.TasksHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;

public class TodayPresenter extends BaseRxPresenter<List<CityRestriction>, TodayView> implements ConfirmActionDialog.ActionConfirmedListener {

    private static final String TAG = TodayPresenter.class.getSimpleName();
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms; the operands are ints, and the product fits in an int
     * before it is widened to long.
     */
    private static final long DAY_IN_MILLIS = 24 * 60 * 60 * 1000;

    private final UserPreferencesManager userPreferencesManager;
    private final ConnectivityInfo connectivityInfo;
    private final PypDataDBManager pypDataDBManager;
    private final PypCalculator.Builder pypCalculatorBuilder;
    private final TasksHelper tasksHelper;

    private TodayView view;
    private List<CityRestriction> cityRestrictions;
    /**
     * Set only by onUpdateOngoing and cleared by onUpdateSuccess or onUpdateError; init reads it
     * so that a second sync is not started while one is running.
     */
    private boolean updateOngoing;


    @Inject
    public TodayPresenter(UserPreferencesManager userPreferencesManager, ConnectivityInfo connectivityInfo,
                          PypDataDBManager pypDataDBManager, PypCalculator.Builder pypCalculatorBuilder, TasksHelper tasksHelper) {
        this.userPreferencesManager = userPreferencesManager;
        this.connectivityInfo = connectivityInfo;
        this.pypDataDBManager = pypDataDBManager;
        this.pypCalculatorBuilder = pypCalculatorBuilder;
        this.tasksHelper = tasksHelper;
    }

    @Override
    public void attachView(TodayView view) {
        this.view = view;

        // The receiver is started before init, so an update broadcast sent during init can already
        // reach this view.
        if (isViewAttached()) {
            view.startDataUpdateReceiver();
        }

        init();
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Only the receiver is stopped; cached restrictions and updateOngoing survive a detach and
        // are reused on the next attach.
        if (isViewAttached()) {
            view.stopDataUpdateReceiver();
        }
        this.view = null;
    }

    @Override
    public void onCreate(Bundle savedState) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Precondition: view must be non-null, because several branches and the final
     * setCity/setLicense calls dereference it without checking.
     */
    private void init() {
        if (userPreferencesManager.isFirstRun()) {
            if (connectivityInfo.isConnected()) {
                if (!updateOngoing) {
                    Log.d(TAG, "Launching from first run");
                    updateDataFromWebService();
                }
            } else {
                // Offline on first run, the database is filled from data bundled with the app, so
                // the screen still has restrictions to show.
                pypDataDBManager.preloadDB(view.getMainActivity());
            }

            tasksHelper.schedulePeriodicUpdateTask();
            // After this call isFirstRun no longer holds, so later attaches fall through to the
            // version or staleness checks.
            userPreferencesManager.disableFirstRun();
        } else if (userPreferencesManager.shouldUpdateInfo(view.getMainActivity())) {
            // The database is cleared before either reload path, so old rows are not mixed with
            // the new data.
            pypDataDBManager.clearDb();
            if (connectivityInfo.isConnected()) {
                if (!updateOngoing) {
                    Log.d(TAG, "Launching from shouldUpdateInfo");
                    updateDataFromWebService();
                }
            } else {
                pypDataDBManager.preloadDB(view.getMainActivity());
            }
            // The current version is recorded even when the refresh was only a local preload, so
            // this branch runs once per version.
            userPreferencesManager.saveDbVersion(view.getMainActivity());

        } else if (doWeNeedToUpdateInfo()) {
            if (!updateOngoing) {
                updateDataFromWebService();
            }
        }
        // The saved selections are pushed to the view on every path, even when no update was
        // started.
        view.setCity(userPreferencesManager.getCity());
        view.setLicense(userPreferencesManager.getLicense());
    }

    /**
     * The sync is started as an Android service, and a broadcast announces it. updateOngoing is
     * not set here; it changes only when onUpdateOngoing is called.
     */
    private void updateDataFromWebService() {
        if (isViewAttached()) {
            view.getMainActivity().startService(new Intent(view.getMainActivity(), SyncManager.class));
            view.getMainActivity().sendBroadcast(new Intent("com.tech.freak.pyp.UPDATE_DATA_ONGOING"));
            Log.d(TAG, "Calling update webservice");
        }
    }


    /**
     * Example: a last update 25 hours ago gives 90,000,000 > 86,400,000, which is true. Exactly 24
     * hours is not greater, so it is false. A stored 0 always counts as stale.
     */
    public boolean doWeNeedToUpdateInfo() {
        long lastUpdateInfo = userPreferencesManager.getLastUpdateInfo();

        return (new Date().getTime() - lastUpdateInfo) > DAY_IN_MILLIS;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Without a selected city there is nothing to request a change for, so the click is ignored.
     */
    public void onPypChangedClicked() {
        if (isViewAttached() && !TextUtils.isEmpty(view.getCity())) {
            view.showChangeRequestScreen(view.getCity());
        }
    }

    public void onAddAlarmClicked() {
        if (isViewAttached()) {
            view.showAlarmDialog();
        }
    }

    public void onUpdateClicked() {
        if (isViewAttached()) {
            view.showUpdateDataDialog(this);
        }
    }

    public void todayFragmentResumed() {
        getInfoFromDB();
    }

    /**
     * toList collects every emitted restriction into one list, emitted only when the database
     * observable completes, so onNext receives the whole set at once.
     */
    private void getInfoFromDB() {
        if (isViewAttached()) {
            view.showProgressIndicator();
            Observable<CityRestriction> cityRestrictionsObservable = pypDataDBManager.getCityRestrictionsObservable();
            subscribe(cityRestrictionsObservable.toList());
        }
    }

    @Override
    protected void onNext(List<CityRestriction> cityRestrictions) {
        if (isViewAttached()) {
            // The list is cached only while a view is attached; onCitySelected, onLicenseSelected
            // and refreshPyp skip work while the cache is null.
            this.cityRestrictions = cityRestrictions;
            if (cityRestrictions != null) {
                // get the city list from DB
                CharSequence[] cityList = new CharSequence[cityRestrictions.size()];
                // cityList keeps the same index order as cityRestrictions, so position i in the
                // view's list matches restriction i.
                for (int i = 0; i < cityRestrictions.size(); i++) {
                    CityRestriction cityRestriction = cityRestrictions.get(i);
                    cityList[i] = cityRestriction.getCity();
                }
                view.refreshPypData(cityList);
                refreshPyp(userPreferencesManager.getCity(), userPreferencesManager.getLicense());
            }
            // The progress indicator is hidden even when the list is null, which ends the spinner
            // that getInfoFromDB showed.
            view.hideProgressIndicator();
        }
    }

    @Override
    protected void onError(Throwable e) {
        if (isViewAttached()) {
            view.hideProgressIndicator();
        }
    }

    @Override
    protected void onCompleted() {

    }

    //from update data dialog
    @Override
    public void onActionConfirmed() {
        // Unlike init, this path does not check updateOngoing, so confirming the dialog always
        // starts a sync while a view is attached.
        updateDataFromWebService();
    }

    public void onCitySelected(String city) {
        // The city is persisted even if no view is attached, so it is picked up by init on the
        // next attach.
        userPreferencesManager.saveCity(city);

        if (isViewAttached()) {
            String license = userPreferencesManager.getLicense();

            if (cityRestrictions != null && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(license)) {
                refreshPyp(city, license);
            }
        }
    }

    /**
     * The injected builder is shared and mutated on every call; city, licence and restrictions are
     * all reset here before build(), so no earlier call leaks in.
     */
    private void refreshPyp(String city, String license) {
        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(license) && cityRestrictions != null) {
            pypCalculatorBuilder.setCity(city);
            pypCalculatorBuilder.setLicense(license);
            pypCalculatorBuilder.setCityRestrictions(cityRestrictions.toArray(new CityRestriction[cityRestrictions.size()]));
            PypCalculator pypCalculator = pypCalculatorBuilder.build();
            // Calendar.getInstance(Locale.US) takes the current time in the default time zone,
            // with US calendar rules such as Sunday as the first day of the week.
            LicensePlate pyp = pypCalculator.calculate(Calendar.getInstance(Locale.US));
            // When the calculator returns null, the view keeps whatever plate it showed before.
            if (pyp != null) {
                view.refreshPyP(pyp);
            }
        }
    }

    public void onLicenseSelected(String license) {
        userPreferencesManager.saveLicense(license);

        if (isViewAttached()) {
            String city = userPreferencesManager.getCity();

            if (cityRestrictions != null && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(license)) {
                refreshPyp(city, license);
            }
        }

    }

    public void onUpdateSuccess() {
        // The database is re-read before the flag is cleared, so the new data reaches onNext
        // through getInfoFromDB.
        getInfoFromDB();
        updateOngoing = false;
        if (isViewAttached()) {
            view.hideProgressIndicator();
        }
    }

    public void onUpdateError() {
        updateOngoing = false;
        if (isViewAttached()) {
            view.hideProgressIndicator();
        }
    }

    public void onUpdateOngoing() {
        // The flag is set even with no view attached, so a later attach and init will not launch a
        // duplicate sync.
        updateOngoing = true;
        if (isViewAttached()) {
            view.showProgressIndicator();
        }
    }

}
