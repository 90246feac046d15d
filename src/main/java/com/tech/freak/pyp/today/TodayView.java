/*
 * The screen contract that TodayPresenter drives. It covers showing the computed plate and the
 * city list, and the progress, dialog and navigation calls. It also covers the update receiver's
 * lifecycle and reading and writing the selected city and licence.
 */
package com.tech.freak.pyp.today;

import android.support.v4.app.FragmentActivity;

import com.tech.freak.mvp.BaseView;
import com.tech.freak.pyp.dialogs.ConfirmActionDialog;
import com.tech.freak.pyp.model.LicensePlate;

public interface TodayView extends BaseView {
    void refreshPyP(LicensePlate pyp);

    void refreshPypData(CharSequence[] cities);

    /**
     * The presenter uses the returned activity to start the sync service, send broadcasts and
     * handle database preload and versioning.
     */
    FragmentActivity getMainActivity();

    void showChangeRequestScreen(String city);

    void showAlarmDialog();

    void showProgressIndicator();

    void hideProgressIndicator();

    void showUpdateDataDialog(ConfirmActionDialog.ActionConfirmedListener listener);

    void startDataUpdateReceiver();

    void stopDataUpdateReceiver();

    String getCity();

    void setCity(String city);

    String getLicense();

    void setLicense(String license);

}
