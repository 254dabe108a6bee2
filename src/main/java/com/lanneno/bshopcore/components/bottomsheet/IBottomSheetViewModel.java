/*
 * Contract the fragment uses to hand the sheet's BottomSheetBehavior to its view model and to
 * drive expansion.
 */
package com.lanneno.bshopcore.components.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public interface IBottomSheetViewModel<T> {
    void setBottomBehavior (BottomSheetBehavior bottomSheetBehavior);
    void bottomSheetStateExpanded ();
    void onSucessoBottomSheet();
    void onBottomSheetCancelar();
    boolean isValorValido(T valor);

}
