/*
 * Wraps Timber with a tag fixed at construction, setting it before each call because Timber keeps
 * a tag for the next log only; e(Throwable) hands the error to BShopLogs.logException instead.
 */
package com.lanneno.bshopcore.utils;

import com.lanneno.bshopcore.utils.logs.BShopLogs;

import timber.log.Timber;

public class BSTimber {


    private final String mTag;


    public BSTimber(String tag) {
        mTag = tag;
    }

    public void e(Throwable e) {
        Timber.tag(mTag);
        BShopLogs.logException(e);
    }

    public void e(Exception e) {
        Timber.tag(mTag);
        Timber.e(e);
    }

    public void d(String msg) {
        Timber.tag(mTag);
        // Passing msg as an argument keeps any % inside it from being read as a format specifier.
        Timber.d("%s", msg);
    }

    public void d(Throwable t) {
        Timber.tag(mTag);
        Timber.d("%s", t);
    }
}
