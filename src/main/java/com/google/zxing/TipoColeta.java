/*
 * Holds one export layout: where the barcode, the quantity and three extra values go in a text
 * line, how wide each piece is padded, on which side and with which character, and which line
 * ending follows. export takes a collected item plus three extra strings, pads each piece through
 * Funcoes, substitutes the placeholders in formato and appends lineBreak. The String-returning
 * getters turn the stored codes and pad characters into Portuguese text labels, and validCharPad
 * maps the label "Nenhum" back to an empty pad. An id of 0 switches the pad-character getters to
 * fixed defaults. The class is Parcelable, and the Parcel constructor and writeToParcel must keep
 * the same field order.
 */
package com.google.zxing;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.lanneno.coletorvirtual.database.model.ColetaItem;

public class TipoColeta implements Parcelable {

    /**
     * Pad characters the getters return instead of the stored ones while id is 0; export never
     * uses these and always reads the stored fields.
     */
    private static final String CARACTER_DEFAULT_BARRA = "0";

    private static final String CARACTER_DEFAULT_QTD = "0";

    private static final String CARACTER_DEFAULT_EXTRA1 = "*";

    private static final String CARACTER_DEFAULT_EXTRA2 = "#";

    private static final String CARACTER_DEFAULT_EXTRA3 = "$";

    /**
     * 0 is the value isSemRegistro tests for, and it makes the pad-character getters report the
     * defaults above.
     */
    private long id;

    private String titulo = "";

    private String descricao = "";

    /**
     * Template for one exported line; export replaces #BARRA#, #QTD#, #EXTRA1#, #EXTRA2# and
     * #EXTRA3# and copies any other text as is.
     */
    private String formato = "";

    /**
     * Side codes read by export and getOrientacao; export treats every value other than
     * TIPO_PAD_LEFT, TIPO_PAD_NENHUM included, as right padding.
     */
    public static final int TIPO_PAD_NENHUM = 0;

    public static final int TIPO_PAD_LEFT = 1;

    public static final int TIPO_PAD_RIGHT = 2;

    /**
     * A new object starts with a 13-wide barcode padded on the left with "0"; quantity starts at
     * width 5, also left with "0".
     */
    public static final int TAMANHO_BARRA = 13;
    private String tituloExemploBarraString = "0123456789";
    /**
     * Optional styled sample titles; these five are carried through the Parcel with writeValue and
     * readValue and may be null.
     */
    private SpannableString tituloExemploBarra;
    private int tipoPadBarra = TIPO_PAD_LEFT;
    private int tamanhoBarra = TAMANHO_BARRA;
    private String charPadBarra = CARACTER_DEFAULT_BARRA;

    public static final int TAMANHO_QTD = 5;
    private String tituloExemploQtdString = "99";
    private SpannableString tituloExemploQtd;
    private int tipoPadQtd = TIPO_PAD_LEFT;
    private int tamanhoQtd = TAMANHO_QTD;
    private String charPadQtd = CARACTER_DEFAULT_QTD;


    private String tituloExtra1 = "";
    public static final int TAMANHO_EXTRA = 10;

    private String tituloExemploExtra1String = "Extra1";
    private String tituloExemploExtra2String = "Extra2";
    private String tituloExemploExtra3String = "Extra3";

    private SpannableString tituloExemploExtra1;
    /**
     * Extras start right-padded with a space to width 10, unlike barcode and quantity, which start
     * left-padded with "0".
     */
    private int tipoPadExtra1 = TIPO_PAD_RIGHT;
    private int tamanhoExtra1 = TAMANHO_EXTRA;
    private String charPadExtra1 = " ";


    private String tituloExtra2 = "";
    private SpannableString tituloExemploExtra2;
    private int tipoPadExtra2 = TIPO_PAD_RIGHT;
    private int tamanhoExtra2 = TAMANHO_EXTRA;
    private String charPadExtra2 = " ";
    private String tituloExtra3 = "";
    private SpannableString tituloExemploExtra3;
    private int tipoPadExtra3 = TIPO_PAD_RIGHT;

