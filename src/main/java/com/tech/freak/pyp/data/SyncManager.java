/*
 * Runs as an IntentService that fetches city restrictions from the backend and reconciles the
 * local table with them. onCreate injects the backend, database manager and preference manager
 * before any intent is handled. onHandleIntent subscribes to the backend observable, and each
 * delivered PypData goes through syncDB, which updates matching cities, inserts new ones, deletes
 * cities the backend no longer lists and records the update time. Success and error are announced
 * as broadcasts unless the intent turns them off.
 */
package com.tech.freak.pyp.data;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.tech.freak.pyp.app.PypApp;
import com.tech.freak.pyp.data.db.PypDataDBManager;
import com.tech.freak.pyp.model.CityRestriction;
import com.tech.freak.pyp.model.PypData;
import com.tech.freak.pyp.network.rest.PypBackend;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Service for updating the PYP database.
 * This service will update the data from a rest API.
 */
public class SyncManager extends IntentService {

    /**
     * Class TAG information
     */
    private static final String TAG = SyncManager.class.getSimpleName();

    /**
     * Intent extra that controls the result broadcasts; when it is absent, it counts as true.
     */
    public static final String BROADCAST_ENABLED = "broadcast_enabled";

    public static final String UPDATE_SUCCESS = "com.tech.freak.pyp.UPDATE_DATA_SUCCESS";
    public static final String UPDATE_ERROR = "com.tech.freak.pyp.UPDATE_DATA_ERROR";
    public static final String UPDATE_ONGOING = "com.tech.freak.pyp.UPDATE_DATA_ONGOING";
    @Inject
    PypDataDBManager pypDataDBManager;

    @Inject
    UserPreferencesManager userPreferencesManager;

    @Inject
    PypBackend backend;

    public SyncManager() {
        this("SyncManager");
        Log.i(TAG, "SyncManager");
    }

    public SyncManager(String name){
        super(name);
        Log.i(TAG, "SyncManager: "+name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fields must be injected here, before onHandleIntent runs, because that method uses
        // backend straight away.
        injectDependencies();
    }

    private void injectDependencies(){
        ((PypApp)getApplication()).getPypAppComponent().inject(this);
    }

    /**
     * IntentService interface to allow request data processing
     *
     * @param intent Data to be processed
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        final boolean broadcastEnabled = intent.getBooleanExtra(BROADCAST_ENABLED, true);

        Observable<PypData> pypDataObservable = backend.getCityRestrictions();

        pypDataObservable.subscribe(new Subscriber<PypData>() {
            @Override
            public void onCompleted() {
                //NoOp
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "Error while Updating PypData", e);

                // Broadcast error updating data
                if(broadcastEnabled) {
                    sendBroadcast(new Intent(UPDATE_ERROR));
                }
            }

            @Override
            public void onNext(PypData pypData) {
                // A null payload or null city list ends the handling silently: no database change,
                // no update timestamp and no broadcast.
                if(pypData == null || pypData.getCityRestrictions() == null){
                    return;
                }

                syncDB(pypData.getCityRestrictions());

                if(broadcastEnabled) {
                    sendBroadcast(new Intent(UPDATE_SUCCESS));
                }
            }
        });

    }

    /**
     * Walks every stored row once: a row whose city matches a fetched entry, ignoring case, is
     * updated from it and that entry is taken out of the list; a row with no match is queued for
     * deletion by city name; rows with an empty city are left alone. What remains in the list is
     * then inserted. For example, stored A and B against fetched a and C updates A, deletes B and
     * inserts C.
     */
    private void syncDB(List<CityRestriction> cityRestrictions) {
        Cursor c = pypDataDBManager.getPypsFromDB();
        ArrayList<CharSequence> items2beDeleted = new ArrayList<>();
        String city;

        try {
            if (c != null && c.moveToFirst()){
                do {
                    city = c.getString(c.getColumnIndex(PicoyPlaca.PYP.CITY));
                    if (!TextUtils.isEmpty(city)) {
                        CityRestriction cityRestriction = getCityData(cityRestrictions, city);

                        if (cityRestriction != null) {
                            pypDataDBManager.updateCity(c.getLong(c.getColumnIndex(PicoyPlaca.PYP._ID)),
                                    cityRestriction.getRestrictions(), cityRestriction.getType(),
                                    cityRestriction.getExtraInfo());
                            // Removing the matched entry changes the list from the backend
                            // response, so each entry matches at most one row and is not inserted
                            // again below.
                            cityRestrictions.remove(cityRestriction);
                        } else {
                            items2beDeleted.add(city);
                        }
                    }

                } while (c.moveToNext());
            }
        } finally {
            // The cursor is closed before the inserts and deletes below run, even if an update
            // throws.
            if(c!=null){
                c.close();
            }
        }

        if(cityRestrictions.size() > 0){
            Log.d(TAG, "Insert remaining cities ");
            pypDataDBManager.insertCities(cityRestrictions);
        }

        if(items2beDeleted.size() > 0) {
            Log.d(TAG, "Delete obsolete cities "+items2beDeleted.size());
            pypDataDBManager.deleteCities(items2beDeleted);
        }

        // The timestamp is saved whenever syncDB finishes, also when nothing changed.
        saveLastUpdateInfo();
    }

    private void saveLastUpdateInfo() {
        userPreferencesManager.saveLastUpdateInfo();
    }

    private CityRestriction getCityData(List<CityRestriction> cityRestrictions, String city) {
        for (CityRestriction cityRestriction : cityRestrictions) {
            if(cityRestriction.getCity().equalsIgnoreCase(city)){
                return cityRestriction;
            }
        }
        return null;
    }
}
