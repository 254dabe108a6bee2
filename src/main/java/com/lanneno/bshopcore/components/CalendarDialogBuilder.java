/*
 * Builds an AlertDialog around a CalendarView and reports the chosen date through
 * OnDateSetListener. The constructor inflates and configures the calendar and prepares the dialog
 * builder at once, so the view already exists when setStartDate or setEndDate is called. The
 * public YEAR, MONTH and DAY fields start at the date the calendar shows and follow every change.
 * The select button passes them on with a 0-based month, and cancel passes 0, 0, 0.
 */
package com.lanneno.bshopcore.components;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import com.lanneno.bshopcore.R;

import java.util.Calendar;

public class CalendarDialogBuilder {

    private Context context;
    private AlertDialog.Builder alertBuilder;
    private long initialDate;
    private CalendarView mCv;
    private OnDateSetListener dateSetlistener;
    public int DAY;
    public int MONTH;
    public int YEAR;

    public CalendarDialogBuilder(Context context, OnDateSetListener dateSetlistener) {
        this.context = context;
        this.dateSetlistener = dateSetlistener;
        // initialDate is still 0 here, so the calendar opens on its default date.
        this.alertBuilder = returnDialog();
    }

    public CalendarDialogBuilder(Context context, long startDate, OnDateSetListener dateSetlistener) {

        this.context = context;
        this.dateSetlistener = dateSetlistener;
        // This must be set before returnDialog runs, because configCalendarView reads it.
        this.initialDate = startDate;
        this.alertBuilder = returnDialog();
    }


    /**
     * Each call inflates a fresh layout and replaces mCv, so setStartDate and setEndDate then act
     * only on the newest view, not on the one held by the builder created in the constructor.
     */
    public AlertDialog.Builder returnDialog() {

        int layout = R.layout.view_calendario;
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout view = (LinearLayout) inflater.inflate(layout, null, false);
        // Assumes the calendar is the first child of the inflated LinearLayout.
        this.mCv = (CalendarView) view.getChildAt(0);
        mCv.setOnDateChangeListener((view1, year, month, dayOfMonth) -> {
            YEAR = year;
            MONTH = month;
            DAY = dayOfMonth;
        });

        configCalendarView();

        // Cancel reports 0 for year, month and day through the same callback instead of using a
        // separate one.
        return new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(R.string.btn_selecionar, (dialog, which) -> dateSetlistener.onDateSet(YEAR, MONTH, DAY))
                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> dateSetlistener.onDateSet(0, 0, 0));
    }

    public void showCalendar() {
        // AlertDialog.Builder.show creates a new dialog from this builder on every call.
        this.alertBuilder.show();
    }

    // Seta a data antes da qual não queremos permitir a seleção.
    public void setStartDate(long date) {
        this.mCv.setMinDate(date);
    }

    // Seta a data a partir da qual não queremos permitir a seleção.
    public void setEndDate(long date) {
        this.mCv.setMaxDate(date);
    }

    private void configCalendarView() {
        this.mCv.setShowWeekNumber(false);
        this.mCv.setFirstDayOfWeek(Calendar.SUNDAY);
        this.mCv.setShowWeekNumber(false);


        if (initialDate > 0) {
            // animate is true and center is false, so the calendar scrolls to the start date
            // without centering it.
            mCv.setDate(initialDate, true, false);
        }
        Calendar calendar = Calendar.getInstance();
        // The fields are seeded from the date shown, because the change listener fires only on
        // changes; pressing select without touching the calendar then returns the initial or
        // default date.
        calendar.setTimeInMillis(mCv.getDate());
        YEAR = calendar.get(Calendar.YEAR);
        // Like the change listener, this stores a 0-based month.
        MONTH = calendar.get(Calendar.MONTH);
        DAY = calendar.get(Calendar.DAY_OF_MONTH);

        this.mCv.setBackgroundColor(context.getResources().getColor(R.color.white));
        this.mCv.setSelectedWeekBackgroundColor(context.getResources().getColor(R.color.white));
        this.mCv.setSelectedDateVerticalBar(new ColorDrawable(context.getResources().getColor(R.color.green)));
        this.mCv.setUnfocusedMonthDateColor(context.getResources().getColor(R.color.grey));
        this.mCv.setWeekSeparatorLineColor(context.getResources().getColor(R.color.darkgreen));
    }

    public interface OnDateSetListener {
        void onDateSet(int year, int month, int dayOfMonth);
    }
}
