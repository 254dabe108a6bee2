/*
 * Creates, seeds and migrates the app's SQLite database "coletas.db" through Android's
 * SQLiteOpenHelper, and holds the table and column names the rest of the code builds queries with.
 * A fresh install runs onCreate, which builds five tables (itens_coleta, coleta, tipo_coleta,
 * produto, grupo_coleta_item) at the current schema and inserts the default export layouts. An
 * existing database runs onUpgrade instead, which walks numbered steps guarded by oldVersion so a
 * device several versions behind gets every missing change in order. The version-21 migration also
 * links old items to a new per-coleta group, and verificaBancoRestaurado can apply that same
 * migration to a database that lacks the group table.
 */
package com.lanneno.coletorvirtual.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.zxing.Produto;
import com.google.zxing.TipoColeta;
import com.lanneno.coletorvirtual.database.dao.ColetaItemDao;
import com.lanneno.coletorvirtual.database.dao.GrupoColetaItemDao;
import com.lanneno.coletorvirtual.database.model.Coleta;
import com.lanneno.coletorvirtual.database.model.GrupoColetaItem;
import com.lanneno.coletorvirtual.history.ColetaManager;

import timber.log.Timber;

public class DBHelper extends SQLiteOpenHelper {

    // colunas da tabela itens de uma coleta
    public static final String ITENS_TEXT_COL = "text";
    /**
     * Item table; its quantity column shares the name "Qtd" with the coleta table, and its
     * idColeta column shares its name with the group table's link column.
     */
    public static final String ITENS_TABLE_NAME = "itens_coleta";
    public static final String ITENS_ID_COL = "id";
    public static final String ITENS_TIMESTAMP_COL = "timestamp";
    public static final String ITENS_DETAILS_COL = "details";
    public static final String ITENS_FORMAT_COL = "format";
    public static final String ITENS_ENGINE_COL = "engine";
    public static final String ITENS_QTD_COL = "Qtd";
    public static final String ITENS_COLETA_ID_COL = "idColeta";
    public static final String ITENS_DISPLAY_COL = "display";
    public static final String ITENS_LOG_COL = "log";
    // colunas da tabela de coletas
    public static final String COLETA_TEXT_COL = "descricao";
    public static final String COLETA_QTD_COL = "Qtd";
    public static final String COLETA_TABLE_NAME = "coleta";
    public static final String COLETA_ID_COL = "id";
    public static final String COLETA_TIMESTAMP_COL = "data";
    public static final String COLETA_TIPO_COLETA = "tpColeta";
    // Tabela dos tipos de coletas
    public static final String TIPO_COLETA_TABLE_NAME = "tipo_coleta";
    public static final String TIPO_COLETA_ID = "id";
    public static final String TIPO_COLETA_titulo = "titulo";
    public static final String TIPO_COLETA_descricao = "descricao";
    public static final String TIPO_COLETA_formato = "formato";
    public static final String TIPO_COLETA_charPadBarra = "charPadBarra";
    public static final String TIPO_COLETA_charPadExtra1 = "charPadExtra1";
    public static final String TIPO_COLETA_charPadExtra2 = "charPadExtra2";
    public static final String TIPO_COLETA_charPadExtra3 = "charPadExtra3";
    public static final String TIPO_COLETA_charPadQtd = "charPadQtd";
    public static final String TIPO_COLETA_LF = "LF";
    public static final String TIPO_COLETA_CR = "CR";
    public static final String TIPO_COLETA_tamanhoBarra = "tamanhoBarra";
    public static final String TIPO_COLETA_tamanhoExtra1 = "tamanhoExtra1";
    public static final String TIPO_COLETA_tamanhoExtra2 = "tamanhoExtra2";
    public static final String TIPO_COLETA_tamanhoExtra3 = "tamanhoExtra3";
    public static final String TIPO_COLETA_tamanhoQtd = "tamanhoQtd";
    public static final String TIPO_COLETA_tipoPadQtd = "tipoPadQtd ";
    public static final String TIPO_COLETA_tipoPadBarra = "tipoPadBarra";
    public static final String TIPO_COLETA_tipoPadExtra1 = "tipoPadExtra1";
    public static final String TIPO_COLETA_tipoPadExtra2 = "tipoPadExtra2";
    public static final String TIPO_COLETA_tipoPadExtra3 = "tipoPadExtra3";
    public static final String TIPO_COLETA_tituloExtra1 = "tituloExtra1";
    public static final String TIPO_COLETA_tituloExtra2 = "tituloExtra2";
    public static final String TIPO_COLETA_tituloExtra3 = "tituloExtra3";
    // columns para grupo de itens de uma coleta
    public static final String GRUPO_COLETA_ITEM_TABLE_NAME = "grupo_coleta_item";
    public static final String GRUPO_COLETA_ITEM_ID = "idGrupoColetaItem";
    public static final String GRUPO_COLETA_ITEM_ID_COLETA = "idColeta";
    public static final String GRUPO_COLETA_ITEM_GRUPO_PADRAO = "grupoPadrao";
    public static final String GRUPO_COLETA_ITEM_SEQ_GRUPO = "seqGrupo";
    public static final String GRUPO_COLETA_ITEM_DATA_HORA = "dataHora";
    public static final String GRUPO_COLETA_ITEM_QTD_ESPERADA = "quantidadeEsperada";
    public static final String GRUPO_COLETA_ITEM_QTD_ENCONTRADA = "quantidadeEncontrada";
    // colunas da tabela de itens
    public static final String ITENS_GRUPO_ITENS_ID = "itensGrupoId";

