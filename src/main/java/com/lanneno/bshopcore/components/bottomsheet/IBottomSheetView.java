/*
 * Contract for one selectable bottom sheet item holding an option, its icon, description, action
 * text and enabled state.
 */
package com.lanneno.bshopcore.components.bottomsheet;

import android.graphics.drawable.Drawable;

public interface IBottomSheetView<T> {
    void setIconeField (Drawable icone);
    void setOpcaoField(T opcao);
    void setDescricaoField (String descricao);
    void setAcaoField(T opcao);
    void setDesabilitarField(boolean estado);
    boolean isHabilitado();
    T getOpcaoSelecionada();


}
