/*
 * Base for DAOs that share one DBHelper: it lazily opens and caches a readable and a writable
 * SQLiteDatabase from the helper, and its setters let one DAO reuse another's open database, as
 * the group queries do for their item lookups.
 */
package com.lanneno.coletorvirtual.database.dao;

import android.database.sqlite.SQLiteDatabase;

import com.lanneno.coletorvirtual.database.DBHelper;

@SuppressWarnings("unused")
public abstract class BaseDao {

    private SQLiteDatabase mWritableDatabase;

    private SQLiteDatabase mReadableDatabase;

    private DBHelper mHelper;

    public BaseDao(DBHelper helper) {
        mHelper = helper;
    }

    /**
     * Opens through the helper only on the first call and returns the cached instance afterwards,
     * so a helper is needed unless a database was injected through the setter.
     */
    public SQLiteDatabase getWritableDatabase() {
        if (mWritableDatabase == null) {
            mWritableDatabase = getHelper().getWritableDatabase();
        }
        return mWritableDatabase;
    }

    public SQLiteDatabase getReadableDatabase() {
        if (mReadableDatabase == null) {
            mReadableDatabase = getHelper().getReadableDatabase();
        }
        return mReadableDatabase;
    }

    /**
     * Close database and helper if open.
     */
    public void closeDb() {
        if (getReadableDatabase() != null && getReadableDatabase().isOpen()) {
            getReadableDatabase().close();
        }
        if (getWritableDatabase() != null && getWritableDatabase().isOpen()) {
            getWritableDatabase().close();
        }
        // The helper is null when the DAO was created only to reuse an injected database.
        if (mHelper != null) {
            mHelper.closeDb();
        }
    }

    public DBHelper getHelper() {
        return mHelper;
    }

    public void setReadableDatabase(SQLiteDatabase readableDatabase) {
        mReadableDatabase = readableDatabase;
    }

    public void setWritableDatabase(SQLiteDatabase writableDatabase) {
        mWritableDatabase = writableDatabase;
    }
}
