package com.google.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The camera preview of the scanning screen: a SurfaceView inside a frame that clips it. In
 * portrait the frame takes only part of the screen, so the surface is given the screen's height
 * (the camera picture keeps its proportions) and centred on the frame, moved down by the
 * configured offset (ColetorConfig.cameraPreviewHeightOffset).
 */
public class ColetorPreview extends FrameLayout {

    private final SurfaceView surfaceView;

    public ColetorPreview(Context context) {
        this(context, null);
    }

    public ColetorPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    /** ColetorConfig keeps the preview's size, in portrait too, for the frame's size in pixels. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ColetorConfig.setFullScreeen(ColetorConfig.fullScreen, w, h);
    }

    /**
     * The surface gets screenHeightPx of height; its centre is placed on the frame's centre, then
     * shifted by offset pixels (negative moves it up).
     */
    public void updatePreviewPosition(int screenHeightPx, int offset) {
        int frameHeight = getHeight();
        if (frameHeight <= 0 || screenHeightPx <= frameHeight) {
            resetPreviewPosition();
            return;
        }
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeightPx, Gravity.TOP);
        params.topMargin = (frameHeight - screenHeightPx) / 2 + offset;
        surfaceView.setLayoutParams(params);
    }

    /**
     * The surface fills the frame again (full-screen mode).
     */
    public void resetPreviewPosition() {
        surfaceView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
