/*
 * Maps rows of the tipo_coleta table to and from TipoColeta objects: one lookup by id, a list of
 * all rows, plus add, delete and edit. Each public method builds its own DBHelper from the stored
 * Activity, opens the database, does one operation and closes everything in a finally block
 * through close(). Both read paths fill objects through loadTipoColetaFromCursor, which depends on
 * the column order of TIPO_COLETA_COLUMN. Insert and update are handed to DBHelper with the
 * already open database.
 */
package com.lanneno.coletorvirtual.history;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.zxing.TipoColeta;
import com.lanneno.coletorvirtual.database.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class TipoColetaManager {

  /**
   * The position of each name here is the index read in loadTipoColetaFromCursor, so adding,
   * removing or reordering a column shifts every later getInt/getString call.
   */
  private static final String[] TIPO_COLETA_COLUMN = {
    "id", "titulo", "descricao", "formato",
    "tituloExtra1", "tituloExtra2", "tituloExtra3",
    "tamanhoBarra", "tipoPadBarra", "charPadBarra",
    "tamanhoQtd", "tipoPadQtd ", "charPadQtd",
    "tamanhoExtra1", "tipoPadExtra1", "charPadExtra1",
    "tamanhoExtra2", "tipoPadExtra2", "charPadExtra2",
    "tamanhoExtra3", "tipoPadExtra3", "charPadExtra3",
    "CR", "LF"
  };

  /**
   * Used only as the context for the DBHelper each method creates.
   */
  private final Activity activity;

  public TipoColetaManager(Activity activity) {
    this.activity = activity;
  }

  // Column indexes follow the order of TIPO_COLETA_COLUMN.
  private void loadTipoColetaFromCursor(Cursor cursor, TipoColeta tipoColeta) {
    long id = cursor.getLong(0);
    String titulo = cursor.getString(1);
    String descricao = cursor.getString(2);
    String formato = cursor.getString(3);
    String tituloExtra1 = cursor.getString(4);
    String tituloExtra2 = cursor.getString(5);
    String tituloExtra3 = cursor.getString(6);
    int tamanhoBarra = cursor.getInt(7);
    int tipoPadBarra = cursor.getInt(8);
    String charPadBarra = cursor.getString(9);
    int tamanhoQtd = cursor.getInt(10);
    int tipoPadQtd = cursor.getInt(11);
    String charPadQtd = cursor.getString(12);
    int tamanhoExtra1 = cursor.getInt(13);
    int tipoPadExtra1 = cursor.getInt(14);
    String charPadExtra1 = cursor.getString(15);
    int tamanhoExtra2 = cursor.getInt(16);
    int tipoPadExtra2 = cursor.getInt(17);
    String charPadExtra2 = cursor.getString(18);
    int tamanhoExtra3 = cursor.getInt(19);
    int tipoPadExtra3 = cursor.getInt(20);
    String charPadExtra3 = cursor.getString(21);
    // CR and LF are stored as integers: 0 reads as false, 1 or any other nonzero value reads as
    // true.
    boolean cr = cursor.getInt(22) != 0;
    boolean lf = cursor.getInt(23) != 0;
    tipoColeta.setId(id);
    tipoColeta.setTitulo(titulo);
    tipoColeta.setDescricao(descricao);
    tipoColeta.setFormato(formato);
    tipoColeta.setTituloExtra1(tituloExtra1);
    tipoColeta.setTituloExtra2(tituloExtra2);
    tipoColeta.setTituloExtra3(tituloExtra3);
    tipoColeta.setTamanhoBarra(tamanhoBarra);
    tipoColeta.setTipoPadBarra(tipoPadBarra);
    tipoColeta.setCharPadBarra(charPadBarra);
    tipoColeta.setTamanhoQtd(tamanhoQtd);
    tipoColeta.setTipoPadQtd(tipoPadQtd);
    tipoColeta.setCharPadQtd(charPadQtd);
    tipoColeta.setTamanhoExtra1(tamanhoExtra1);
    tipoColeta.setTamanhoExtra2(tamanhoExtra2);
    tipoColeta.setTamanhoExtra3(tamanhoExtra3);
    tipoColeta.setTipoPadExtra1(tipoPadExtra1);
    tipoColeta.setTipoPadExtra2(tipoPadExtra2);
    tipoColeta.setTipoPadExtra3(tipoPadExtra3);
    tipoColeta.setCharPadExtra1(charPadExtra1);
    tipoColeta.setCharPadExtra2(charPadExtra2);
    tipoColeta.setCharPadExtra3(charPadExtra3);
    tipoColeta.setCR(cr);
    tipoColeta.setLF(lf);
  }

  /**
   * If no row has this id, the returned object is a fresh TipoColeta with none of its setters
   * called; if several rows match, each one overwrites the same object, so the last one in id
   * order wins.
   */
  public TipoColeta getTipoColeta(long id) {
    SQLiteOpenHelper helper = new DBHelper(activity);
    TipoColeta tipoColeta = new TipoColeta();

    Cursor cursor = null;
    SQLiteDatabase db = null;

    try {
      db = helper.getReadableDatabase();
      // The id is a long, so it is concatenated straight into the where clause; results are
      // ordered by id.
      cursor = db.query("tipo_coleta", TIPO_COLETA_COLUMN, "id = " + String.valueOf(id), null, null, null, "id");
      while (cursor.moveToNext()) {
        loadTipoColetaFromCursor(cursor, tipoColeta);
      }
    } finally {
      // Runs even when the query throws; whichever of cursor and db is still null is skipped.
      close(cursor, db);
    }
    return tipoColeta;
  }

  /**
   * Returns rows in ascending id order, or an empty list when the table has no rows.
   */
  public List<TipoColeta> getTipoColetas() {
    SQLiteOpenHelper helper = new DBHelper(activity);
    List<TipoColeta> arrTipoColeta = new ArrayList<>();

    Cursor cursor = null;
    SQLiteDatabase db = null;

    try {
      db = helper.getReadableDatabase();
      cursor = db.query("tipo_coleta", TIPO_COLETA_COLUMN, null, null, null, null, "id");
      while (cursor.moveToNext()) {
        // A new object per row keeps list entries independent; reusing one instance would leave
        // every entry holding the last row.
        TipoColeta tipoColeta = new TipoColeta();
        loadTipoColetaFromCursor(cursor, tipoColeta);
        arrTipoColeta.add(tipoColeta);
      }
    } finally {
      close(cursor, db);
    }
    return arrTipoColeta;
  }

  public void addTipoColeta(TipoColeta tipoColeta) {
    DBHelper helper = new DBHelper(activity);
    SQLiteDatabase db = null;

    try {
      db = helper.getWritableDatabase();
      // DBHelper writes through the database opened here, and this method, not DBHelper, closes it
      // afterwards.
      helper.addTipoColeta(tipoColeta, db);
    } finally {
      close(null, db);
    }
  }

  public void deleteTipoColeta(TipoColeta tipoColeta) {
    DBHelper helper = new DBHelper(activity);
    SQLiteDatabase db = null;

    try {
      db = helper.getWritableDatabase();
      // Matches on the object's id only; when no row has that id nothing is removed and no error
      // is raised.
      db.delete("tipo_coleta", "id=" + String.valueOf(tipoColeta.getId()), null);
    } finally {
      close(null, db);
    }
  }

  public void editTipoColeta(TipoColeta tipoColeta) {
    DBHelper helper = new DBHelper(activity);
    SQLiteDatabase db = null;

    try {
      db = helper.getWritableDatabase();
      // As with insert, the update runs through the open database, which is closed here
      // afterwards.
      helper.editTipoColeta(tipoColeta, db);
    } finally {
      close(null, db);
    }
  }

  /**
   * Closes the cursor before the database it was read from; either argument may be null.
   */
  private static void close(Cursor cursor, SQLiteDatabase db) {
    if (cursor != null) {
      cursor.close();
    }
    if (db != null) {
      db.close();
    }
  }
}
