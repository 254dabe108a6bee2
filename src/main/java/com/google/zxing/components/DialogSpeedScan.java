/*
 * Shows a dialog with a seek bar for choosing a scan speed and reports the choice through a
 * two-method callback. The constructor wires the views and restores a saved bar position, and show
 * resets the bar and label to the last selected position before displaying. Releasing the bar
 * converts its position into a speed value that getCustomSpeed returns, while select passes the
 * released position back to the listener.
 */
package com.google.zxing.components;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanneno.coletorvirtual.R;

public class DialogSpeedScan {

    public interface OnClickListener {
        void onPositive(float pProgress);
        void onNegative();
    }

    private final Dialog mDialog;

    private final SeekBar mSeekBar;

    private final TextView mTxtSpeedScan;
    private final Button mBtnSelect;
    private final Button mBtnCancel;

    private float mSpeedScanCustom = 0;
    /**
     * Ends of the speed range; bar progress maps inversely onto mStart..mEnd in updateSpeedCustom.
     */
    private float mStart = 25, mEnd = 2000;
    /**
     * mProgress stores the inverted position (mMax minus bar progress); mProgressSelected is the
     * bar position shown on open and returned on select.
     */
    private int mProgress = 50, mProgressSelected = 50, mMax = 100;


    public DialogSpeedScan(Activity activity, int actualProgress, OnClickListener listener) {

        mDialog = new Dialog(activity);
        mDialog.setContentView(R.layout.dialog_speed_scanner);
        mDialog.setCanceledOnTouchOutside(false);

        //caso ele ja tenha salvo..
        if (actualProgress > 0)
            mProgressSelected = actualProgress;

        mSeekBar = mDialog.findViewById(R.id.seek_bar_dialog_speed);
        mSeekBar.setProgress(mProgressSelected);

        mTxtSpeedScan = mDialog.findViewById(R.id.txt_speed_speed_scan);

        mBtnSelect = mDialog.findViewById(R.id.btn_select_dialgo_speed);
        mBtnCancel = mDialog.findViewById(R.id.btn_cancel_dialgo_speed);

        // This starts from the saved position, so the initial custom speed matches it.
        updateSpeedCustom(mProgressSelected);

        mBtnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Undoes the inversion from updateSpeedCustom to give back the last released bar
                // position: released at 70, mProgress is 30 and 100 - 30 = 70. Without a drag it
                // stays the constructor's position.
                mProgressSelected = mMax - mProgress;

                listener.onPositive(mProgressSelected);
            }
        });

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

                listener.onNegative();
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows the raw bar progress, not the computed speed.
                mTxtSpeedScan.setText(String.format("%d", progress ));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                updateSpeedCustom(seekBar.getProgress());
            }
        });
    }

    public void show(){
        if (mDialog != null) {
            // Reopening restores the last selected position, so a drag followed by cancel is not
            // shown again.
            String progress = String.format("%d", mProgressSelected );
            mTxtSpeedScan.setText(progress);
            mSeekBar.setProgress(mProgressSelected);
            mDialog.show();
        }
    }

    /**
     * Inverts the progress so a higher bar gives a lower value: progress 50 gives 25 + 50/100 ×
     * 1975 = 1012.5, progress 100 gives 25 and progress 0 gives 2000.
     */
    private void updateSpeedCustom(int pProgress){
        float temProgress = (float) mMax - pProgress;
        mSpeedScanCustom = ( mStart ) + ( temProgress / 100 * ( mEnd  - mStart ));
        mProgress = (int)temProgress;
    }

    /**
     * Reflects the last released position, or the constructor's, whether or not select was
     * pressed.
     */
    public float getCustomSpeed(){
        return mSpeedScanCustom;
    }

}
