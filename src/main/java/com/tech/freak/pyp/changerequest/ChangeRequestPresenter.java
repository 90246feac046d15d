/*
 * Runs a form for sending an info request, either a change to a city or a new city, to the
 * backend. On attach it takes the current city from the view and loads city restrictions from the
 * database through the base class subscription; onNext fills the city list. It also starts a
 * background read of the device profile's email addresses for autocomplete. User events edit one
 * lazily created InfoRequest. A send fills the message, subject and reply email, validates the
 * resend window, then the email, then the city, uploads the request and records the send time on
 * success; each view call first checks that a view is still attached.
 */
package com.tech.freak.pyp.changerequest;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.tech.freak.mvp.rx.AndroidSchedulerTransformer;
import com.tech.freak.mvp.rx.BaseRxPresenter;
import com.tech.freak.pyp.R;
import com.tech.freak.pyp.data.UserPreferencesManager;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.model.CityRestriction;
import com.tech.freak.pyp.model.InfoRequest;
import com.tech.freak.pyp.network.rest.PypBackend;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ChangeRequestPresenter extends BaseRxPresenter<List<CityRestriction>, ChangeRequestView>
{
    private final PypDataDBManager pypDataDBManager;
    private final ContentResolver contentResolver;
    private final UserPreferencesManager userPreferencesManager;
    private final PypBackend pypBackend;

    /**
     * 1000 ms × 3600 s × 12 = 43,200,000 ms, a 12-hour window after the last successful send in
     * which getDateInfoErrorId rejects a new one.
     */
    private final static  long MIN_INFO_REQUEST_RESEND_TIME_MILLIS = 1000 * 3600 * 12;
    private final static String[] PROFILE_ADDRESS_PROJECTION = new String[] {
            ContactsContract.CommonDataKinds.Email.ADDRESS,
            ContactsContract.CommonDataKinds.Email.IS_PRIMARY,
    };
    /**
     * Position of the email address column in PROFILE_ADDRESS_PROJECTION, so it must follow that
     * array's order.
     */
    private final static int ADDRESS_INDEX = 0;

    private ChangeRequestView view;
    /**
     * Created by getInfoRequest and never cleared, so it lives for as long as this presenter does.
     */
    private InfoRequest infoRequest;

    /**
     * Taken from the view on attach, replaced by onCitySelected, and applied as the selection each
     * time the city list arrives.
     */
    private String city;

    public ChangeRequestPresenter(PypDataDBManager pypDataDBManager, ContentResolver contentResolver, UserPreferencesManager userPreferencesManager, PypBackend pypBackend)
    {
        this.pypDataDBManager = pypDataDBManager;
        this.contentResolver = contentResolver;
        this.userPreferencesManager = userPreferencesManager;
        this.pypBackend = pypBackend;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

    }

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {

    }

    @Override
    public void attachView(ChangeRequestView view)
    {
        // The view is stored before the check, so attaching null leaves the presenter detached and
        // starts no loading.
        this.view = view;
        if(isViewAttached())
        {
            city = view.getCity();
            getInfoFromDB();
        }
    }

    @Override
    public void detachView(boolean retainInstance)
    {
        // retainInstance is ignored; with the view gone, callbacks still pending skip all UI work
        // but keep their other effects.
        view = null;
    }

    @Override
    protected void onNext(List<CityRestriction> cityRestrictions)
    {
        if(isViewAttached())
        {
            if(cityRestrictions != null)
            {
                // Keeps list order, e.g. restrictions for [A, B] give cities {A, B}.
                CharSequence cities[] = new CharSequence[cityRestrictions.size()];
                for (int i = 0; i < cityRestrictions.size(); i++)
                {
                    CityRestriction cityRestriction = cityRestrictions.get(i);
                    cities[i] = cityRestriction.getCity();
                }
                view.setCities(cities);
				// The remembered city is applied only after the new list is set.
				view.setSelectedCity(city);
            }

            // Hidden even when the list is null, so the indicator never stays up after a result.
            view.hideProgressIndicator();
        }
    }

    @Override
    protected void onError(Throwable e)
    {
        if(isViewAttached())
        {
            // A load failure only hides the indicator; no message is shown.
            view.hideProgressIndicator();
        }
    }

    @Override
    protected void onCompleted()
    {

    }

    public boolean isViewAttached()
    {
        return view != null;
    }

    private void getInfoFromDB()
    {
        if(isViewAttached())
        {
            view.showProgressIndicator();
            Observable<CityRestriction> cityRestrictionsObservable = pypDataDBManager.getCityRestrictionsObservable();
            // toList collects every emitted restriction, so onNext receives the whole set in one
            // call.
            subscribe(cityRestrictionsObservable.toList());

            // Started right away without waiting for the database result; the two loads report to
            // the view separately.
            getUserEmailInfo();

        }
    }

    private void getUserEmailInfo()
    {
        // The profile contact needs API 14 or later; on older devices no autocomplete emails are
        // set.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            new AsyncTask<Void, Void, List<String>>()
            {

                @Override
                protected List<String> doInBackground(Void... params)
                {
                    List<String> emails = new ArrayList<String>();

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    {
                        // Retrieves data rows for the device user's 'profile' contact.
                        Uri profileUri = Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI,
                                ContactsContract.Contacts.Data.CONTENT_DIRECTORY);

                        // Reads only email rows of the profile contact, with primary addresses
                        // first.
                        Cursor cursor = contentResolver.query(profileUri, PROFILE_ADDRESS_PROJECTION,
                                // Selects only email address rows
                                ContactsContract.Contacts.Data.MIMETYPE +
                                        " = ?", new String[] {ContactsContract.CommonDataKinds.Email
                                .CONTENT_ITEM_TYPE},
                                // Show primary email addresses first. Note that there won't be
                                // a primary email address if the user hasn't specified one.
                                ContactsContract.CommonDataKinds.Email.IS_PRIMARY + " DESC");

                        // An empty cursor fails moveToFirst, leaving an empty list.
                        if(cursor.moveToFirst())
                        {
                            while (!cursor.isAfterLast())
                            {
                                String email = cursor.getString(ADDRESS_INDEX);
                                emails.add(email);
                                cursor.moveToNext();
                            }
                        }
                        cursor.close();
                    }

                    return emails;
                }

                @Override
                protected void onPostExecute(List<String> strings)
                {
                    super.onPostExecute(strings);
                    // onPostExecute runs on the main thread, but the view may have detached while
                    // the query ran.
                    if(isViewAttached())
                    {
                        view.setAutoCompleteEmails(strings);
                    }
                }
            }.execute();
        }
    }

    public void onSendButtonClicked(String changeCity, String newCity, boolean shouldNotifyAdmin, String email, String message)
    {
        // Fields are written before validation, so a rejected attempt still leaves them on the
        // shared request.
        getInfoRequest().setMessage(message);

        // The subject comes from the field matching the selected type; with any other type the
        // subject is left unchanged.
        if(getInfoRequest().getType().equals("change"))
            getInfoRequest().setSubject(changeCity);
        else if(getInfoRequest().getType().equals("new_city"))
            getInfoRequest().setSubject(newCity);
        // When no notification is wanted, no reply email is sent, not even one from an earlier
        // attempt.
        getInfoRequest().setReply_email(shouldNotifyAdmin ? email : null);

        // Validation reads the reply email from the request, so it must follow the setters above.
        boolean infoIsValid = validateInfo(shouldNotifyAdmin, newCity);

        if(infoIsValid)
        {
            sendInfoRequest();
        }
    }

    private void sendInfoRequest()
    {
        Observable<InfoRequest> infoRequestObservable = pypBackend.uploadInfoRequest(getInfoRequest());
        // Callbacks are delivered through AndroidSchedulerTransformer.
        infoRequestObservable.compose(new AndroidSchedulerTransformer<InfoRequest>())
        .subscribe(new Subscriber<InfoRequest>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {

                if(isViewAttached())
                {
                    view.showMessage(R.string.change_request_error_unknown);
                    Log.e(ChangeRequestPresenter.class.getSimpleName(), "Error", e);
                }
            }

            @Override
            public void onNext(InfoRequest infoRequest)
            {
                // Saved before the attach check, so the resend window starts even if the screen
                // has already gone.
                userPreferencesManager.setLastInfoRequestSendDate(new Date());
                if(isViewAttached())
                {
                    view.showMessage(R.string.change_request_success);
                    view.close();
                }
            }
        });
    }

    private boolean validateInfo(boolean shouldNotifyAdmin, String newCity)
    {
        boolean success = true;
        // Checks run in order (time, email, city), and the first nonzero id wins; e.g. an early
        // send with a bad email shows only the too-many-requests message.
        int error_message_id = getDateInfoErrorId();
        if(error_message_id == 0)
            error_message_id = getEmailErrorId(shouldNotifyAdmin);

        if(error_message_id == 0)
            error_message_id = getCityErrorId(newCity);

        if(error_message_id != 0)
        {
            success = false;
            if(isViewAttached())
            {
                view.showMessage(error_message_id);

            }
        }

        return success;
    }

    private int getCityErrorId(String newCity)
    {
        int error_message_id = 0;

        // Only new_city requests need a city name; change requests pass whatever the text.
        if(getInfoRequest().getType().equals("new_city") && TextUtils.isEmpty(newCity))
        {
            error_message_id = R.string.change_request_error_invalid_city;
        }

        return error_message_id;
    }

    private int getEmailErrorId(boolean shouldNotifyAdmin)
    {
        int error_message_id = 0;
        // With notification off the email is not checked; with it on, an empty address or one not
        // matching EMAIL_ADDRESS fails.
        if(shouldNotifyAdmin && (TextUtils.isEmpty(getInfoRequest().getReply_email()) || !Patterns.EMAIL_ADDRESS.matcher(getInfoRequest().getReply_email()).matches()))
        {
            error_message_id = R.string.change_request_error_invalid_email;
        }
        return error_message_id;
    }

    private int getDateInfoErrorId()
    {
        int error_message_id = 0;
        Date currentDate = new Date();
        Date lastInfoRequestSendDate = userPreferencesManager.getLastInfoRequestSendDate();
        // E.g. a send 5 hours after the last: 18,000,000 < 43,200,000, so it is rejected.
        if((currentDate.getTime() - lastInfoRequestSendDate.getTime() < MIN_INFO_REQUEST_RESEND_TIME_MILLIS))
        {
            error_message_id = R.string.change_request_error_too_many_requests;
        }
        return error_message_id;
    }

    public void onNotificationSettingsChanged(boolean isChecked)
    {
        if(isViewAttached())
        {
            view.changeEmailFieldVisibility(isChecked);
        }
    }

    public void onRequestTypeSelected(String requestType)
    {
        // Maps the two display labels, ignoring case, to type codes; any other label leaves the
        // type unchanged.
        if(requestType.equalsIgnoreCase("Cambio en tu ciudad"))
        {
            getInfoRequest().setType("change");
            if(isViewAttached())
            {
                view.showChangeCityUI();
            }
        }
        else if(requestType.equalsIgnoreCase("A\u00f1adir nueva ciudad"))
        {
            getInfoRequest().setType("new_city");
            if(isViewAttached())
            {
                view.showNewCityUI();
            }
        }
    }

    public void onCitySelected(String city)
    {
        // Only stored here; the view is not updated.
        this.city = city;
    }

    /**
     * Created on first use and reused for every send, so fields from a failed attempt carry over,
     * except the reply email, which each send sets.
     */
    public InfoRequest getInfoRequest()
    {
        if(infoRequest == null)
        {
            infoRequest = new InfoRequest();
        }
        return infoRequest;
    }
}
