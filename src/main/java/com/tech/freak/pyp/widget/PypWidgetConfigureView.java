/*
 * Callbacks the configure presenter uses to drive its screen: context access, progress dialog,
 * city list with preselection, toasts and finishing with a result.
 */
package com.tech.freak.pyp.widget;

import android.content.Context;
import android.content.Intent;

import com.tech.freak.mvp.BaseView;

public interface PypWidgetConfigureView extends BaseView {
    Context getContext();

    void showProgressIndicator();

    void hideProgressIndicator();

    void refreshPypData(CharSequence[] city, String city_selected, String license_selected);

    void finishActivity(Intent resultValue);

    void showToast(int string_id);
}
