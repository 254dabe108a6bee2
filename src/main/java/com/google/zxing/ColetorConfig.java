package com.google.zxing;

import android.content.SharedPreferences;

/**
 * The scanner's state for the whole process: the modes the scanning screen switches, the engines, the speech speed,
 * and the scan frame's size in percent of the preview (one pair for barcodes and one for text, each in portrait and
 * in full screen), from which the frame's size in pixels follows.
 */
public class ColetorConfig {

    public static boolean debugMode = false;
    public static boolean textMode = false;
    public static boolean falar = false;
    public static boolean agrupado = false;
    public static boolean fullScreen = false;
    public static boolean verificarBase = false;
    public static boolean enableZXing = true;
    public static boolean enableGMV = true;
    public static boolean enableZBar = false;
    public static float falaSpeed = 2.0f;

    /** Height in pixels the preview leaves free below it in portrait. */
    public static int cameraPreviewHeightOffset = 0;

    /** Size of the preview surface and of the scan frame on it, in pixels. */
    public static int surfacePreviewHeight = 0;
    public static int surfacePreviewWidth = 0;
    public static int scanWidth = 0;
    public static int scanHeight = 0;

    public static int previewFrameWidthPercentBarcode = 80;
    public static int previewFrameHeightPercentBarcode = 25;
    public static int previewFrameWidthPercentBarcodeFull = 60;
    public static int previewFrameHeightPercentBarcodeFull = 30;
    public static int previewFrameWidthPercentText = 80;
    public static int previewFrameHeightPercentText = 20;
    public static int previewFrameWidthPercentTextFull = 70;
    public static int previewFrameHeightPercentTextFull = 25;

    /** Shift of the confirmation scans, in percent of the frame height. */
    public static int previewFrameOffsetX = 0;
    public static int previewFrameOffsetY = 10;

    private static final int MIN_PERCENT = 5;
    private static final int MAX_PERCENT = 100;
    /** From this height on the frame is a full frame: drawn with edges instead of the laser line. */
    private static final int FULL_FRAME_HEIGHT_PERCENT = 50;

    private ColetorConfig() {
    }

    /** Reads the frame sizes the scanning screen saved, and the confirmation shift; what is missing or no number stays. */
    public static void load(SharedPreferences prefs) {
        previewFrameHeightPercentTextFull = read(prefs, "preferences_frame_height_text_full", previewFrameHeightPercentTextFull);
        previewFrameHeightPercentText = read(prefs, "preferences_frame_height_text", previewFrameHeightPercentText);
        previewFrameHeightPercentBarcodeFull = read(prefs, "preferences_frame_height_barcode_full", previewFrameHeightPercentBarcodeFull);
        previewFrameHeightPercentBarcode = read(prefs, "preferences_frame_height_barcode", previewFrameHeightPercentBarcode);
        previewFrameWidthPercentTextFull = read(prefs, "preferences_frame_width_text_full", previewFrameWidthPercentTextFull);
        previewFrameWidthPercentText = read(prefs, "preferences_frame_width_text", previewFrameWidthPercentText);
        previewFrameWidthPercentBarcodeFull = read(prefs, "preferences_frame_width_barcode_full", previewFrameWidthPercentBarcodeFull);
        previewFrameWidthPercentBarcode = read(prefs, "preferences_frame_width_barcode", previewFrameWidthPercentBarcode);
        previewFrameOffsetX = read(prefs, "preferences_frame_crop_offsetX", previewFrameOffsetX);
        previewFrameOffsetY = read(prefs, "preferences_frame_crop_offsetY", previewFrameOffsetY);
        updateScanSize();
    }

    private static int read(SharedPreferences prefs, String key, int atual) {
        try {
            return Integer.parseInt(prefs.getString(key, String.valueOf(atual)).trim());
        } catch (NumberFormatException | ClassCastException e) {
            return atual;
        }
    }

    public static void setTextMode(boolean value) {
        textMode = value;
        updateScanSize();
    }

    /** Records the mode and the preview surface's size, and the frame's size in pixels on it. */
    public static void setFullScreeen(boolean value, int width, int height) {
        fullScreen = value;
        surfacePreviewWidth = width;
        surfacePreviewHeight = height;
        updateScanSize();
    }

    public static int previewFrameWidthPercent() {
        if (textMode) {
            return fullScreen ? previewFrameWidthPercentTextFull : previewFrameWidthPercentText;
        }
        return fullScreen ? previewFrameWidthPercentBarcodeFull : previewFrameWidthPercentBarcode;
    }

    public static int previewFrameHeightPercent() {
        if (textMode) {
            return fullScreen ? previewFrameHeightPercentTextFull : previewFrameHeightPercentText;
        }
        return fullScreen ? previewFrameHeightPercentBarcodeFull : previewFrameHeightPercentBarcode;
    }

    public static int previewHeightFullFrame() {
        return FULL_FRAME_HEIGHT_PERCENT;
    }

    /** A full frame leaves no room to shift the confirmation scans, so one scan is enough. */
    public static boolean relaxMultiDetection() {
        return previewFrameHeightPercent() >= previewHeightFullFrame();
    }

    /** Changes the width of the frame in use by the given points, within 5% and 100%. */
    public static void incPreviewFrameWidth(int inc) {
        int value = clamp(previewFrameWidthPercent() + inc);
        if (textMode) {
            if (fullScreen) previewFrameWidthPercentTextFull = value; else previewFrameWidthPercentText = value;
        } else {
            if (fullScreen) previewFrameWidthPercentBarcodeFull = value; else previewFrameWidthPercentBarcode = value;
        }
        updateScanSize();
    }

    /** Changes the height of the frame in use by the given points, within 5% and 100%. */
    public static void incPreviewFrameHeight(int inc) {
        int value = clamp(previewFrameHeightPercent() + inc);
        if (textMode) {
            if (fullScreen) previewFrameHeightPercentTextFull = value; else previewFrameHeightPercentText = value;
        } else {
            if (fullScreen) previewFrameHeightPercentBarcodeFull = value; else previewFrameHeightPercentBarcode = value;
        }
        updateScanSize();
    }

    private static int clamp(int value) {
        return Math.max(MIN_PERCENT, Math.min(MAX_PERCENT, value));
    }

    private static void updateScanSize() {
        scanWidth = surfacePreviewWidth * previewFrameWidthPercent() / 100;
        scanHeight = surfacePreviewHeight * previewFrameHeightPercent() / 100;
    }
}
