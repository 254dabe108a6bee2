/*
 * Single-callback interface that receives a TipoColeta through onUpdateTab.
 */
package com.google.zxing.interfaces;

import com.google.zxing.TipoColeta;

public interface TabLayoutListener {
    void onUpdateTab(TipoColeta tipoColeta);
}
