package com.google.zxing;

import android.graphics.Bitmap;

/**
 * Luminance of a crop of a camera preview frame in a planar YUV format (NV21): the first
 * dataWidth*dataHeight bytes are the Y plane, one byte per pixel, which is all the decoders read.
 * It can also render the crop as a grey Android bitmap, for the engines that take a bitmap and
 * for the thumbnail shown after a read.
 */
public final class PlanarYUVLuminanceSource extends LuminanceSource {

    /** Thumbnails take every second pixel of every second row. */
    private static final int THUMBNAIL_SCALE_FACTOR = 2;

    private final byte[] yuvData;
    private final int dataWidth;
    private final int dataHeight;
    private final int left;
    private final int top;

    /**
     * With reverseHorizontal the crop is mirrored left to right (copied, the frame is left as
     * it is).
     */
    public PlanarYUVLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight, int left, int top,
                                    int width, int height, boolean reverseHorizontal) {
        super(width, height);

        if (left < 0 || top < 0 || left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }

        if (reverseHorizontal) {
            byte[] mirrored = new byte[width * height];
            for (int y = 0; y < height; y++) {
                int from = (top + y) * dataWidth + left;
                for (int x = 0; x < width; x++) {
                    mirrored[y * width + x] = yuvData[from + width - 1 - x];
                }
            }
            this.yuvData = mirrored;
            this.dataWidth = width;
            this.dataHeight = height;
            this.left = 0;
            this.top = 0;
        } else {
            this.yuvData = yuvData;
            this.dataWidth = dataWidth;
            this.dataHeight = dataHeight;
            this.left = left;
            this.top = top;
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(yuvData, (y + top) * dataWidth + left, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();

        // The whole frame is the crop: its Y plane is the matrix.
        if (width == dataWidth && height == dataHeight) {
            return yuvData;
        }

        byte[] matrix = new byte[width * height];
        for (int y = 0; y < height; y++) {
            System.arraycopy(yuvData, (top + y) * dataWidth + left, matrix, y * width, width);
        }
        return matrix;
    }

    @Override
    public boolean isCropSupported() {
        return true;
    }

    @Override
    public LuminanceSource crop(int left, int top, int width, int height) {
        return new PlanarYUVLuminanceSource(yuvData, dataWidth, dataHeight,
                this.left + left, this.top + top, width, height, false);
    }

    public int getThumbnailWidth() {
        return getWidth() / THUMBNAIL_SCALE_FACTOR;
    }

    public int getThumbnailHeight() {
        return getHeight() / THUMBNAIL_SCALE_FACTOR;
    }

    /**
     * The thumbnail (half width, half height) as opaque grey ARGB pixels, row by row.
     */
    public int[] convertToRGBGreyScale() {
        return greyPixels(THUMBNAIL_SCALE_FACTOR, getThumbnailWidth(), getThumbnailHeight());
    }

    /**
     * The whole crop as a grey ARGB_8888 bitmap. Pass mutable = true to draw on it afterwards
     * (the result points are drawn over the read barcode).
     */
    public Bitmap createBitmapGray(boolean mutable) {
        int width = getWidth();
        int height = getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(greyPixels(1, width, height), 0, width, 0, 0, width, height);
        if (!mutable) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        return bitmap;
    }

    private int[] greyPixels(int step, int width, int height) {
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int rowStart = (top + y * step) * dataWidth + left;
            for (int x = 0; x < width; x++) {
                int grey = yuvData[rowStart + x * step] & 0xff;
                pixels[y * width + x] = 0xFF000000 | (grey * 0x00010101);
            }
        }
        return pixels;
    }
}
