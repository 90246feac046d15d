/*
 * Shows the change-request form, where the user picks a request type, then either chooses an
 * existing city or types a new one, adds comments and optionally a notification email, and
 * confirms before the values go to ChangeRequestPresenter. The activity acts as a passive view:
 * its spinner and checkbox listeners pass each change to the presenter, and the presenter calls
 * back through ChangeRequestView methods to switch modes, fill the city and email lists, show
 * errors and toggle a progress dialog. injectDependencies builds the Dagger component that
 * supplies the presenter. A banner ad follows the activity lifecycle, and a preloaded interstitial
 * may be shown when leaving.
 */
package com.tech.freak.pyp.changerequest;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tech.freak.pyp.R;
import com.tech.freak.pyp.app.PypApp;
import com.tech.freak.pyp.base.PypActivity;
import com.tech.freak.pyp.dialogs.ConfirmActionDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChangeRequestActivity extends PypActivity<ChangeRequestPresenter> implements ChangeRequestView {

    /**
     * Intent extra key whose string value getCity returns; without that extra getCity returns
     * null.
     */
    public static final String CITY_EXTRA = "city";
    /**
     * Created on the first showProgressIndicator call and reused after that.
     */
    private ProgressDialog progressDialog;

    private ChangeRequestComponent changeRequestComponent;
    private ArrayAdapter<CharSequence> cityAdapter;
    private ArrayAdapter<CharSequence> requestTypeAdapter;
    private ArrayAdapter<String> autoCompleteEmailAdapter;

    private InterstitialAd interstitialAd;


    /**
     * Package-private because Dagger field injection assigns it directly in injectDependencies.
     */
    @Inject
    ChangeRequestPresenter presenter;

    /**
     * The bound view fields are package-private because ChangeRequestActivity$$ViewInjector
     * assigns and nulls them directly.
     */
    @InjectView(R.id.adView)
    AdView adView;

    @InjectView(R.id.spinnerChangeType)
    Spinner spinnerChangeType;

    @InjectView(R.id.editTextNewCity)
    EditText editTextNewCity;

    @InjectView(R.id.frameLayoutNewCityContainer)
    FrameLayout frameLayoutNewCityContainer;


    @InjectView(R.id.textViewUpdateCity)
    TextView textViewUpdateCity;

    @InjectView(R.id.spinnerUpdateCity)
    Spinner spinnerUpdateCity;


    @InjectView(R.id.linearLayoutUpdateCityContainer)
    LinearLayout linearLayoutUpdateCityContainer;


    @InjectView(R.id.frameLayoutCityInfoContainer)
    FrameLayout frameLayoutCityInfoContainer;

    @InjectView(R.id.editTextComments)
    EditText editTextComments;

    @InjectView(R.id.autoCompleteTextViewNotificationEmail)
    AutoCompleteTextView autoCompleteTextViewNotificationEmail;


    @InjectView(R.id.checkBoxSendEmail)
    CheckBox checkBoxSendEmail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews and initListeners dereference the bound views, so they run only after the
        // layout is set.
        setContentView(R.layout.activity_change_request);
        initViews();
        initListeners();
    }

    /**
     * Returns the injected field, so injectDependencies must already have run, or this returns
     * null.
     */
    @Override
    protected ChangeRequestPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void injectDependencies() {
        changeRequestComponent = DaggerChangeRequestComponent.builder()
                .pypAppComponent(((PypApp) getApplication()).getPypAppComponent())
                .changeRequestModule(new ChangeRequestModule(this))
                .build();
        changeRequestComponent.inject(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Uses no enter animation for the screen underneath and slides this one out downward.
        overridePendingTransition(0, R.anim.abc_slide_out_bottom);
    }

    @Override
    public String getCity() {
        return getIntent().getStringExtra(CITY_EXTRA);
    }

    @Override
    public void showProgressIndicator() {
        if (progressDialog == null) {
            // The dialog is indeterminate and cancelable, so the user can dismiss it; a later call
            // shows the same instance again instead of creating a second one.
            progressDialog = ProgressDialog.show(this, "", getString(R.string.dialog_update_ongoing), true, true);
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressIndicator() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setCities(CharSequence[] cityList) {
        // Replaces the picker contents entirely; with an empty array the picker has no selected
        // item, which onSendButtonClicked turns into a null city.
        cityAdapter.clear();
        for (CharSequence city : cityList) {
            cityAdapter.add(city);
        }
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSelectedCity(String city) {
        // getPosition finds the first entry equal to city among those added by setCities.
        spinnerUpdateCity.setSelection(cityAdapter.getPosition(city));
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    protected void onPause() {
        // The banner pauses before the base class pauses, mirroring onResume, which resumes it
        // after.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        // The presenter detaches in super.onDestroy(), so it can no longer hide a dialog that is
        // still showing.
        hideProgressIndicator();
        // Cleared so that requestNewInterstitial() does nothing once the screen is destroyed.
        interstitialAd = null;
        super.onDestroy();
    }

    @Override
    public void showNewCityUI() {
        // New-city mode hides the city picker row, shows the free-text city field and reveals the
        // info and comments sections that initViews hid.
        linearLayoutUpdateCityContainer.setVisibility(View.GONE);
        frameLayoutNewCityContainer.setVisibility(View.VISIBLE);
        frameLayoutCityInfoContainer.setVisibility(View.VISIBLE);
        editTextComments.setVisibility(View.VISIBLE);
    }

    @Override
    public void showChangeCityUI() {
        // Change-city mode reverses showNewCityUI for the two city containers; the info and
        // comments sections are revealed in the same way.
        linearLayoutUpdateCityContainer.setVisibility(View.VISIBLE);
        frameLayoutNewCityContainer.setVisibility(View.GONE);
        frameLayoutCityInfoContainer.setVisibility(View.VISIBLE);
        editTextComments.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAutoCompleteEmails(List<String> emails) {
        autoCompleteEmailAdapter.clear();
        for (String email : emails) {
            autoCompleteEmailAdapter.add(email);
        }
        autoCompleteEmailAdapter.notifyDataSetChanged();
    }

    @Override
    public void changeEmailFieldVisibility(boolean show) {
        autoCompleteTextViewNotificationEmail.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(int message_id) {
        // Two validation messages appear inline on their fields, and any other string resource
        // becomes a long toast; for example, change_request_error_invalid_email marks the email
        // field and shows no toast.
        switch (message_id) {
            case R.string.change_request_error_invalid_city:
                editTextNewCity.setError(getString(message_id));
                break;

            case R.string.change_request_error_invalid_email:
                autoCompleteTextViewNotificationEmail.setError(getString(message_id));
                break;

            default:
                Toast.makeText(this, message_id, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void close() {
        // Leaves through onBackPressed so a loaded interstitial can show before the screen
        // finishes.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // With an interstitial ready, the activity finishes only once the user closes the ad;
        // otherwise the normal back handling finishes it at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.buttonSend)
    public void onSendButtonClicked() {
        // Clears errors from a previous attempt, so only those the presenter raises for this
        // submission remain.
        autoCompleteTextViewNotificationEmail.setError(null);
        editTextNewCity.setError(null);

        ConfirmActionDialog confirmActionDialog = ConfirmActionDialog.newInstance(R.string.change_request_confirmation_message);
        confirmActionDialog.setListener(new ConfirmActionDialog.ActionConfirmedListener() {
            @Override
            public void onActionConfirmed() {
                // Fields are read when the user confirms. Both the picked city and the typed city
                // are passed whatever mode is active; the presenter chooses which to use. With no
                // cities in the picker, the picked city is null.
                presenter.onSendButtonClicked(
                        spinnerUpdateCity.getSelectedItem() != null ? spinnerUpdateCity.getSelectedItem().toString() : null,
                        editTextNewCity.getText().toString(),
                        checkBoxSendEmail.isChecked(),
                        autoCompleteTextViewNotificationEmail.getText().toString(),
                        editTextComments.getText().toString()
                );
            }
        });
        // Nothing reaches the presenter unless onActionConfirmed runs.
        confirmActionDialog.show(getSupportFragmentManager(), null);

    }

    private void initViews() {
        // Registers the emulator as a test device so runs there receive test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        adView.loadAd(adRequest);


        // These sections stay hidden until the presenter picks a mode through showNewCityUI,
        // showChangeCityUI or changeEmailFieldVisibility.
        frameLayoutCityInfoContainer.setVisibility(View.GONE);
        editTextComments.setVisibility(View.GONE);
        autoCompleteTextViewNotificationEmail.setVisibility(View.GONE);

        // Starts empty until setCities fills it; it has to exist before initListeners and
        // setCities use it.
        cityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<CharSequence>());
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerUpdateCity.setAdapter(cityAdapter);

        // Request types come from a string array resource, and their text is what
        // onRequestTypeSelected receives.
        requestTypeAdapter = ArrayAdapter.createFromResource(this, R.array.change_request_types, android.R.layout.simple_spinner_item);
        requestTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerChangeType.setAdapter(requestTypeAdapter);

        autoCompleteEmailAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, new ArrayList<String>());
        autoCompleteTextViewNotificationEmail.setAdapter(autoCompleteEmailAdapter);

        // Creates the interstitial and starts its first load here, so it can be ready when the
        // user leaves.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_intersitial_id));
        requestNewInterstitial();
    }

    private void initListeners() {
        spinnerChangeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Sends the selected type's text rather than its position; a Spinner also reports
                // its initial selection once laid out.
                presenter.onRequestTypeSelected(requestTypeAdapter.getItem(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerUpdateCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each pick in the city picker is forwarded to the presenter by name.
                presenter.onCitySelected(cityAdapter.getItem(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        checkBoxSendEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is forwarded with the new checked state.
                presenter.onNotificationSettingsChanged(isChecked);
            }
        });
    }

    private void requestNewInterstitial() {
        if (interstitialAd != null) {
            // Uses a plain request without the emulator test device that the banner's request
            // adds.
            AdRequest interstitialAdRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(interstitialAdRequest);
        }
    }

}
