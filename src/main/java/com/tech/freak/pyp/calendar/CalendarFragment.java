/*
 * Screen that lists calendar rows under a banner ad, marking each row red with a thumbs-down icon
 * when its plate is restricted that day and green with a thumbs-up otherwise. Dagger fills the
 * presenter from a CalendarComponent built on the host MainActivity's MainComponent, and
 * createPresenter hands that instance over. The presenter pushes rows in through updateData. The
 * adapter is created lazily by getAdapter, and its list is replaced as a whole on each update. The
 * ad view is paused, resumed and destroyed along with the fragment's own lifecycle.
 */
package com.tech.freak.pyp.calendar;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tech.freak.mvp.BaseFragment;
import com.tech.freak.pyp.R;
import com.tech.freak.pyp.main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CalendarFragment extends BaseFragment<CalendarPresenter> implements CalendarView {

    @Inject
    CalendarPresenter calendarPresenter;
    @InjectView(R.id.recyclerViewCalendar)
    RecyclerView recyclerViewCalendar;

    @InjectView(R.id.adView)
    AdView adView;

    private CalendarAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.calendar_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    protected void injectDependencies() {
        // Casts the host activity to MainActivity, so this fragment only works inside that
        // activity or a subclass; a null MainComponent makes the builder throw.
        CalendarComponent calendarComponent = DaggerCalendarComponent.builder()
                .calendarModule(new CalendarModule())
                .mainComponent(((MainActivity) getActivity()).getMainComponent())
                .build();
        calendarComponent.inject(this);
    }

    @Override
    protected CalendarPresenter createPresenter() {
        // Returns the field set by injectDependencies, so it is null unless injection has already
        // run.
        return calendarPresenter;
    }

    @Override
    public void onPause() {
        // The ad is paused before the superclass pauses and resumed only after it resumes, so the
        // two steps mirror each other.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    public void onDestroyView() {
        // The ad is destroyed before super.onDestroyView, while its view still exists.
        adView.destroy();
        super.onDestroyView();
    }

    @Override
    public void updateData(List<CalendarItem> calendarItems) {
        // Takes the presenter's list by reference rather than copying it, then redraws every row.
        // Later changes to that list only show after another notify.
        getAdapter().setItems(calendarItems);
        getAdapter().notifyDataSetChanged();
    }

    private void initViews() {
        // Runs from onActivityCreated, after onCreateView inflated the layout;
        // recyclerViewCalendar and adView must already be bound from that layout.
        recyclerViewCalendar.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewCalendar.setAdapter(getAdapter());
        // Marks the emulator as a test device, so ads shown there are test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        adView.loadAd(adRequest);
    }

    public CalendarAdapter getAdapter() {
        // Lazy creation means updateData and initViews share one adapter whichever runs first, so
        // rows delivered early are not lost.
        if (adapter == null) {
            adapter = new CalendarAdapter(new ArrayList<CalendarItem>());
        }
        return adapter;
    }

    /**
     * Adapter over a list of CalendarItem. The row count is the list size, so an empty list shows
     * no rows.
     */
    static class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {

        private List<CalendarItem> items;
        /**
         * For example, in an English locale a Wednesday the 5th of March formats as "Wednesday
         * 05/03". Day names follow the default locale at the time the adapter is created.
         */
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE dd/MM", Locale.getDefault());

        /**
         * Holds one row's three views, bound by id once in the constructor so that binding data
         * needs no lookups.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {

            @InjectView(R.id.textViewDate)
            TextView textViewDate;
            @InjectView(R.id.imageViewIcon)
            ImageView imageViewIcon;
            @InjectView(R.id.frameLayoutContainer)
            FrameLayout frameLayoutContainer;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }
        }

        public CalendarAdapter(List<CalendarItem> objects) {
            items = objects;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pyp_calendar_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            CalendarItem item = items.get(position);
            // The millis are read as a date in the device's default time zone.
            viewHolder.textViewDate.setText(dateFormat.format(new Date(item.getDateMillis())));
            // A null license counts as unrestricted: only a non-null plate whose isRestricted is
            // true gets the red style. Both branches set the icon and the colour, so a recycled
            // holder never keeps the previous row's style.
            if (item.getLicense() != null && item.getLicense().isRestricted()) {
                viewHolder.imageViewIcon.setImageResource(R.drawable.ic_action_thumbs_down);
                viewHolder.frameLayoutContainer.setBackgroundColor(Color.RED);
            } else {
                viewHolder.imageViewIcon.setImageResource(R.drawable.ic_action_thumbs_up);
                viewHolder.frameLayoutContainer.setBackgroundColor(Color.GREEN);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<CalendarItem> calendarItems) {
            this.items = calendarItems;
        }
    }
}
