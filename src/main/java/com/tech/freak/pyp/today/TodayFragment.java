/*
 * Displays today's plate restriction for a chosen city and license, and delegates every decision
 * to the injected presenter. The user picks a city and a license with two spinners; each choice is
 * stored in a field and sent to the presenter, which calls back refreshPypData with the city list
 * and refreshPyP with the result. A menu item and a broadcast receiver together drive a data
 * update, with progress shown in a lazily created dialog. The floating button opens the alarm
 * dialog, showing a loaded interstitial ad first. The fragment must be injected and its views
 * bound before onActivityCreated, because that method uses the tracker, the main activity and the
 * bound views.
 */
package com.tech.freak.pyp.today;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.tech.freak.mvp.BaseFragment;
import com.tech.freak.pyp.R;
import com.tech.freak.pyp.changerequest.ChangeRequestActivity;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.dialogs.ConfirmActionDialog;
import com.tech.freak.pyp.dialogs.CreateAlarmDialog;
import com.tech.freak.pyp.main.MainActivity;
import com.tech.freak.pyp.model.LicensePlate;

import java.util.Date;

import javax.inject.Inject;

public class TodayFragment extends BaseFragment<TodayPresenter> implements TodayView {
  private static final String TAG = TodayFragment.class.getSimpleName();

  @Inject
  TodayPresenter todayPresenter;

  @Inject
  Tracker tracker;

  @InjectView(R.id.pyp_label)
  TextView pypLabel;
  @InjectView(R.id.pyp_icon)
  TextView pypIcon;
  /**
   * The current selections. Spinner listeners or the presenter through the setters write them, and
   * they restore each spinner's position whenever a new adapter is set.
   */
  private String city;
  private String license;
  @InjectView(R.id.adView)
  AdView adView;

  @Inject
  MainActivity mainActivity;
  /**
   * Created on the first showProgressIndicator and reused after that.
   */
  private ProgressDialog progressDialog;

  @InjectView(R.id.fabAddAlarm)
  FloatingActionButton fabAddAlarm;
  private UpdateCompletedReceiver updateReceiver;
  @InjectView(R.id.textViewPypChanged)
  TextView pypChanged;
  @InjectView(R.id.text_view_extra_info)
  TextView textViewExtraInfo;
  private InterstitialAd interstitialAd;

  /**
   * Id of the single update menu item, checked in onOptionsItemSelected.
   */
  private static final int UPDATE = Menu.FIRST;

