package com.lanneno.coletorvirtual;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ColetorConfig;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReconfigScannerInfo;
import com.google.zxing.ScanResult;
import com.lanneno.coletorvirtual.camera.CameraManager;

import java.util.Collection;
import java.util.Map;

/**
 * The scanning screen's side of the camera loop. It starts the decode thread and the preview and
 * asks for one frame at a time: after a failed, skipped or almost-detected frame the next one is
 * asked at once; after a read the screen decides when (restartPreviewAfterDelay). Commands of the
 * screen go to the decode thread.
 */
public final class ScanActivityHandler extends Handler {

    private final ScanActivity activity;
    private final DecodeThread decodeThread;
    private final CameraManager cameraManager;
    private boolean running;

    ScanActivityHandler(ScanActivity activity, Collection<BarcodeFormat> decodeFormats,
                        Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new DecodeThread(activity, decodeFormats, baseHints, characterSet);
        decodeThread.start();
        running = true;

        cameraManager.startPreview();
        requestNextFrame();
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.decode_succeeded) {
            activity.handleDecode((ScanResult) message.obj, false);
        } else if (message.what == R.id.decode_rejected) {
            ScanResult rejected = (ScanResult) message.obj;
            if (rejected.isNotifyUserAboutRejection()) {
                activity.showRejectionInfoPanel(rejected);
            }
            // The rejected read is kept too (as rejected, listed in debug mode); the screen
            // stops scanning so the panel can be read.
            activity.handleDecode(rejected, false);
        } else if (message.what == R.id.decode_almost_succeeded) {
            activity.setLastAlmostDetectedScan((ScanResult) message.obj);
            activity.showAlmostDetectedPanel();
            requestNextFrame();
        } else if (message.what == R.id.decode_failed || message.what == R.id.decode_skipped) {
            requestNextFrame();
        } else if (message.what == R.id.restart_preview) {
            requestNextFrame();
            activity.drawViewfinder();
        } else if (message.what == R.id.reconfigScanner_ready) {
            activity.reconfigScannerReady((ReconfigScannerInfo) message.obj);
        }

        if (ColetorConfig.debugMode) {
            activity.updateScanLog();
        }
    }

    private void requestNextFrame() {
        cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
    }

    public void enableScan() {
        sendToDecodeThread(R.id.enableScan, null);
    }

    public void disableScan() {
        sendToDecodeThread(R.id.disableScan, null);
    }

    public void enableTextMode() {
        sendToDecodeThread(R.id.enableTextMode, null);
    }

    public void disableTextMode() {
        sendToDecodeThread(R.id.disableTextMode, null);
    }

    public void reconfigScanner(ReconfigScannerInfo reconfigScannerInfo) {
        sendToDecodeThread(R.id.reconfigScanner, reconfigScannerInfo);
    }

    private void sendToDecodeThread(int what, Object obj) {
        Message.obtain(decodeThread.getHandler(), what, obj).sendToTarget();
    }

    /**
     * Stops the preview and the decode thread (waiting up to half a second for it) and drops the
     * replies still queued, so nothing reaches the screen after its pause.
     */
    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        sendToDecodeThread(R.id.quit, null);
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
        removeMessages(R.id.decode_skipped);
        removeMessages(R.id.decode_rejected);
        removeMessages(R.id.decode_almost_succeeded);
        removeMessages(R.id.restart_preview);
        removeMessages(R.id.reconfigScanner_ready);
    }
}
