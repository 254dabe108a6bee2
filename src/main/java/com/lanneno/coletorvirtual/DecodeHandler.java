/*
 * Runs on a looper thread and turns camera preview frames into scan outcomes for ScanActivity,
 * using Google Mobile Vision (GMV) and ZXing for barcodes and GMV for text. Control messages set
 * the enableScan and textMode flags, which decide whether a frame is skipped and which path it
 * takes. Each engine's result for a frame is added to one shared ColetorScanResultIntelligence,
 * which weighs scans gathered over many frames. The verdict is posted back to the activity's
 * handler. A detected or rejected verdict clears that state and nFrame, so the next code starts
 * fresh; after a quit message later messages are ignored.
 */
package com.lanneno.coletorvirtual;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ColetorConfig;
import com.google.zxing.ColetorScanResultIntelligence;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.ReconfigScannerInfo;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ScanLevel;
import com.google.zxing.ScanLog;
import com.google.zxing.ScanResult;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import timber.log.Timber;

/**
 * Fields are read and written only from handleMessage and the methods it calls, so they stay
 * confined to the looper thread this handler is bound to.
 */
final class DecodeHandler extends Handler {

    private static final String TAG = DecodeHandler.class.getSimpleName();
    /**
     * Set to false only by quit and never set back, so after quit every message returns at once.
     */
    private boolean running = true;
    private ColetorScanResultIntelligence scanIntelligence;
    /**
     * Starts false, so frames are answered with decode_skipped until an enableScan message
     * arrives.
     */
    private boolean enableScan = false;
    private boolean textMode = false;
    /**
     * Counts frames that produced at least one detection since the last reset; engines that hit on
     * the same frame share one number.
     */
    private int nFrame = 0;
    private final ScanActivity	activity;
    private final MultiFormatReader	multiFormatReader;
    private final BarcodeDetector	detector;
    private final TextRecognizer textDetector;

    DecodeHandler(ScanActivity activity, Map<DecodeHintType,Object> hints) {

        // The scan level is fixed at NORMAL for the life of this handler.
        this.scanIntelligence = new ColetorScanResultIntelligence(ScanLevel.NORMAL, activity);
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);

        this.activity = activity;

        // The GMV detector only looks for these retail and industrial linear formats, so other
        // symbologies in the frame are not reported by it.
        detector = new BarcodeDetector.Builder(activity.getApplicationContext())
                .setBarcodeFormats(Barcode.UPC_A | Barcode.UPC_E
                        | Barcode.EAN_13 | Barcode.EAN_8 |
                        Barcode.CODE_128 | Barcode.CODE_39 | Barcode.CODE_93 |
                        Barcode.ITF)
                .build();

