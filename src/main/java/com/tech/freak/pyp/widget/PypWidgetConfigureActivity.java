/*
 * Lets the user pick a city and a license for one home-screen widget instance, then hands the
 * choice to the presenter, which stores it and returns the widget id. onCreate passes the widget
 * id from the launching intent to the presenter, fills the license spinner from a resource array
 * and leaves the city spinner empty until the presenter calls refreshPypData with cities read from
 * the database. Spinner selections and the save button only forward to the presenter, which drives
 * the screen back through the progress, toast, refresh and finish callbacks. A banner ad follows
 * the activity lifecycle.
 */
package com.tech.freak.pyp.widget;

import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tech.freak.pyp.R;
import com.tech.freak.pyp.app.ActivityScope;
import com.tech.freak.pyp.app.PypApp;
import com.tech.freak.pyp.base.PypActivity;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.calculator.PypCalculator;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.network.ConnectivityInfo;

import java.util.ArrayList;

import javax.inject.Inject;

public class PypWidgetConfigureActivity extends PypActivity<PypWidgetConfigurePresenter> implements
        PypWidgetConfigureView {

    @InjectView(R.id.city_spinner)
    Spinner citySpinner;
    @InjectView(R.id.adView)
    AdView adView;

    @InjectView(R.id.license_spinner)
    Spinner licenseSpinner;

    @ActivityScope
    @Inject
    UserPreferencesManager userPreferencesManager;

    @ActivityScope
    @Inject
    ConnectivityInfo connectivityInfo;

    @ActivityScope
    @Inject
    PypDataDBManager pypDataDBManager;

    @ActivityScope
    @Inject
    PypCalculator.Builder pypCalculatorBuilder;

    @ActivityScope
    @Inject
    PypWidgetConfigurePresenter pypWidgetConfigurePresenter;

    private ArrayAdapter<CharSequence> cityAdapter;
    private ArrayAdapter<CharSequence> licenseAdapter;

    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.pyp_widget_configure_activity);
        // Set first so that leaving the screen in any way other than a successful save reports
        // cancellation, which the widget host treats as not placing the widget.
        setResult(RESULT_CANCELED);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // setAppWidgetId also loads any city and license saved earlier for this id, which
            // refreshPypData later uses to preselect the spinners.
            presenter.setAppWidgetId(extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID));
        }
        // finish does not return early, so the rest of onCreate still runs with an invalid id.
        if (presenter.getAppWidgetId() == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
        // Starts with an empty, growable list because refreshPypData calls clear and add, which an
        // adapter backed by a fixed array would reject.
        cityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<CharSequence>());
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(cityAdapter);

        // refreshPypData can only preselect a saved license whose text matches an entry of this
        // array.
        licenseAdapter = ArrayAdapter.createFromResource(this, R.array.licenses, android.R.layout.simple_spinner_item);
        licenseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        licenseSpinner.setAdapter(licenseAdapter);
        setSpinnerListeners();
        loadAd();
    }

    @Override
    protected void injectDependencies() {
        // Builds the widget-configure component on top of the application-wide component held by
        // PypApp, then fills this activity's injected fields.
        PypAppWidgetConfigureComponent pypAppWidgetConfigureComponent =
                DaggerPypAppWidgetConfigureComponent.builder()
                .pypAppComponent(((PypApp) getApplication()).getPypAppComponent())
                .pypAppWidgetConfigureModule(new PypAppWidgetConfigureModule())
                .build();
        pypAppWidgetConfigureComponent.inject(this);
    }

    @Override
    protected void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        // The presenter detaches in super.onDestroy(), so it can no longer hide a dialog that is
        // still showing.
        hideProgressIndicator();
        super.onDestroy();
    }

    @Override
    protected PypWidgetConfigurePresenter createPresenter() {
        // Returns the instance set by injectDependencies, so this yields null if called before
        // injection.
        return pypWidgetConfigurePresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void finishActivity(Intent resultValue) {
        // A null result keeps the RESULT_CANCELED set in onCreate, so the activity closes without
        // confirming the widget.
        if (resultValue != null) {
            setResult(RESULT_OK, resultValue);
        }
        finish();
    }

    @Override
    public void showProgressIndicator() {
        // The dialog is created once, indeterminate and cancelable by the user, then reused; a
        // call while it is already showing does nothing.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(
                    this,
                    "",
                    getString(R.string.dialog_update_ongoing),
                    true, true);
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void hideProgressIndicator() {
        // Does nothing when no dialog was ever created or it is already dismissed, which lets
        // onDestroy call it unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void refreshPypData(CharSequence[] cityList, String city, String license) {
        // Replaces the whole list, e.g. three restrictions arriving give exactly three entries
        // whatever was shown before.
        cityAdapter.clear();
        for (CharSequence c : cityList) {
            cityAdapter.add(c);
        }
        cityAdapter.notifyDataSetChanged();
        // Preselection happens only for a non-empty saved value, so a new widget keeps the
        // spinner's default entry.
        if (!TextUtils.isEmpty(city)) {
            citySpinner.setSelection(cityAdapter.getPosition(city));
        }
        if (!TextUtils.isEmpty(license)) {
            licenseSpinner.setSelection(licenseAdapter.getPosition(license));
        }
    }

    @Override
    public void showToast(int string_id) {
        Toast.makeText(this, string_id, Toast.LENGTH_LONG).show();
    }

    private void setSpinnerListeners() {
        licenseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The item text, not its position, is passed, so the presenter holds the same
                // string the user sees and later saves it with the widget.
                presenter.onLicenseSelected(parent.getItemAtPosition(pos).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                presenter.onCitySelected(parent.getItemAtPosition(pos).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick(R.id.save_button)
    public void onSaveButtonClicked(View view) {
        presenter.onSave();
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        adView.loadAd(adRequest);
    }
}
