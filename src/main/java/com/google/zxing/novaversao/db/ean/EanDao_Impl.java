/*
 * Implements the EAN data-access interface on a Room database, building one prepared statement
 * adapter per write operation in the constructor and reusing it on every call. Each write method
 * wraps its adapter call in a transaction that is marked successful only after the statement runs,
 * so an exception rolls the change back. Each read method acquires its query and binds arguments
 * when called, but runs it and maps cursor rows to EanModelDB objects only when the returned
 * Single is subscribed. A lookup that finds no row fails the Single with EmptyResultSetException
 * instead of emitting null.
 */
package com.google.zxing.novaversao.db.ean;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class EanDao_Impl implements EanDao {
  /**
   * Database that every adapter, shared statement, query and transaction in this class runs
   * against; set once in the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfEanModelDB;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEanModelDB;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEanModelDB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEanModelDB = new EntityInsertionAdapter<EanModelDB>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite generates a new key; a fresh entity
        // with id 0 becomes a new row, while one with id 7 replaces the existing row 7 through OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `EAN`(`id`,`codigo_estruturado`,`tamanho`,`codigo_ean`,`cod_aux_1`,`cod_aux_2`,`codigo_sequencial`,`descricao`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EanModelDB value) {
        // Positions 1 to 8 follow the column order in the INSERT text, so changing either side
        // alone shifts values into the wrong columns; null strings are bound as SQL NULL because
        // bindString rejects null.
        stmt.bindLong(1, value.id);
        if (value.codigoEstruturado == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.codigoEstruturado);
        }
        if (value.tamanho == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.tamanho);
        }
        if (value.codigoEAN == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.codigoEAN);
        }
        if (value.codigoAuxiliar1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.codigoAuxiliar1);
        }
        if (value.codigoAuxiliar2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.codigoAuxiliar2);
        }
        if (value.codigoSequencial == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.codigoSequencial);
        }
        if (value.descricao == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.descricao);
        }
      }
    };
    this.__deletionAdapterOfEanModelDB = new EntityDeletionOrUpdateAdapter<EanModelDB>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone, so the other fields of the passed object play no part.
        return "DELETE FROM `EAN` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EanModelDB value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfEanModelDB = new EntityDeletionOrUpdateAdapter<EanModelDB>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement and throw, which leaves
        // updateEan without marking the transaction successful, so the batch is rolled back.
        return "UPDATE OR ABORT `EAN` SET `id` = ?,`codigo_estruturado` = ?,`tamanho` = ?,`codigo_ean` = ?,`cod_aux_1` = ?,`cod_aux_2` = ?,`codigo_sequencial` = ?,`descricao` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EanModelDB value) {
        stmt.bindLong(1, value.id);
        if (value.codigoEstruturado == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.codigoEstruturado);
        }
        if (value.tamanho == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.tamanho);
        }
        if (value.codigoEAN == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.codigoEAN);
        }
        if (value.codigoAuxiliar1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.codigoAuxiliar1);
        }
        if (value.codigoAuxiliar2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.codigoAuxiliar2);
        }
        if (value.codigoSequencial == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.codigoSequencial);
        }
        if (value.descricao == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.descricao);
        }
        // Parameter 9 is the WHERE id, so only a row that already has this id is changed; an
        // unknown id updates nothing and raises no error.
        stmt.bindLong(9, value.id);
      }
    };
    // Compiled once and handed out through acquire and release, so repeated deleteAll calls can
    // reuse the same statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EAN";
        return _query;
      }
    };
  }

  @Override
  public void insertEan(final EanModelDB... model) {
    // setTransactionSuccessful must run after the write and before endTransaction; if insert
    // throws, endTransaction runs without it and every object of the varargs batch is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEanModelDB.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<EanModelDB> model) {
    __db.beginTransaction();
    try {
      // Returns one row id per list element in list order; an element with id 7 reports 7, one
      // with id 0 reports its newly generated key.
      long[] _result = __insertionAdapterOfEanModelDB.insertAndReturnIdsArray(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEan(final EanModelDB model) {
    __db.beginTransaction();
    try {
      // Runs the DELETE for this single object; an id that is not in the table changes nothing.
      __deletionAdapterOfEanModelDB.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEan(final EanModelDB... model) {
    __db.beginTransaction();
    try {
      // Applies the UPDATE to each passed object in turn, all inside this one transaction.
      __updateAdapterOfEanModelDB.handleMultiple(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement goes back to the shared holder even when the delete throws.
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
  public Single<List<EanModelDB>> loadAllEan() {
    final String _sql = "SELECT * FROM EAN";
    // The query is acquired now but executed only on subscribe, and each subscription runs it
    // again; it is released in the Callable's finalize, so it stays usable until that Callable is
    // garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<EanModelDB>>() {
      @Override
      public List<EanModelDB> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow fails the Single with IllegalArgumentException if the result
          // lacks one of these columns.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCodigoEstruturado = _cursor.getColumnIndexOrThrow("codigo_estruturado");
          final int _cursorIndexOfTamanho = _cursor.getColumnIndexOrThrow("tamanho");
          final int _cursorIndexOfCodigoEAN = _cursor.getColumnIndexOrThrow("codigo_ean");
          final int _cursorIndexOfCodigoAuxiliar1 = _cursor.getColumnIndexOrThrow("cod_aux_1");
          final int _cursorIndexOfCodigoAuxiliar2 = _cursor.getColumnIndexOrThrow("cod_aux_2");
          final int _cursorIndexOfCodigoSequencial = _cursor.getColumnIndexOrThrow("codigo_sequencial");
          final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
          // Presized to the row count; an empty table yields an empty list rather than an error.
          final List<EanModelDB> _result = new ArrayList<EanModelDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EanModelDB _item;
            _item = new EanModelDB();
            // NULL text columns come back as null from getString, so absent values stay null on
            // the entity.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.codigoEstruturado = _cursor.getString(_cursorIndexOfCodigoEstruturado);
            _item.tamanho = _cursor.getString(_cursorIndexOfTamanho);
            _item.codigoEAN = _cursor.getString(_cursorIndexOfCodigoEAN);
            _item.codigoAuxiliar1 = _cursor.getString(_cursorIndexOfCodigoAuxiliar1);
            _item.codigoAuxiliar2 = _cursor.getString(_cursorIndexOfCodigoAuxiliar2);
            _item.codigoSequencial = _cursor.getString(_cursorIndexOfCodigoSequencial);
            _item.descricao = _cursor.getString(_cursorIndexOfDescricao);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when mapping a row throws.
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
  public Single<EanModelDB> loadEanByCodigo(final String codigo) {
    // The middle test concatenates codigo_estruturado and tamanho, so "1234" with "42" matches the
    // code "123442"; if either column is NULL the concatenation is NULL and that test cannot
    // match.
    final String _sql = "SELECT * FROM EAN WHERE codigo_ean = ?     or codigo_estruturado || tamanho = ?     or codigo_sequencial = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null codigo binds NULL to all three placeholders, and comparing with NULL is never true in
    // SQL, so such a lookup always ends in EmptyResultSetException.
    if (codigo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, codigo);
    }
    _argIndex = 2;
    if (codigo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, codigo);
    }
    _argIndex = 3;
    if (codigo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, codigo);
    }
    return Single.fromCallable(new Callable<EanModelDB>() {
      @Override
      public EanModelDB call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCodigoEstruturado = _cursor.getColumnIndexOrThrow("codigo_estruturado");
          final int _cursorIndexOfTamanho = _cursor.getColumnIndexOrThrow("tamanho");
          final int _cursorIndexOfCodigoEAN = _cursor.getColumnIndexOrThrow("codigo_ean");
          final int _cursorIndexOfCodigoAuxiliar1 = _cursor.getColumnIndexOrThrow("cod_aux_1");
          final int _cursorIndexOfCodigoAuxiliar2 = _cursor.getColumnIndexOrThrow("cod_aux_2");
          final int _cursorIndexOfCodigoSequencial = _cursor.getColumnIndexOrThrow("codigo_sequencial");
          final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
          final EanModelDB _result;
          // Only the first row is read; with several matches the query has no ORDER BY, so which
          // row comes first is whatever SQLite returns.
          if(_cursor.moveToFirst()) {
            _result = new EanModelDB();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.codigoEstruturado = _cursor.getString(_cursorIndexOfCodigoEstruturado);
            _result.tamanho = _cursor.getString(_cursorIndexOfTamanho);
            _result.codigoEAN = _cursor.getString(_cursorIndexOfCodigoEAN);
            _result.codigoAuxiliar1 = _cursor.getString(_cursorIndexOfCodigoAuxiliar1);
            _result.codigoAuxiliar2 = _cursor.getString(_cursorIndexOfCodigoAuxiliar2);
            _result.codigoSequencial = _cursor.getString(_cursorIndexOfCodigoSequencial);
            _result.descricao = _cursor.getString(_cursorIndexOfDescricao);
          } else {
            _result = null;
          }
          // A miss is reported as an error on the Single because an RxJava Single cannot emit
          // null.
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

  @Override
  public Single<Integer> lastID() {
    // Returns the number of rows, not the largest id; with stored ids 1, 2 and 5 it yields 3.
    final String _sql = "SELECT count(*) FROM EAN";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // count(*) always yields exactly one non-NULL row, so an empty table gives 0 and this
          // query does not reach the exception below.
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