        textDetector = new TextRecognizer.Builder(activity.getApplicationContext()).build();
	}

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        switch (message.what) {
            // A decode message carries the raw frame in obj, with its width in arg1 and its height
            // in arg2.
            case R.id.decode:
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            // Both toggles clear the accumulated scans so results from before the switch cannot
            // join a verdict after it.
            case R.id.enableScan:
                enableScan = true;
                reset();
                break;
            case R.id.disableScan:
                enableScan = false;
                reset();
                break;
            // The flag picks the decode path here, and the intelligence is told separately so it
            // can judge text results differently.
            case R.id.enableTextMode:
                textMode = true;
                scanIntelligence.setTextMode(true);
                break;
            case R.id.disableTextMode:
                textMode = false;
                scanIntelligence.setTextMode(false);
                break;
            // Both detectors are released before the looper stops; running is cleared first so a
            // message still queued cannot reach a released detector.
            case R.id.quit:
                running = false;
                detector.release();
                textDetector.release();
                Looper.myLooper().quit();
                break;
            case R.id.reconfigScanner:
                reconfigScanner((ReconfigScannerInfo) message.obj);
                break;
            default:
                break;
        }
    }

    /**
     * Turns scanning off and clears state, then echoes the same info back as
     * reconfigScanner_ready; scanning stays off until a later enableScan message.
     */
    private void reconfigScanner(ReconfigScannerInfo scannerInfo){
        enableScan = false;
        reset();
        Handler handler = this.activity.getHandler();
        if(handler != null){
            Message.obtain(handler, R.id.reconfigScanner_ready, scannerInfo).sendToTarget();
        }
    }

    /**
     * Skips the segment if either point is null and multiplies both coordinates by the scale
     * factors.
     */
    private static void drawLine(Canvas canvas, Paint paint, ResultPoint a, ResultPoint b, float scaleFactorX, float scaleFactorY){
        if(a != null && b != null) {
            canvas.drawLine(scaleFactorX * a.getX(), scaleFactorY * a.getY(), scaleFactorX * b.getX(), scaleFactorY * b.getY(), paint);
        }
    }

    /**
     * Two points, as from a 1D reader, are drawn as one line stretched by 2.5% of their horizontal
     * distance at each end. For example, x = 100 and x = 300 give distX 200 and offset 5, so the
     * line runs from 95 to 305. Four points on UPC_A or EAN_13 become two separate segments, and
     * any other set becomes thick dots scaled by scaleFactor.
     */
    private void drawResultPointsZXing(Bitmap barcode, float scaleFactor, Result rawResult) {
        ResultPoint[] points = rawResult.getResultPoints();
        if ((points != null) && (points.length > 0)) {
            Canvas canvas = new Canvas(barcode);
            Paint paint = new Paint();
            paint.setColor(Color.GREEN);

            if (points.length == 2) {
                paint.setStrokeWidth(4.0F);
                float distX = points[1].getX() - points[0].getX();
                float offset = distX * 0.025F;
                points[0] = new ResultPoint(points[0].getX() - offset, points[0].getY());
                points[1] = new ResultPoint(points[1].getX() + offset, points[1].getY());
                drawLine(canvas, paint, points[0], points[1], 1.0F, 1.0F);
            } else if (points.length == 4 && ((rawResult.getBarcodeFormat() == BarcodeFormat.UPC_A) || (rawResult.getBarcodeFormat() == BarcodeFormat.EAN_13))) {
                drawLine(canvas, paint, points[0], points[1], 1.0F, 1.0F);
                drawLine(canvas, paint, points[2], points[3], 1.0F, 1.0F);
            } else {
                paint.setStrokeWidth(10.0F);
                for (ResultPoint point : points) {
                    if (point != null) {
                        canvas.drawPoint(scaleFactor * point.getX(), scaleFactor * point.getY(), paint);
                    }
                }
            }
        }
    }

    /**
     * Outlines the barcode's bounding box as a green rectangle in bitmap coordinates; a null
     * bitmap draws nothing.
     */
    private void drawResultPointsGMV(Bitmap barcode, float scaleFactor, Barcode rawResult) {
        if(barcode == null){return;}
        Canvas canvas = new Canvas(barcode);
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
        canvas.drawRect(new RectF(rawResult.getBoundingBox()), paint);
    }

    private void drawResultPointsGMVText(Bitmap barcode, float scaleFactor, TextBlock rawResult) {
        if(barcode == null){return;}
        Canvas canvas = new Canvas(barcode);
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
        canvas.drawRect(new RectF(rawResult.getBoundingBox()), paint);
    }

    // Engine IDs: 0 = GMV, 1 = ZXing, 2 = ZBar
    private ScanResult scan(int engineID, byte[] data, int width, int height, int frameOffsetX, int frameOffsetY, String nameToSave, boolean returnBarcodeBitmap){
        // Engine 1, engine 2 and any other unknown value all run ZXing; only 0 selects GMV.
        if(engineID == 1){
            return scanZXing(data, width, height, frameOffsetX, frameOffsetY ,nameToSave, returnBarcodeBitmap);
        }
        else if(engineID == 0){
            return scanGMV(data, width, height, frameOffsetX, frameOffsetY, nameToSave, returnBarcodeBitmap);

        }
        else{
            return scanZXing(data, width, height, frameOffsetX, frameOffsetY ,nameToSave, returnBarcodeBitmap);
        }
    }

    private ScanResult scanText(int engineID, byte[] data, int width, int height, int frameOffsetX, int frameOffsetY, String nameToSave, boolean returnBarcodeBitmap){
        // Every call goes to GMV text recognition and always asks for the result bitmap, whatever
        // engineID and flag are passed.
        return scanGMVText(data, width, height, frameOffsetX, frameOffsetY, nameToSave, true);
    }

    private ScanResult scanZXing(byte[] data, int width, int height, int frameOffsetX, int frameOffsetY, String nameToSave, boolean returnBarcodeBitmap){
        // The frame offsets shift the crop window inside the frame. If no source can be built, the
        // result is returned undetected with a null source.
        PlanarYUVLuminanceSource source = activity.getCameraManager().buildLuminanceSource(data, width, height, frameOffsetX, frameOffsetY);
        ScanResult info = new ScanResult();
        info.setSource(source);
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                // When nothing is found, decodeWithState throws ReaderException, which is caught
                // so info stays undetected. The reset in finally runs on every path so no reader
                // state carries into the next frame.
                Result rawResult = multiFormatReader.decodeWithState(bitmap);
                boolean isDetected = rawResult != null;
                info.setDetected(isDetected);
                if(isDetected){
                    String code = rawResult.getText();
                    info.setScannedCode(code);
                    info.setEngine("ZXing");
                    info.setEngineID(1);
                    info.setFormat(rawResult.getBarcodeFormat().toString());
                    if(returnBarcodeBitmap) {
                        // The points from ZXing are in the source's coordinates, so they are drawn
                        // on the source bitmap at scale 1.
                        info.setBarcode(source.createBitmapGray(true));
                        drawResultPointsZXing(info.getBarcode(), 1.0f, rawResult);
                    }
                }
            } catch (ReaderException re) {
                // continue
            } finally {
                multiFormatReader.reset();
            }
        }
        return info;
    }

    private ScanResult scanGMVText(byte[] data, int width, int height, int frameOffsetX, int frameOffsetY, String nameToSave, boolean returnBarcodeBitmap) {
        PlanarYUVLuminanceSource source = activity.getCameraManager().buildLuminanceSource(data, width, height, frameOffsetX, frameOffsetY);
        ScanResult info = new ScanResult();
        info.setSource(source);
        // When the recognizer is not operational, the result goes back undetected without the
        // engine being recorded.
        if(source != null && textDetector.isOperational()) {
            Bitmap bitmap = source.createBitmapGray(true);
            Frame frame = new Frame.Builder().setBitmap(bitmap).build();
            SparseArray<TextBlock> textBlocks = textDetector.detect(frame);
            // Any number of blocks counts as a detection, but only the first one is read. Text
            // results are always marked as needing the user's confirmation.
            boolean isDetected = textBlocks.size() > 0;
            info.setDetected(isDetected);
            info.setEngine("GMV");
            info.setEngineID(0);
            if (isDetected) {
                TextBlock textBlock = textBlocks.valueAt(0);
                if (textBlock != null && !textBlock.getValue().isEmpty()) {
                    info.setFormat("Text");
                    info.setScannedCode(textBlock.getValue());
                    info.setNeedUserConfirm(true);
                    if (returnBarcodeBitmap) {
                        info.setBarcode(bitmap);
                        drawResultPointsGMVText(info.getBarcode(), 1.0f, textBlock);
                    }
                }
            }
        }
        return info;
    }

    private ScanResult scanGMV(byte[] data, int width, int height, int frameOffsetX, int frameOffsetY, String nameToSave, boolean returnBarcodeBitmap){
        PlanarYUVLuminanceSource source = activity.getCameraManager().buildLuminanceSource(data, width, height, frameOffsetX, frameOffsetY);
        ScanResult info = new ScanResult();
        info.setSource(source);
        if(source != null && detector.isOperational()) {
            Bitmap bitmap = source.createBitmapGray(true);
            Frame frame = new Frame.Builder().setBitmap(bitmap).build();
            SparseArray<Barcode> barcodes = detector.detect(frame);
            // Exactly one barcode is required, so a frame showing two or more codes counts as not
            // detected rather than picking one at random. Engine name and ID are recorded even on
            // a miss.
            boolean isDetected = barcodes.size() == 1;
            info.setDetected(isDetected);
            info.setEngine("GMV");
            info.setEngineID(0);
            if (isDetected) {
                Barcode barcode = barcodes.valueAt(0);
                // A null barcode or an empty raw value leaves detected true but sets no format or
                // code.
                if (barcode != null && !barcode.rawValue.isEmpty()) {
                    info.setFormat(GMVBarcodeFormatToString(barcode.format));
                    info.setScannedCode(barcode.rawValue);
                    if (returnBarcodeBitmap) {
                        info.setBarcode(bitmap);
                        drawResultPointsGMV(info.getBarcode(), 1.0f, barcode);
                    }
                }
            }
        }
        return info;
    }

    /**
     * A single GMV text pass per frame; a hit bumps nFrame before it is added to the intelligence.
     */
    private ScanResult scanTextMultiEngine(byte[] data, int width, int height){
        ScanResult info = scanAdvancedText(0, data, width, height);

        if(info.hasAtLeastOneDetection()){
            info.setFrame(++nFrame);
            scanIntelligence.addScan(info);
            if(ColetorConfig.debugMode) {ScanLog.log(info.scanInfo());}
        }

        // The verdict is asked for on every frame, even one with no new detection, so it can be
        // reached from scans already gathered.
        ScanResult intelligenceInfo = scanIntelligence.detect(ColetorConfig.debugMode);
        if(intelligenceInfo.isDetected() || intelligenceInfo.isRejected()){
            reset();
        }

        return intelligenceInfo;
    }

    /**
     * Runs every enabled engine on the same frame and adds each hit to the intelligence. nFrame is
     * bumped once per frame at the first engine that hits, so later hits reuse that number. For
     * example, if GMV misses and ZXing hits, ZXing bumps nFrame to 1, and a ZBar hit is also
     * stamped 1.
     */
    private ScanResult scanMultiEngine(byte[] data, int width, int height){
        boolean firstDone = false;

        ScanResult info;

        if(ColetorConfig.enableGMV) {
            info = scanAdvanced(0, data, width, height);
            if (info.hasAtLeastOneDetection()) {
                firstDone = true;
                ++nFrame;
                info.setFrame(nFrame);
                scanIntelligence.addScan(info);
                if(ColetorConfig.debugMode) {ScanLog.log(info.scanInfo());}
            }
        }

        if(ColetorConfig.enableZXing) {
            info = scanAdvanced(1, data, width, height);
            if (info.hasAtLeastOneDetection()) {
                if (!firstDone) {
                    firstDone = true;
                    ++nFrame;
                }

                info.setFrame(nFrame);
                scanIntelligence.addScan(info);
                if(ColetorConfig.debugMode) {ScanLog.log(info.scanInfo());}
            }
        }

        // Engine ID 2 routes to ZXing inside scan, so with both flags on ZXing decodes this frame
        // twice and adds two scans.
        if(ColetorConfig.enableZBar) {
            info = scanAdvanced(2, data, width, height);
            if (info.hasAtLeastOneDetection()) {
                if (!firstDone) {
                    ++nFrame;
                }
                info.setFrame(nFrame);
                scanIntelligence.addScan(info);
                if(ColetorConfig.debugMode) {ScanLog.log(info.scanInfo());}
            }
        }

        ScanResult intelligenceInfo = scanIntelligence.detect(ColetorConfig.debugMode);
        if(intelligenceInfo.isDetected() || intelligenceInfo.isRejected()){
            reset();
        }

        return intelligenceInfo;
    }

    private void reset(){
        scanIntelligence.reset();
        nFrame = 0;
    }

    private ScanResult scanAdvancedText(int engineID, byte[] data, int width, int height) {
        ScanResult info = scanText(engineID, data, width, height, 0, 0 ,"Frame1", true);
        String code = info.getScannedCode();
        info.setDetected1(info.isDetected() && !code.isEmpty());
        info.setScannedCode1(code);
        return info;
    }

    /**
     * Stores the first result in slot 1. Unless multi-detection is relaxed, a hit triggers two
     * more scans with the crop window shifted by previewFrameOffsetY percent of the height, one
     * each way. For example, height 480 and 10 give an offset of 48. In relaxed mode the first
     * result is copied into slots 2 and 3 unchanged.
     */
    private ScanResult scanAdvanced(int engineID, byte[] data, int width, int height){
        ScanResult info = scan(engineID, data, width, height, 0, 0 ,"Frame1", true);
        String code = info.getScannedCode();
        boolean detected = info.isDetected() && !code.isEmpty();
        info.setDetected1(detected);
        info.setScannedCode1(code);

        if(detected){
            if(!ColetorConfig.relaxMultiDetection()) {
                int offset = Math.round(((float) height * ColetorConfig.previewFrameOffsetY) / 100f);
                // Both shifted scans move the frame up and down and skip the result bitmap, since
                // only their detected flag and code are stored.
                ScanResult info2 = scan(engineID, data, width, height, 0, offset, "Frame2", false);
                String code2 = info2.getScannedCode();
                info.setDetected2(info2.isDetected());
                info.setScannedCode2(code2);
                ScanResult info3 = scan(engineID, data, width, height, 0, -offset, "Frame3", false);
                String code3 = info3.getScannedCode();
                info.setDetected3(info3.isDetected());
                info.setScannedCode3(code3);
            }
            else{
                info.setDetected2(detected);
                info.setScannedCode2(code);
                info.setDetected3(detected);
                info.setScannedCode3(code);
            }
        }

        // GS1-128 cleanup is applied to each engine result before it is added; decode applies it
        // again to the final verdict.
        if(activity.mPrefsColetor.isLimparCodigoGS1_128()) {
            info.clearGS1128Code();
        }
        
        return info;
    }

    /**
     * Frames are skipped while scanning is off; otherwise the frame may be rotated, scanned on the
     * text or barcode path, and exactly one outcome message is posted if the activity handler
     * exists.
     */
    private void decode(byte[] data, int width, int height) {

        try {

            if(!enableScan){
                Handler handler = activity.getHandler();
                if (handler != null) {
                    Message message = Message.obtain(handler, R.id.decode_skipped);
                    message.sendToTarget();
                }
                return;
            }


            long start = System.currentTimeMillis();
            if (!ColetorConfig.fullScreen) {
                // Rotate the frame by 90 degrees
                byte[] rotatedData = new byte[data.length];
                // Rotates clockwise: pixel (x, y) moves to row x and column height-1-y of the new
                // frame. For example, with width 4 and height 3, pixel (0, 0) lands at index
                // 0*3+3-0-1 = 2. Only the first width*height bytes, the luminance plane of a YUV
                // frame, are rotated; any later bytes of rotatedData stay zero.
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        rotatedData[x * height + height - y - 1] = data[x + y * width];
                    }
                }
                int tmp = width; // Here we are swapping width and height
                width = height;
                height = tmp;
                data = rotatedData;
            }
            ScanResult info;
            if(textMode){
                info = scanTextMultiEngine(data, width, height);
            }
            else{
                info = scanMultiEngine(data, width, height);
            }

            if(activity.mPrefsColetor.isLimparCodigoGS1_128()) {
                info.clearGS1128Code();
            }

            Handler handler = activity.getHandler();

            // Detected takes priority over rejected, then almost-detected; a plain failure is
            // posted without a payload.
            if(info.isDetected()){
                long end = System.currentTimeMillis();
                Log.d(TAG, "Found barcode in " + (end - start) + " ms");

                if (handler != null) {
                    
                    Message message = Message.obtain(handler, R.id.decode_succeeded, info);
                    message.sendToTarget();
                }
            }
            else if (info.isRejected()){
                if (handler != null) {
                    Message message = Message.obtain(handler, R.id.decode_rejected, info);
                    message.sendToTarget();
                }
            }
            else if (info.isAlmostDetected()){
                if (handler != null) {
                    Message message = Message.obtain(handler, R.id.decode_almost_succeeded, info);
                    message.sendToTarget();
                }
            }
            else {
                if (handler != null) {
                    Message message = Message.obtain(handler, R.id.decode_failed);
                    message.sendToTarget();
                }
            }
        }
        catch (Exception e){
            Timber.e(e);
        }
    }

    /**
     * Builds an ARGB bitmap from the source's thumbnail pixels and writes it as PNG to the root of
     * external storage under the given name.
     */
    private static void saveSourceToFile(PlanarYUVLuminanceSource source, String Name){
        int[] pixels = source.convertToRGBGreyScale();

        int width = source.getThumbnailWidth();
        Bitmap bmp = Bitmap.createBitmap(pixels, 0, width, width, source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, bytes);

        File f = new File(Environment.getExternalStorageDirectory().getPath()
                + "/"+Name);
        FileOutputStream fo = null;
        try {
            fo = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // write the bitmap to the file
        bmp.compress(Bitmap.CompressFormat.PNG, 85, fo);

        try {
            fo.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores a quality-50 JPEG of the thumbnail plus the ratio of thumbnail width to full source
     * width. For example, 160 over 640 gives 0.25, so receivers can map full-frame coordinates
     * onto the thumbnail.
     */
    private static void bundleThumbnail(PlanarYUVLuminanceSource source, Bundle bundle) {
        int[] pixels = source.convertToRGBGreyScale();

        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        bundle.putByteArray("barcode_bitmap", out.toByteArray());
        bundle.putFloat("barcode_scaled_factor", (float) width / source.getWidth());
    }

    /**
     * The bitmap is already full size, so the scale factor is 1. A null bitmap leaves the bundle
     * untouched.
     */
    private static void bundleThumbnail(Bitmap bitmap, Bundle bundle) {
        if(bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            bundle.putByteArray("barcode_bitmap", out.toByteArray());
            bundle.putFloat("barcode_scaled_factor", (float) 1);
        }
    }

    /**
     * Produces the same names ZXing's BarcodeFormat gives, so results from both engines carry
     * comparable format strings; any unlisted constant becomes "??".
     */
    private String GMVBarcodeFormatToString(int rawValueFormat){
        switch(rawValueFormat){
            case Barcode.UPC_A:
                return "UPC_A";
            case Barcode.UPC_E:
                return "UPC_E";
            case Barcode.EAN_13:
                return "EAN_13";
            case Barcode.EAN_8:
                return "EAN_8";
            case Barcode.CODE_128:
                return "CODE_128";
            case Barcode.CODE_39:
                return "CODE_39";
            case Barcode.CODE_93:
                return "CODE_93";
            case Barcode.CODABAR:
                return "CODABAR";
            case Barcode.ITF:
                return "ITF";
            default:
                return "??";
        }
    }
}
