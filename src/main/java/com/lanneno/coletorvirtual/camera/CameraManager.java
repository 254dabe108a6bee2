package com.lanneno.coletorvirtual.camera;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.google.zxing.ColetorConfig;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ResolutionMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The device camera (android.hardware.Camera) for the scanning screen: opens it on the preview
 * surface with the settings' resolution and focus, hands single preview frames to the decoder, and
 * cuts the scan frame out of them. Torch, focus and zoom are driven from the screen's buttons.
 */
public final class CameraManager {

    private static final String TAG = CameraManager.class.getSimpleName();

    /** Preview size aimed at by the "PADRAO" resolution. */
    private static final int PADRAO_PIXELS = 1280 * 720;
    private static final int MINIMA_WIDTH = 640;

    private final Context context;
    private Camera camera;
    private int requestedCameraId = -1;
    private int manualFramingWidth;
    private int manualFramingHeight;
    private Point cameraResolution;
    private boolean previewing;
    private boolean focusSupported;

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Opens the camera (the requested one, or the first facing back) and starts showing it on the
     * surface. The view size is the preview frame's; the picture size comes from the settings.
     */
    public synchronized void openDriver(SurfaceHolder holder, int viewWidth, int viewHeight) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            theCamera = requestedCameraId >= 0 ? Camera.open(requestedCameraId) : openBackCamera();
            if (theCamera == null) {
                throw new IOException("Nenhuma câmera disponível");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        configure(theCamera);
    }

