/*
 * Holds the state of the widget configure screen and decides what happens on save. The widget id
 * and any previously saved city and license arrive through setAppWidgetId; attaching a view seeds
 * data on first run and then starts a database read whose list result comes back in onNext and
 * fills the view's city list. Spinner callbacks overwrite city and license, and onSave validates
 * them, stores them under the widget id, redraws the widget, schedules updates and finishes the
 * view with the widget id. Each view call is guarded by a null check because detachView clears the
 * reference.
 */
package com.tech.freak.pyp.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import com.tech.freak.mvp.rx.BaseRxPresenter;
import com.tech.freak.pyp.R;
import com.tech.freak.pyp.data.SyncManager;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.model.CityRestriction;
import com.tech.freak.pyp.model.WidgetInfo;
import com.tech.freak.pyp.network.ConnectivityInfo;

import java.util.List;

import rx.Observable;

public class PypWidgetConfigurePresenter extends BaseRxPresenter<List<CityRestriction>, PypWidgetConfigureView> {

    UserPreferencesManager userPreferencesManager;
    ConnectivityInfo connectivityInfo;
    PypDataDBManager pypDataDBManager;
    PypCalculator.Builder pypCalculatorBuilder;

    private PypWidgetConfigureView view;
    private List<CityRestriction> cityRestrictions;
    /**
     * Starts invalid so the activity can tell when the launching intent carried no usable id.
     */
    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    private String city;
    private String license;

    public PypWidgetConfigurePresenter(UserPreferencesManager userPreferencesManager,
                               ConnectivityInfo connectivityInfo,
                               PypDataDBManager pypDataDBManager,
                               PypCalculator.Builder pypCalculatorBuilder) {
        this.userPreferencesManager = userPreferencesManager;
        this.connectivityInfo = connectivityInfo;
        this.pypDataDBManager = pypDataDBManager;
        this.pypCalculatorBuilder = pypCalculatorBuilder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void attachView(PypWidgetConfigureView view) {
        this.view = view;
        initData();
    }

    @Override
    public void detachView(boolean retainInstance) {
        view = null;
    }

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public void setAppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;

        // With no saved info, city and license keep their current values, which are null for a new
        // presenter, so no spinner is preselected.
        WidgetInfo widgetInfo = userPreferencesManager.getWidgetInfo(appWidgetId);
        if (widgetInfo != null) {
            this.city = widgetInfo.getCity();
            this.license = widgetInfo.getLicense();
        }
    }

    private void initData() {
        // On first run a connected device starts the sync service and announces the update, while
        // an offline one preloads the database; either way the read below follows straight after.
        if (userPreferencesManager.isFirstRun()) {
            if (connectivityInfo.isConnected()) {
                updateDataFromWebService();
            } else if(view != null) {
                pypDataDBManager.preloadDB(view.getContext());
            }
        }
        getInfoFromDB();
    }

    private void getInfoFromDB() {
        if (isViewAttached()) {
            view.showProgressIndicator();
            Observable<CityRestriction> cityRestrictionsObservable =
                    pypDataDBManager.getCityRestrictionsObservable();
            // toList gathers every emitted restriction into one list, so onNext gets the whole set
            // at once after the database stream completes.
            subscribe(cityRestrictionsObservable.toList());
        }
    }

    @Override
    protected void onNext(List<CityRestriction> data) {
        if (isViewAttached()) {
            cityRestrictions = data;
            if(data != null) {
                // Builds city names in list order, e.g. three restrictions become a three-element
                // array whose positions match cityRestrictions.
                CharSequence[] cities = new CharSequence[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    cities[i] = data.get(i).getCity();
                }
                view.refreshPypData(cities, city, license);
            }
            // Hidden even when data is null so a null result does not leave the dialog showing.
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

    private boolean isViewAttached() {
        return view != null;
    }

    private void updateDataFromWebService() {
        if (view != null) {
            view.getContext().startService(new Intent(view.getContext(), SyncManager.class));
            // Sent right after starting the sync service; the action string must match the one its
            // receivers listen for.
            view.getContext().sendBroadcast(new Intent(
                    "com.tech.freak.pyp.UPDATE_DATA_ONGOING"));
        }
    }

    public WidgetInfo saveWidgetInfo(String city, String license) {
        WidgetInfo widgetInfo = new WidgetInfo(city, license);
        // Stored under the current widget id, so each widget instance keeps its own city and
        // license.
        userPreferencesManager.saveWidgetInfo(widgetInfo, getAppWidgetId());
        return widgetInfo;
    }

    public void onCitySelected(String city) {
        this.city = city;
    }

    public void onLicenseSelected(String license) {
        this.license = license;
    }

    public void onSave() {
        if (isViewAttached()) {
            // City is checked before license, so with both missing only the city error is shown;
            // equalsIgnoreCase("") matches only the empty string.
            if (city == null || city.equalsIgnoreCase("")) {
                view.showToast(R.string.widget_error_set_city);
            } else if (license == null || license.equalsIgnoreCase("")) {
                view.showToast(R.string.widget_error_set_license);
            } else {
                WidgetInfo widgetInfo = saveWidgetInfo(city, license);

                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(view.getContext());

                // The widget is drawn now rather than waiting for the next scheduled update.
                PypAppWidgetProvider.updatePyPWidget(view.getContext(),
                        pypDataDBManager,
                        pypCalculatorBuilder,
                        appWidgetManager,
                        getAppWidgetId(),
                        widgetInfo);

                PypAppWidgetProvider.scheduleWidgetUpdate(view.getContext());

                Intent resultValue = new Intent();
                // The host expects the widget id in the result; finishActivity then sets RESULT_OK
                // with this intent.
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, getAppWidgetId());
                view.finishActivity(resultValue);
            }
        }
    }

}
