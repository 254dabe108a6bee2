/*
 * Shows an integer setting as a seek bar with plus and minus buttons and a value label. Drags and
 * presses all go through setValue, which persists the number, keeps it in mProgress and refreshes
 * the label. Each bind copies mProgress back onto the views.
 */
package com.google.zxing.novaversao.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.lanneno.coletorvirtual.R;

public class CustomSeekBarPreference extends Preference  implements SeekBar.OnSeekBarChangeListener {

    private Button mBtnMais;
    private Button mBtnMenos;

    private SeekBar mSeekBar;

    private TextView mTxtPrefView;

    /**
     * Current value; every bind fills the seek bar and label from it.
     */
    private int mProgress;



    public CustomSeekBarPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayoutResource(R.layout.custom_seek_bar_preference);

    }

    public CustomSeekBarPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutResource(R.layout.custom_seek_bar_preference);
    }

    public CustomSeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.custom_seek_bar_preference);
    }

    public CustomSeekBarPreference(Context context) {
        super(context);
        setLayoutResource(R.layout.custom_seek_bar_preference);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {

        // Views and listeners are looked up and attached again on each bind, since the bound row
        // may be a recycled one.
        mSeekBar =  ((SeekBar)holder.findViewById(R.id.seekbarPreferenceCustom));
        mSeekBar.setProgress(mProgress);
        mSeekBar.setOnSeekBarChangeListener(this);

         mBtnMais = ((Button)holder.findViewById(R.id.btnMais));
         mBtnMenos = ((Button)holder.findViewById(R.id.btnMenos));

        mTxtPrefView = ((TextView)holder.findViewById(R.id.txtValuePref));
        mTxtPrefView.setText(String.valueOf(mProgress));

        mBtnMais.setOnClickListener(view -> {
            // Plus caps the value at 50; from 50 it calls setValue(50), which persists but changes
            // nothing.
            if(mProgress + 1 > 50) {
                setValue(50);
            } else {
                int result = mProgress + 1;
                setValue(result);
            }
        });

        mBtnMenos.setOnClickListener(view -> {

            // Minus floors the value at 1; from 1, 0 is below 1, so setValue(1) runs.
            if(mProgress - 1 < 1) {
                setValue(1);
            } else {
                setValue((mProgress - 1));
            }
        });

        super.onBindViewHolder(holder);

    }


    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default is read as an int, 0 when none is given.
        return a.getInt(index, 0);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {

        // A missing stored value falls back to mProgress, which is 0 on a new instance. A stored
        // 10 gives setValue(10), moving mProgress from 0 to 10.
        final int value = restorePersistedValue ? getPersistedInt(mProgress) : (Integer) defaultValue;
        setValue(value);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Skips changes made in code, such as setProgress during bind, so only user drags go
        // through setValue. Like the minus button, a drag never takes the value below 1.
        if (!fromUser) {
            return;
        }

         setValue(Math.max(1, progress));

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    /**
     * Persists even when the value is unchanged. Only a real change updates mProgress, calls
     * notifyChanged and rewrites the label if views are bound.
     */
    public void setValue(int newValue) {
        if (shouldPersist()) {
            persistInt(newValue);
        }

        if (newValue != mProgress) {
            mProgress = newValue;
            notifyChanged();
            if(null != mTxtPrefView)
                mTxtPrefView.setText(String.valueOf(mProgress));

        }
    }


}
