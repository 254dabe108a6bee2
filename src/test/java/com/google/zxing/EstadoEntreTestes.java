package com.google.zxing;

import androidx.core.content.FileProvider;

import com.lanneno.bshopcore.utils.BSClickUtils;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Static state of the app and its libraries that outlives a Robolectric test, while each test gets new
 * folders and a restarted clock.
 */
public final class EstadoEntreTestes {

    private EstadoEntreTestes() {
    }

    /** FileProvider keeps the folder roots it resolved first; each test has its own files folder. */
    public static void esqueceAsPastasDoFileProvider() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** BSClickUtils keeps the time of the last click on an earlier test's clock; cleared, the first click counts. */
    public static void esqueceOUltimoClique() throws Exception {
        Field ultimo = BSClickUtils.class.getDeclaredField("mRegistroTempoUltimoClique");
        ultimo.setAccessible(true);
        ultimo.setLong(null, Long.MIN_VALUE / 2);
    }
}
