/*
 * Declares the Room operations on the EAN table: inserts that replace on key conflict, delete and
 * update by primary key, a full wipe, and reads returned as RxJava Singles.
 */
package com.google.zxing.novaversao.db.ean;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface EanDao {
    @Insert(onConflict = REPLACE)
    void insertEan(EanModelDB...model);

    @Insert(onConflict = REPLACE)
    long[] insertAll(List<EanModelDB> model);

    @Delete
    void deleteEan(EanModelDB model);

    @Update
    void updateEan(EanModelDB...model);

    @Query("DELETE FROM EAN")
    void deleteAll();

    @Query("SELECT * FROM EAN")
    Single<List<EanModelDB>> loadAllEan();

    /**
     * The same code is tested against three columns, one being the structured code joined with the
     * size, and at most one matching row is returned.
     */
    @Query("SELECT * FROM EAN WHERE codigo_ean = :codigo "+
            "    or codigo_estruturado || tamanho = :codigo "+
            "    or codigo_sequencial = :codigo "+
            "LIMIT 1")
    Single<EanModelDB> loadEanByCodigo(String codigo);

    @Query("SELECT count(*) FROM EAN")
    Single<Integer> lastID();
}
