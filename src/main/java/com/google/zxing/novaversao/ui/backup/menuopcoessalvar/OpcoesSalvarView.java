/*
 * Row holding one save option and its icon, with the option's description copied into the base
 * view's description field.
 */
package com.google.zxing.novaversao.ui.backup.menuopcoessalvar;

import android.graphics.drawable.Drawable;

import com.lanneno.bshopcore.components.bottomsheet.AbstractBottomSheetView;

public class OpcoesSalvarView extends AbstractBottomSheetView<OpcoesSalvar> {

    public OpcoesSalvarView(OpcoesSalvar opcoesSalvar, Drawable icone){
        super(opcoesSalvar, icone);
        setDescricaoField(opcoesSalvar.getDescricao());
    }
}