    private static final String DB_NAME = "coletas.db";

    /**
     * SQLiteOpenHelper compares this with the version stored in the file on first open; raising it
     * runs onUpgrade, so each new schema change needs both a guarded step there and the same
     * change in onCreate, since new installs never run onUpgrade.
     */
    private static final int DB_VERSION = 23;
    public static final String ITENS_REJECTED_COL = "rejected";
    public static final String ITENS_DEBUGMODE_COL = "debugMode";
    public static final String ITENS_REJECTED_CODE_COL = "rejectedCode";

    /**
     * Closes the connection SQLiteOpenHelper keeps cached; a later getReadableDatabase or
     * getWritableDatabase call opens it again.
     */
    public void closeDb() {
        if (getReadableDatabase().isOpen()) {
            getReadableDatabase().close();
        }
    }

    /**
     * No cursor factory is given, so the default one is used; nothing opens the file until a
     * get...Database call.
     */
    public DBHelper(Context ctx) {
        super(ctx, DB_NAME, null, DB_VERSION);

    }

    /**
     * Runs on the database being created or upgraded, after tipo_coleta exists. The rows built
     * with id 0 get their id from SQLite, which on an empty table hands out 1, 2, 3 and so on in
     * insert order, so Layout 1 gets id 1 and Layout 4 gets id 4, the row the version-22 step
     * targets; the last row keeps its explicit id 999.
     */
    private void addDefaultTipoColetas(SQLiteDatabase db) {
        TipoColeta tipo = new TipoColeta(0, "Layout 1", "Layout do Business Shop");
        tipo.setTituloExtra1("Código da empresa no BShop");
        tipo.setFormato("\"#BARRA#\",\"#EXTRA1#\",\"#QTD#\",\"I\"");
        tipo.setTamanhoExtra1(0);
        tipo.setTamanhoBarra(0);
        tipo.setTamanhoQtd(0);
        addTipoColeta(tipo, db);

        tipo = new TipoColeta(0, "Layout 2", "Coletores Unitech");
        tipo.setCharPadExtra1(" ");
        tipo.setTituloExtra1("Código da empresa no BShop");
        tipo.setTipoPadExtra1(2);
        tipo.setTamanhoExtra1(4);
        tipo.setFormato("#EXTRA1##BARRA##QTD#");
        tipo.setTamanhoBarra(14);
        tipo.setTipoPadBarra(1);
        tipo.setCharPadBarra("0");
        tipo.setTamanhoQtd(5);
        tipo.setTipoPadQtd(1);
        tipo.setCharPadQtd("0");
        tipo.setFormato("#EXTRA1##BARRA##QTD#");
        addTipoColeta(tipo, db);

        tipo = new TipoColeta(0, "Layout 3", "Coletores Cash Way");
        tipo.setFormato("#BARRA##QTD#");
        tipo.setTamanhoBarra(13);
        tipo.setTipoPadBarra(1);
        tipo.setCharPadBarra("0");
        tipo.setTamanhoQtd(5);
        tipo.setTipoPadQtd(1);
        tipo.setCharPadQtd("0");
        addTipoColeta(tipo, db);

        tipo = new TipoColeta(0, "Layout 4", "Coletores Metrologic Modelo 1");
        tipo.setTituloExtra1("Código da empresa no BShop");
        tipo.setFormato("\"#EXTRA1#\",\"#BARRA#\",\"#QTD#\",\"I\"");
        tipo.setTamanhoExtra1(0);
        tipo.setTamanhoBarra(0);
        tipo.setTamanhoQtd(0);
        addTipoColeta(tipo, db);

        tipo = new TipoColeta(0, "Layout 5", "Coletores Metrologic Modelo 2");
        tipo.setFormato("#BARRA#,#QTD#");
        tipo.setTamanhoBarra(15);
        tipo.setTipoPadBarra(1);
        tipo.setCharPadBarra("0");
        tipo.setTamanhoQtd(5);
        tipo.setTipoPadQtd(1);
        tipo.setCharPadQtd("0");
        addTipoColeta(tipo, db);

        tipo = new TipoColeta(0, "Layout 6", "Coletores Honeywell");
        tipo.setCharPadExtra1(" ");
        tipo.setTituloExtra1("Código da empresa no BShop");
        tipo.setTipoPadExtra1(2);
        tipo.setTamanhoExtra1(3);
        tipo.setFormato("#EXTRA1##QTD##BARRA#");
        tipo.setTamanhoBarra(10);
        tipo.setTipoPadBarra(1);
        tipo.setCharPadBarra("0");
        tipo.setTamanhoQtd(7);
        tipo.setTipoPadQtd(1);
        tipo.setCharPadQtd("0");
        tipo.setFormato("#EXTRA1##QTD##BARRA#");
        addTipoColeta(tipo, db);

        tipo = new TipoColeta(0, "Arquivo CSV Simples", "Arquivo CSV Simples");
        tipo.setFormato("#BARRA#,#QTD#");
        tipo.setTamanhoBarra(0);
        tipo.setTipoPadBarra(0);
        tipo.setTamanhoQtd(0);
        tipo.setTipoPadQtd(0);
        addTipoColeta(tipo, db);

        tipo = new TipoColeta(0, "Layout 8", "Layout do Business Shop");
        tipo.setFormato("#BARRA#");
        tipo.setTamanhoExtra1(0);
        tipo.setTamanhoExtra2(0);
        tipo.setTamanhoExtra3(0);
        tipo.setTamanhoBarra(0);
        tipo.setTamanhoQtd(0);
        addTipoColeta(tipo, db);

        // A fixed id of 999 keeps this entry apart from the auto-numbered layouts, and onUpgrade
        // deletes and re-adds it by that id.
        tipo = new TipoColeta(999, "Mais Tipos...", "Outros tipos de formato");
        addTipoColeta(tipo, db);
    }

