/*
 * Room entity for the coleta_item_invalido table: each instance is one row, holding
 * codigoEtiqueta, descricao, data and the numeric idColeta. The id is assigned by SQLite when it
 * is left at 0 on insert. Code that reads rows sets the id after the four-argument constructor
 * runs.
 */
package com.google.zxing.novaversao.db.coletaiteminvalido;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "coleta_item_invalido")
public class ColetaItemInvalidoModelDB {

    /**
     * The default 0 marks an unsaved row: insertion turns 0 into NULL so that a new key is
     * generated.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "codigo_etiqueta")
    public String codigoEtiqueta;

    @ColumnInfo(name = "descricao")
    public String descricao;

    @ColumnInfo(name = "data")
    public Date data;

    @ColumnInfo(name = "id_coleta")
    public long idColeta;

    /**
     * Leaves every field at its default, id 0 included.
     */
    public ColetaItemInvalidoModelDB() {
    }

    public ColetaItemInvalidoModelDB(String codigoEtiqueta, String descricao, Date data, long idColeta) {
        this.codigoEtiqueta = codigoEtiqueta;
        this.descricao = descricao;
        this.data = data;
        this.idColeta = idColeta;
    }

    @Override
    public String toString() {
        return "ColetaItemInvalidoModelDB{" +
                "id=" + id +
                ", codigoEtiqueta='" + codigoEtiqueta + '\'' +
                ", descricao='" + descricao + '\'' +
                ", data=" + data +
                ", idColeta=" + idColeta +
                '}';
    }
}
