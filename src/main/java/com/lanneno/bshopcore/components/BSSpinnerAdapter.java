/*
 * Adapts a list for an Android spinner by adding a placeholder row at position 0, which shifts
 * every real item down by one. The given items are copied behind a null slot. Text, the
 * placeholder object and ids all come from an IBSSpinner listener, so setListener must be called
 * before the spinner asks for rows. Row 0 is drawn centered in dark gray with the upper-cased
 * placeholder text; the other rows are black and show the listener's display text.
 */
package com.lanneno.bshopcore.components;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class BSSpinnerAdapter<T> extends ArrayAdapter<T> {
    ArrayList<T> items;
    IBSSpinner<T> listener;

    public BSSpinnerAdapter(@NonNull Context context, int resource, ArrayList<T> items) {
        // The base ArrayAdapter receives no objects; the count and the items come from this
        // class's own list through the overrides below.
        super(context, resource);

        this.items = new ArrayList<>();
        // The null filler keeps list indices equal to adapter positions, so items.get(position)
        // returns the real item for position 1 and above.
        this.items.add(null);

        this.items.addAll(items);
    }

    public void setListener(IBSSpinner<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Nullable
    @Override
    public T getItem(int position) {
        // Position 0 returns the listener's placeholder object instead of the null slot.
        if (position == 0)
            return listener.getPlaceholderObj();

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (position > 0) {
            return listener.getItemId(items.get(position));
        }
        // -1 marks the placeholder row.
        return -1;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the row layout resource to be a single TextView; the text set by the
        // base class is overwritten below.
        TextView view = (TextView) super.getView(position, convertView, parent);
        if (position == 0) {
            view.setTextColor(Color.DKGRAY);
            view.setText(listener.getPlaceholder().toUpperCase());
            view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            view.setTextColor(Color.BLACK);
            view.setText(listener.getItemDisplay(items.get(position)));
            view.setTextAlignment(View.TEXT_ALIGNMENT_INHERIT);
        }
        return view;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        if (position == 0) {
            view.setTextColor(Color.DKGRAY);
            view.setText(listener.getPlaceholder().toUpperCase());
            view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            view.setTextColor(Color.BLACK);
            view.setText(listener.getItemDisplay(items.get(position)));
            view.setTextAlignment(View.TEXT_ALIGNMENT_INHERIT);

        }
        return view;
    }

    /**
     * A pair of callbacks for selection events; nothing in this adapter calls them.
     */
    public interface IBSSpinnerActions<T> {
        void onSelected(T obj);

        void onNothingSelected();
    }

    public interface IBSSpinner<T> {
        String getPlaceholder();

        String getItemDisplay(T item);

        T getPlaceholderObj();

        int getItemId(T items);
    }

}
