/*
 * Binds cursor rows, each holding a city and one text value per weekday, to list items of the
 * pyp_data_item layout. newView inflates an item and caches its eight TextViews in a holder stored
 * as the view's tag. bindView reads that tag back and copies each named column's string into the
 * matching view, so reused item views skip the findViewById lookups.
 */
package com.tech.freak.pyp;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PyPDataAdapter extends CursorAdapter {

    /**
     * Caches the child views of one item; one holder is created per inflated view, not per row.
     */
    private class ViewHolder {
        TextView city;
        TextView monday;
        TextView tuesday;
        TextView wednesday;
        TextView thursday;
        TextView friday;
        TextView saturday;
        TextView sunday;
    }

    /**
     * As with any CursorAdapter, the cursor needs an _id column in addition to the named columns
     * read in bindView.
     */
    public PyPDataAdapter(Context context, Cursor c) {
        super(context, c);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // Reads back the holder set in newView, avoiding findViewById on every bind.
        ViewHolder viewHolder = (ViewHolder) view.getTag();

        // Column indexes are looked up by name on each bind; a name missing from the cursor yields
        // -1, and getString on -1 fails.
        viewHolder.city.setText(cursor.getString(cursor.getColumnIndex("city")));
        viewHolder.monday.setText(cursor.getString(cursor.getColumnIndex("monday")));
        viewHolder.tuesday.setText(cursor.getString(cursor.getColumnIndex("tuesday")));
        viewHolder.wednesday.setText(cursor.getString(cursor.getColumnIndex("wednesday")));
        viewHolder.thursday.setText(cursor.getString(cursor.getColumnIndex("thursday")));
        viewHolder.friday.setText(cursor.getString(cursor.getColumnIndex("friday")));
        viewHolder.saturday.setText(cursor.getString(cursor.getColumnIndex("saturday")));
        viewHolder.sunday.setText(cursor.getString(cursor.getColumnIndex("sunday")));
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing false for attachToRoot applies the parent's layout params but leaves adding the
        // view to the list.
        View view = layoutInflater.inflate(R.layout.pyp_data_item, parent, false);

        ViewHolder viewHolder = new ViewHolder();
        viewHolder.city = (TextView) view.findViewById(R.id.city);
        viewHolder.monday = (TextView) view.findViewById(R.id.monday_content);
        viewHolder.tuesday = (TextView) view.findViewById(R.id.tuesday_content);
        viewHolder.wednesday = (TextView) view.findViewById(R.id.wednesday_content);
        viewHolder.thursday = (TextView) view.findViewById(R.id.thursday_content);
        viewHolder.friday = (TextView) view.findViewById(R.id.friday_content);
        viewHolder.saturday = (TextView) view.findViewById(R.id.saturday_content);
        viewHolder.sunday = (TextView) view.findViewById(R.id.sunday_content);

        // The tag must be set here because bindView casts it straight back to ViewHolder.
        view.setTag(viewHolder);

        return view;
    }
}
