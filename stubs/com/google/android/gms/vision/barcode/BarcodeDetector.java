/*
 * Stand-in for Google Play services vision's BarcodeDetector (com.google.android.gms.vision.barcode),
 * which no registry here serves. Written from its caller (DecodeHandler): it decodes the frame's
 * bitmap for real with ZXing core (com.google.zxing:core), finding every barcode of the formats
 * asked for; detect returns them keyed 0..n-1.
 */
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BarcodeDetector {

    /** Each format flag of Barcode and the ZXing format it stands for. */
    private static final Map<Integer, BarcodeFormat> FORMATS = new LinkedHashMap<>();

    static {
        FORMATS.put(Barcode.CODE_128, BarcodeFormat.CODE_128);
        FORMATS.put(Barcode.CODE_39, BarcodeFormat.CODE_39);
        FORMATS.put(Barcode.CODE_93, BarcodeFormat.CODE_93);
        FORMATS.put(Barcode.CODABAR, BarcodeFormat.CODABAR);
        FORMATS.put(Barcode.EAN_13, BarcodeFormat.EAN_13);
        FORMATS.put(Barcode.EAN_8, BarcodeFormat.EAN_8);
        FORMATS.put(Barcode.ITF, BarcodeFormat.ITF);
        FORMATS.put(Barcode.UPC_A, BarcodeFormat.UPC_A);
        FORMATS.put(Barcode.UPC_E, BarcodeFormat.UPC_E);
    }

    private final Map<DecodeHintType, Object> mHints = new EnumMap<>(DecodeHintType.class);

    private BarcodeDetector(int formats) {
        List<BarcodeFormat> possibleFormats = new ArrayList<>();
        for (Map.Entry<Integer, BarcodeFormat> entry : FORMATS.entrySet()) {
            if ((formats & entry.getKey()) != 0) {
                possibleFormats.add(entry.getValue());
            }
        }
        mHints.put(DecodeHintType.POSSIBLE_FORMATS, possibleFormats);
    }

    /** The decoder is plain Java, so it is always ready. */
    public boolean isOperational() {
        return true;
    }

    /** The decoder holds nothing native, so there is nothing to free. */
    public void release() {
    }

    public SparseArray<Barcode> detect(Frame frame) {
        Bitmap bitmap = frame.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));

        SparseArray<Barcode> barcodes = new SparseArray<>();
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binaryBitmap, mHints);
        } catch (NotFoundException e) {
            return barcodes;
        }
        for (Result result : results) {
            barcodes.append(barcodes.size(), new Barcode(result.getText(), toFlag(result.getBarcodeFormat()), boundingBox(result.getResultPoints())));
        }
        return barcodes;
    }

    private static int toFlag(BarcodeFormat format) {
        for (Map.Entry<Integer, BarcodeFormat> entry : FORMATS.entrySet()) {
            if (entry.getValue() == format) {
                return entry.getKey();
            }
        }
        return 0;
    }

    /** Smallest box holding every point the decoder reported (a line for 1D codes). */
    private static Rect boundingBox(ResultPoint[] points) {
        Rect box = new Rect();
        if (points == null) {
            return box;
        }
        boolean first = true;
        for (ResultPoint point : points) {
            if (point == null) {
                continue;
            }
            int x = Math.round(point.getX());
            int y = Math.round(point.getY());
            if (first) {
                box.set(x, y, x, y);
                first = false;
            } else {
                box.union(x, y);
            }
        }
        return box;
    }

    public static class Builder {

        private int mFormats;

        public Builder(Context context) {}

        public Builder setBarcodeFormats(int formats) {
            mFormats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(mFormats);
        }
    }
}
