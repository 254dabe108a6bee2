/*
 * Default IBSBaseModelAdapter implementation: a plain holder whose element type starts as normal,
 * with span 1 and no header text until set.
 */
package com.lanneno.bshopcore.components.recycleradapter;

public class BSBaseModelAdapter implements IBSBaseModelAdapter {

    /**
     * Element type codes; BSBaseAdapter shows 0 with the item layout and 1 or 2 with the shared
     * header layout.
     */
    public static final int ADAPTER_VIEW_TYPE_NORMAL = 0;
    public static final int ADAPTER_VIEW_TYPE_HEADER = 1;
    public static final int ADAPTER_VIEW_TYPE_GRID_HEADER = 2;

    private String textoCabecalho;
    private int tipoDeElemento = ADAPTER_VIEW_TYPE_NORMAL;
    private int colunasSpan = 1;

    public BSBaseModelAdapter() {
    }

    @Override
    public boolean isNormalItem() {
        // Only type 0 counts as normal; BSAdapterUtils relies on this to count items.
        return getTipoDeElemento() == ADAPTER_VIEW_TYPE_NORMAL;
    }

    @Override
    public int getColunasSpan() {
        return colunasSpan;
    }

    @Override
    public String getTextoCabecalho() {
        return textoCabecalho;
    }

    @Override
    public int getTipoDeElemento() {
        return tipoDeElemento;
    }

    @Override
    public void setColunasSpan(int colunasSpan) {
        this.colunasSpan = colunasSpan;
    }

    @Override
    public void setTextoCabecalho(String textoCabecalho) {
        this.textoCabecalho = textoCabecalho;
    }

    @Override
    public void setTipoDeElemento(int tipoDeElemento) {
        this.tipoDeElemento = tipoDeElemento;
    }
}
