/*
 * Read-only codes and a description exposed by a view pager sub-item.
 */
package com.lanneno.bshopcore.components.viewpager;

public interface ViewPagerSubItem {

    int getCodigoSubTipo();

    int getCodigo();

    String getDescricao();

    int getCodigoTipoAtendimento();
}
