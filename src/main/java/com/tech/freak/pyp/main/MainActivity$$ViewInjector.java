/*
 * ButterKnife binder for MainActivity: inject looks up the tab layout and view pager by id in
 * source and casts them into the activity's fields, and reset clears those fields again.
 */
package com.tech.freak.pyp.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.tech.freak.pyp.R;

public class MainActivity$$ViewInjector<T extends com.tech.freak.pyp.main.MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is missing from the
    // layout, so both views must exist in it.
    view = finder.findRequiredView(source, R.id.slidingTabLayout, "field 'slidingTabLayout'");
    target.slidingTabLayout = finder.castView(view, R.id.slidingTabLayout, "field 'slidingTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  /**
   * Drops the view references so the activity no longer points at its views.
   */
  @Override public void reset(T target) {
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
