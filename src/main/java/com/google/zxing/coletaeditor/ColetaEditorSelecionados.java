/*
 * Holds the size and character chosen for the barcode, the quantity and three extra fields. Sizes
 * are kept as ints, with string forms for display. Characters are stored as display labels rather
 * than as the characters themselves: each setter maps a space or "0" to a label, and anything else
 * to "Nenhum", which is also the starting value.
 */
package com.google.zxing.coletaeditor;

public class ColetaEditorSelecionados {

    /**
     * Sizes start at 0 and are stored exactly as given, with no range check.
     */
    private int barraTamanho;
    private int qtdTamanho;
    private int extra1Tamanho;
    private int extra2Tamanho;
    private int extra3Tamanho;
    private String barraCaracter = "Nenhum";
    private String qtdCaracter = "Nenhum";
    private String extra1Caracter = "Nenhum";
    private String extra2Caracter = "Nenhum";
    private String extra3Caracter = "Nenhum";

    public ColetaEditorSelecionados() {

    }

    /**
     * Stores the label, not the character. Passing a label read back from the getter to this
     * setter gives "Nenhum", not the same label.
     */
    public void setBarraCaracter(String caracter) {
        this.barraCaracter = getStringCaracter(caracter);
    }

    public void setQtdCaracter(String caracter) {
        this.qtdCaracter = getStringCaracter(caracter);
    }

    public void setExtra1Caracter(String caracter) {
        this.extra1Caracter = getStringCaracter(caracter);
    }

    /**
     * Compares exactly: " " gives "Espaço em branco" and "0" gives "Zero", while "00" or two
     * spaces give "Nenhum". A null argument throws NullPointerException, because equals is called
     * on it.
     */
    private String getStringCaracter(String caracter) {
        if (caracter.equals(" ")) {

            return "Espaço em branco";
        }
        if (caracter.equals("0")) {

            return "Zero";
        }

        return "Nenhum";
    }

    public void setExtra2Caracter(String caracter) {
        this.extra2Caracter = getStringCaracter(caracter);
    }

    public void setExtra3Caracter(String caracter) {
        this.extra3Caracter = getStringCaracter(caracter);
    }


    /**
     * Example: a size of 12 gives "12", and a size never set gives "0".
     */
    public String getBarraTamanhoString(){
        return String.valueOf(getBarraTamanho());
    }
    public String getQtdTamanhoString(){
        return String.valueOf(getQtdTamanho());
    }
    public String getExtra1TamanhoString(){
        return String.valueOf(getExtra1Tamanho());
    }
    public String getExtra2TamanhoString(){
        return String.valueOf(getExtra2Tamanho());
    }
    public String getExtra3TamanhoString(){
        return String.valueOf(getExtra3Tamanho());
    }

    public String getBarraCaracter() {
        return barraCaracter;
    }

    public int getBarraTamanho() {
        return barraTamanho;
    }

    public String getExtra1Caracter() {
        return extra1Caracter;
    }

    public int getExtra1Tamanho() {
        return extra1Tamanho;
    }

    public String getExtra2Caracter() {
        return extra2Caracter;
    }

    public int getExtra2Tamanho() {
        return extra2Tamanho;
    }

    public String getExtra3Caracter() {
        return extra3Caracter;
    }

    public int getExtra3Tamanho() {
        return extra3Tamanho;
    }

    public String getQtdCaracter() {
        return qtdCaracter;
    }

    public int getQtdTamanho() {
        return qtdTamanho;
    }

    public void setBarraTamanho(int barraTamanho) {
        this.barraTamanho = barraTamanho;
    }

    public void setExtra1Tamanho(int extra1Tamanho) {
        this.extra1Tamanho = extra1Tamanho;
    }

    public void setExtra2Tamanho(int extra2Tamanho) {
        this.extra2Tamanho = extra2Tamanho;
    }

    public void setExtra3Tamanho(int extra3Tamanho) {
        this.extra3Tamanho = extra3Tamanho;
    }

    public void setQtdTamanho(int qtdTamanho) {
        this.qtdTamanho = qtdTamanho;
    }

}
