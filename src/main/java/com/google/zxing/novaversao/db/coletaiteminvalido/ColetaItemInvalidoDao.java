/*
 * Declares the Room data access contract for the coleta_item_invalido table. Writes run
 * synchronously on the calling thread. The three queries return a Single that reads the table only
 * when it is subscribed.
 */
package com.google.zxing.novaversao.db.coletaiteminvalido;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface ColetaItemInvalidoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertItem(ColetaItemInvalidoModelDB... item);

    /**
     * With REPLACE, a row whose id already exists is replaced. The returned array holds one row id
     * per list element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(List<ColetaItemInvalidoModelDB> item);

    @Delete()
    void deleteItem(ColetaItemInvalidoModelDB obj);

    @Update()
    void updateItem(ColetaItemInvalidoModelDB... obj);

    @Query("DELETE FROM coleta_item_invalido")
    void deleteAll();

    /**
     * Emits the number of rows in the table.
     */
    @Query("SELECT count(*) FROM coleta_item_invalido")
    Single<Integer> lastID();

    @Query("SELECT * FROM coleta_item_invalido")
    Single<List<ColetaItemInvalidoModelDB>> loadAllItens();

    @Query("SELECT * FROM coleta_item_invalido WHERE id_coleta = :idColeta ")
    Single<List<ColetaItemInvalidoModelDB>> loadItensByIdColeta(String idColeta);
}
