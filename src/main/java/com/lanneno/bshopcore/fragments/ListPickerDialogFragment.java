/*
 * Dialog fragment that lists elements under a title and reports the index the user tapped through
 * OnSelected. setTitle, setElements and setOnSelected must run before the dialog is created, since
 * onCreateDialog reads those fields.
 */
package com.lanneno.bshopcore.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.lanneno.bshopcore.abstractions.OnSelected;

public class ListPickerDialogFragment extends DialogFragment {
    private String title;
    /**
     * Shown in array order, so the index passed to OnSelected is a position in this array.
     */
    private CharSequence[] elements;
    private OnSelected onSelected;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setItems(elements, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissed before the callback runs, so the callback can open another
                        // dialog without this one staying on screen.
                        dialog.dismiss();

                        // onSelected must be set, since it is called without a null check.
                        onSelected.selected(which);
                    }
                });

        return builder.create();
    }

    public void setElements(CharSequence[] elements) {
        this.elements = elements;
    }

    public void setOnSelected(OnSelected onSelected) {
        this.onSelected = onSelected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
