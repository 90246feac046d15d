/*
 * Binds the configure screen's two spinners and ad view to the activity's fields by resource id,
 * and routes save-button clicks to onSaveButtonClicked; reset clears the fields again.
 */
package com.tech.freak.pyp.widget;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.ads.AdView;
import com.tech.freak.pyp.R;

public class PypWidgetConfigureActivity$$ViewInjector<T extends com.tech.freak.pyp.widget.PypWidgetConfigureActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails when the id is missing from the inflated layout, so renaming
        // a view id in the layout breaks injection here.
        view = finder.findRequiredView(source, R.id.city_spinner, "field 'citySpinner'");
        target.citySpinner = finder.castView(view, R.id.city_spinner, "field 'citySpinner'");
        view = finder.findRequiredView(source, R.id.adView, "field 'adView'");
        target.adView = finder.castView(view, R.id.adView, "field 'adView'");
        view = finder.findRequiredView(source, R.id.license_spinner, "field 'licenseSpinner'");
        target.licenseSpinner = finder.castView(view, R.id.license_spinner, "field 'licenseSpinner'");
        view = finder.findRequiredView(source, R.id.save_button, "method 'onSaveButtonClicked'");
        // The debouncing listener drops repeated taps in quick succession, so one tap leads to one
        // save.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onSaveButtonClicked(p0);
          }
        });
    }

    /**
     * Only the three fields are cleared; the click listener stays attached to the button view.
     */
    @Override public void reset(T target) {
        target.citySpinner = null;
        target.adView = null;
        target.licenseSpinner = null;
    }
}
