/*
 * Binds the three views of one calendar row onto a CalendarAdapter ViewHolder, with the inflated
 * row as the source when the holder's constructor calls ButterKnife.inject. Each lookup goes
 * through findRequiredView, so a row layout lacking any of these ids fails when the holder is
 * created rather than later in onBindViewHolder. reset clears all three fields.
 */
package com.tech.freak.pyp.calendar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tech.freak.pyp.R;

public class CalendarFragment$CalendarAdapter$ViewHolder$$ViewInjector<T extends com.tech.freak.pyp.calendar.CalendarFragment.CalendarAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textViewDate, "field 'textViewDate'");
    target.textViewDate = finder.castView(view, R.id.textViewDate, "field 'textViewDate'");
    view = finder.findRequiredView(source, R.id.imageViewIcon, "field 'imageViewIcon'");
    target.imageViewIcon = finder.castView(view, R.id.imageViewIcon, "field 'imageViewIcon'");
    view = finder.findRequiredView(source, R.id.frameLayoutContainer, "field 'frameLayoutContainer'");
    target.frameLayoutContainer = finder.castView(view, R.id.frameLayoutContainer, "field 'frameLayoutContainer'");
  }

  @Override public void reset(T target) {
    target.textViewDate = null;
    target.imageViewIcon = null;
    target.frameLayoutContainer = null;
  }
}
