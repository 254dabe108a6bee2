/*
 * Custom view drawn over the camera preview that paints semi-transparent alignment brackets around
 * the scan area. onDraw draws only while the view is active or in preview mode. It uses blue for
 * preview, yellow for text mode and the laser color otherwise, and sizes the frame from
 * ColetorConfig percentages. setActive clears preview mode, so the two flags together decide what
 * is shown. Result bitmaps and possible result points are stored by other methods but onDraw does
 * not draw them.
 */
package com.lanneno.coletorvirtual;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ColetorConfig;
import com.google.zxing.ResultPoint;
import com.lanneno.coletorvirtual.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

public final class ViewfinderView extends View {

    private static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};
    private static final long ANIMATION_DELAY = 10L;
    private static final int CURRENT_POINT_OPACITY = 0xA0;
    private static final int MAX_RESULT_POINTS = 20;
    private static final int POINT_SIZE = 6;

    private CameraManager cameraManager;
    private boolean active = false;
    private boolean previewMode = false;
    private int lineWidth = 6;
    private boolean textMode = false;

    private final Paint paint;
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultColor;
    private final int laserColor;
    private int textModeColor;
    private final int previewColor;
    private final int resultPointColor;

    /**
     * addPossibleResultPoint synchronizes on this list itself, so any other access should lock the
     * same object.
     */
    private List<ResultPoint> possibleResultPoints;
    private List<ResultPoint> lastPossibleResultPoints;

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultColor = resources.getColor(R.color.result_view);
        laserColor = resources.getColor(R.color.viewfinder_laser);
        previewColor = Color.BLUE;
        textModeColor = Color.YELLOW;
        resultPointColor = resources.getColor(R.color.possible_result_points);
        possibleResultPoints = new ArrayList<>(5);
        lastPossibleResultPoints = null;
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With both flags off nothing is painted, so the preview shows through unmarked.
        if (!active && !previewMode) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw brackets on top of preview
        if (previewMode)
            paint.setColor(previewColor);
        else if (textMode)
            paint.setColor(textModeColor);
        else
            paint.setColor(laserColor);
        // Alpha 128 applies to every bar drawn below, whichever color was chosen.
        paint.setAlpha(128);
        int line_half_height = height / 2;
        // horizontal margin on each side, in percent of the width
        float percent_width = (100 - ColetorConfig.previewFrameWidthPercent()) / 2.0f;
        float wd = percent_width / 100.0f; // width left delimeter
        float wu = (100.0f - percent_width) / 100.0f; // width right delimeter
        // half of the frame height, based on the surface height
        float barcodeHeight = ColetorConfig.surfacePreviewHeight * ColetorConfig.previewFrameHeightPercent() / 100 / 2.0f;

        // Floor of one sixteenth of the canvas height (integer division), e.g. 100 px on a 1600 px
        // canvas, so a small percentage never collapses the frame to a sliver.
        if (barcodeHeight < height / 16)
            barcodeHeight = height / 16;
        // draw middle line
        if (!ColetorConfig.textMode && ColetorConfig.previewFrameHeightPercent() < ColetorConfig.previewHeightFullFrame())
            canvas.drawRect(width * wd, line_half_height - lineWidth / 2, width * wu, line_half_height + lineWidth / 2, paint);
        // draw left vertical alignment line
        canvas.drawRect(width * wd - lineWidth / 2, line_half_height - barcodeHeight, width * wd, line_half_height + barcodeHeight, paint);
        // draw right vertical alignment lines;
        canvas.drawRect(width * wu, line_half_height - barcodeHeight, width * wu + lineWidth / 2, line_half_height + barcodeHeight, paint);
        // top and bottom horizontal lines
        if (ColetorConfig.previewFrameHeightPercent() >= ColetorConfig.previewHeightFullFrame() || ColetorConfig.textMode) {
            canvas.drawRect(width * wd, line_half_height - barcodeHeight - lineWidth / 2, width * wu, line_half_height - barcodeHeight + lineWidth / 2, paint); // top
            canvas.drawRect(width * wd, line_half_height + barcodeHeight - lineWidth / 2, width * wu, line_half_height + barcodeHeight + lineWidth / 2, paint); // bottom
        }


    }

    /**
     * Copies the field to a local and nulls it before recycling, so later use of the field never
     * touches the recycled bitmap. invalidate then schedules a fresh onDraw.
     */
    public void drawViewfinder() {
        Bitmap resultBitmap = this.resultBitmap;
        this.resultBitmap = null;
        if (resultBitmap != null) {
            resultBitmap.recycle();
        }
        invalidate();
    }

    /**
     * Stores the result bitmap and requests a redraw.
     *
     * @param barcode
     */
    public void drawResultBitmap(Bitmap barcode) {
        resultBitmap = barcode;
        invalidate();
    }

    /**
     * Once the list grows past MAX_RESULT_POINTS, the oldest entries are cleared. Example: at 21
     * points, subList(0, 21 - 10) removes 11, leaving the 10 newest.
     */
    public void addPossibleResultPoint(ResultPoint point) {
        List<ResultPoint> points = possibleResultPoints;
        synchronized (points) {
            points.add(point);
            int size = points.size();
            if (size > MAX_RESULT_POINTS) {
                // trim it
                points.subList(0, size - MAX_RESULT_POINTS / 2).clear();
            }
        }
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Always resets previewMode, so callers that need preview mode must call setPreviewMode after
     * this.
     */
    public void setActive(boolean active) {
        this.previewMode = false;
        this.active = active;
    }


    public int getLineWidth() {
        return lineWidth;
    }

    /**
     * Values below 2 are raised to 2, so lineWidth / 2 in onDraw is at least 1 px and the side
     * bars never vanish.
     */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        // Limit
        if (this.lineWidth < 2)
            this.lineWidth = 2;

    }


    public boolean isPreviewMode() {
        return previewMode;
    }

    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }


    public boolean isTextMode() {
        return textMode;
    }

    /**
     * Only changes the bracket color on the next draw; whether the center line or the top and
     * bottom edges are drawn depends on ColetorConfig.textMode.
     */
    public void setTextMode(boolean textMode) {

        this.textMode = textMode;

    }

}
