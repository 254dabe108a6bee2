package com.google.zxing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

/**
 * Touches dispatched to an activity as a finger gives them, at the window's own size, so a list
 * keeps its rows while a swiped one slides.
 */
public final class Toques {

    private Toques() {
    }

    /**
     * Swipes a list row sideways, from a quarter of the width (clear of a drawer's left edge), and
     * lets its slide run; returns the row's centre on screen, where it was.
     */
    public static float[] deslizaLinha(Activity activity, View linha) {
        int[] onde = new int[2];
        linha.getLocationOnScreen(onde);
        float x = onde[0] + linha.getWidth() / 2f;
        float y = onde[1] + linha.getHeight() / 2f;
        long inicio = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int acao = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            activity.dispatchTouchEvent(MotionEvent.obtain(inicio, inicio + 20 * i, acao, x / 2 + x * i / 7, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return new float[]{x, y};
    }

    public static void toca(Activity activity, float[] ponto) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, ponto[0], ponto[1], 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, ponto[0], ponto[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static int xNaTela(View view) {
        int[] onde = new int[2];
        view.getLocationOnScreen(onde);
        return onde[0];
    }
}
