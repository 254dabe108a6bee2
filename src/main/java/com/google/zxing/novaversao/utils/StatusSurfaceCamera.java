/*
 * Holds one static flag for the whole process: show() sets it, hide() clears it, and
 * isFullScreen() reads it, starting as false.
 */
package com.google.zxing.novaversao.utils;

public class StatusSurfaceCamera {
    private static boolean fullScreen = false;

    public static void show() {
        fullScreen = true;
    }

    public static void hide() {
        fullScreen = false;
    }

    public static boolean isFullScreen() {
        return fullScreen;
    }



}
