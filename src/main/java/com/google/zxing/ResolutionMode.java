/*
 * Lists three resolution modes and reads the chosen one from shared preferences under the key
 * "preferences_resolution", falling back to MAXIMA when the key is absent.
 */
package com.google.zxing;

import android.content.SharedPreferences;

public enum ResolutionMode {
    MINIMA,PADRAO,MAXIMA;

    /**
     * Any string other than the two exact names maps to MAXIMA.
     */
    private static ResolutionMode parse(String sModeString){
        if (sModeString.equals("MINIMA")) return MINIMA;
        if (sModeString.equals("PADRAO")) return PADRAO;
        return MAXIMA;
    }

    static public ResolutionMode readPref(SharedPreferences preferences){
        String prefsRes = preferences.getString("preferences_resolution", MAXIMA.toString());
        return ResolutionMode.parse(prefsRes);
    }
}
