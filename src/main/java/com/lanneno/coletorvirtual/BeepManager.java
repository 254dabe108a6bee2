package com.lanneno.coletorvirtual;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Beep and vibration after a read, as the settings ask ("preferences_play_beep", on by default;
 * "preferences_vibrate", off by default). The beep plays on the music stream, which the scanning
 * screen turns up to its maximum.
 */
final class BeepManager {

    private static final String TAG = BeepManager.class.getSimpleName();

    private static final int BEEP_DURATION_MS = 150;
    private static final int ERROR_BEEP_DURATION_MS = 400;
    private static final long VIBRATE_DURATION_MS = 200L;
    private static final long[] ERROR_VIBRATE_PATTERN = {0L, 200L, 100L, 200L};

    private final Activity activity;
    private ToneGenerator toneGenerator;
    private boolean playBeep;
    private boolean vibrate;

    BeepManager(Activity activity) {
        this.activity = activity;
        updatePrefs();
    }

    /**
     * Rereads the settings; the tone generator released by close is built again here.
     */
    synchronized void updatePrefs() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        playBeep = prefs.getBoolean("preferences_play_beep", true);
        vibrate = prefs.getBoolean("preferences_vibrate", false);

        if (playBeep && toneGenerator == null) {
            try {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            } catch (RuntimeException e) {
                // The device has no tone generator free: reads go on silently.
                Log.w(TAG, e);
                toneGenerator = null;
            }
        }
    }

    /**
     * A short beep for a read; a longer, different tone (and a double vibration) for an error.
     */
    synchronized void playBeepSoundAndVibrate(boolean error) {
        if (playBeep && toneGenerator != null) {
            if (error)
                toneGenerator.startTone(ToneGenerator.TONE_PROP_NACK, ERROR_BEEP_DURATION_MS);
            else
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION_MS);
        }

        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                if (error)
                    vibrator.vibrate(ERROR_VIBRATE_PATTERN, -1);
                else
                    vibrator.vibrate(VIBRATE_DURATION_MS);
            }
        }
    }

    synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
