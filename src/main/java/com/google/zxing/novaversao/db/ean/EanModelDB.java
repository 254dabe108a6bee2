/*
 * Maps one row of the EAN table onto public fields, with an int primary key that is generated on
 * insert when it is 0. Room builds instances through the no-argument constructor and assigns
 * columns directly; the two ignored constructors create rows from code or from a REST model,
 * leaving id at 0 so that inserting them adds new rows.
 */
package com.google.zxing.novaversao.db.ean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.zxing.novaversao.rest.ean.EanModelRest;

@Entity(tableName = "EAN")
public class EanModelDB {
    /**
     * Default 0 marks an unsaved row: the DAO insert turns 0 into NULL so SQLite assigns a new id,
     * while a nonzero id replaces that row.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "codigo_estruturado")
    public String codigoEstruturado;

    @ColumnInfo(name = "tamanho")
    public String tamanho;

    @ColumnInfo(name = "codigo_ean")
    public String codigoEAN;

    @ColumnInfo(name = "cod_aux_1")
    public String codigoAuxiliar1;

    @ColumnInfo(name = "cod_aux_2")
    public String codigoAuxiliar2;

    @ColumnInfo(name = "codigo_sequencial")
    public String codigoSequencial;

    @ColumnInfo(name = "descricao")
    public String descricao;

    /**
     * Used when reading rows; the DAO sets id and every column field right after construction.
     */
    public EanModelDB() {}

    /**
     * Copies the seven data fields from the REST object without touching id; obj must not be null,
     * since its getters are called directly.
     */
    @Ignore
    public EanModelDB(EanModelRest obj) {
        this(obj.getCodigoEstruturado(),obj.getTamanho(),obj.getCodigoEAN(),obj.getCodigoAuxiliar1(),obj.getCodigoAuxiliar2(),obj.getCodigoSequencial(),obj.getDescricao());
    }


    @Ignore
    public EanModelDB(String codigoEstruturado, String tamanho,String codigoEAN,String codAux1,String codAux2,String codSequencial,String descricao) {
        this.codigoEstruturado = codigoEstruturado;
        this.tamanho = tamanho;
        this.codigoEAN = codigoEAN;
        this.codigoAuxiliar1 = codAux1;
        this.codigoAuxiliar2 = codAux2;
        this.codigoSequencial = codSequencial;
        this.descricao = descricao;
    }


    /**
     * Only codigoEstruturado and codigoSequencial are printed without quotes.
     */
    @Override
    public String toString() {
        return
                "EanModelDB{" +
                        "id=" + id +
                        ", codigoEstruturado=" + codigoEstruturado +
                        ", tamanho='" + tamanho + '\'' +
                        ", codigoEAN='" + codigoEAN + '\'' +
                        ", codigoAuxiliar1='" + codigoAuxiliar1 + '\'' +
                        ", codigoAuxiliar2='" + codigoAuxiliar2 + '\'' +
                        ", codigoSequencial=" + codigoSequencial +
                        ", descricao='" + descricao + '\'' +
                        '}';
    }
}
