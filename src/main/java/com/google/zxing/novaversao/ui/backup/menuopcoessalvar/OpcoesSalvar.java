/*
 * Lists the two ways a backup can be saved, sharing it or writing it to a local folder; each
 * constant carries a label returned by toString, a description that OpcoesSalvarView copies, and
 * an integer.
 */
package com.google.zxing.novaversao.ui.backup.menuopcoessalvar;

public enum OpcoesSalvar {
    OPCAO_COMPARTILHAR( "Compartilhar", "Permite enviar o backup para outros locais", 1 ),
    OPCAO_SALVAR_LOCAL( "Salvar local", "Salva o backup em uma pasta na memória interna do dispositivo", 2 );

    private String stringValue;
    private String descricaoValue;
    private int intValue;

    private OpcoesSalvar(String toString, String descricao, int value ) {
        stringValue = toString;
        descricaoValue = descricao;
        intValue = value;
    }

    public String getDescricao(){
        return descricaoValue;
    }

    @Override
    public String toString() {return stringValue;}
}