  @InjectView(R.id.license_spinner)
  Spinner licenseSpinner;
  @InjectView(R.id.city_spinner)
  Spinner citySpinner;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.today_fragment, parent, false);
    // Without this, onCreateOptionsMenu is never called and the update item does not appear.
    setHasOptionsMenu(true);
    return v;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Order: analytics first, then adapters and ads, then click listeners on the views that are
    // now set up.
    initAnalytics();
    initViews();
    initListeners();
  }

  @Override
  public void onResume() {
    Log.d(TAG, "onResume");
    super.onResume();
    adView.resume();
    // The presenter is notified on every resume, after the ad view has been resumed.
    todayPresenter.todayFragmentResumed();
  }

  @Override
  public void onPause() {
    adView.pause();
    // Dismisses a showing dialog when leaving; a later showProgressIndicator shows the same
    // instance again.
    hideProgressIndicator();
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    adView.destroy();
    // After this, requestNewInterstitial does nothing.
    interstitialAd = null;
    super.onDestroyView();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    menu.add(0, UPDATE, 0, R.string.menu_update_db);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch(item.getItemId()) {
      // The update item is consumed here; any other id goes to the superclass.
      case UPDATE:
        todayPresenter.onUpdateClicked();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * @return the city
   */
  @Override
  public String getCity() {
    return city;
  }

  /**
   * @param city 
   *          the city to set
   */
  @Override
  public void setCity(String city) {
    this.city = city;
  }

  /**
   * @return the license
   */
  @Override
  public String getLicense() {
    return license;
  }

  /**
   * @param license 
   *          the license to set
   */
  @Override
  public void setLicense(String license) {
    this.license = license;
  }

  /**
   * Method that dispatches Intent to initialize ChangeRequest Activity with current city
   */
  @Override
  public void showChangeRequestScreen(String cityName) {
    Intent changeRequestIntent = new Intent(getActivity(), ChangeRequestActivity.class);
    changeRequestIntent.putExtra("city", cityName);
    startActivity(changeRequestIntent);
    // The new screen slides in from the bottom, and 0 means the outgoing screen gets no animation.
    getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
  }

  @Override
  public void showAlarmDialog() {
    CreateAlarmDialog createAlarmDialog = CreateAlarmDialog.newInstance();
    // Commits even if state was already saved, so the dialog may be lost on restore instead of
    // causing an exception.
    getFragmentManager().beginTransaction().add(createAlarmDialog, null).commitAllowingStateLoss();
  }

  @Override
  public void showUpdateDataDialog(ConfirmActionDialog.ActionConfirmedListener listener) {
    ConfirmActionDialog updateDataDialog = ConfirmActionDialog.newInstance(R.string.dialog_confirm_update_db);
    updateDataDialog.setListener(listener);
    updateDataDialog.show(getFragmentManager(), null);
  }

  @Override
  public void showProgressIndicator() {
    // The first call creates an indeterminate, cancelable dialog on the main activity; later calls
    // only show it again if it was hidden.
    if (progressDialog == null) {
      progressDialog =
          ProgressDialog.show(mainActivity, "", getString(R.string.dialog_update_ongoing), true, true);
    } else {
      if (!progressDialog.isShowing()) {
        progressDialog.show();
      }
    }
  }

  @Override
  public void hideProgressIndicator() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  /**
   * Set spinner elements from the MVC model.
   */
  @Override
  public void refreshPypData(CharSequence[] cityList) {
    // A new adapter is built on each call, then the stored city is selected again and the spinner
    // listeners are attached again.
    ArrayAdapter<CharSequence> city_adapter =
        new ArrayAdapter<CharSequence>(mainActivity, android.R.layout.simple_spinner_item, cityList);
    city_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    citySpinner.setAdapter(city_adapter);
    if (!TextUtils.isEmpty(city)) {
      citySpinner.setSelection(city_adapter.getPosition(city));
    }
    setSpinnerListeners();
  }

  /**
   * Shows the given plate restriction: plate background, today's text, label and extra info.
   *
   * @param pyp the pyp
   */
  @Override
  public void refreshPyP(LicensePlate pyp) {
    Log.d(TAG, "refreshPyP() ");

    pypIcon.setBackgroundResource(pyp.getLicensePlate());

    // For example, restrictions "1,2" and city "Cali" give "<DAY>\n1-2\nCALI". The day comes from
    // DAY_WEEK in upper case, the restriction line is added only when not null, and replace then
    // changes every comma in the whole text to a hyphen.
    String text = PypDataDBManager.DAY_WEEK.format(new Date()) + "\n";
    text = text.toUpperCase();
    if (pyp.getRestrictions() != null) {
      text += pyp.getRestrictions() + "\n";
    }
    text += pyp.getCity().toUpperCase();

    pypIcon.setText(text.replace(',', '-'));
    // The label depends only on isRestricted; the icon text is shown either way.
    if (pyp.isRestricted()) {
      pypLabel.setText(R.string.pypLabel);
    } else {
      pypLabel.setText(R.string.no_pyplabel);
    }

    // Null or empty extra info hides the view completely instead of leaving an empty gap.
    if (!TextUtils.isEmpty(pyp.getExtraInfo())) {
      textViewExtraInfo.setVisibility(View.VISIBLE);
      textViewExtraInfo.setText(pyp.getExtraInfo());
    } else {
      textViewExtraInfo.setVisibility(View.GONE);
    }
  }

  /**
   * The screen name is the class's simple name, "TodayFragment"; the city listener later replaces
   * it with "/" plus the city.
   */
  private void initAnalytics() {
    // Set screen name.
    tracker.setScreenName(TAG);

    // Send a screen view.
    tracker.send(new HitBuilders.AppViewBuilder().build());
  }

  private void initViews() {
    ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(false);
    ArrayAdapter<CharSequence> license_adapter =
        ArrayAdapter.createFromResource(mainActivity, R.array.licenses, android.R.layout.simple_spinner_item);
    license_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    licenseSpinner.setAdapter(license_adapter);
    // The saved license is selected only when it is non-null and non-empty.
    if (license != null && !license.equalsIgnoreCase("")) {
      // Set selection as previous selected value
      licenseSpinner.setSelection(license_adapter.getPosition(license));
    }

    // Load an ad request
    AdRequest adRequest =
        new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
    adView.loadAd(adRequest);

    // A new interstitial is made for each created view, and loading starts at once so it may be
    // ready for the first button tap.
    this.interstitialAd = new InterstitialAd(getMainActivity());
    this.interstitialAd.setAdUnitId(getString(R.string.admob_intersitial_id));

    requestNewInterstitial();
  }

  private void requestNewInterstitial() {
    // Null after onDestroyView, so reloading stops once the view is gone.
    if (interstitialAd != null) {
      AdRequest interstitialAdRequest = new AdRequest.Builder().build();
      interstitialAd.loadAd(interstitialAdRequest);
    }
  }

  private void initListeners() {
    // Reports a changed PyP through the presenter
    pypChanged.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        todayPresenter.onPypChangedClicked();
      }
    });

    // AddAlarm Floating Action Button onClick
    fabAddAlarm.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // If an ad is loaded, the alarm flow waits until the ad is closed, and the next ad starts
        // loading at that point. Otherwise the presenter is called directly, so the alarm flow
        // runs with or without an ad.
        if (interstitialAd.isLoaded()) {
          interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
              super.onAdClosed();
              requestNewInterstitial();
              todayPresenter.onAddAlarmClicked();
            }
          });
          interstitialAd.show();
        } else {
          todayPresenter.onAddAlarmClicked();
        }
      }
    });
  }

  /**
   * Sets the selection listeners of the city and license spinners.
   */
  protected void setSpinnerListeners() {
    // The city listener also sends a screen view for each selected city; the license listener only
    // updates the field and the presenter.
    citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The field is updated here, like license, so the change request gets the chosen city.
        city = parent.getItemAtPosition(pos).toString();
        todayPresenter.onCitySelected(city);
        // Newlines become spaces, so "A\nB" is sent as "/A B".
        tracker.setScreenName("/" + city.replace('\n', ' '));
        tracker.send(new HitBuilders.AppViewBuilder().build());
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        // With no selection, the spinner falls back to the first item and the presenter gets that
        // item.
        citySpinner.setSelection(0);
        todayPresenter.onCitySelected(parent.getItemAtPosition(0).toString());
      }
    });
    licenseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Kept in the field so later adapter rebuilds restore this license.
        license = parent.getItemAtPosition(pos).toString();
        todayPresenter.onLicenseSelected(license);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        licenseSpinner.setSelection(0);
        todayPresenter.onLicenseSelected(licenseSpinner.getItemAtPosition(0).toString());
      }
    });
  }

  @Override
  protected void injectDependencies() {
    // A new component is built each time this runs; the cast requires the host activity to be a
    // MainActivity that already has its main component.
    TodayComponent todayComponent = DaggerTodayComponent.builder()
        .todayModule(new TodayModule())
        .mainComponent(((MainActivity)getActivity()).getMainComponent())
        .build();
    todayComponent.inject(this);
  }

  @Override
  protected TodayPresenter createPresenter() {
    // Returns the injected field, so injectDependencies must already have run; otherwise the
    // result is null.
    return todayPresenter;
  }

  @Override
  public void startDataUpdateReceiver() {
    // One receiver handles all three update actions. It is registered on the activity and stored
    // so that stopDataUpdateReceiver can unregister this exact instance.
    updateReceiver = new UpdateCompletedReceiver();
    IntentFilter filter = new IntentFilter("com.tech.freak.pyp.UPDATE_DATA_SUCCESS");
    filter.addAction("com.tech.freak.pyp.UPDATE_DATA_ERROR");
    filter.addAction("com.tech.freak.pyp.UPDATE_DATA_ONGOING");
    getActivity().registerReceiver(updateReceiver, filter);
  }

  @Override
  public void stopDataUpdateReceiver() {
    getActivity().unregisterReceiver(updateReceiver);
  }
  
  /**
   * Receiver that handles the data update broadcasts.
   */
  private class UpdateCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Success and error each send an analytics event, show a long toast and notify the
      // presenter, while "ongoing" only notifies the presenter. Any other action is ignored.
      String action = intent.getAction();
      if (action.equalsIgnoreCase("com.tech.freak.pyp.UPDATE_DATA_SUCCESS")) {
        Log.d(TAG, "Update success");
        tracker.send(new HitBuilders.EventBuilder().setCategory("Update")
            .setAction("update_finished_success").setLabel("Success").build());
        Toast.makeText(context, getString(R.string.notification_update_success), Toast.LENGTH_LONG)
            .show();
        todayPresenter.onUpdateSuccess();
      } else if (action.equalsIgnoreCase("com.tech.freak.pyp.UPDATE_DATA_ERROR")) {
        Log.d(TAG, "Update error");
        tracker.send(new HitBuilders.EventBuilder().setCategory("Update")
            .setAction("update_finished_error").setLabel("Error").build());
        Toast.makeText(context, getString(R.string.notification_update_error), Toast.LENGTH_LONG)
            .show();
        todayPresenter.onUpdateError();
      } else if (action.equalsIgnoreCase("com.tech.freak.pyp.UPDATE_DATA_ONGOING")) {
        Log.d(TAG, "Update ongoing");
        todayPresenter.onUpdateOngoing();
      }
    }
  }

  @Override
  public MainActivity getMainActivity() {
    // The injected activity, which is also used as the context for the adapters and the progress
    // dialog.
    return mainActivity;
  }
}
