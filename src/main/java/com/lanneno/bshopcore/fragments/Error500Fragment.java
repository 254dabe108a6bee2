/*
 * Fragment showing a server-error layout whose refresh button forwards clicks to an optional
 * OnClickError500Listener.
 */
package com.lanneno.bshopcore.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.lanneno.bshopcore.R;

public class Error500Fragment extends Fragment {

    public OnClickError500Listener mOnClickError500Listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_500, container, false);

        Button btnRefresh = view.findViewById(R.id.btn_refresh_error_500);
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; a click with none set does nothing.
                if (mOnClickError500Listener != null) {
                    mOnClickError500Listener.onClick();
                }
            }
        });
        return view;
    }

    /**
     * Can be called before or after the view exists, because the click handler reads the field at
     * click time.
     */
    public void setOnclickListener(OnClickError500Listener mOnClickError500Listener) {
        this.mOnClickError500Listener = mOnClickError500Listener;
    }

    public interface OnClickError500Listener {
        void onClick();
    }
}
