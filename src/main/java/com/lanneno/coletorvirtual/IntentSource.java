/*
 * Declares a package-private enum with four constants, the last being NONE.
 */
package com.lanneno.coletorvirtual;

enum IntentSource {
    NATIVE_APP_INTENT,
    PRODUCT_SEARCH_LINK,
    ZXING_LINK,
    NONE
}
