/*
 * Stand-in for Google Play services vision's TextRecognizer (com.google.android.gms.vision.text),
 * which no registry here serves. Written from its caller (DecodeHandler): it recognizes the text in
 * the frame's bitmap for real with Tesseract through Tess4J (net.sourceforge.tess4j:tess4j), which
 * needs java.awt and the native Tesseract library with its language data (Debian: tesseract-ocr,
 * tesseract-ocr-por, tesseract-ocr-eng), so it runs on a desktop JVM (e.g. under Robolectric).
 * The data folder is $TESSDATA_PREFIX or Debian's /usr/share/tesseract-ocr/5/tessdata; without
 * the data (as on a phone) isOperational() is false. Each non-blank Tesseract block becomes one
 * TextBlock, keyed 0..n-1 in reading order.
 */
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.Word;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;

public class TextRecognizer {

    private static final String DEFAULT_DATA_PATH = "/usr/share/tesseract-ocr/5/tessdata";
    private static final String[] LANGUAGES = {"por", "eng"};

    private final String mDataPath;
    private Tesseract mTesseract;

    private TextRecognizer() {
        String prefix = System.getenv("TESSDATA_PREFIX");
        mDataPath = prefix != null && !prefix.isEmpty() ? prefix : DEFAULT_DATA_PATH;
    }

    /** True when the language data Tesseract reads is installed. */
    public boolean isOperational() {
        for (String language : LANGUAGES) {
            if (!new File(mDataPath, language + ".traineddata").isFile()) {
                return false;
            }
        }
        return true;
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        Bitmap bitmap = frame.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);

        SparseArray<TextBlock> blocks = new SparseArray<>();
        for (Word word : getTesseract().getWords(image, ITessAPI.TessPageIteratorLevel.RIL_BLOCK)) {
            String text = word.getText().trim();
            if (!text.isEmpty()) {
                Rectangle box = word.getBoundingBox();
                blocks.append(blocks.size(), new TextBlock(text, new Rect(box.x, box.y, box.x + box.width, box.y + box.height)));
            }
        }
        return blocks;
    }

    /** Drops the Tesseract engine; a later detect builds a new one. */
    public void release() {
        mTesseract = null;
    }

    private Tesseract getTesseract() {
        if (mTesseract == null) {
            mTesseract = new Tesseract();
            mTesseract.setDatapath(mDataPath);
            mTesseract.setLanguage(String.join("+", LANGUAGES));
        }
        return mTesseract;
    }

    public static class Builder {

        public Builder(Context context) {}

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
