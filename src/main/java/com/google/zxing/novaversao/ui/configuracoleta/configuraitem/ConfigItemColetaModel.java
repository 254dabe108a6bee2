/*
 * A Parcelable carrying the padding settings for one item of a collection format: pad character,
 * length, pad side, item index, a styled title and example text. ConfiguraItemActivity fills it
 * from a TipoColeta, ConfiguraItemViewModel edits it, and it goes back to the caller as an Intent
 * extra. Some getters turn the raw fields into Portuguese display labels.
 */
package com.google.zxing.novaversao.ui.configuracoleta.configuraitem;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.google.zxing.TipoColeta;

public class ConfigItemColetaModel implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor when the Intent extra is read back.
     */
    public static final Creator<ConfigItemColetaModel> CREATOR = new Creator<ConfigItemColetaModel>() {
        @Override public ConfigItemColetaModel createFromParcel(Parcel in) {
            return new ConfigItemColetaModel(in);
        }

        @Override public ConfigItemColetaModel[] newArray(int size) {
            return new ConfigItemColetaModel[size];
        }
    };

    /**
     * The raw pad character; it may be null or empty.
     */
    private String caracter;
    /**
     * Pad length; 0 when unset.
     */
    private int tamanho;
    /**
     * Pad side, compared against TipoColeta.TIPO_PAD_LEFT and TIPO_PAD_RIGHT.
     */
    private int lado;
    private int indexItem;
    //Carrega o titulo e exemplo do item
    private SpannableString titulo;
    private String exemploCaracter;

    public ConfigItemColetaModel() {
    }

    public ConfigItemColetaModel(String caracter, int tamanho, int lado, SpannableString titulo, String exemplo) {
        this.caracter = caracter;
        this.tamanho = tamanho;
        this.lado = lado;
        this.titulo = titulo;
        this.exemploCaracter = exemplo;
    }

    public String getCaracter() {
        // Turns null or empty into "" so callers get a non-null string.
        return TextUtils.isEmpty(caracter) ? "" : caracter;
    }
    public String getTamanhoString() {
        return String.valueOf(tamanho);
    }
    /**
     * Checks run in order: empty gives "Nenhum", any space gives the blank-space label, any "0"
     * gives "Zero", and anything else is returned as is. For example, " 0" gives the blank-space
     * label because the space check comes first.
     */
    public String getChardString() {
        if (TextUtils.isEmpty(caracter)) return "Nenhum";
        if (caracter.contains(" ")) return "Espaço em branco";
        if (caracter.contains("0")) return "Zero";
        return caracter;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: string, int, int, value,
     * string, int. Changing the order on one side only corrupts every field after the change.
     */
    protected ConfigItemColetaModel(Parcel in) {
        caracter = in.readString();
        tamanho = in.readInt();
        lado = in.readInt();
        titulo = (SpannableString) in.readValue(SpannableString.class.getClassLoader());
        exemploCaracter = in.readString();
        indexItem = in.readInt();
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(caracter);
        dest.writeInt(tamanho);
        dest.writeInt(lado);
        dest.writeValue(titulo);
        dest.writeString(exemploCaracter);
        dest.writeInt(indexItem);
    }

    @Override public int describeContents() {
        return 0;
    }

    public String getExemploCaracter() {
        return exemploCaracter;
    }

    public int getIndexItem() {
        return indexItem;
    }

    public int getLado() {
        return lado;
    }

    /**
     * Only the two TipoColeta pad constants get a side name; any other value, including 0, gives
     * "Nenhum".
     */
    public String getOrientacao() {
        switch (lado) {
            case TipoColeta.TIPO_PAD_LEFT:
                return "Esquerdo";
            case TipoColeta.TIPO_PAD_RIGHT:
                return "Direito";
            default:
                return "Nenhum";
        }
    }

    public int getTamanho() {
        return tamanho;
    }

    public SpannableString getTitulo() {
        return titulo;
    }

    public void setCaracter(String caracter) {
        this.caracter = caracter;
    }

    public void setExemploCaracter(String exemploCaracter) {
        this.exemploCaracter = exemploCaracter;
    }

    public void setIndexItem(int indexItem) {
        this.indexItem = indexItem;
    }

    public void setLado(int lado) {
        this.lado = lado;
    }

    public void setTamanho(int tamanho) {
        this.tamanho = tamanho;
    }

    public void setTitulo(SpannableString titulo) {
        this.titulo = titulo;
    }
}
