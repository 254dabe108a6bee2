/*
 * Stand-in for the EasyPrefs library (com.pixplicity:easyprefs), which no registry here serves.
 * Written from its callers: static typed getters/setters and remove over one SharedPreferences
 * file, chosen once by Prefs.Builder (CoreApplication.onCreate). With
 * setUseDefaultSharedPreference(true) that file is the app's default SharedPreferences, the same
 * one screens read through PreferenceManager.getDefaultSharedPreferences.
 */
package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class Prefs {

    private static SharedPreferences sPrefs;

    private Prefs() {}

    private static SharedPreferences getPreferences() {
        if (sPrefs == null) {
            throw new IllegalStateException("Prefs.Builder().build() has not been called");
        }
        return sPrefs;
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    public static class Builder {

        private Context mContext;
        private int mMode = Context.MODE_PRIVATE;
        private String mPrefsName;
        private boolean mUseDefaultSharedPreference;

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public Builder setMode(int mode) {
            mMode = mode;
            return this;
        }

        public Builder setPrefsName(String prefsName) {
            mPrefsName = prefsName;
            return this;
        }

        public Builder setUseDefaultSharedPreference(boolean useDefault) {
            mUseDefaultSharedPreference = useDefault;
            return this;
        }

        /**
         * Picks the file every static call uses from now on: the default SharedPreferences when
         * asked for, otherwise the named file (the package name when no name was given).
         */
        public void build() {
            if (mContext == null) {
                throw new IllegalStateException("Prefs.Builder needs a context");
            }
            if (mUseDefaultSharedPreference) {
                sPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            } else {
                String name = mPrefsName != null ? mPrefsName : mContext.getPackageName();
                sPrefs = mContext.getSharedPreferences(name, mMode);
            }
        }
    }
}
