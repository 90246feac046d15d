/*
 * Binds the fragment's eight view fields to the views with matching ids in the given source, and
 * reset clears them again. Each lookup uses findRequiredView, which fails with the quoted field
 * description if the layout lacks that id, and castView converts the view to the field's declared
 * type.
 */
package com.tech.freak.pyp.today;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.tech.freak.pyp.R;

public class TodayFragment$$ViewInjector<T extends com.tech.freak.pyp.today.TodayFragment> implements ButterKnife.Injector<T> {
  /**
   * The bindings are independent, so their order does not matter; a single missing id stops the
   * binding, and the fields after it stay unset.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pyp_label, "field 'pypLabel'");
    target.pypLabel = finder.castView(view, R.id.pyp_label, "field 'pypLabel'");
    view = finder.findRequiredView(source, R.id.pyp_icon, "field 'pypIcon'");
    target.pypIcon = finder.castView(view, R.id.pyp_icon, "field 'pypIcon'");
    view = finder.findRequiredView(source, R.id.adView, "field 'adView'");
    target.adView = finder.castView(view, R.id.adView, "field 'adView'");
    view = finder.findRequiredView(source, R.id.fabAddAlarm, "field 'fabAddAlarm'");
    target.fabAddAlarm = finder.castView(view, R.id.fabAddAlarm, "field 'fabAddAlarm'");
    view = finder.findRequiredView(source, R.id.textViewPypChanged, "field 'pypChanged'");
    target.pypChanged = finder.castView(view, R.id.textViewPypChanged, "field 'pypChanged'");
    view = finder.findRequiredView(source, R.id.text_view_extra_info, "field 'textViewExtraInfo'");
    target.textViewExtraInfo = finder.castView(view, R.id.text_view_extra_info, "field 'textViewExtraInfo'");
    view = finder.findRequiredView(source, R.id.license_spinner, "field 'licenseSpinner'");
    target.licenseSpinner = finder.castView(view, R.id.license_spinner, "field 'licenseSpinner'");
    view = finder.findRequiredView(source, R.id.city_spinner, "field 'citySpinner'");
    target.citySpinner = finder.castView(view, R.id.city_spinner, "field 'citySpinner'");
  }

  /**
   * Sets every bound field to null so the fragment no longer holds views from a destroyed layout.
   */
  @Override public void reset(T target) {
    target.pypLabel = null;
    target.pypIcon = null;
    target.adView = null;
    target.fabAddAlarm = null;
    target.pypChanged = null;
    target.textViewExtraInfo = null;
    target.licenseSpinner = null;
    target.citySpinner = null;
  }
}
