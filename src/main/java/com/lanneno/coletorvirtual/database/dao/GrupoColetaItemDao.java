/*
 * Persists and loads the item groups of a collection in the grupo_coleta_item table. insereGrupo
 * picks the next sequence number for the collection and writes the id and sequence back into the
 * object. updateQuantidadeEncontrada changes one stored count. The two readers rebuild
 * GrupoColetaItem objects and fill their items through a ColetaItemDao that reuses this DAO's
 * readable database instead of a helper.
 */
package com.lanneno.coletorvirtual.database.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.lanneno.coletorvirtual.database.DBHelper;
import com.lanneno.coletorvirtual.database.model.GrupoColetaItem;
import com.lanneno.coletorvirtual.history.ColetaManager;

import java.util.ArrayList;
import java.util.List;

public class GrupoColetaItemDao extends BaseDao {

    public GrupoColetaItemDao(DBHelper helper) {
        super(helper);
    }

    public long insereGrupo(GrupoColetaItem grupoColetaItem) {

        ContentValues values = new ContentValues();

        values.put("idColeta", grupoColetaItem.getIdColeta());
        values.put("dataHora", grupoColetaItem.getDataHora());
        values.put("quantidadeEncontrada", grupoColetaItem.getQuantidadeEncontrada());
        values.put("quantidadeEsperada", grupoColetaItem.getQuantidadeEsperada());
        values.put("grupoPadrao", grupoColetaItem.getGrupoDefault());

        // This default sequence is used when the group has none and the collection has no groups
        // yet.
        int seqGrupo = 1;

        // A positive sequence on the object is kept as given, while zero or a negative value asks
        // for the next free one.
        if (grupoColetaItem.getSequenciaGrupo() > 0) {
            seqGrupo = grupoColetaItem.getSequenciaGrupo();
            values.put("seqGrupo", seqGrupo);
        } else {

            // Next sequence after the highest one already stored for this coleta
            try (
                    Cursor cursor = this.getReadableDatabase().query(
                            "grupo_coleta_item",
                            ColetaManager.GRUPO_COLETA_ITEM_COLUMNS,
                            "idColeta = " + grupoColetaItem.getIdColeta(),
                            null,
                            null,
                            null,
                            "seqGrupo DESC ",
                            "1")
            ) {
                // Rows come ordered by seqGrupo descending with limit 1, so column 2 holds the
                // current maximum: for stored sequences 1, 2 and 3 the new group gets 4, and with
                // no rows it stays 1. Column 2 must be seqGrupo in GRUPO_COLETA_ITEM_COLUMNS,
                // matching the readers below.
                if (cursor.moveToFirst()) {
                    seqGrupo = cursor.getInt(2) + 1;
                    values.put("seqGrupo", seqGrupo);
                } else {
                    values.put("seqGrupo", seqGrupo);
                }
            }
        }

        // values always holds several columns, so the nullColumnHack argument has no effect here;
        // insert returns the new row id, or -1 on failure.
        long newRowId = this.getWritableDatabase()
                .insert(
                        "grupo_coleta_item",
                        "dataHora",
                        values
                );

        // The chosen sequence and the returned row id are written back into the caller's object,
        // including -1 if the insert failed.
        grupoColetaItem.setSequenciaGrupo(seqGrupo);
        grupoColetaItem.setId(newRowId);

        return newRowId;
    }

    public void updateQuantidadeEncontrada(long idGrupo, int quantidadeEncontrada) {

        ContentValues values = new ContentValues();
        values.put("quantidadeEncontrada", quantidadeEncontrada);

        // Which row to update, based on the ID
        String selection = "idGrupoColetaItem=?";
        // The id is bound through selectionArgs rather than concatenated into the clause.
        String[] selectionArgs = {String.valueOf(idGrupo)};

        getWritableDatabase().update(
                "grupo_coleta_item",
                values,
                selection,
                selectionArgs
        );
    }