    private int tamanhoExtra3 = TAMANHO_EXTRA;

    private String charPadExtra3 = " ";

    /**
     * CR and LF choose the ending lineBreak builds; with both true, as initialised, it is "\r\n".
     */
    private boolean CR = true;

    private boolean LF = true;

    /**
     * Not written to the Parcel, so an object rebuilt from one has exemplo null.
     */
    private String exemplo;

    /**
     * Appends CR before LF: CR only gives "\r", LF only gives "\n", neither gives "".
     */
    public String lineBreak(){
        String quebra = "";
        if(CR)
            quebra += "\r";
        if(LF)
            quebra += "\n";
        return quebra;
    }

    public String getCharPadBarra() {
        // While id is 0 the stored value is ignored and "0" is returned; otherwise the stored
        // value, which is "" after "Nenhum" was set.
        return isSemRegistro() ? CARACTER_DEFAULT_BARRA : charPadBarra;
    }

    /**
     * Label for the effective barcode pad, for example " " gives "Espaço em branco" and "" gives
     * "Nenhum".
     */
    public String getChardPadBarraString() {
        return getChardString(getCharPadBarra());
    }

    public void setCharPadBarra(String charPadBarra) {
        // Stores through validCharPad, so "Nenhum" in any letter case becomes the empty pad ""; a
        // null argument throws NullPointerException in validCharPad.
        this.charPadBarra = validCharPad(charPadBarra);
    }

    public String getCharPadQtd() {
        return isSemRegistro() ? CARACTER_DEFAULT_QTD : charPadQtd;
    }

    public String getCharPadQtdString() {
        return getChardString(getCharPadQtd());
    }

    public void setCharPadQtd(String charPadQtd) {
        this.charPadQtd = validCharPad(charPadQtd);
    }

    public String getCharPadExtra1() {
        // The id-0 defaults differ per extra: "*" here, "#" for extra2 and "$" for extra3.
        return isSemRegistro() ? CARACTER_DEFAULT_EXTRA1 : charPadExtra1;
    }

    public void setCharPadExtra1(String charPadExtra1) {
        this.charPadExtra1 = validCharPad(charPadExtra1);
    }

    public String getCharPadExtra2() {
        return isSemRegistro() ? CARACTER_DEFAULT_EXTRA2 : charPadExtra2;
    }

    public String getCharPadExtra2String() {
        return getChardString(getCharPadExtra2());
    }

    public String getCharPadExtra1String() {
        return getChardString(getCharPadExtra1());
    }

    public void setCharPadExtra2(String charPadExtra2) {
        this.charPadExtra2 = validCharPad(charPadExtra2);
    }

    public String getCharPadExtra3() {
        return isSemRegistro() ? CARACTER_DEFAULT_EXTRA3 : charPadExtra3;
    }

    public String getCharPadExtra3String() {
        return getChardString(getCharPadExtra3());
    }

    public void setCharPadExtra3(String charPadExtra3) {
        this.charPadExtra3 = validCharPad(charPadExtra3);
    }

    /**
     * The pad characters as stored, in the order barra, qtd, extra1, extra2, extra3, without the
     * id-0 defaults of the getters. DBHelper writes these for a new layout.
     */
    public String[] getCharPadsGravados() {
        return new String[]{charPadBarra, charPadQtd, charPadExtra1, charPadExtra2, charPadExtra3};
    }

    public String getTamanhoBarraString() {
        return String.valueOf(getTamanhoBarra());
    }

    public String getTamanhoQtdString() {
        return String.valueOf(getTamanhoQtd());
    }

    /**
     * True only for id 0; the pad-character getters use it to choose the defaults.
     */
    private boolean isSemRegistro() {
        return this.getId() == 0L;
    }

    public String getTamanhoExtra2String() {
        return String.valueOf(getTamanhoExtra2());
    }

    public String getTamanhoExtra1String() {
        return String.valueOf(getTamanhoExtra1());
    }

    public String getTamanhoExtra3String() {
        return String.valueOf(getTamanhoExtra3());
    }

