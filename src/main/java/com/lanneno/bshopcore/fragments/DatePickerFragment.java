/*
 * Dialog fragment that opens a system date picker and reports the chosen date through an
 * OnDateSelected callback. setInitialDate and setOnDateSelected must be called before the dialog
 * is shown, because onCreateDialog reads the initial date and onDateSet calls the callback.
 */
package com.lanneno.bshopcore.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.lanneno.bshopcore.abstractions.OnDateSelected;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Shared by both the dialog's starting values and the reported result; with no initial date it
     * holds the current time.
     */
    private final Calendar calendar = Calendar.getInstance();
    private OnDateSelected onDateSelected;
    private Date initialDate;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (initialDate != null){
            calendar.setTime(initialDate);
        }

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is the same convention DatePickerDialog uses, so the
        // value passes through unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    public void setInitialDate(Date now) {
        this.initialDate = now;
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only the date fields are overwritten, so the time of day from the initial date, or from
        // creation, stays in the result.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // onDateSelected must have been set, as it is called without a null check.
        onDateSelected.dateSelected(calendar.getTime());
    }

}
