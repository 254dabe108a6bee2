/*
 * Debounces clicks with one static timestamp shared by both methods, so a click accepted by either
 * starts the window for both.
 */
package com.lanneno.bshopcore.utils;

import android.os.SystemClock;

public class BSClickUtils {

    private static final long INTERVALO_DUPLO_CLIQUE = 2000;
    private static final long INTERVALO_DUPLO_CLIQUE_CURTO = 400;

    /**
     * Time of the last accepted click from SystemClock.elapsedRealtime, starting at 0.
     */
    private static long mRegistroTempoUltimoClique;

    public interface OnAvoidDoubleClick {
        void safeClick();
    }

    public static void evitaCliqueDuplo(OnAvoidDoubleClick listener){
        // Example: last accepted at 10000 ms, a call at 11500 gives 1500 <= 2000 and is dropped; a
        // call at 12001 runs the listener and resets the mark.
        if(SystemClock.elapsedRealtime() - mRegistroTempoUltimoClique <= INTERVALO_DUPLO_CLIQUE) {
            return;
        }

        mRegistroTempoUltimoClique = SystemClock.elapsedRealtime();

        listener.safeClick();
    }

    public static void evitaCliqueDuploCurto(OnAvoidDoubleClick listener){
        if(SystemClock.elapsedRealtime() - mRegistroTempoUltimoClique <= INTERVALO_DUPLO_CLIQUE_CURTO) {
            return;
        }

        mRegistroTempoUltimoClique = SystemClock.elapsedRealtime();

        listener.safeClick();
    }
}
