/*
 * Drives the change-request screen end to end against the local backend. It covers opening the
 * screen from the main screen, filling in and confirming the form, the order in which the
 * presenter refuses requests, the UTC date format of the app's Gson, and a send that fails on the
 * server. Before each test the backend is started, a fake contacts provider is registered so the
 * e-mail field can offer the owner's address, and two cities, Villa and Pueblo, are stored.
 * Results are read from the backend's stored requests, the latest toast and the saved preferences.
 */
package com.tech.freak.pyp.changerequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tech.freak.pyp.AppTest;
import com.tech.freak.pyp.R;
import com.tech.freak.pyp.app.PypAppModule;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.dialogs.ConfirmActionDialog;
import com.tech.freak.pyp.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

public class ChangeRequestTest extends AppTest {

    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms. The second test probes this resend window one minute
     * inside it and one second past it.
     */
    private static final long TWELVE_HOURS = 12 * 60 * 60 * 1000;

    private UserPreferencesManager preferences;

    @Before
    public void setUp() throws Exception {
        startBackend();
        // Registers the fake under the contacts authority, so the e-mail suggestions read its
        // single row.
        Robolectric.setupContentProvider(ProfileEmailsProvider.class, ContactsContract.AUTHORITY);
        preferences = knownUser();
        // The spinners in these tests wait for exactly these two cities.
        app().getPypAppComponent().pypDataDBManager().insertCities(Arrays.asList(
                city("Villa", "weekDayRestriction", null, "1", "1", "1", "1", "1", "", ""),
                city("Pueblo", "weekDayRestriction", null, "", "", "", "", "", "", "")));
    }

    /**
     * Opens the screen with the city as an extra. It returns only after the asynchronously filled
     * city spinner holds both stored cities, because reading the selection earlier would find an
     * empty spinner.
     */
    private ChangeRequestActivity open(String city) throws Exception {
        Intent intent = new Intent(app(), ChangeRequestActivity.class).putExtra(ChangeRequestActivity.CITY_EXTRA, city);
        ChangeRequestActivity activity = Robolectric.buildActivity(ChangeRequestActivity.class, intent).setup().get();
        Spinner cities = (Spinner) activity.findViewById(R.id.spinnerUpdateCity);
        waitFor(() -> cities.getCount() == 2);
        return activity;
    }

    /**
     * Clicks send, waits until the confirm dialog fragment exists, then presses its positive
     * button, as a user would.
     */
    private static void sendAndConfirm(ChangeRequestActivity activity) throws Exception {
        activity.findViewById(R.id.buttonSend).performClick();
        waitFor(() -> fragmentOf(activity, ConfirmActionDialog.class) != null);
        ((AlertDialog) fragmentOf(activity, ConfirmActionDialog.class).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void requestChosenFromTheTodayScreenReachesTheBackend() throws Exception {
        // Starts from the main screen so that the city reaches the change screen through the
        // intent extra instead of being set by the test.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spinner todayCities = (Spinner) main.findViewById(R.id.city_spinner);
        waitFor(() -> todayCities.getCount() == 2);
        // Selecting Pueblo saves it as the user's city. Waiting on the preference makes sure the
        // save has happened before the link is clicked.
        todayCities.setSelection(1);
        waitFor(() -> "Pueblo".equals(preferences.getCity()));
        main.findViewById(R.id.textViewPypChanged).performClick();
        // Robolectric records the started activity instead of launching it, so the test opens the
        // screen itself from the captured extra.
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals("Pueblo", opened.getStringExtra(ChangeRequestActivity.CITY_EXTRA));

        ChangeRequestActivity activity = open(opened.getStringExtra(ChangeRequestActivity.CITY_EXTRA));
        // The change-type spinner must be visible on screen, not only present in the layout.
        assertTrue(activity.findViewById(R.id.spinnerChangeType).getGlobalVisibleRect(new Rect()));
        Spinner cities = (Spinner) activity.findViewById(R.id.spinnerUpdateCity);
        assertEquals("Pueblo", cities.getSelectedItem().toString());
        AutoCompleteTextView email = (AutoCompleteTextView) activity.findViewById(R.id.autoCompleteTextViewNotificationEmail);
        // Suggestions load from the contacts provider asynchronously, and the list holds one
        // entry, the fake owner's e-mail.
        waitFor(() -> email.getAdapter().getCount() == 1);
        assertEquals(ProfileEmailsProvider.OWNER_EMAIL, email.getAdapter().getItem(0));

        ((CheckBox) activity.findViewById(R.id.checkBoxSendEmail)).setChecked(true);
        assertEquals(View.VISIBLE, email.getVisibility());
        email.setText(ProfileEmailsProvider.OWNER_EMAIL);
        ((EditText) activity.findViewById(R.id.editTextComments)).setText("Ahora es 3 y 4");
        sendAndConfirm(activity);

        // The screen finishes only after a successful send, so finishing marks the backend's reply
        // as handled.
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.change_request_success), ShadowToast.getTextOfLatestToast());
        // Exactly one request is stored, and its fields are read back as JSON keys.
        assertEquals(1, backend.getInfoRequests().size());
        JsonObject stored = backend.getInfoRequests().get(0);
        assertEquals("change", stored.get("type").getAsString());
        assertEquals("Pueblo", stored.get("subject").getAsString());
        assertEquals("Ahora es 3 y 4", stored.get("message").getAsString());
        assertEquals(ProfileEmailsProvider.OWNER_EMAIL, stored.get("reply_email").getAsString());
        assertTrue(preferences.getLastInfoRequestSendDate().getTime() > 0);
    }