    public String getFormato() {
        // Returns "" for both null and empty; export reads the field itself and handles null
        // there.
        return TextUtils.isEmpty(formato) ? "" : formato;
    }

    /**
     * Sets identity and texts only; widths, sides, pad characters and line ending keep their
     * initializers, and formato stays "", so export yields just the line break until setFormato is
     * called.
     */
    public TipoColeta(long pId, String pTitulo, String pDescricao) {
        this.id = pId;
        this.titulo = pTitulo;
        this.descricao = pDescricao;
    }

    /**
     * Leaves id at 0 until setId, so until then the pad getters report the defaults.
     */
    public TipoColeta() {
    }

    /**
     * Builds one output line for pColeta from the stored widths, sides and pad characters, not the
     * id-0 defaults of the getters.
     */
    public String export(ColetaItem pColeta, String pItemExtra1, String pItemExtra2, String pItemExtra3) {
        String _strBarras = pColeta.getScannedCode();
        // The quantity is padded as its decimal text from String.valueOf.
        String _strQtd = String.valueOf(pColeta.getQtd());
        String _strExtra1 = pItemExtra1;
        String _strExtra2 = pItemExtra2;
        String _strExtra3 = pItemExtra3;

        // A width of 0 or less leaves the barcode as scanned; TIPO_PAD_LEFT sends it to
        // Funcoes.leftPad and any other side code to Funcoes.rightPad.
        if(tamanhoBarra > 0) {
            if (tipoPadBarra == TIPO_PAD_LEFT) {
                _strBarras = Funcoes.leftPad(_strBarras, tamanhoBarra, charPadBarra);
            } else {
                _strBarras = Funcoes.rightPad(_strBarras, tamanhoBarra, charPadBarra);
            }
        }

        if (tamanhoQtd > 0) {
            if (tipoPadQtd == TIPO_PAD_LEFT) {
                _strQtd = Funcoes.leftPad(_strQtd, tamanhoQtd, charPadQtd);
            } else {
                _strQtd = Funcoes.rightPad(_strQtd, tamanhoQtd, charPadQtd);
            }
        }

        // Extras follow the same rule; an extra with width 0 or less is inserted unpadded.
        if (tamanhoExtra1 > 0) {
            if (tipoPadExtra1 == TIPO_PAD_LEFT) {
                _strExtra1 = Funcoes.leftPad(_strExtra1, tamanhoExtra1, charPadExtra1);
            } else {
                _strExtra1 = Funcoes.rightPad(_strExtra1, tamanhoExtra1, charPadExtra1);
            }
        }

        if (tamanhoExtra2 > 0) {
            if (tipoPadExtra2 == TIPO_PAD_LEFT) {
                _strExtra2 = Funcoes.leftPad(_strExtra2, tamanhoExtra2, charPadExtra2);
            } else {
                _strExtra2 = Funcoes.rightPad(_strExtra2, tamanhoExtra2, charPadExtra2);
            }
        }

        if (tamanhoExtra3 > 0) {
            if (tipoPadExtra3 == TIPO_PAD_LEFT) {
                _strExtra3 = Funcoes.leftPad(_strExtra3, tamanhoExtra3, charPadExtra3);
            } else {
                _strExtra3 = Funcoes.rightPad(_strExtra3, tamanhoExtra3, charPadExtra3);
            }
        }

        String _saida = "";

        // A null formato gives "" with no line break.
        if(formato != null) {
            // Replacements run in sequence, so text inserted for #BARRA# that contains a later
            // placeholder such as #QTD# is replaced too. Example: "#BARRA#;#QTD#" with CR and LF
            // on yields the padded barcode, ";", the padded quantity and "\r\n".
            _saida = formato.replace("#BARRA#", _strBarras);
            _saida = _saida.replace("#QTD#", _strQtd);
            // A null extra that was not padded makes String.replace throw NullPointerException
            // here.
            _saida = _saida.replace("#EXTRA1#", _strExtra1);
            _saida = _saida.replace("#EXTRA2#", _strExtra2);
            _saida = _saida.replace("#EXTRA3#", _strExtra3);
            _saida += lineBreak();
        }
        return _saida;
    }

