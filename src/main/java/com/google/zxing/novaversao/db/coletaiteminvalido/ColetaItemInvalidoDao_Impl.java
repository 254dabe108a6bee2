/*
 * Implements the DAO on top of a RoomDatabase. The constructor builds one reusable statement per
 * write operation, and each write method wraps its statement call in a transaction. Each read
 * acquires a pooled query and returns a Single whose Callable runs that query and turns cursor
 * rows into ColetaItemInvalidoModelDB objects. Fields map to columns in the order id,
 * codigo_etiqueta, descricao, data, id_coleta. The insert and update binders must keep that order
 * aligned with their SQL placeholders. Dates cross the boundary as Long values through
 * DateConverter.
 */
package com.google.zxing.novaversao.db.coletaiteminvalido;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.zxing.novaversao.db.DateConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ColetaItemInvalidoDao_Impl implements ColetaItemInvalidoDao {
  /**
   * Every adapter and shared statement below is tied to this database and runs inside its
   * transactions.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfColetaItemInvalidoModelDB;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfColetaItemInvalidoModelDB;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfColetaItemInvalidoModelDB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ColetaItemInvalidoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfColetaItemInvalidoModelDB = new EntityInsertionAdapter<ColetaItemInvalidoModelDB>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so SQLite assigns a fresh key. An entity left at the
        // default id 0 becomes a new row, while one with id 7 replaces any existing row 7 because
        // of OR REPLACE.
        return "INSERT OR REPLACE INTO `coleta_item_invalido`(`id`,`codigo_etiqueta`,`descricao`,`data`,`id_coleta`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColetaItemInvalidoModelDB value) {
        stmt.bindLong(1, value.id);
        if (value.codigoEtiqueta == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.codigoEtiqueta);
        }
        if (value.descricao == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.descricao);
        }
        // The Date is stored as whatever Long DateConverter returns for it; a null result is bound
        // as SQL NULL.
        final Long _tmp = DateConverter.fromDate(value.data);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        stmt.bindLong(5, value.idColeta);
      }
    };
    this.__deletionAdapterOfColetaItemInvalidoModelDB = new EntityDeletionOrUpdateAdapter<ColetaItemInvalidoModelDB>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone, so only the primary key of the passed object matters and
        // its other fields are ignored.
        return "DELETE FROM `coleta_item_invalido` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColetaItemInvalidoModelDB value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfColetaItemInvalidoModelDB = new EntityDeletionOrUpdateAdapter<ColetaItemInvalidoModelDB>(__db) {
      @Override
      public String createQuery() {
        // A constraint failure aborts the statement. A row whose id matches nothing is left alone,
        // and no row is inserted in its place.
        return "UPDATE OR ABORT `coleta_item_invalido` SET `id` = ?,`codigo_etiqueta` = ?,`descricao` = ?,`data` = ?,`id_coleta` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColetaItemInvalidoModelDB value) {
        stmt.bindLong(1, value.id);
        if (value.codigoEtiqueta == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.codigoEtiqueta);
        }
        if (value.descricao == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.descricao);
        }
        final Long _tmp = DateConverter.fromDate(value.data);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        stmt.bindLong(5, value.idColeta);
        // The sixth parameter feeds the WHERE clause with the same id as parameter 1, so this
        // update never changes a row's key.
        stmt.bindLong(6, value.id);
      }
    };
    // The shared statement is compiled once and lent out through acquire and release, so deleteAll
    // reuses it on every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM coleta_item_invalido";
        return _query;
      }
    };
  }

  @Override
  public void insertItem(ColetaItemInvalidoModelDB... item) {
    // The transaction makes multi-item calls all-or-nothing: if one insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfColetaItemInvalidoModelDB.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(List<ColetaItemInvalidoModelDB> item) {
    __db.beginTransaction();
    try {
      // Ids come back in the list's order, one per element; for an entity with a nonzero id, that
      // id is the rowid it was written under.
      long[] _result = __insertionAdapterOfColetaItemInvalidoModelDB.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(ColetaItemInvalidoModelDB obj) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfColetaItemInvalidoModelDB.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(ColetaItemInvalidoModelDB... obj) {
    __db.beginTransaction();
    try {
      // Every object is updated inside the one transaction, so a failure on any of them also
      // undoes the earlier updates.
      __updateAdapterOfColetaItemInvalidoModelDB.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<ColetaItemInvalidoModelDB>> loadAllItens() {
    final String _sql = "SELECT * FROM coleta_item_invalido";
    // The query comes from Room's pool with zero arguments. It is released only in finalize below,
    // so it stays with this Single for as long as the Single is reachable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing runs until subscription. Each subscription re-runs the query on the subscribing
    // thread and builds a new list.
    return Single.fromCallable(new Callable<List<ColetaItemInvalidoModelDB>>() {
      @Override
      public List<ColetaItemInvalidoModelDB> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once before the loop; a missing column throws
          // IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCodigoEtiqueta = _cursor.getColumnIndexOrThrow("codigo_etiqueta");
          final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
          final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
          final int _cursorIndexOfIdColeta = _cursor.getColumnIndexOrThrow("id_coleta");
          // The list is presized to the row count; an empty table yields an empty list, not an
          // error.
          final List<ColetaItemInvalidoModelDB> _result = new ArrayList<ColetaItemInvalidoModelDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ColetaItemInvalidoModelDB _item;
            final String _tmpCodigoEtiqueta;
            _tmpCodigoEtiqueta = _cursor.getString(_cursorIndexOfCodigoEtiqueta);
            final String _tmpDescricao;
            _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
            final Date _tmpData;
            final Long _tmp;
            // The isNull check keeps a NULL date distinct from a stored number before
            // DateConverter turns the value back into a Date.
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfData);
            }
            _tmpData = DateConverter.toDate(_tmp);
            final long _tmpIdColeta;
            _tmpIdColeta = _cursor.getLong(_cursorIndexOfIdColeta);
            // The constructor takes no id, so the primary key is copied in afterwards.
            _item = new ColetaItemInvalidoModelDB(_tmpCodigoEtiqueta,_tmpDescricao,_tmpData,_tmpIdColeta);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, including when a column lookup or conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable is garbage collected, not when the Single
        // completes.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ColetaItemInvalidoModelDB>> loadItensByIdColeta(String idColeta) {
    final String _sql = "SELECT * FROM coleta_item_invalido WHERE id_coleta = ? ";
    // The argument is bound now, at call time, so every later subscription to the returned Single
    // uses this same idColeta.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null idColeta binds SQL NULL; since id_coleta = NULL is never true in SQL, the result is
    // an empty list.
    if (idColeta == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idColeta);
    }
    return Single.fromCallable(new Callable<List<ColetaItemInvalidoModelDB>>() {
      @Override
      public List<ColetaItemInvalidoModelDB> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCodigoEtiqueta = _cursor.getColumnIndexOrThrow("codigo_etiqueta");
          final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
          final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
          final int _cursorIndexOfIdColeta = _cursor.getColumnIndexOrThrow("id_coleta");
          final List<ColetaItemInvalidoModelDB> _result = new ArrayList<ColetaItemInvalidoModelDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ColetaItemInvalidoModelDB _item;
            final String _tmpCodigoEtiqueta;
            _tmpCodigoEtiqueta = _cursor.getString(_cursorIndexOfCodigoEtiqueta);
            final String _tmpDescricao;
            _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
            final Date _tmpData;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfData);
            }
            _tmpData = DateConverter.toDate(_tmp);
            final long _tmpIdColeta;
            _tmpIdColeta = _cursor.getLong(_cursorIndexOfIdColeta);
            _item = new ColetaItemInvalidoModelDB(_tmpCodigoEtiqueta,_tmpDescricao,_tmpData,_tmpIdColeta);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> lastID() {
    final String _sql = "SELECT count(*) FROM coleta_item_invalido";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // count(*) without GROUP BY always yields one non-null row, so an empty table emits 0.
          // The EmptyResultSetException branch only covers a missing row or a NULL value.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
