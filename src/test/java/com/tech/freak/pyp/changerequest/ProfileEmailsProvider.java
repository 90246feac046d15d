/*
 * Serves as the contacts provider in tests: every query gets one row holding the owner's e-mail
 * and the value 1, under the column names the caller projects. Inserts, updates and deletes change
 * nothing and report no result.
 */
package com.tech.freak.pyp.changerequest;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * Stands in for the device's contacts provider in tests: the owner's profile has one e-mail.
 */
public class ProfileEmailsProvider extends ContentProvider {

    /**
     * The address the e-mail suggestions and the stored reply e-mail are checked against.
     */
    static final String OWNER_EMAIL = "dueno@example.com";

    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The row has two values, so MatrixCursor accepts it only if the projection names exactly
        // two columns.
        MatrixCursor cursor = new MatrixCursor(projection);
        cursor.addRow(new Object[] {OWNER_EMAIL, 1});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