    public GrupoColetaItem getGrupoColetaItem(int idGrupoColetaItem) {

        // Created without a helper and given this DAO's readable database, so item queries run on
        // the same connection and never open one of their own.
        ColetaItemDao coletaItemDao = new ColetaItemDao(null);
        coletaItemDao.setReadableDatabase(this.getReadableDatabase());

        try (Cursor cursor = this.getReadableDatabase().query(
                "grupo_coleta_item",
                ColetaManager.GRUPO_COLETA_ITEM_COLUMNS,
                "idGrupoColetaItem = " + idGrupoColetaItem,
                null,
                null,
                null,
                null)) {
            // Returns the first matching row, fully loaded with its items, or null when no row has
            // this id.
            while (cursor.moveToNext()) {

                // Column positions 0 to 6 follow ColetaManager.GRUPO_COLETA_ITEM_COLUMNS: id,
                // collection, sequence, timestamp, expected count, found count and default flag.
                int id = cursor.getInt(0);
                int idColeta = cursor.getInt(1);
                int sequenciaGrupo = cursor.getInt(2);
                long dataHora = cursor.getLong(3);
                int quantidadeEsperada = cursor.getInt(4);
                int quantidadeEncontrada = cursor.getInt(5);
                int grupoDefault = cursor.getInt(6);

                GrupoColetaItem grupoColetaItem = new GrupoColetaItem();
                grupoColetaItem.setId(id);
                grupoColetaItem.setIdColeta(idColeta);
                grupoColetaItem.setSequenciaGrupo(sequenciaGrupo);
                grupoColetaItem.setDataHora(dataHora);
                grupoColetaItem.setQuantidadeEsperada(quantidadeEsperada);
                grupoColetaItem.setQuantidadeEncontrada(quantidadeEncontrada);
                grupoColetaItem.setGrupoDefault(grupoDefault);

                grupoColetaItem.setItens(coletaItemDao.getItensPorGrupo(
                        grupoColetaItem.getIdColeta(),
                        grupoColetaItem.getId())
                );

                return grupoColetaItem;
            }
            return null;
        }
    }

    /**
     * Loads every group of a collection, each with its items, issuing one extra item query per
     * group. Without an orderBy the rows come in whatever order SQLite returns, and an empty list
     * comes back when the collection has no groups.
     */
    public List<GrupoColetaItem> getGrupoColetaItemByIdColeta(long idColeta) {

        List<GrupoColetaItem> grupoColetaItems = new ArrayList<>();

        ColetaItemDao coletaItemDao = new ColetaItemDao(null);
        coletaItemDao.setReadableDatabase(this.getReadableDatabase());

        try (Cursor cursor = this.getReadableDatabase().query(
                "grupo_coleta_item",
                ColetaManager.GRUPO_COLETA_ITEM_COLUMNS,
                "idColeta = " + idColeta,
                null,
                null,
                null,
                null)) {
            while (cursor.moveToNext()) {

                int id = cursor.getInt(0);
                int idColetaDoGrupo = cursor.getInt(1);
                int sequenciaGrupo = cursor.getInt(2);
                long dataHora = cursor.getLong(3);
                int quantidadeEsperada = cursor.getInt(4);
                int quantidadeEncontrada = cursor.getInt(5);
                int grupoDefault = cursor.getInt(6);

                GrupoColetaItem novoGrupo = new GrupoColetaItem();
                novoGrupo.setId(id);
                novoGrupo.setIdColeta(idColetaDoGrupo);
                novoGrupo.setSequenciaGrupo(sequenciaGrupo);
                novoGrupo.setDataHora(dataHora);
                novoGrupo.setQuantidadeEsperada(quantidadeEsperada);
                novoGrupo.setQuantidadeEncontrada(quantidadeEncontrada);
                novoGrupo.setGrupoDefault(grupoDefault);

                novoGrupo.setItens(coletaItemDao.getItensPorGrupo(
                        novoGrupo.getIdColeta(),
                        novoGrupo.getId())
                );

                grupoColetaItems.add(novoGrupo);
            }
            return grupoColetaItems;
        }
    }
}
