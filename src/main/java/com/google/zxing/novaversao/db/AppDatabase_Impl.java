/*
 * Builds the SQLite open helper behind the Room database at schema version 5, with one table for
 * EAN rows and one for coleta_item_invalido rows. RoomOpenHelper calls the delegate to create
 * tables on a fresh file, to check the schema after migrations, and to forward create and open
 * events to registered callbacks. The class also wires an invalidation tracker over both tables
 * and empties them on demand. It creates each DAO lazily, once per database instance.
 */
package com.google.zxing.novaversao.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.zxing.novaversao.db.coletaiteminvalido.ColetaItemInvalidoDao;
import com.google.zxing.novaversao.db.coletaiteminvalido.ColetaItemInvalidoDao_Impl;
import com.google.zxing.novaversao.db.ean.EanDao;
import com.google.zxing.novaversao.db.ean.EanDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile makes a DAO written inside the lock visible to threads that read it on the unlocked
   * fast path in the getters.
   */
  private volatile EanDao _eanDao;

  private volatile ColetaItemInvalidoDao _coletaItemInvalidoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the schema version. The two hash strings after the delegate are what RoomOpenHelper
    // checks against room_master_table, to catch a schema that changed without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EAN` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codigo_estruturado` TEXT, `tamanho` TEXT, `codigo_ean` TEXT, `cod_aux_1` TEXT, `cod_aux_2` TEXT, `codigo_sequencial` TEXT, `descricao` TEXT)");
        // The composite index leads with id, so it serves lookups that filter on id alone, or on
        // id and codigo_ean together.
        _db.execSQL("CREATE  INDEX `index_EAN_id_codigo_ean` ON `EAN` (`id`, `codigo_ean`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coleta_item_invalido` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codigo_etiqueta` TEXT, `descricao` TEXT, `data` INTEGER, `id_coleta` INTEGER NOT NULL)");
        _db.execSQL("CREATE  INDEX `index_coleta_item_invalido_id` ON `coleta_item_invalido` (`id`)");
        // Records the identity hash in room_master_table when the tables are made, so later opens
        // can compare it with the expected hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d38ab801664468006a9b55253f48ebe0\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `EAN`");
        _db.execSQL("DROP TABLE IF EXISTS `coleta_item_invalido`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // User callbacks run after createAllTables, so the tables already exist when they are
        // called.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database and tracker are set up before callbacks run, so a callback may already
        // query through this instance and have its table changes tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each table's expected shape is rebuilt here and compared with TableInfo.read of the real
        // table. Any difference in columns, types, not-null flags, primary key position or indexes
        // throws with both descriptions. In Column the last two arguments are not-null and primary
        // key position, so id is (true, 1) and id_coleta is (true, 0).
        final HashMap<String, TableInfo.Column> _columnsEAN = new HashMap<String, TableInfo.Column>(8);
        _columnsEAN.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEAN.put("codigo_estruturado", new TableInfo.Column("codigo_estruturado", "TEXT", false, 0));
        _columnsEAN.put("tamanho", new TableInfo.Column("tamanho", "TEXT", false, 0));
        _columnsEAN.put("codigo_ean", new TableInfo.Column("codigo_ean", "TEXT", false, 0));
        _columnsEAN.put("cod_aux_1", new TableInfo.Column("cod_aux_1", "TEXT", false, 0));
        _columnsEAN.put("cod_aux_2", new TableInfo.Column("cod_aux_2", "TEXT", false, 0));
        _columnsEAN.put("codigo_sequencial", new TableInfo.Column("codigo_sequencial", "TEXT", false, 0));
        _columnsEAN.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEAN = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEAN = new HashSet<TableInfo.Index>(1);
        _indicesEAN.add(new TableInfo.Index("index_EAN_id_codigo_ean", false, Arrays.asList("id", "codigo_ean")));
        final TableInfo _infoEAN = new TableInfo("EAN", _columnsEAN, _foreignKeysEAN, _indicesEAN);
        final TableInfo _existingEAN = TableInfo.read(_db, "EAN");
        if (! _infoEAN.equals(_existingEAN)) {
          throw new IllegalStateException("Migration didn't properly handle EAN(com.google.zxing.novaversao.db.ean.EanModelDB).\n"
                  + " Expected:\n" + _infoEAN + "\n"
                  + " Found:\n" + _existingEAN);
        }
        final HashMap<String, TableInfo.Column> _columnscoleta_item_invalido = new HashMap<String, TableInfo.Column>(5);
        _columnscoleta_item_invalido.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnscoleta_item_invalido.put("codigo_etiqueta", new TableInfo.Column("codigo_etiqueta", "TEXT", false, 0));
        _columnscoleta_item_invalido.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0));
        _columnscoleta_item_invalido.put("data", new TableInfo.Column("data", "INTEGER", false, 0));
        _columnscoleta_item_invalido.put("id_coleta", new TableInfo.Column("id_coleta", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscoleta_item_invalido = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicescoleta_item_invalido = new HashSet<TableInfo.Index>(1);
        _indicescoleta_item_invalido.add(new TableInfo.Index("index_coleta_item_invalido_id", false, Arrays.asList("id")));
        final TableInfo _infocoleta_item_invalido = new TableInfo("coleta_item_invalido", _columnscoleta_item_invalido, _foreignKeyscoleta_item_invalido, _indicescoleta_item_invalido);
        final TableInfo _existingcoleta_item_invalido = TableInfo.read(_db, "coleta_item_invalido");
        if (! _infocoleta_item_invalido.equals(_existingcoleta_item_invalido)) {
          throw new IllegalStateException("Migration didn't properly handle coleta_item_invalido(com.google.zxing.novaversao.db.coletaiteminvalido.ColetaItemInvalidoModelDB).\n"
                  + " Expected:\n" + _infocoleta_item_invalido + "\n"
                  + " Found:\n" + _existingcoleta_item_invalido);
        }
      }
    }, "d38ab801664468006a9b55253f48ebe0", "a8059b1bb83f15e32f7fc590efc77a93");
    // The database file name comes from the Room configuration, and the open callbacks come from
    // the helper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only writes to these two tables are observed; changes to other tables would not invalidate
    // queries.
    return new InvalidationTracker(this, "EAN","coleta_item_invalido");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so a call from the main thread is rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables empty or neither does.
      // endTransaction in finally releases the transaction even when a delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `EAN`");
      _db.execSQL("DELETE FROM `coleta_item_invalido`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM then shrink the file. VACUUM cannot run inside a
      // transaction, so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EanDao eanDao() {
    // Double-checked locking: the unlocked read returns an existing DAO cheaply, and the second
    // check under the lock keeps two threads from each building one.
    if (_eanDao != null) {
      return _eanDao;
    } else {
      synchronized(this) {
        if(_eanDao == null) {
          _eanDao = new EanDao_Impl(this);
        }
        return _eanDao;
      }
    }
  }

  @Override
  public ColetaItemInvalidoDao coletaItemInvalidoDao() {
    // Same lazy, once-per-instance creation as eanDao.
    if (_coletaItemInvalidoDao != null) {
      return _coletaItemInvalidoDao;
    } else {
      synchronized(this) {
        if(_coletaItemInvalidoDao == null) {
          _coletaItemInvalidoDao = new ColetaItemInvalidoDao_Impl(this);
        }
        return _coletaItemInvalidoDao;
      }
    }
  }
}
