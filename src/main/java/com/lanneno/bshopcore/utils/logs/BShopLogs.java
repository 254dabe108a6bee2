package com.lanneno.bshopcore.utils.logs;

import timber.log.Timber;

/**
 * Single place where the library reports the exceptions it catches. The tag set just before the
 * call (BSTimber sets one) is the tag the entry is written under.
 */
public final class BShopLogs {

    private BShopLogs() {
    }

    public static void logException(Throwable throwable) {
        Timber.e(throwable);
    }
}