    private static Camera openBackCamera() {
        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            return null;
        }
        int index = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                index = i;
                break;
            }
        }
        return Camera.open(index);
    }

    private void configure(Camera theCamera) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Camera.Parameters parameters = theCamera.getParameters();

        parameters.setPreviewFormat(ImageFormat.NV21);
        Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes(), ResolutionMode.readPref(prefs));
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }

        List<String> focusModes = parameters.getSupportedFocusModes();
        focusSupported = false;
        if (focusModes != null && prefs.getBoolean("preferences_auto_focus", true)) {
            if (!prefs.getBoolean("preferences_disable_continuous_focus", true)
                    && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                focusSupported = true;
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                focusSupported = true;
            }
        }

        if ("ON".equals(prefs.getString("preferences_front_light_mode", "OFF"))) {
            setFlashMode(parameters, true);
        }

        theCamera.setParameters(parameters);
        // The screen is portrait except in full screen, where the picture is shown as it comes.
        theCamera.setDisplayOrientation(ColetorConfig.fullScreen ? 0 : 90);

        Camera.Size previewSize = theCamera.getParameters().getPreviewSize();
        cameraResolution = new Point(previewSize.width, previewSize.height);
    }

    /**
     * MAXIMA: the largest size; MINIMA: the smallest at least 640 wide; PADRAO: the one nearest to
     * 1280x720 in pixels. Null when the camera lists none (its current size stays).
     */
    private static Camera.Size choosePreviewSize(List<Camera.Size> sizes, ResolutionMode mode) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        List<Camera.Size> sorted = new ArrayList<>(sizes);
        Collections.sort(sorted, (a, b) -> Integer.compare(a.width * a.height, b.width * b.height));

        switch (mode) {
            case MINIMA:
                for (Camera.Size size : sorted) {
                    if (size.width >= MINIMA_WIDTH) {
                        return size;
                    }
                }
                return sorted.get(sorted.size() - 1);
            case PADRAO:
                Camera.Size best = sorted.get(0);
                for (Camera.Size size : sorted) {
                    if (Math.abs(size.width * size.height - PADRAO_PIXELS) < Math.abs(best.width * best.height - PADRAO_PIXELS)) {
                        best = size;
                    }
                }
                return best;
            default:
                return sorted.get(sorted.size() - 1);
        }
    }

    /**
     * Without auto focus (a fixed-focus camera, or turned off in the settings) the focus button
     * and taps do nothing; the user is told once.
     */
    public synchronized void checkFocusSupported(Activity activity) {
        if (camera != null && !focusSupported) {
            Toast.makeText(activity, "Câmera sem foco automático", Toast.LENGTH_SHORT).show();
        }
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to the handler as message what, with the frame's width and
     * height in arg1/arg2 and its NV21 bytes in obj.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            final Point resolution = cameraResolution;
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera theCamera) {
                    handler.obtainMessage(what, resolution.x, resolution.y, data).sendToTarget();
                }
            });
        }
    }

    public synchronized void autoFocus() {
        if (camera != null && previewing && focusSupported) {
            try {
                camera.cancelAutoFocus();
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera theCamera) {
                        // The next frames are simply sharper.
                    }
                });
            } catch (RuntimeException re) {
                // The camera may refuse while it is busy.
                Log.w(TAG, "Unexpected exception while focusing", re);
            }
        }
    }

    public synchronized void setTorch(boolean newSetting) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (setFlashMode(parameters, newSetting)) {
                camera.setParameters(parameters);
            }
        }
    }

    private static boolean setFlashMode(Camera.Parameters parameters, boolean on) {
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> supported = parameters.getSupportedFlashModes();
        if (supported != null && supported.contains(mode)) {
            parameters.setFlashMode(mode);
            return true;
        }
        return false;
    }

    /**
     * The zoom as a factor (1.0 = none); 0.0 when the camera has no zoom or is closed.
     */
    public synchronized double getZoom() {
        if (camera == null) {
            return 0.0;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported() || parameters.getZoomRatios() == null) {
            return 0.0;
        }
        return parameters.getZoomRatios().get(parameters.getZoom()) / 100.0;
    }

    /**
     * Goes to the camera's zoom step nearest to the factor asked for.
     */
    public synchronized void setZoom(double zoom) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<Integer> ratios = parameters.getZoomRatios();
        if (!parameters.isZoomSupported() || ratios == null) {
            return;
        }
        int target = (int) Math.round(zoom * 100.0);
        int index = 0;
        for (int i = 0; i < ratios.size() && i <= parameters.getMaxZoom(); i++) {
            if (Math.abs(ratios.get(i) - target) < Math.abs(ratios.get(index) - target)) {
                index = i;
            }
        }
        parameters.setZoom(index);
        camera.setParameters(parameters);
    }

    /**
     * A scan frame of fixed size in pixels of the frame, asked for by the scan intent; it replaces
     * the frame size of the settings.
     */
    public synchronized void setManualFramingRect(int width, int height) {
        manualFramingWidth = width;
        manualFramingHeight = height;
    }

    /**
     * The camera to open, by its id; -1 is the first facing back. Applies on the next open.
     */
    public synchronized void setManualCameraId(int cameraId) {
        requestedCameraId = cameraId;
    }

    public Point getScreenResolution() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The scan frame of a preview frame (data as the decoder holds it, width x height): the
     * frame's size in percent (ColetorConfig) around the centre, moved by the offsets in pixels
     * and kept inside the picture.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height, int frameOffsetX, int frameOffsetY) {
        int cropWidth;
        int cropHeight;
        if (manualFramingWidth > 0 && manualFramingHeight > 0) {
            cropWidth = Math.min(manualFramingWidth, width);
            cropHeight = Math.min(manualFramingHeight, height);
        } else {
            cropWidth = Math.max(1, Math.min(width, width * ColetorConfig.previewFrameWidthPercent() / 100));
            cropHeight = Math.max(1, Math.min(height, height * ColetorConfig.previewFrameHeightPercent() / 100));
        }
        int left = clamp((width - cropWidth) / 2 + frameOffsetX, width - cropWidth);
        int top = clamp((height - cropHeight) / 2 + frameOffsetY, height - cropHeight);
        return new PlanarYUVLuminanceSource(data, width, height, left, top, cropWidth, cropHeight, false);
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(max, value));
    }
}
