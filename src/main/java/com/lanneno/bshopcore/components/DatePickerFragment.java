/*
 * Shows a platform DatePickerDialog as a dialog fragment and forwards the picked day as a Date.
 * The Calendar field is shared across the steps. setDataSelecionada seeds it before the dialog is
 * shown, and onCreateDialog reads its year, month and day as the initial selection. onDateSet
 * writes the picked values back into it and hands its time to the OnDateSelected callback, which
 * must be set beforehand.
 */
package com.lanneno.bshopcore.components;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.lanneno.bshopcore.abstractions.OnDateSelected;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class DatePickerFragment extends AppCompatDialogFragment implements DatePickerDialog.OnDateSetListener {

    private String mTitulo = "";
    private CharSequence selecionar = "Selecionar";
    /**
     * Holds the current instant when no date has been set.
     */
    private final Calendar calendar = Calendar.getInstance();
    private OnDateSelected onDateSelected;

    public void setDataSelecionada(Date date) {
        this.calendar.setTime(date);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog;
        dialog = new DatePickerDialog(getActivity(), this, year, month, day);
        // An empty title leaves the dialog's own title untouched.
        if (!TextUtils.isEmpty(mTitulo)) {
            dialog.setTitle(mTitulo);
        }

        try {
            // The layout params are replaced inside a try, so any failure is only logged and the
            // dialog is still returned.
            dialog.getDatePicker().setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        } catch (Exception e) {
            Timber.e(e);
        }

        return dialog;
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int date) {

        // Only the date fields are set on the existing calendar, so the hour, minute and second of
        // the seeded date carry into the result.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, date);
        onDateSelected.dateSelected(calendar.getTime());
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    public void setTitulo(String mTitulo) {
        this.mTitulo = mTitulo;
    }
}
