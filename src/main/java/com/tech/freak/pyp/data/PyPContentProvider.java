/*
 * Exposes the single table through content URIs: the bare table path addresses all rows, and the
 * table path plus a number addresses one row by id. Each operation matches the URI, opens the
 * database through the shared helper, runs the statement and then notifies observers, so cursors
 * returned by query can refresh after later changes. Inserts are accepted only on the bare table
 * path and go through the helper's prepared inserter rather than SQLiteDatabase.insert.
 */
package com.tech.freak.pyp.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public class PyPContentProvider extends ContentProvider{
    private static final String TAG = "PyPContentProvider";

    protected static final String DATABASE_NAME = "pyp.db";
    protected static final int DATABASE_VERSION = 2;

    /**
     * Maps an incoming URI to PYP or PYP_ID; anything else yields NO_MATCH and reaches the default
     * branch of each switch, which throws.
     */
    private static final UriMatcher sUriMatcher;

    private static final int PYP = 1;
    private static final int PYP_ID = 2;

    /**
     * Maps each public column name to itself; with this map set on the query builder, a projection
     * may name only these eleven columns, and a null projection selects all of them.
     */
    private static HashMap<String, String> PyPProjectionMap;

    static {
        sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        sUriMatcher.addURI(PicoyPlaca.AUTHORITY, PicoyPlaca.PYP_TABLE_NAME, PYP);
        // The # wildcard matches only digits, so the id later read with getPathSegments().get(1)
        // is numeric, e.g. the path picoyplaca/7 gives segment 1 equal to 7.
        sUriMatcher.addURI(PicoyPlaca.AUTHORITY, PicoyPlaca.PYP_TABLE_NAME + "/#", PYP_ID);

        PyPProjectionMap = new HashMap<String, String>();
        PyPProjectionMap.put(PicoyPlaca.PYP._ID, PicoyPlaca.PYP._ID);
        PyPProjectionMap.put(PicoyPlaca.PYP.CITY, PicoyPlaca.PYP.CITY);
        PyPProjectionMap.put(PicoyPlaca.PYP.TYPE, PicoyPlaca.PYP.TYPE);
        PyPProjectionMap.put(PicoyPlaca.PYP.EXTRA_INFO, PicoyPlaca.PYP.EXTRA_INFO);
        PyPProjectionMap.put(PicoyPlaca.PYP.MONDAY, PicoyPlaca.PYP.MONDAY);
        PyPProjectionMap.put(PicoyPlaca.PYP.TUESDAY, PicoyPlaca.PYP.TUESDAY);
        PyPProjectionMap.put(PicoyPlaca.PYP.WEDNESDAY, PicoyPlaca.PYP.WEDNESDAY);
        PyPProjectionMap.put(PicoyPlaca.PYP.THURSDAY, PicoyPlaca.PYP.THURSDAY);
        PyPProjectionMap.put(PicoyPlaca.PYP.FRIDAY, PicoyPlaca.PYP.FRIDAY);
        PyPProjectionMap.put(PicoyPlaca.PYP.SATURDAY, PicoyPlaca.PYP.SATURDAY);
        PyPProjectionMap.put(PicoyPlaca.PYP.SUNDAY, PicoyPlaca.PYP.SUNDAY);
    }

    private PicoyPlacaDatabasehelper mDbHelper;
    private Context mContext;

    @Override
    public boolean onCreate() {
        Log.i(TAG, "onCreate");
        mContext = getContext();
        // Uses the process-wide helper rather than a new one, so the provider shares one database
        // with other callers of getInstance.
        mDbHelper = PicoyPlacaDatabasehelper.getInstance(mContext);

        return true;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Log.i(TAG, "query");
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        switch (sUriMatcher.match(uri)) {
            case PYP:
                qb.setTables(PicoyPlaca.PYP_TABLE_NAME);
                qb.setProjectionMap(PyPProjectionMap);
                break;
            case PYP_ID:
                qb.setTables(PicoyPlaca.PYP_TABLE_NAME);
                qb.setProjectionMap(PyPProjectionMap);
                // Restricts the rows to the id taken from the URI; a caller's selection is
                // combined with this condition by the builder using AND.
                qb.appendWhere(PicoyPlaca.PYP_TABLE_NAME + "." + PicoyPlaca.PYP._ID + "=" + uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI " + uri);
        }

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);

        // Registers the cursor for change notifications on the queried URI, which the notifyChange
        // calls in insert, update and delete then trigger.
        c.setNotificationUri(mContext.getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        // Opening the database sets up the inserter in onOpen
        mDbHelper.getWritableDatabase();

        ContentValues values;

        if (initialValues != null) {
            // Works on a copy of the caller's values; a null argument becomes an empty set of
            // values.
            values = new ContentValues(initialValues);
        }else{
            values = new ContentValues();
        }

        long rowId;
        switch (sUriMatcher.match(uri)) {
            case PYP:
                String baseUri = PicoyPlaca.PYP.CONTENT_URI.toString();

                // The inserter returns the new row id, or -1 when the insert fails, which the
                // check below turns into an exception.
                rowId = mDbHelper.pypInsert(values);

                if (rowId > 0) {
                    // Builds the URI of the new row, e.g. id 5 gives the table URI with /5
                    // appended, and notifies observers of it before returning it.
                    Uri pypUri = ContentUris.withAppendedId(Uri.parse(baseUri), rowId);
                    mContext.getContentResolver().notifyChange(pypUri, null);
                    return pypUri;
                }

                // Reached when rowId is zero or negative, so a failed insert surfaces as an
                // exception instead of a null URI.
                throw new IllegalArgumentException("Error inserting item with uri: " + uri);

            default:
                // Single-row URIs are not accepted for inserts.
                throw new IllegalArgumentException("Unsupported URI " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        int count;
        String element_id;
        switch (sUriMatcher.match(uri)) {
            case PYP:
                count = db.update(PicoyPlaca.PYP_TABLE_NAME, values, selection, selectionArgs);
                break;
            case PYP_ID:
                element_id = uri.getPathSegments().get(1);
                // Limits the update to the URI's id and, when a selection is given, also requires
                // it in parentheses, e.g. id 3 with selection city=? gives _id=3 AND (city=?).
                count = db.update(PicoyPlaca.PYP_TABLE_NAME, values, PicoyPlaca.PYP._ID + "=" + element_id +
                        (!TextUtils.isEmpty(selection) ? " AND (" +selection + ")" : ""), selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI " + uri);
        }

        // Observers are notified even when no row matched and count is 0.
        mContext.getContentResolver().notifyChange(uri, null);

        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Log.i(TAG, "delete");

        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        int count;
        String element_id;

        switch (sUriMatcher.match(uri)) {
            case PYP:
                // A null selection deletes every row of the table.
                count = db.delete(PicoyPlaca.PYP_TABLE_NAME, selection, selectionArgs);
                break;
            case PYP_ID:
                element_id = uri.getPathSegments().get(1);

                // Same id-plus-selection condition as in update, e.g. id 3 alone gives _id=3.
                count = db.delete(PicoyPlaca.PYP_TABLE_NAME, PicoyPlaca.PYP._ID + "=" + element_id +
                        (!TextUtils.isEmpty(selection) ? " AND ("+ selection + ")" : ""), selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI " + uri);    
        }

        mContext.getContentResolver().notifyChange(uri, null);

        return count;
    }

    protected void notifyChange() {
        // Notifies observers of the provider's root URI; the false argument asks for no sync to
        // the network.
        mContext.getContentResolver().notifyChange(PicoyPlaca.CONTENT_URI, null, false);
    }
}
