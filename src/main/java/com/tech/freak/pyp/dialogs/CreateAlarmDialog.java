/*
 * Shows a dialog for switching an alarm on or off and choosing its time, loading the current
 * values from UserPreferencesManager and writing them back on OK. Both managers are injected in
 * onAttach from the application's component, so they are set before onCreateDialog reads them. The
 * checkbox drives whether the time picker is enabled, and its state is applied once from
 * preferences and again on each user toggle. OK stores hour, minute and flag, then schedules or
 * disables notification updates through NotificationsManager; Cancel writes nothing.
 */
package com.tech.freak.pyp.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import com.tech.freak.pyp.R;
import com.tech.freak.pyp.app.PypApp;
import com.tech.freak.pyp.data.NotificationsManager;
import com.tech.freak.pyp.data.UserPreferencesManager;

import javax.inject.Inject;

public class CreateAlarmDialog extends DialogFragment{

    /**
     * Filled by injectDependencies during onAttach and still null before that, so onCreateDialog
     * depends on attach having run first.
     */
    @Inject UserPreferencesManager userPreferencesManager;
    @Inject NotificationsManager notificationsManager;

    public static CreateAlarmDialog newInstance() {
        return new CreateAlarmDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection must happen here, before onCreateDialog, because the dialog reads preferences
        // while it is being built.
        injectDependencies();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Inflated with no parent because the AlertDialog supplies the container through setView
        // below.
        final View layout = LayoutInflater.from(getActivity()).inflate(R.layout.alarm_dialog, null);
        final TimePicker timePickerTime = (TimePicker) layout.findViewById(R.id.timePickerTime);
        final CheckBox checkBoxActivateAlarm = (CheckBox) layout.findViewById(R.id.checkBoxActivateAlarm);

        // The off state disables the picker and draws it at half opacity; the listener set further
        // down repeats these same three calls, so both places must change together.
        boolean isAlarmEnabled = userPreferencesManager.isAlarmEnabled();
        if (isAlarmEnabled) {
            checkBoxActivateAlarm.setChecked(true);
            timePickerTime.setFocusable(true);
            timePickerTime.setEnabled(true);
            timePickerTime.setAlpha(1f);
        } else {
            checkBoxActivateAlarm.setChecked(false);
            timePickerTime.setFocusable(false);
            timePickerTime.setEnabled(false);
            timePickerTime.setAlpha(0.5f);

        }

        // -1 means no time has been saved yet
        int hour = userPreferencesManager.getAlarmHour();
        // Hour and minute are checked separately, so if only one was stored the picker keeps its
        // own initial value for the other; for example, hour 7 with minutes -1 shows 7 with the
        // picker's starting minute.
        if (hour != -1) {
            timePickerTime.setCurrentHour(hour);
        }
        int minutes = userPreferencesManager.getAlarmMinutes();
        if (minutes != -1) {
            timePickerTime.setCurrentMinute(minutes);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        builder.setPositiveButton(android.R.string.ok,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The time is saved even when the alarm is switched off, so it is shown again
                    // the next time the dialog opens.
                    userPreferencesManager.saveAlarmHour(timePickerTime.getCurrentHour());
                    userPreferencesManager.saveAlarmMinutes(timePickerTime.getCurrentMinute());
                    userPreferencesManager.setAlarmEnabled(checkBoxActivateAlarm.isChecked());
                    // The stored flag and the notification scheduling both follow the checkbox,
                    // keeping preferences and scheduled updates in agreement.
                    if (checkBoxActivateAlarm.isChecked()) {
                        notificationsManager.scheduleNotificationsUpdates(getActivity());
                    } else {
                        notificationsManager.disableNotificationsUpdates(getActivity(), true);
                    }
                    dialog.dismiss();
                }
            });
        // Cancel only dismisses, leaving stored preferences and scheduled notifications as they
        // were.
        builder.setNegativeButton(android.R.string.cancel,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        builder.setTitle(R.string.menu_alarm_title);
        AlertDialog dialog = builder.create();

        // Attached after the initial setChecked calls, so those do not trigger it; it reacts only
        // to later user toggles.
        checkBoxActivateAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    timePickerTime.setFocusable(true);
                    timePickerTime.setEnabled(true);
                    timePickerTime.setAlpha(1f);
                } else {
                    timePickerTime.setFocusable(false);
                    timePickerTime.setEnabled(false);
                    timePickerTime.setAlpha(0.5f);
                }
            }
        });
        return dialog;
    }

    /**
     * Needs the fragment to be attached, since it reaches the application through getActivity.
     */
    private void injectDependencies() {
        ((PypApp)getActivity().getApplication()).getPypAppComponent().inject(this);
    }
}
