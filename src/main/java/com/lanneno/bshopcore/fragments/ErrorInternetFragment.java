/*
 * Fragment showing a connection-error layout with a refresh button. On click it checks
 * connectivity; if connected it notifies the listener, and otherwise it opens the Wi-Fi settings
 * screen so the user can reconnect.
 */
package com.lanneno.bshopcore.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.lanneno.bshopcore.R;
import com.lanneno.bshopcore.utils.ConnectivityUtils;

public class ErrorInternetFragment extends Fragment {

    public OnClickError404Listener mOnClickError404Listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_error_connection,
                container, false);

        Button btnRefresh = view.findViewById(R.id.btn_refresh_list);
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the fragment has no activity, isConnected stays false and the click falls
                // through to opening settings.
                boolean isConnected = false;
                if (getActivity() != null)
                    isConnected = ConnectivityUtils.isConnected(getActivity());
                if (isConnected) {
                    // Here the listener is required, because it is called without a null check; it
                    // always receives true.
                    mOnClickError404Listener.onClick(isConnected);
                } else {
                    // Opening the system Wi-Fi settings screen.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            }
        });
        return view;
    }

    public void setOnclickListener(OnClickError404Listener onClickError404Listener) {
        this.mOnClickError404Listener = onClickError404Listener;
    }

    public interface OnClickError404Listener {
        void onClick(boolean isConnected);
    }
}
