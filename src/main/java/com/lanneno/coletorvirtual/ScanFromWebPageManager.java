package com.lanneno.coletorvirtual;

import android.net.Uri;

/**
 * Keeps the link that asked for a scan (zxing://scan/ or http://zxing.appspot.com/scan), with the
 * page to return to in its "ret" parameter. The screen stores it but answers no page.
 */
final class ScanFromWebPageManager {

    private final String returnUrlTemplate;

    ScanFromWebPageManager(Uri inputUri) {
        returnUrlTemplate = inputUri.getQueryParameter("ret");
    }
}
