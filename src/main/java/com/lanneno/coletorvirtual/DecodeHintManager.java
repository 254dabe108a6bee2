package com.lanneno.coletorvirtual;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Decoder hints a scan request passes by the hint's name (e.g. "TRY_HARDER", "ALLOWED_LENGTHS"),
 * as Intent extras or as link parameters. Formats and character set come by their own extras,
 * so those hints are not read here. Null when the request has none.
 */
final class DecodeHintManager {

    private DecodeHintManager() {
    }

    static Map<DecodeHintType, ?> parseDecodeHints(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || extras.isEmpty()) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        for (DecodeHintType hintType : DecodeHintType.values()) {
            if (!isRequestHint(hintType) || !extras.containsKey(hintType.name())) {
                continue;
            }
            Object value = extras.get(hintType.name());
            if (hintType.getValueType() == Void.class) {
                // A flag: present means on.
                hints.put(hintType, Boolean.TRUE);
            } else if (hintType.getValueType().isInstance(value)) {
                hints.put(hintType, value);
            }
        }
        return hints.isEmpty() ? null : hints;
    }

    static Map<DecodeHintType, ?> parseDecodeHints(Uri inputUri) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        for (DecodeHintType hintType : DecodeHintType.values()) {
            String value = isRequestHint(hintType) ? inputUri.getQueryParameter(hintType.name()) : null;
            if (value == null) {
                continue;
            }
            Class<?> type = hintType.getValueType();
            if (type == Void.class) {
                hints.put(hintType, Boolean.TRUE);
            } else if (type == Boolean.class) {
                // "TRY_HARDER" with no value counts as true.
                hints.put(hintType, value.isEmpty() || Boolean.parseBoolean(value));
            } else if (type == String.class) {
                hints.put(hintType, value);
            } else if (type == int[].class) {
                int[] numbers = parseInts(value);
                if (numbers != null) {
                    hints.put(hintType, numbers);
                }
            }
        }
        return hints.isEmpty() ? null : hints;
    }

    private static boolean isRequestHint(DecodeHintType hintType) {
        return hintType != DecodeHintType.CHARACTER_SET
                && hintType != DecodeHintType.NEED_RESULT_POINT_CALLBACK
                && hintType != DecodeHintType.POSSIBLE_FORMATS;
    }

    /** "6,8,13" gives {6, 8, 13}; any part that is not a number gives null. */
    private static int[] parseInts(String value) {
        String[] parts = value.split(",");
        int[] numbers = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                numbers[i] = Integer.parseInt(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return numbers;
    }
}
