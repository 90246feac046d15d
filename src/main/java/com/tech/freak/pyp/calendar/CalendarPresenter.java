/*
 * Builds a seven-day calendar for the saved city and plate and hands it to the attached view. On
 * attachView it reads the city and license from user preferences and the city restrictions from
 * the database. If all three are present, it builds a calculator for each day, starting now, and
 * pushes the list through updateData. Nothing is saved or restored between instances, and
 * detachView only drops the view reference.
 */
package com.tech.freak.pyp.calendar;

import android.os.Bundle;
import android.text.TextUtils;

import com.tech.freak.mvp.BasePresenter;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.model.CityRestriction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CalendarPresenter implements BasePresenter<CalendarView> {

    UserPreferencesManager userPreferencesManager;
    PypDataDBManager pypDataDBManager;
    PypCalculator.Builder pypCalculatorBuilder;

    private CalendarView view;

    private String city;
    private String license;

    @Inject
    public CalendarPresenter(UserPreferencesManager userPreferencesManager, PypDataDBManager pypDataDBManager, PypCalculator.Builder pypCalculatorBuilder) {
        this.userPreferencesManager = userPreferencesManager;
        this.pypDataDBManager = pypDataDBManager;
        this.pypCalculatorBuilder = pypCalculatorBuilder;
    }

    @Override
    public void attachView(CalendarView view) {
        this.view = view;
        initialize();
    }

    @Override
    public void detachView(boolean retainInstance) {
        this.view = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Runs on every attach, so reattaching re-reads preferences and rebuilds the list. An empty
     * city or license, or null restrictions, leaves the view with no update at all.
     */
    private void initialize() {
        city = userPreferencesManager.getCity();
        license = userPreferencesManager.getLicense();
        CityRestriction[] cityRestrictions = pypDataDBManager.getCityRestrictions();
        if (cityRestrictions != null && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(license)) {
            List<CalendarItem> calendarItems = new ArrayList<>();
            // Starts from the current moment, so a Monday at 10:00 yields rows for Monday through
            // Sunday, each at 10:00. The default time zone still applies.
            Calendar date = Calendar.getInstance(Locale.US);
            for (int i = 0; i < 7; i++) {
                CalendarItem item = new CalendarItem();
                item.setDateMillis(date.getTimeInMillis());
                // All three inputs are set on the shared builder on every pass, so each build uses
                // this presenter's values whatever the builder held before.
                pypCalculatorBuilder.setCity(city);
                pypCalculatorBuilder.setLicense(license);
                pypCalculatorBuilder.setCityRestrictions(cityRestrictions);
                PypCalculator pypCalculator = pypCalculatorBuilder.build();
                // The item already holds its own copy of the millis, so later changes to date
                // leave stored rows unchanged.
                item.setLicense(pypCalculator.calculate(date));
                calendarItems.add(item);
                // Moves forward one calendar day at the same time of day, so a 23- or 25-hour day
                // at a clock change neither repeats nor skips a date.
                date.add(Calendar.DAY_OF_MONTH, 1);
            }
            // view is used without a check, so this only works while a view is attached;
            // attachView sets it before calling initialize.
            view.updateData(calendarItems);
        }
    }

}