    /**
     * Builds one tipo_coleta row from the object and writes the new row id back into it. The id
     * column is filled only when getId() is above 0; otherwise the INTEGER PRIMARY KEY takes the
     * largest existing id plus one. Booleans from isCR and isLF are stored in INTEGER columns.
     */
    public void addTipoColeta(TipoColeta tipoColeta, SQLiteDatabase db) {
        // ContentValues to add a new TipoColeta
        ContentValues values = new ContentValues();
        // The stored pad characters, not the getters' display defaults for id 0.
        String[] charPads = tipoColeta.getCharPadsGravados();
        if (tipoColeta.getId() > 0) {
            values.put(DBHelper.TIPO_COLETA_ID, tipoColeta.getId());
        }

        values.put(DBHelper.TIPO_COLETA_titulo, tipoColeta.getTitulo());
        values.put(DBHelper.TIPO_COLETA_descricao, tipoColeta.getDescricao());
        values.put(DBHelper.TIPO_COLETA_formato, tipoColeta.getFormato());

        values.put(DBHelper.TIPO_COLETA_tituloExtra1, tipoColeta.getTituloExtra1());
        values.put(DBHelper.TIPO_COLETA_tituloExtra2, tipoColeta.getTituloExtra2());
        values.put(DBHelper.TIPO_COLETA_tituloExtra3, tipoColeta.getTituloExtra3());

        values.put(DBHelper.TIPO_COLETA_tamanhoBarra, tipoColeta.getTamanhoBarra());
        values.put(DBHelper.TIPO_COLETA_tipoPadBarra, tipoColeta.getTipoPadBarra());
        values.put(DBHelper.TIPO_COLETA_charPadBarra, charPads[0]);

        values.put(DBHelper.TIPO_COLETA_tamanhoQtd, tipoColeta.getTamanhoQtd());
        values.put(DBHelper.TIPO_COLETA_tipoPadQtd, tipoColeta.getTipoPadQtd());
        values.put(DBHelper.TIPO_COLETA_charPadQtd, charPads[1]);

        values.put(DBHelper.TIPO_COLETA_tamanhoExtra1, tipoColeta.getTamanhoExtra1());
        values.put(DBHelper.TIPO_COLETA_tipoPadExtra1, tipoColeta.getTipoPadExtra1());
        values.put(DBHelper.TIPO_COLETA_charPadExtra1, charPads[2]);

        values.put(DBHelper.TIPO_COLETA_tamanhoExtra2, tipoColeta.getTamanhoExtra2());
        values.put(DBHelper.TIPO_COLETA_tipoPadExtra2, tipoColeta.getTipoPadExtra2());
        values.put(DBHelper.TIPO_COLETA_charPadExtra2, charPads[3]);

        values.put(DBHelper.TIPO_COLETA_tamanhoExtra3, tipoColeta.getTamanhoExtra3());
        values.put(DBHelper.TIPO_COLETA_tipoPadExtra3, tipoColeta.getTipoPadExtra3());
        values.put(DBHelper.TIPO_COLETA_charPadExtra3, charPads[4]);

        values.put(DBHelper.TIPO_COLETA_CR, tipoColeta.isCR());
        values.put(DBHelper.TIPO_COLETA_LF, tipoColeta.isLF());

        // SQLiteDatabase.insert returns -1 when the insert fails, and that value is then stored as
        // the object's id.
        long id = db.insert(DBHelper.TIPO_COLETA_TABLE_NAME, null, values);
        tipoColeta.setId(id);
    }

