/*
 * Asks the user to confirm an action in an AlertDialog whose message resource comes from the
 * fragment's arguments. newInstance stores the resource id in a Bundle, onCreateDialog reads it
 * back when the dialog is built, and the OK button calls the listener set through setListener.
 */
package com.tech.freak.pyp.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Asks the user to confirm an action; OK calls the listener, Cancel only closes the dialog.
 */
public class ConfirmActionDialog extends DialogFragment {

    /**
     * Argument key for the message's string resource id.
     */
    private static final String MESSAGE = "message";

    /**
     * Not part of the arguments Bundle, so after the fragment is recreated it stays null until
     * setListener is called again.
     */
    private ActionConfirmedListener listener;

    public interface ActionConfirmedListener {
        void onActionConfirmed();
    }

    public static ConfirmActionDialog newInstance(int messageResId) {
        ConfirmActionDialog dialog = new ConfirmActionDialog();
        Bundle args = new Bundle();
        // Kept in the arguments rather than a field so the id is still there when the system
        // recreates the fragment and builds the dialog again.
        args.putInt(MESSAGE, messageResId);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(ActionConfirmedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getInt(MESSAGE))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a listener OK just dismisses the dialog, like Cancel.
                        if (listener != null) {
                            listener.onActionConfirmed();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
