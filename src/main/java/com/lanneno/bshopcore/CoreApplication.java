/*
 * Sets up the Prefs library when the process starts and hands out shared network-debugging objects
 * that are created on first request. onCreate builds Prefs in private mode, with the package name
 * as prefs name and the default shared preferences, so Prefs calls elsewhere depend on this
 * running first. Each static getter creates its object on the first call and returns that same
 * instance after that.
 */
package com.lanneno.bshopcore;

import android.app.Application;
import android.content.ContextWrapper;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.pixplicity.easyprefs.library.Prefs;

import okhttp3.logging.HttpLoggingInterceptor;

public class CoreApplication  extends Application {
    private static NetworkFlipperPlugin mNetworkFlipperPlugin;
    private static HttpLoggingInterceptor logging = null;

    @Override
    public void onCreate() {
        super.onCreate();

        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();

    }

    public static NetworkFlipperPlugin getNetworkFlipperPlugin() {
        if (mNetworkFlipperPlugin == null) {
            mNetworkFlipperPlugin = new NetworkFlipperPlugin();
        }

        return mNetworkFlipperPlugin;
    }

    public static HttpLoggingInterceptor getLoggingInterceptor() {
        if (logging == null) {
            logging = new HttpLoggingInterceptor();
        }

        // The level is set to BODY on every call, so a level a caller changed on the shared
        // interceptor is overwritten the next time this is called.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logging;
    }

}