    /**
     * Rewrites every column of the row whose id equals getId(); the id itself is put back only
     * when it is above 0, so it keeps its value.
     */
    public void editTipoColeta(TipoColeta tipoColeta, SQLiteDatabase db) {
        // ContentValues to update an existing TipoColeta
        ContentValues values = new ContentValues();
        if (tipoColeta.getId() > 0) {
            values.put(DBHelper.TIPO_COLETA_ID, tipoColeta.getId());
        }

        values.put(DBHelper.TIPO_COLETA_titulo, tipoColeta.getTitulo());
        values.put(DBHelper.TIPO_COLETA_descricao, tipoColeta.getDescricao());
        values.put(DBHelper.TIPO_COLETA_formato, tipoColeta.getFormato());

        values.put(DBHelper.TIPO_COLETA_tituloExtra1, tipoColeta.getTituloExtra1());
        values.put(DBHelper.TIPO_COLETA_tituloExtra2, tipoColeta.getTituloExtra2());
        values.put(DBHelper.TIPO_COLETA_tituloExtra3, tipoColeta.getTituloExtra3());

        values.put(DBHelper.TIPO_COLETA_tamanhoBarra, tipoColeta.getTamanhoBarra());
        values.put(DBHelper.TIPO_COLETA_tipoPadBarra, tipoColeta.getTipoPadBarra());
        // Unlike addTipoColeta, the pad characters here come from the plain getters, not from
        // getCharPadsGravados.
        values.put(DBHelper.TIPO_COLETA_charPadBarra, tipoColeta.getCharPadBarra());

        values.put(DBHelper.TIPO_COLETA_tamanhoQtd, tipoColeta.getTamanhoQtd());
        values.put(DBHelper.TIPO_COLETA_tipoPadQtd, tipoColeta.getTipoPadQtd());
        values.put(DBHelper.TIPO_COLETA_charPadQtd, tipoColeta.getCharPadQtd());

        values.put(DBHelper.TIPO_COLETA_tamanhoExtra1, tipoColeta.getTamanhoExtra1());
        values.put(DBHelper.TIPO_COLETA_tipoPadExtra1, tipoColeta.getTipoPadExtra1());
        values.put(DBHelper.TIPO_COLETA_charPadExtra1, tipoColeta.getCharPadExtra1());

        values.put(DBHelper.TIPO_COLETA_tamanhoExtra2, tipoColeta.getTamanhoExtra2());
        values.put(DBHelper.TIPO_COLETA_tipoPadExtra2, tipoColeta.getTipoPadExtra2());
        values.put(DBHelper.TIPO_COLETA_charPadExtra2, tipoColeta.getCharPadExtra2());

        values.put(DBHelper.TIPO_COLETA_tamanhoExtra3, tipoColeta.getTamanhoExtra3());
        values.put(DBHelper.TIPO_COLETA_tipoPadExtra3, tipoColeta.getTipoPadExtra3());
        values.put(DBHelper.TIPO_COLETA_charPadExtra3, tipoColeta.getCharPadExtra3());

        values.put(DBHelper.TIPO_COLETA_CR, tipoColeta.isCR());
        values.put(DBHelper.TIPO_COLETA_LF, tipoColeta.isLF());

        // The id is a long concatenated into the WHERE clause, so no selection arguments are
        // needed; a row count of 0 is returned and ignored when no row matches.
        db.update(DBHelper.TIPO_COLETA_TABLE_NAME, values, DBHelper.TIPO_COLETA_ID +
                " = " + String.valueOf(tipoColeta.getId()), null);
    }


