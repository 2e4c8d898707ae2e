package com.elranor.tecmark.ui.common;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogCreator {

    /**
     * A dialog with the title, the message and one OK button that calls the listener, if any, and
     * closes the dialog.
     */
    public static AlertDialog create(Context context, int title, String message,
                                     DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .create();
    }
}
