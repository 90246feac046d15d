/*
 * Binds CalendarFragment's two view fields by id from a source view or object. inject looks each
 * view up through the finder, which fails when the id is absent, and casts it to the field's type.
 * reset nulls both fields so the views can be released.
 */
package com.tech.freak.pyp.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.tech.freak.pyp.R;

public class CalendarFragment$$ViewInjector<T extends com.tech.freak.pyp.calendar.CalendarFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerViewCalendar, "field 'recyclerViewCalendar'");
    target.recyclerViewCalendar = finder.castView(view, R.id.recyclerViewCalendar, "field 'recyclerViewCalendar'");
    view = finder.findRequiredView(source, R.id.adView, "field 'adView'");
    target.adView = finder.castView(view, R.id.adView, "field 'adView'");
  }

  @Override public void reset(T target) {
    target.recyclerViewCalendar = null;
    target.adView = null;
  }
}
