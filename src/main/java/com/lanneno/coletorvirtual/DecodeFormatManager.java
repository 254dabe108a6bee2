/*
 * Turns the format request of a scan, from an Intent or a Uri, into a set of ZXing BarcodeFormat
 * values. Both public entry points reduce their source to a list of format names plus a mode name,
 * then call the private parseDecodeFormats. That method looks modes up in FORMATS_FOR_MODE, a
 * table filled once in the static block.
 */
package com.lanneno.coletorvirtual;

import android.content.Intent;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The formats a scan request asks for: "SCAN_FORMATS" (names of BarcodeFormat, comma separated)
 * and/or "SCAN_MODE" (a named group), as Intent extras or as link parameters. Null means every
 * format.
 */
final class DecodeFormatManager {

    private static final Pattern COMMA_PATTERN = Pattern.compile(",");

    static final Set<BarcodeFormat> PRODUCT_FORMATS = EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED);
    static final Set<BarcodeFormat> INDUSTRIAL_FORMATS = EnumSet.of(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);

    private static final Map<String, Set<BarcodeFormat>> FORMATS_FOR_MODE = new HashMap<>();

    static {
        // Copied so that adding the industrial formats builds a new set and leaves PRODUCT_FORMATS
        // unchanged; ONE_D_MODE ends up with 11 formats (6 product plus 5 industrial).
        Set<BarcodeFormat> oneD = EnumSet.copyOf(PRODUCT_FORMATS);
        oneD.addAll(INDUSTRIAL_FORMATS);
        FORMATS_FOR_MODE.put("ONE_D_MODE", oneD);
        FORMATS_FOR_MODE.put("PRODUCT_MODE", PRODUCT_FORMATS);
        FORMATS_FOR_MODE.put("QR_CODE_MODE", EnumSet.of(BarcodeFormat.QR_CODE));
        FORMATS_FOR_MODE.put("DATA_MATRIX_MODE", EnumSet.of(BarcodeFormat.DATA_MATRIX));
        FORMATS_FOR_MODE.put("AZTEC_MODE", EnumSet.of(BarcodeFormat.AZTEC));
        FORMATS_FOR_MODE.put("PDF417_MODE", EnumSet.of(BarcodeFormat.PDF_417));
    }

    private DecodeFormatManager() {
    }

    static Collection<BarcodeFormat> parseDecodeFormats(Intent intent) {
        String scanFormats = intent.getStringExtra("SCAN_FORMATS");
        // An absent extra gives null, which skips the name list and leaves the choice to
        // SCAN_MODE.
        List<String> formats = scanFormats == null ? null : Arrays.asList(COMMA_PATTERN.split(scanFormats));
        return parseDecodeFormats(formats, intent.getStringExtra("SCAN_MODE"));
    }

    static Collection<BarcodeFormat> parseDecodeFormats(Uri inputUri) {
        // Several SCAN_FORMATS parameters each give one name, and no parameter gives an empty
        // list, which falls through to the mode.
        List<String> formats = inputUri.getQueryParameters("SCAN_FORMATS");
        // A single parameter may itself hold a comma-separated list.
        if (formats != null && formats.size() == 1 && formats.get(0) != null) {
            formats = Arrays.asList(COMMA_PATTERN.split(formats.get(0)));
        }
        return parseDecodeFormats(formats, inputUri.getQueryParameter("SCAN_MODE"));
    }

    /**
     * Named formats win over the mode; an unknown format name is ignored.
     */
    private static Set<BarcodeFormat> parseDecodeFormats(Iterable<String> scanFormats, String decodeMode) {
        if (scanFormats != null) {
            // An EnumSet, so a name given twice is kept once.
            Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
            for (String format : scanFormats) {
                try {
                    // Names are trimmed and must match enum constants exactly, including case: "
                    // QR_CODE" is accepted, "qr_code" is skipped.
                    formats.add(BarcodeFormat.valueOf(format.trim()));
                } catch (IllegalArgumentException iae) {
                    // ignored
                }
            }
            // If no name was recognised (SCAN_FORMATS=FOO, for example), the mode decides, as
            // though no list had been given.
            if (!formats.isEmpty()) {
                return formats;
            }
        }
        if (decodeMode != null) {
            // An unknown mode name is not in the table, so get returns null, which means every
            // format.
            return FORMATS_FOR_MODE.get(decodeMode);
        }
        return null;
    }
}
