package com.lanneno.bshopcore.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Image helpers for pictures that travel as Base64 text.
 */
public class ImageUtils {

    /**
     * Re-encodes a Base64 picture as JPEG, lowering the quality until it takes at most
     * maxSizeKb kilobytes (or the lowest quality is reached). Text that does not decode to a
     * picture is returned unchanged.
     */
    public static String compressBase64BySize(String base64Img, int maxSizeKb) {
        Bitmap bitmap;
        try {
            bitmap = BSIOUtils.base64ToBitmap(base64Img);
        } catch (IllegalArgumentException e) {
            return base64Img;
        }
        if (bitmap == null) {
            return base64Img;
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        while (stream.size() > maxSizeKb * 1024 && quality > 10) {
            quality -= 10;
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }

        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }
}