    /**
     * Replaces only spaces: "Coleta Loja 1" becomes "Coleta_Loja_1"; a null title gives "".
     */
    public String getTituloForFileName() {
        if(titulo == null)
            return "";
        return titulo.replace(" ", "_");
    }

    /**
     * Each side getter below turns its code into a label through getOrientacao.
     */
    public String getTipoPadBarraString() {
        return getOrientacao(getTipoPadBarra());
    }
    public String getTipoPadQtdString() {
        return getOrientacao(getTipoPadQtd());
    }
    public String getTipoPadExtra1String() {
        return getOrientacao(getTipoPadExtra1());
    }
    public String getTipoPadExtra2String() {
        return getOrientacao(getTipoPadExtra2());
    }
    public String getTipoPadExtra3String() {
        return getOrientacao(getTipoPadExtra3());
    }

    private String validCharPad(String caracter) {
        // Case-insensitive match, so "NENHUM" and "nenhum" both become "", the reverse of the
        // "Nenhum" label getChardString gives an empty pad.
        return (caracter.equalsIgnoreCase("Nenhum")) ? "" : caracter;
    }

    @Override
    public String toString() {
        // Covers id, texts, widths, sides, pad characters, line-ending flags and exemplo; the
        // SpannableString samples are left out.
        return "TipoColeta{" +
                "id=" + id +
                ", titulo='" + titulo + '\'' +
                ", descricao='" + descricao + '\'' +
                ", formato='" + formato + '\'' +
                ", tituloExtra1='" + tituloExtra1 + '\'' +
                ", tituloExtra2='" + tituloExtra2 + '\'' +
                ", tituloExtra3='" + tituloExtra3 + '\'' +
                ", tipoPadBarra=" + tipoPadBarra +
                ", tipoPadQtd=" + tipoPadQtd +
                ", tipoPadExtra1=" + tipoPadExtra1 +
                ", tipoPadExtra2=" + tipoPadExtra2 +
                ", tipoPadExtra3=" + tipoPadExtra3 +
                ", tamanhoBarra=" + tamanhoBarra +
                ", tamanhoQtd=" + tamanhoQtd +
                ", tamanhoExtra1=" + tamanhoExtra1 +
                ", tamanhoExtra2=" + tamanhoExtra2 +
                ", tamanhoExtra3=" + tamanhoExtra3 +
                ", charPadBarra='" + charPadBarra + '\'' +
                ", charPadQtd='" + charPadQtd + '\'' +
                ", charPadExtra1='" + charPadExtra1 + '\'' +
                ", charPadExtra2='" + charPadExtra2 + '\'' +
                ", charPadExtra3='" + charPadExtra3 + '\'' +
                ", CR=" + CR +
                ", LF=" + LF +
                ", exemplo='" + exemplo + '\'' +
                '}';
    }

