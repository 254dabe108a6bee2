package com.lanneno.bshopcore.abstractions.base;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.lanneno.bshopcore.abstractions.BaseConnectivity;
import com.lanneno.bshopcore.utils.ConnectivityUtils;

/**
 * Network state for BSDefaultAndroidServices. Only the application context is kept, so the
 * services never hold the activity itself.
 */
public class BaseConnectivityImpl implements BaseConnectivity {

    private final Context mContext;

    public BaseConnectivityImpl(FragmentActivity activity) {
        mContext = activity.getApplicationContext();
    }

    @Override
    public boolean isConnected() {
        return ConnectivityUtils.isConnected(mContext);
    }
}
