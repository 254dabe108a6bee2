/*
 * Holds one option row of a configuration dialog: a numeric position, a label and an optional
 * character value. getCaracterString turns the position into the text shown for the choice:
 * positions 1 and 2 map to fixed labels, 3 yields the stored character, and any other position
 * falls back to "Nenhum".
 */
package com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog;

public class DialogItemModel {

    public int posicao;
    public String descricao;
    public String caracter;


    /**
     * caracter stays null here and in the two-argument constructor; only the three-argument
     * constructor or setCaracter assigns it.
     */
    public DialogItemModel() {
        this.posicao = 0;
        this.descricao = "";
    }

    public DialogItemModel(int posicao, String descricao) {
        this.posicao = posicao;
        this.descricao = descricao;
    }

    public DialogItemModel(int posicao, String descricao, String caracter) {
        this.posicao = posicao;
        this.descricao = descricao;
        this.caracter = caracter;
    }

    /**
     * The result depends on the position, not on the stored character, except for position 3.
     * Example: (2, "Zero", "x") gives "Zero", (3, "Outro", "#") gives "#", and position 3 with no
     * character set gives null.
     */
    public String getCaracterString() {
        switch (getPosicao()) {
            case 1:
                return "Espaço em branco";
            case 2:
                return "Zero";
            case 3:
                return getCaracter();
        }

        return "Nenhum";
    }

    @Override
    public String toString() {
        return "DialogItemModel{" +
                "posicao=" + posicao +
                ", descricao='" + descricao + '\'' +
                ", caracter='" + caracter + '\'' +
                '}';
    }

    public String getCaracter() {
        return caracter;
    }

    public String getDescricao() {
        return descricao;
    }

    public int getPosicao() {
        return posicao;
    }

    public void setCaracter(String caracter) {
        this.caracter = caracter;
    }
}