    /* Implementação android para passar a class entre activity e fragment */
    protected TipoColeta(Parcel in) {
        // Reads in exactly the order writeToParcel writes; adding, removing or reordering a field
        // on one side only misaligns every later read.
        id = in.readLong();
        titulo = in.readString();
        descricao = in.readString();
        formato = in.readString();
        tituloExtra1 = in.readString();
        tituloExtra2 = in.readString();
        tituloExtra3 = in.readString();
        tamanhoBarra = in.readInt();
        tipoPadBarra = in.readInt();
        charPadBarra = in.readString();
        tamanhoQtd = in.readInt();
        tipoPadQtd = in.readInt();
        charPadQtd = in.readString();
        tamanhoExtra1 = in.readInt();
        tipoPadExtra1 = in.readInt();
        charPadExtra1 = in.readString();
        tamanhoExtra2 = in.readInt();
        tipoPadExtra2 = in.readInt();
        charPadExtra2 = in.readString();
        tamanhoExtra3 = in.readInt();
        tipoPadExtra3 = in.readInt();
        charPadExtra3 = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false.
        CR = in.readByte() != 0;
        LF = in.readByte() != 0;
        // readValue returns null when null was written, so these fields may stay null.
        tituloExemploBarra = (SpannableString) in.readValue(SpannableString.class.getClassLoader());
        tituloExemploQtd = (SpannableString) in.readValue(SpannableString.class.getClassLoader());
        tituloExemploExtra1 = (SpannableString) in.readValue(SpannableString.class.getClassLoader());
        tituloExemploExtra2 = (SpannableString) in.readValue(SpannableString.class.getClassLoader());
        tituloExemploExtra3 = (SpannableString) in.readValue(SpannableString.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is mirrored by the Parcel constructor; exemplo is not written.
        dest.writeLong(id);
        dest.writeString(titulo);
        dest.writeString(descricao);
        dest.writeString(formato);
        dest.writeString(tituloExtra1);
        dest.writeString(tituloExtra2);
        dest.writeString(tituloExtra3);
        dest.writeInt(tamanhoBarra);
        dest.writeInt(tipoPadBarra);
        dest.writeString(charPadBarra);
        dest.writeInt(tamanhoQtd);
        dest.writeInt(tipoPadQtd);
        dest.writeString(charPadQtd);
        dest.writeInt(tamanhoExtra1);
        dest.writeInt(tipoPadExtra1);
        dest.writeString(charPadExtra1);
        dest.writeInt(tamanhoExtra2);
        dest.writeInt(tipoPadExtra2);
        dest.writeString(charPadExtra2);
        dest.writeInt(tamanhoExtra3);
        dest.writeInt(tipoPadExtra3);
        dest.writeString(charPadExtra3);
        dest.writeByte((byte) (CR ? 1 : 0));
        dest.writeByte((byte) (LF ? 1 : 0));
        dest.writeValue(tituloExemploBarra);
        dest.writeValue(tituloExemploQtd);
        dest.writeValue(tituloExemploExtra1);
        dest.writeValue(tituloExemploExtra2);
        dest.writeValue(tituloExemploExtra3);
    }

    /**
     * Android looks up this static CREATOR to rebuild single objects and arrays from a Parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TipoColeta> CREATOR = new Parcelable.Creator<TipoColeta>() {
        @Override
        public TipoColeta createFromParcel(Parcel in) {
            return new TipoColeta(in);
        }

        @Override
        public TipoColeta[] newArray(int size) {
            return new TipoColeta[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescricao() {
        return descricao == null ? "" : descricao;
    }

    public String getExemplo() {
        return exemplo;
    }

    public long getId() {
        return id;
    }

    /**
     * Maps 1 to "Esquerdo", 2 to "Direito" and every other code, 0 included, to "Nenhum".
     */
    public String getOrientacao(int pPadBarra) {
        switch (pPadBarra) {
            case TIPO_PAD_LEFT: return "Esquerdo";
            case TIPO_PAD_RIGHT: return "Direito";
            default: return "Nenhum";
        }
    }

    /**
     * Checks run in order: null or "" gives "Nenhum", text containing a space gives "Espaço em
     * branco", then text containing "0" gives "Zero", else the text itself; so " 0" gets the space
     * label.
     */
    public String getChardString(String caracter) {
        if (TextUtils.isEmpty(caracter))
            return "Nenhum";
        if (caracter.contains(" "))
            return "Espaço em branco";
        if (caracter.contains("0"))
            return "Zero";
        return caracter;
    }
    public int getTamanhoBarra() {
        return tamanhoBarra;
    }

    public int getTamanhoExtra1() {
        return tamanhoExtra1;
    }

    public int getTamanhoExtra2() {
        return tamanhoExtra2;
    }

    public int getTamanhoExtra3() {
        return tamanhoExtra3;
    }

    public int getTamanhoQtd() {
        return tamanhoQtd;
    }

    public int getTipoPadBarra() {
        return tipoPadBarra;
    }

    public int getTipoPadExtra1() {
        return tipoPadExtra1;
    }

    public int getTipoPadExtra2() {
        return tipoPadExtra2;
    }

    public int getTipoPadExtra3() {
        return tipoPadExtra3;
    }

    public int getTipoPadQtd() {
        return tipoPadQtd;
    }

    public String getTitulo() {
        return titulo == null ? "" : titulo;
    }

    public SpannableString getTituloExemploBarra() {
        return tituloExemploBarra;
    }

    public String getTituloExemploBarraString() {
        return tituloExemploBarraString;
    }

    public SpannableString getTituloExemploExtra1() {
        return tituloExemploExtra1;
    }

    public String getTituloExemploExtra1String() {
        return tituloExemploExtra1String;
    }

    public SpannableString getTituloExemploExtra2() {
        return tituloExemploExtra2;
    }

    public String getTituloExemploExtra2String() {
        return tituloExemploExtra2String;
    }

    public SpannableString getTituloExemploExtra3() {
        return tituloExemploExtra3;
    }

    public String getTituloExemploExtra3String() {
        return tituloExemploExtra3String;
    }

    public SpannableString getTituloExemploQtd() {
        return tituloExemploQtd;
    }

    public String getTituloExemploQtdString() {
        return tituloExemploQtdString;
    }

    public String getTituloExtra1() {
        return tituloExtra1;
    }

    public String getTituloExtra2() {
        return tituloExtra2;
    }

    public String getTituloExtra3() {
        return tituloExtra3;
    }

    public boolean isCR() {
        return CR;
    }

    public boolean isLF() {
        return LF;
    }

    public void setCR(boolean CR) {
        this.CR = CR;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }


    public void setExemplo(String exemplo) {
        this.exemplo = exemplo;
    }

    public void setFormato(String formato) {
        this.formato = formato;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLF(boolean LF) {
        this.LF = LF;
    }

    public void setTamanhoBarra(int tamanhoBarra) {
        this.tamanhoBarra = tamanhoBarra;
    }

    public void setTamanhoExtra1(int tamanhoExtra1) {
        this.tamanhoExtra1 = tamanhoExtra1;
    }

    public void setTamanhoExtra2(int tamanhoExtra2) {
        this.tamanhoExtra2 = tamanhoExtra2;
    }

    public void setTamanhoExtra3(int tamanhoExtra3) {
        this.tamanhoExtra3 = tamanhoExtra3;
    }

    public void setTamanhoQtd(int tamanhoQtd) {
        this.tamanhoQtd = tamanhoQtd;
    }

    public void setTipoPadBarra(int tipoPadBarra) {
        this.tipoPadBarra = tipoPadBarra;
    }

    public void setTipoPadExtra1(int tipoPadExtra1) {
        this.tipoPadExtra1 = tipoPadExtra1;
    }

    public void setTipoPadExtra2(int tipoPadExtra2) {
        this.tipoPadExtra2 = tipoPadExtra2;
    }

    public void setTipoPadExtra3(int tipoPadExtra3) {
        this.tipoPadExtra3 = tipoPadExtra3;
    }

    public void setTipoPadQtd(int tipoPadQtd) {
        this.tipoPadQtd = tipoPadQtd;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setTituloExemploBarra(SpannableString tituloExemploBarra) {
        this.tituloExemploBarra = tituloExemploBarra;
    }

    public void setTituloExemploExtra1(SpannableString tituloExemploExtra1) {
        this.tituloExemploExtra1 = tituloExemploExtra1;
    }

    public void setTituloExemploExtra2(SpannableString tituloExemploExtra2) {
        this.tituloExemploExtra2 = tituloExemploExtra2;
    }

    public void setTituloExemploExtra3(SpannableString tituloExemploExtra3) {
        this.tituloExemploExtra3 = tituloExemploExtra3;
    }

    public void setTituloExemploQtd(SpannableString tituloExemploQtd) {
        this.tituloExemploQtd = tituloExemploQtd;
    }

    public void setTituloExtra1(String tituloExtra1) {
        this.tituloExtra1 = tituloExtra1;
    }

    public void setTituloExtra2(String tituloExtra2) {
        this.tituloExtra2 = tituloExtra2;
    }

    public void setTituloExtra3(String tituloExtra3) {
        this.tituloExtra3 = tituloExtra3;
    }
}
