/*
 * Binds the change-request screen's views to the fields of a ChangeRequestActivity and wires its
 * send button, using a ButterKnife.Finder to look each view up by ID in source. For every field,
 * findRequiredView fetches the view by its resource ID, and castView assigns it to the target's
 * field as that field's type. The description string names the field or method, so a missing view
 * produces a clear failure. inject has to run after the layout holding these IDs is set, and reset
 * later clears what inject assigned.
 */
package com.tech.freak.pyp.changerequest;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tech.freak.pyp.R;

public class ChangeRequestActivity$$ViewInjector<T extends com.tech.freak.pyp.changerequest.ChangeRequestActivity> implements ButterKnife.Injector<T> {
  /**
   * Fields are filled one by one, so if a required view is missing, the fields bound before it
   * stay set.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adView, "field 'adView'");
    target.adView = finder.castView(view, R.id.adView, "field 'adView'");
    view = finder.findRequiredView(source, R.id.spinnerChangeType, "field 'spinnerChangeType'");
    target.spinnerChangeType = finder.castView(view, R.id.spinnerChangeType, "field 'spinnerChangeType'");
    view = finder.findRequiredView(source, R.id.editTextNewCity, "field 'editTextNewCity'");
    target.editTextNewCity = finder.castView(view, R.id.editTextNewCity, "field 'editTextNewCity'");
    view = finder.findRequiredView(source, R.id.frameLayoutNewCityContainer, "field 'frameLayoutNewCityContainer'");
    target.frameLayoutNewCityContainer = finder.castView(view, R.id.frameLayoutNewCityContainer, "field 'frameLayoutNewCityContainer'");
    view = finder.findRequiredView(source, R.id.textViewUpdateCity, "field 'textViewUpdateCity'");
    target.textViewUpdateCity = finder.castView(view, R.id.textViewUpdateCity, "field 'textViewUpdateCity'");
    view = finder.findRequiredView(source, R.id.spinnerUpdateCity, "field 'spinnerUpdateCity'");
    target.spinnerUpdateCity = finder.castView(view, R.id.spinnerUpdateCity, "field 'spinnerUpdateCity'");
    view = finder.findRequiredView(source, R.id.linearLayoutUpdateCityContainer, "field 'linearLayoutUpdateCityContainer'");
    target.linearLayoutUpdateCityContainer = finder.castView(view, R.id.linearLayoutUpdateCityContainer, "field 'linearLayoutUpdateCityContainer'");
    view = finder.findRequiredView(source, R.id.frameLayoutCityInfoContainer, "field 'frameLayoutCityInfoContainer'");
    target.frameLayoutCityInfoContainer = finder.castView(view, R.id.frameLayoutCityInfoContainer, "field 'frameLayoutCityInfoContainer'");
    view = finder.findRequiredView(source, R.id.editTextComments, "field 'editTextComments'");
    target.editTextComments = finder.castView(view, R.id.editTextComments, "field 'editTextComments'");
    view = finder.findRequiredView(source, R.id.autoCompleteTextViewNotificationEmail, "field 'autoCompleteTextViewNotificationEmail'");
    target.autoCompleteTextViewNotificationEmail = finder.castView(view, R.id.autoCompleteTextViewNotificationEmail, "field 'autoCompleteTextViewNotificationEmail'");
    view = finder.findRequiredView(source, R.id.checkBoxSendEmail, "field 'checkBoxSendEmail'");
    target.checkBoxSendEmail = finder.castView(view, R.id.checkBoxSendEmail, "field 'checkBoxSendEmail'");
    // The button gets no field of its own: only its click is bound, and the description names the
    // handler for error messages.
    view = finder.findRequiredView(source, R.id.buttonSend, "method 'onSendButtonClicked'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the confirmation
    // dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSendButtonClicked();
      }
    });
  }

  /**
   * Nulls every field that inject assigned; the click listener on buttonSend stays attached and
   * keeps its reference to target.
   */
  @Override public void reset(T target) {
    target.adView = null;
    target.spinnerChangeType = null;
    target.editTextNewCity = null;
    target.frameLayoutNewCityContainer = null;
    target.textViewUpdateCity = null;
    target.spinnerUpdateCity = null;
    target.linearLayoutUpdateCityContainer = null;
    target.frameLayoutCityInfoContainer = null;
    target.editTextComments = null;
    target.autoCompleteTextViewNotificationEmail = null;
    target.checkBoxSendEmail = null;
  }
}
