/*
 * Fixed menu actions for a payment bottom sheet, each carrying a display label and a numeric code.
 */
package com.lanneno.bshopcore.components.bottomsheet;

public enum OpcoesBottomSheet {

    EXCLUIR_PAGAMENTO("Excluir pagamento", 0x1),
    ESTORNAR_PAGAMENTO("Estornar pagamento", 0x2),
    VISUALIZAR_PAGAMENTO("Visualizar pagamentos", 0x3),
    EDITAR_PAGAMENTO("Editar pagamento", 0x4),
    VISUALIZAR_COMPROVANTE("Visualizar Comprovante", 0x5);

    private String stringValue;
    private int intValue;

    OpcoesBottomSheet(String novaStringValue, int novoIntValue) {
        this.stringValue = novaStringValue;
        this.intValue = novoIntValue;

    }

    //Retorna a descrição
    @Override
    public String toString() {
        // Returning the label lets AbstractBottomSheetView use it as the item's action text
        // through setAcaoField.
        return this.stringValue;
    }
}
