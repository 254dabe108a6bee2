/*
 * Hooks that set a bottom sheet's starting state, height and full-screen sizing.
 */
package com.lanneno.bshopcore.components.bottomsheet;

public interface IBottomSheetConfiguracao {
    boolean isTelaCheia();
    int defaultStateBottomSheet();
    int setAlturaBottomSheet();
    int percentualAlturaTela();

}
