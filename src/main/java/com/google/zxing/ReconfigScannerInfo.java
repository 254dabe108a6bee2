/*
 * Carries two independent boolean settings, full screen and scanning enabled, which callers set
 * through the two-argument constructor or the setters and read back through the getters; the empty
 * constructor leaves both false.
 */
package com.google.zxing;

public class ReconfigScannerInfo {
    private boolean fullScreen;
    private boolean enableScan;

    public ReconfigScannerInfo(boolean fullScreen, boolean enableScan) {
        this.fullScreen = fullScreen;
        this.enableScan = enableScan;
    }

    public ReconfigScannerInfo() {
    }

    public boolean isEnableScan() {
        return enableScan;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setEnableScan(boolean enableScan) {
        this.enableScan = enableScan;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
