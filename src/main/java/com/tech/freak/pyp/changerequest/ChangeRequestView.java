/*
 * Callbacks the change-request presenter drives: progress, city list and selection, email
 * autocomplete and field visibility, messages by resource id, form switching, closing, and the
 * current city.
 */
package com.tech.freak.pyp.changerequest;

import com.tech.freak.mvp.BaseView;

import java.util.List;

public interface ChangeRequestView extends BaseView
{
    void showProgressIndicator();
    void hideProgressIndicator();

    void setCities(CharSequence[] cities);
    void setAutoCompleteEmails(List<String> strings);

    void changeEmailFieldVisibility(boolean visible);
    void showMessage(int messageResId);

    void setSelectedCity(String city);

    void showChangeCityUI();

    void showNewCityUI();

    void close();

    String getCity();
}