    /**
     * Product lookup table; each of the four code columns gets its own index so a search by any
     * one code can use an index instead of scanning the table.
     */
    private void createTableProduto(SQLiteDatabase db) {
        String query = "CREATE TABLE " + "produto" + " (" +
                "id INTEGER PRIMARY KEY, " +
                "codigo1 TEXT, " +
                "codigo2 TEXT, " +
                "codigo3 TEXT, " +
                "codigo4 TEXT, " +
                "descricao1 TEXT, " +
                "descricao2 TEXT, " +
                "descricao3 TEXT, " +
                "descricao4 TEXT, " +
                "quantidade REAL, " +
                "preco REAL, " +
                "preco_promo REAL, " +
                "marca TEXT, " +
                "nivel TEXT, " +
                "grade, TEXT" +
                " );";

        db.execSQL(query);
        db.execSQL("CREATE INDEX CODIGO1_INDEX ON produto (codigo1)");
        db.execSQL("CREATE INDEX CODIGO2_INDEX ON produto (codigo2)");
        db.execSQL("CREATE INDEX CODIGO3_INDEX ON produto (codigo3)");
        db.execSQL("CREATE INDEX CODIGO4_INDEX ON produto (codigo4)");
    }

    /**
     * Column names come from the same constants that addTipoColeta and editTipoColeta use as keys,
     * so renaming a constant changes both together, but databases already created keep the old
     * column name, so a rename also needs an upgrade step.
     */
    private void createTableTipoColeta(SQLiteDatabase db) {
        String query = "CREATE TABLE " + DBHelper.TIPO_COLETA_TABLE_NAME + " (" +
                DBHelper.TIPO_COLETA_ID + " INTEGER PRIMARY KEY, " +
                DBHelper.TIPO_COLETA_charPadBarra + " TEXT, " +
                DBHelper.TIPO_COLETA_charPadExtra1 + " TEXT, " +
                DBHelper.TIPO_COLETA_charPadExtra2 + " TEXT, " +
                DBHelper.TIPO_COLETA_charPadExtra3 + " TEXT, " +
                DBHelper.TIPO_COLETA_charPadQtd + " TEXT, " +
                DBHelper.TIPO_COLETA_CR + " INTEGER, " +
                DBHelper.TIPO_COLETA_LF + " INTEGER, " +
                DBHelper.TIPO_COLETA_descricao + " TEXT, " +
                DBHelper.TIPO_COLETA_formato + " TEXT, " +
                DBHelper.TIPO_COLETA_tamanhoBarra + " INTEGER, " +
                DBHelper.TIPO_COLETA_tamanhoExtra1 + " INTEGER, " +
                DBHelper.TIPO_COLETA_tamanhoExtra2 + " INTEGER, " +
                DBHelper.TIPO_COLETA_tamanhoExtra3 + " INTEGER, " +
                DBHelper.TIPO_COLETA_tamanhoQtd + " INTEGER, " +
                DBHelper.TIPO_COLETA_tipoPadQtd + " INTEGER, " +
                DBHelper.TIPO_COLETA_tipoPadBarra + " INTEGER, " +
                DBHelper.TIPO_COLETA_tipoPadExtra1 + " INTEGER, " +
                DBHelper.TIPO_COLETA_tipoPadExtra2 + " INTEGER, " +
                DBHelper.TIPO_COLETA_tipoPadExtra3 + " INTEGER, " +
                DBHelper.TIPO_COLETA_tituloExtra1 + " TEXT, " +
                DBHelper.TIPO_COLETA_tituloExtra2 + " TEXT, " +
                DBHelper.TIPO_COLETA_tituloExtra3 + " TEXT, " +
                DBHelper.TIPO_COLETA_titulo + " TEXT" +
                " );";
        db.execSQL(query);
    }

