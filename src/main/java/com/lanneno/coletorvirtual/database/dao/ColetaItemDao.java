/*
 * Reads collection items from the itens_coleta table, returning either a quantity sum for one
 * collection or item lists filtered by collection, or by collection and group, with each row
 * mapped to a ColetaItem by populateItem.
 */
package com.lanneno.coletorvirtual.database.dao;

import android.database.Cursor;

import com.lanneno.coletorvirtual.database.DBHelper;
import com.lanneno.coletorvirtual.database.model.ColetaItem;
import com.lanneno.coletorvirtual.history.ColetaManager;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class ColetaItemDao extends BaseDao {

    public ColetaItemDao(DBHelper helper) {
        super(helper);
    }

    /**
     * Retorna o total de itens associados a uma Coleta
     *
     * @param id O identificador da Coleta
     * @return Um double com a contagem
     */
    public double getTotalItens(int id) {
        // An aggregate query returns exactly one row, so moveToFirst always succeeds, and the
        // numeric id concatenates into a plain integer literal.
        String query = "select sum(Qtd) from itens_coleta where idColeta = " + id;

        try (Cursor c = getReadableDatabase().rawQuery(query, null)) {
            c.moveToFirst();
            return c.getDouble(0);
        }
    }

    /**
     * Returns the items of one group within one collection, or an empty list when none match;
     * try-with-resources closes the cursor before the list is returned.
     */
    public List<ColetaItem> getItensPorGrupo(long idColeta, long idGrupo) {

        List<ColetaItem> coletaItems = new ArrayList<>();

        try (Cursor cursor = getReadableDatabase().query(
                "itens_coleta",
                ColetaManager.ITENS_COLUMNS,
                "idColeta = " + idColeta
                        + " and "
                        + "itensGrupoId = " + idGrupo,
                null,
                null,
                null,
                null)) {
            while (cursor.moveToNext()) {
                coletaItems.add(populateItem(cursor));
            }
        }
        return coletaItems;
    }

    /**
     * Works like getItensPorGrupo without the group filter, so it returns every item of the
     * collection across all its groups.
     */
    public List<ColetaItem> getItensPorColeta(long idColeta) {

        List<ColetaItem> coletaItems = new ArrayList<>();

        try (Cursor cursor = getReadableDatabase().query(
                "itens_coleta",
                ColetaManager.ITENS_COLUMNS,
                "idColeta = " + idColeta,
                null,
                null,
                null,
                null)) {
            while (cursor.moveToNext()) {
                coletaItems.add(populateItem(cursor));
            }
        }
        return coletaItems;
    }

    /**
     * Reads columns by position, so ColetaManager.ITENS_COLUMNS must list them in exactly this
     * order; changing either side without the other shifts every field.
     */
    private ColetaItem populateItem(Cursor cursor) {
        int column = 0;
        String scannedCode = cursor.getString(column++);
        String descricao = cursor.getString(column++);
        String format = cursor.getString(column++);
        long dataHora = cursor.getLong(column++);
        String details = cursor.getString(column++);
        int qtd = cursor.getInt(column++);
        long id = cursor.getInt(column++);
        long idColeta = cursor.getLong(column++);
        // Flags are stored as integers: any nonzero value reads as true and zero as false.
        boolean allowedByDebugMode = cursor.getInt(column++) != 0;
        String scanEngine = cursor.getString(column++);
        String log = cursor.getString(column++);
        boolean rejected = cursor.getInt(column++) != 0;
        int rejectedCode = cursor.getInt(column++);
        long idGrupoItens = cursor.getLong(column++);

        // Fields that the constructor does not take are applied through setters afterwards.
        ColetaItem item = new ColetaItem(scannedCode, id, idColeta, qtd, details, descricao, idGrupoItens);
        item.setAllowedByDebugMode(allowedByDebugMode);
        item.setScanEngine(scanEngine);
        item.setFormat(format);
        item.setLog(log);
        item.setRejected(rejected);
        item.setRejectedCode(rejectedCode);
        item.setDataHora(dataHora);
        return item;
    }
}
