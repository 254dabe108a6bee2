package com.lanneno.bshopcore.components;

import android.widget.EditText;

/**
 * MaskWatcher for a given field: '#' is a character slot, any other mask character is inserted as
 * it is typed past.
 */
public class MaskEditTextChangedListener extends MaskWatcher {

    public MaskEditTextChangedListener(String mask, EditText editText) {
        super(mask);
    }
}
