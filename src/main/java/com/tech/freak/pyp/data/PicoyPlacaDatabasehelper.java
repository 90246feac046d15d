/*
 * Creates and versions the SQLite file behind the content provider, with one table whose name and
 * columns come from PicoyPlaca. getInstance hands out one helper per process, and each time the
 * database opens, onOpen builds the insert helper that pypInsert relies on, so the database must
 * be opened before any insert.
 */
package com.tech.freak.pyp.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Helper class for SQLLite.
 * Extends SQLiteOpenHelper to properly initialize database entities
 */
public class PicoyPlacaDatabasehelper extends SQLiteOpenHelper {
    private static final String TAG ="PicoyPlacaDatabasehelper";
    /**
     * Set once by getInstance and kept for the life of the process, together with the context
     * passed on that first call.
     */
    private static PicoyPlacaDatabasehelper instance = null;
    private DatabaseUtils.InsertHelper mPyPInserter;

    public PicoyPlacaDatabasehelper(Context context) {
        super(context, PyPContentProvider.DATABASE_NAME, null, PyPContentProvider.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns other than the id declare no type, so SQLite keeps each value with whatever type
        // it was written with.
        String[] create_table_statements = {
                "CREATE TABLE IF NOT EXISTS " + PicoyPlaca.PYP_TABLE_NAME + " ("+ PicoyPlaca.PYP._ID + " INTEGER ," +
                        PicoyPlaca.PYP.CITY + " , " + PicoyPlaca.PYP.TYPE + " , " +
                        PicoyPlaca.PYP.EXTRA_INFO + " , " + PicoyPlaca.PYP.MONDAY + " , " +
                        PicoyPlaca.PYP.TUESDAY + " , " + PicoyPlaca.PYP.WEDNESDAY + " , " +
                        PicoyPlaca.PYP.THURSDAY + " , " + PicoyPlaca.PYP.FRIDAY + " , " +
                        PicoyPlaca.PYP.SATURDAY + " , " + PicoyPlaca.PYP.SUNDAY + " , " +
                        " PRIMARY KEY(" + PicoyPlaca.PYP._ID + ") " +")"
        };

        for (int i = 0; i < create_table_statements.length; i++) {
            db.execSQL(create_table_statements[i]);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(TAG, "Upgrading from "+oldVersion+" to "+newVersion);
        String[] tables = {PicoyPlaca.PYP_TABLE_NAME};

        for(int i = 0; i < tables.length; i++) {
            // Any version change drops the table and rebuilds it empty through onCreate, so stored
            // rows are not carried over.
            db.execSQL("DROP TABLE IF EXISTS " + tables[i]);
        }

        onCreate(db);
    }

    public static synchronized PicoyPlacaDatabasehelper getInstance(Context context) {
        if (instance == null) {
            instance = new PicoyPlacaDatabasehelper(context);
        }

        return instance;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Rebuilt on every open so it is bound to the current database handle; before the first
        // open mPyPInserter is null.
        mPyPInserter = new DatabaseUtils.InsertHelper(db, PicoyPlaca.PYP_TABLE_NAME);
    }

     public long pypInsert(ContentValues values) {
        return mPyPInserter.insert(values);
    }
}