    @Test
    public void requestsAreRefusedInOrderResendLimitThenEmailThenNewCity() throws Exception {
        // Calls the presenter directly so that each refusal shows without going through the
        // confirm dialog.
        ChangeRequestActivity activity = open("Villa");
        ChangeRequestPresenter presenter = activity.presenter;
        EditText email = (EditText) activity.findViewById(R.id.autoCompleteTextViewNotificationEmail);
        EditText newCity = (EditText) activity.findViewById(R.id.editTextNewCity);

        // The last send was one minute short of twelve hours ago, so the window is still open. The
        // request is refused as too many before the bad e-mail is looked at, which is why the
        // field has no error.
        preferences.setLastInfoRequestSendDate(new Date(System.currentTimeMillis() - TWELVE_HOURS + 60000));
        presenter.onSendButtonClicked("Villa", "", true, "no es correo", "");
        assertEquals(activity.getString(R.string.change_request_error_too_many_requests), ShadowToast.getTextOfLatestToast());
        assertNull(email.getError());

        // One second past twelve hours, the window has passed, so the invalid e-mail is now what
        // gets flagged.
        preferences.setLastInfoRequestSendDate(new Date(System.currentTimeMillis() - TWELVE_HOURS - 1000));
        presenter.onSendButtonClicked("Villa", "", true, "no es correo", "");
        assertEquals(activity.getString(R.string.change_request_error_invalid_email), email.getError().toString());

        // The second request type switches the form to a new city and shows its field.
        presenter.onRequestTypeSelected(activity.getResources().getStringArray(R.array.change_request_types)[1]);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frameLayoutNewCityContainer).getVisibility());
        // An empty new city is refused. After these three refusals nothing has reached the
        // backend.
        presenter.onSendButtonClicked("Villa", "", false, "", "");
        assertEquals(activity.getString(R.string.change_request_error_invalid_city), newCity.getError().toString());
        assertTrue(backend.getInfoRequests().isEmpty());

        // Sent from the form while its city picker holds no cities, as before any are loaded.
        activity.setCities(new CharSequence[0]);
        // Sent through the form, which still holds the new-city type and the e-mail that was
        // refused earlier.
        newCity.setText("Tunja");
        sendAndConfirm(activity);
        waitFor(activity::isFinishing);
        assertEquals("new_city", backend.getInfoRequests().get(0).get("type").getAsString());
        assertEquals("Tunja", backend.getInfoRequests().get(0).get("subject").getAsString());
        // The box is unticked: the e-mail refused before is not sent.
        assertFalse(backend.getInfoRequests().get(0).has("reply_email"));
    }

    @Test
    public void datesAreExchangedInUtcWhateverTheDeviceZone() {
        TimeZone deviceZone = TimeZone.getDefault();
        // Bogota's zone is five hours behind UTC, so a zone-dependent format would not print
        // midnight for the epoch.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Bogota"));
        try {
            Gson gson = new PypAppModule(app()).provideGson();
            // Date(0), the epoch, is written as UTC with milliseconds and a Z suffix, and reading
            // that string back gives 0.
            assertEquals("\"1970-01-01T00:00:00.000Z\"", gson.toJson(new Date(0)));
            assertEquals(0, gson.fromJson("\"1970-01-01T00:00:00.000Z\"", Date.class).getTime());
        } finally {
            // The default zone is process-wide, so it is restored in finally to keep it from
            // leaking into later tests.
            TimeZone.setDefault(deviceZone);
        }
    }

    @Test
    public void serverFailureShowsAnErrorAndKeepsTheScreen() throws Exception {
        ChangeRequestActivity activity = open("Villa");
        // The backend is stopped before sending, so the send fails on the server call.
        backend.stop();

        // The failure shows the unknown-error toast, not a validation message.
        activity.presenter.onSendButtonClicked("Villa", "", false, "", "hola");
        waitFor(() -> activity.getString(R.string.change_request_error_unknown).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNotNull(preferences.getLastInfoRequestSendDate());
        // The saved send date is zero, the epoch, so the twelve-hour window does not block a
        // retry.
        assertEquals(0, preferences.getLastInfoRequestSendDate().getTime());
    }
}
