/*
 * Contract for list models that mark themselves as normal items or headers, using
 * BSBaseModelAdapter's type constants.
 */
package com.lanneno.bshopcore.components.recycleradapter;

public interface IBSBaseModelAdapter {
    boolean isNormalItem();
    int getColunasSpan();
    String getTextoCabecalho();
    int getTipoDeElemento();
    void setColunasSpan(int colunasSpan);
    void setTextoCabecalho(String textoCabecalho);
    void setTipoDeElemento(int tipoDeElemento);
}