    /**
     * Builds the full current schema in one pass, with the columns that later versions added
     * already inline.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Query which will create the items table using an id as a primary key
        String query = "CREATE TABLE " + ITENS_TABLE_NAME + " (" +
                ITENS_ID_COL + " INTEGER PRIMARY KEY, " +
                ITENS_TEXT_COL + " TEXT, " +
                ITENS_FORMAT_COL + " TEXT, " +
                ITENS_DISPLAY_COL + " TEXT, " +
                ITENS_TIMESTAMP_COL + " INTEGER, " +
                ITENS_QTD_COL + " INTEGER, " +
                ITENS_COLETA_ID_COL + " INTEGER," +
                ITENS_DETAILS_COL + " TEXT," +
                // colunas a partir da versao 12
                ITENS_DEBUGMODE_COL + " INTEGER," +
                // colunas a partir da versao 13
                ITENS_ENGINE_COL + " TEXT," +
                // colunas a partir da versao 15
                ITENS_LOG_COL + " TEXT," +
                // colunas a partir da versao 16
                ITENS_REJECTED_COL + " INTEGER," +
                // colunas a partir da versao 19
                ITENS_REJECTED_CODE_COL + " INTEGER," +
                //colunas a partir da versao 21
                ITENS_GRUPO_ITENS_ID + " INTEGER" +
                ");";

        db.execSQL(query);

        query = "CREATE TABLE " + COLETA_TABLE_NAME + " (" +
                COLETA_ID_COL + " INTEGER PRIMARY KEY, " +
                COLETA_TEXT_COL + " TEXT, " +
                COLETA_TIMESTAMP_COL + " INTEGER, " +
                COLETA_QTD_COL + " INTEGER, " +
                // colunas a partir da versao 21
                COLETA_TIPO_COLETA + " INTEGER " +
                ");";
        db.execSQL(query);
        // tipo_coleta has to exist before addDefaultTipoColetas inserts into it.
        createTableTipoColeta(db);
        addDefaultTipoColetas(db);
        createTableProduto(db);
        createItensGrupoColeta(db);
    }

    /**
     * Already includes grupoPadrao, the column the version-23 step adds with ALTER TABLE.
     */
    private void createItensGrupoColeta(SQLiteDatabase db) {
        // colunas a partir da versao 21
        String query = "CREATE TABLE " + GRUPO_COLETA_ITEM_TABLE_NAME + " (" +
                GRUPO_COLETA_ITEM_ID + " INTEGER PRIMARY KEY, " +
                GRUPO_COLETA_ITEM_ID_COLETA + " INTEGER, " +
                GRUPO_COLETA_ITEM_SEQ_GRUPO + " INTEGER, " +
                GRUPO_COLETA_ITEM_DATA_HORA + " INTEGER, " +
                GRUPO_COLETA_ITEM_GRUPO_PADRAO + " INTEGER, " +
                GRUPO_COLETA_ITEM_QTD_ESPERADA + " INTEGER, " +
                GRUPO_COLETA_ITEM_QTD_ENCONTRADA + " INTEGER " +
                ");";
        db.execSQL(query);
    }

