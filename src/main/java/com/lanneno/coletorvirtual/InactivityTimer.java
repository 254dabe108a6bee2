package com.lanneno.coletorvirtual;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

/**
 * The scanning screen keeps the display on. After five minutes without a read the display is
 * let go (it may dim and sleep as usual); the next read keeps it on again.
 */
final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable releaseScreen = new Runnable() {
        @Override
        public void run() {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    };

    InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    void onActivity() {
        handler.removeCallbacks(releaseScreen);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        handler.postDelayed(releaseScreen, INACTIVITY_DELAY_MS);
    }

    void onPause() {
        handler.removeCallbacks(releaseScreen);
    }

    void onResume() {
        onActivity();
    }

    void shutdown() {
        handler.removeCallbacks(releaseScreen);
    }
}
