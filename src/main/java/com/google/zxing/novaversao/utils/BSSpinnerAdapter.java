package com.google.zxing.novaversao.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * The core BSSpinnerAdapter (placeholder row first) under the app's utils package.
 */
public class BSSpinnerAdapter<T> extends com.lanneno.bshopcore.components.BSSpinnerAdapter<T> {

    public BSSpinnerAdapter(@NonNull Context context, int resource, ArrayList<T> items) {
        super(context, resource, items);
    }
}
