/*
 * Declares the Room database's two DAO accessors, one for EAN rows and one for
 * coleta_item_invalido rows; AppDatabase_Impl supplies both.
 */
package com.google.zxing.novaversao.db;

import androidx.room.RoomDatabase;

import com.google.zxing.novaversao.db.coletaiteminvalido.ColetaItemInvalidoDao;
import com.google.zxing.novaversao.db.ean.EanDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract EanDao eanDao();
    public abstract ColetaItemInvalidoDao coletaItemInvalidoDao();
}
