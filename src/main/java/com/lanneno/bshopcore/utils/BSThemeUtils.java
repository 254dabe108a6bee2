/*
 * Looks up a theme attribute, following references, and returns its resolved data word, which for
 * a color attribute is the color int; when the theme lacks the attribute, the color resource
 * defaultReference is loaded instead.
 */
package com.lanneno.bshopcore.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class BSThemeUtils {

    public static int getColorAttr(Context context, int resource, int defaultReference) {
        Resources.Theme theme = context.getTheme();
        TypedValue typedValue = new TypedValue();
        boolean resolved = theme.resolveAttribute(resource, typedValue, true);
        if (resolved) {
            return typedValue.data;
        } else {
            return context.getResources().getColor(defaultReference);
        }
    }

}