    /**
     * Each step uses "oldVersion < N" without else, so an upgrade from 11 runs every step from 12
     * on. The outer catch logs an SQLException and skips the steps after the failing one;
     * SQLiteOpenHelper still records the new version once this method returns normally, so those
     * steps do not run again on a later open.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Called when the database version is upgraded; applies each schema change step by step
        try {
            if (oldVersion < 12) {
                db.execSQL("ALTER TABLE " + ITENS_TABLE_NAME + " ADD " + ITENS_DEBUGMODE_COL + " INTEGER");
            }
            if (oldVersion < 13) {
                db.execSQL("ALTER TABLE " + ITENS_TABLE_NAME + " ADD " + ITENS_ENGINE_COL + " TEXT");
            }
            // Creates the table and its default layouts, so databases upgraded from below 14 get
            // the same numbering as a fresh install.
            if (oldVersion < 14) {
                createTableTipoColeta(db);
                addDefaultTipoColetas(db);
            }
            if (oldVersion < 15) {
                db.execSQL("ALTER TABLE " + ITENS_TABLE_NAME + " ADD " + ITENS_LOG_COL + " TEXT");
            }
            if (oldVersion < 16) {
                db.execSQL("ALTER TABLE " + ITENS_TABLE_NAME + " ADD " + ITENS_REJECTED_COL + " INTEGER");
            }
            if (oldVersion < 17) {
                createTableProduto(db);
            }
            if (oldVersion < 19) {

                db.execSQL("ALTER TABLE " + ITENS_TABLE_NAME + " ADD " + ITENS_REJECTED_CODE_COL + " INTEGER");
            }

            // Renames the label of existing layouts whose Extra1 title was 'Empresa'.
            if (oldVersion < 20) {
                db.execSQL("update " + TIPO_COLETA_TABLE_NAME + " set " + TIPO_COLETA_tituloExtra1 + " = 'Código da empresa no BShop' where " + TIPO_COLETA_tituloExtra1 + " = 'Empresa'");
            }
            if (oldVersion < 21) {
                atualizacaoVersao21(db);
            }
            if (oldVersion < 22) {
                // Matches the row numbered 4, which is Layout 4 when the defaults were inserted
                // into an empty table.
                db.execSQL("update " + TIPO_COLETA_TABLE_NAME + " set " + TIPO_COLETA_tituloExtra1 + " = 'Código da empresa no BShop' where id = '4'");
            }
            // For databases coming from below 21, step 21 has just created the group table with
            // grupoPadrao, so this ALTER fails on the duplicate column; the inner catch logs it
            // and lets the final block still run.
            if (oldVersion < 23) {
                try {
                    db.execSQL("ALTER TABLE " + GRUPO_COLETA_ITEM_TABLE_NAME + " ADD " + GRUPO_COLETA_ITEM_GRUPO_PADRAO + " INTEGER");
                } catch (SQLException e) {
                    Timber.e(e);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            // With DB_VERSION at 23, onUpgrade only runs for oldVersion up to 22, so this block
            // runs on every upgrade from version 14 on. Below 14, step 14 already inserted these rows.
            if (oldVersion >= 14 && oldVersion < 24) {
                // Removing 999 first matters because a new INTEGER PRIMARY KEY gets the largest
                // existing id plus one: with 999 present Layout 8 would get 1000, but without it
                // Layout 8 follows the remaining ids.
                db.execSQL(" DELETE FROM " + DBHelper.TIPO_COLETA_TABLE_NAME + " WHERE id = 999;");
                TipoColeta tipo = new TipoColeta(0, "Layout 8", "Layout do Business Shop");
                tipo.setFormato("#BARRA#");
                tipo.setTamanhoExtra1(0);
                tipo.setTamanhoExtra2(0);
                tipo.setTamanhoExtra3(0);
                tipo.setTamanhoBarra(0);
                tipo.setTamanhoQtd(0);
                addTipoColeta(tipo, db);

                // Re-added after Layout 8 with the same fixed id, so it again has the largest id.
                tipo = new TipoColeta(999, "Mais Tipos...", "Outros tipos de formato");
                addTipoColeta(tipo, db);

            }

        } catch (SQLException e) {
            // Only SQLException is caught here; other exception types leave onUpgrade and reach
            // the caller.
            Timber.e(e);
        }
    }

    /**
     * Order matters: the group table must exist before groups are inserted, tpColeta must be added
     * and filled before criaGruposColetaAntigas reads it, and itensGrupoId must exist before items
     * are linked.
     */
    private void atualizacaoVersao21(SQLiteDatabase db) {
        createItensGrupoColeta(db);
        db.execSQL("ALTER TABLE " + COLETA_TABLE_NAME + " ADD " + COLETA_TIPO_COLETA + " INTEGER");
        // Gives every existing coleta type 1, since the column is new and would otherwise be NULL.
        db.execSQL("UPDATE " + COLETA_TABLE_NAME + " SET " + COLETA_TIPO_COLETA + " = 1");
        db.execSQL("ALTER TABLE " + ITENS_TABLE_NAME + " ADD " + ITENS_GRUPO_ITENS_ID + " INTEGER");
        criaGruposColetaAntigas(db);
    }

    /**
     * Creates one sequence-1 group per coleta of the normal type and points all of that coleta's
     * items at it, so collections made before groups existed end up with the same shape as new
     * ones.
     */
    private void criaGruposColetaAntigas(SQLiteDatabase db) {
        try (Cursor cursor = db.query(COLETA_TABLE_NAME,
                ColetaManager.COLETA_COLUMNS, null, null, null, null, null)) {

            while (cursor.moveToNext()) {

                // Reads by position, so this depends on the order of ColetaManager.COLETA_COLUMNS:
                // position 3 is taken as the coleta id and position 4 as its type.
                int id_coleta = cursor.getInt(3);
                int tp_coleta = cursor.getInt(4);
                // cria um grupo padrao apenas para coletas do tipo 1
                if (tp_coleta == Coleta.TIPO_COLETA_NORMAL) {
                    // The timestamp is the time of the migration, not the time the coleta was
                    // made.
                    GrupoColetaItem grupoColetaItem = new GrupoColetaItem();
                    grupoColetaItem.setIdColeta(id_coleta);
                    grupoColetaItem.setDataHora(System.currentTimeMillis());
                    grupoColetaItem.setSequenciaGrupo(1);
                    ColetaItemDao coletaItemDao = new ColetaItemDao(this);
                    // The DAOs are handed the connection being migrated; from inside onUpgrade,
                    // asking this helper for a new writable database would throw for recursive
                    // access.
                    coletaItemDao.setReadableDatabase(db);
                    // Expected and found quantities are both set to the total that getTotalItens
                    // returns, so a migrated group starts with the two equal.
                    double qtd = coletaItemDao.getTotalItens(id_coleta);
                    grupoColetaItem.setQuantidadeEncontrada(qtd);
                    grupoColetaItem.setQuantidadeEsperada(qtd);
                    GrupoColetaItemDao itemDao = new GrupoColetaItemDao(this);
                    itemDao.setWritableDatabase(db);
                    itemDao.insereGrupo(grupoColetaItem);

                    ContentValues values = new ContentValues();
                    // Uses the id that the group holds after insereGrupo; every itens_coleta row
                    // whose idColeta matches gets it, e.g. all items of coleta 5 point at the
                    // group just made for coleta 5.
                    values.put(ITENS_GRUPO_ITENS_ID, grupoColetaItem.getId());
                    db.update(ITENS_TABLE_NAME, values, ITENS_COLETA_ID_COL + " = " + id_coleta, null);

                }
            }
        }
    }

    /**
     * Checks sqlite_master for the group table and, when no row comes back, applies the version-21
     * migration to the given database, which onUpgrade would not do because the stored version is
     * already current.
     */
    public void verificaBancoRestaurado(SQLiteDatabase db) {
        try {
            // Only the table name is concatenated, and it is a constant, so the filter is fixed.
            Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='" + GRUPO_COLETA_ITEM_TABLE_NAME + "'", null);
            if (c.moveToFirst()) {
                String tabela = c.getString(0);

                if (!tabela.equals(GRUPO_COLETA_ITEM_TABLE_NAME)) {
                    atualizacaoVersao21(db);
                }
            } else {
                // Table missing: add the group table, the new columns and the default groups in
                // one call.
                atualizacaoVersao21(db);
            }
            c.close();
        } catch (Exception e) {
            // Any exception is logged and not rethrown, so callers go on with the database in
            // whatever state the steps left it.
            Timber.e(e);
        }


    }

    /**
     * Updates the produto row whose id column equals produto.getId(), with the values getSQLValues
     * builds; COLETA_ID_COL is used only because its text is "id", the produto primary key.
     */
    public void editProduto(Produto produto, SQLiteDatabase db) {
        // Executamos a atualizacao baseado no id
        db.update("produto", produto.getSQLValues(),
                DBHelper.COLETA_ID_COL + "= " + String.valueOf(produto.getId()), null);
    }

}
