/*
 * Stores collection history in a local SQLite database and turns it into shareable files. Methods
 * create a new DBHelper per call and work on three tables: coleta, itens_coleta and
 * grupo_coleta_item. The read methods release their cursor and database through close(cursor, db)
 * in a finally block. Scans enter through addColetaItem, manualAddHistoryItem or addItemUnicoRfid,
 * and the RFID paths keep a group's expected and found counts in step with its item rows. The
 * export methods read items back with GetColetaItems, format each one with the TipoColeta looked
 * up by id, and save the text through BShopStorage. They then offer the resulting file in a share
 * chooser started from the held Activity.
 */
package com.lanneno.coletorvirtual.history;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import com.google.zxing.ColetorConfig;
import com.google.zxing.ScanResult;
import com.google.zxing.TipoColeta;
import com.google.zxing.ads.BShopAds;
import com.lanneno.bshopcore.components.storage.BShopStorage;
import com.lanneno.bshopcore.components.storage.BShopStorageFileExtensions;
import com.lanneno.bshopcore.components.storage.IBShopStorage;
import com.lanneno.bshopcore.components.storage.errors.BShopStorageWritePermissionsException;
import com.lanneno.bshopcore.utils.DateUtils;
import com.lanneno.coletorvirtual.database.DBHelper;
import com.lanneno.coletorvirtual.database.dao.GrupoColetaItemDao;
import com.lanneno.coletorvirtual.database.model.Coleta;
import com.lanneno.coletorvirtual.database.model.ColetaItem;
import com.lanneno.coletorvirtual.database.model.GrupoColetaItem;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import timber.log.Timber;

/**
 * Holds no cached rows: every database method reads or writes afresh, so its results reflect what
 * is stored at the moment of the call. The Activity is used for toasts and for starting share
 * choosers, so the export methods must run where that UI can be shown.
 */
public final class ColetaManager {

    private static final String TAG = "ColetaManager";

    /**
     * Projection for itens_coleta, read by position in GetColetaItems. Index 0 is text, 5 is Qtd,
     * 8 is debugMode, 11 is rejected and 13 is itensGrupoId, so reordering this array shifts every
     * getter there. Index 7, idColeta, is fetched, but the caller's id is used for it instead.
     */
    public static final String[] ITENS_COLUMNS = {"text", "display", "format",
            "timestamp", "details", "Qtd", "id",
            "idColeta", "debugMode", "engine", "log",
            "rejected", "rejectedCode", "itensGrupoId"};

    /**
     * Projection for coleta, read by position in getColeta and getColetas: 0 is descricao, 2 is
     * data, 3 is id and 4 is tpColeta. The stored Qtd at index 1 is skipped, because item totals
     * are computed from itens_coleta instead.
     */
    public static final String[] COLETA_COLUMNS = {"descricao", "Qtd", "data",
            "id", "tpColeta"};

    /**
     * Column names of grupo_coleta_item, the table whose quantidadeEsperada and
     * quantidadeEncontrada the RFID methods below rewrite.
     */
    public static final String[] GRUPO_COLETA_ITEM_COLUMNS = {"idGrupoColetaItem",
            "idColeta", "seqGrupo", "dataHora", "quantidadeEsperada",
            "quantidadeEncontrada", "grupoPadrao"};



    // sql queries and sub-queries
    private static final String[] COUNT_COLUMN = new String[] { "COUNT(1)" };
    private static final String[] ID_COL_PROJECTION = new String[] { "id", };
    /**
     * Projection used by addHistoryItemDetails, which reads id at index 0 and details at index 1.
     */
    private static final String[] ID_DETAIL_COL_PROJECTION = new String[] { "id", "details", };

    /**
     * Context for every DBHelper and Toast in this class, and the component that starts every
     * share chooser.
     */
    private final Activity activity;
    private final boolean enableHistory;

    /**
     * Result codes of exportColeta and exportarMultiplasColetas. IGNORED means idTipoColeta was
     * 999. OK means the chooser was started. DEBUGMODE_NOT_ALLOWED means some item was scanned in
     * debug mode. ERROR means storage or zipping failed.
     */
    public static final int EXPORT_COLETA_IGNORED = 0;
    public static final int EXPORT_COLETA_OK = 1;
    public static final int EXPORT_COLETA_DEBUGMODE_NOT_ALLOWED = 2;
    public static final int EXPORT_COLETA_ERROR = 3;

    /**
     * Maps an idTipoColeta to the TipoColeta that formats each exported item and supplies the
     * title used in file names.
     */
    private TipoColetaManager tipoColetaManager;

    /**
     * Writes the whole string to a file of this name under the Activity's cache directory,
     * replacing any earlier content. It returns false instead of throwing when an IOException
     * occurs.
     */
    public boolean writeStringAsFile(final String fileContents, String fileName) {
        try {
            FileWriter out = new FileWriter(new File(activity.getCacheDir(), fileName));
            out.write(fileContents);
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void zip(String[] _files, String zipFileName) throws IOException {
        // A 16 KiB buffer reused for every entry; each read copies at most this many bytes before
        // they are written into the archive.
        int BUFFER = 16 * 1024;
        // zipFileName is a filesystem path, and a file already there is overwritten.
        FileOutputStream dest = new FileOutputStream(zipFileName);
        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest));
        BufferedInputStream origin = null;
        byte[] data = new byte[BUFFER];
        for (int i = 0; i < _files.length; i++) {
            Log.v("Compress", "Adding: " + _files[i]);
            FileInputStream fi = new FileInputStream(_files[i]);
            origin = new BufferedInputStream(fi, BUFFER);

            // Entries are named after the text following the last slash, so folders are flattened:
            // "/cache/a/log.txt" becomes "log.txt". Two inputs with the same base name give a
            // duplicate entry name, which ZipOutputStream rejects with a ZipException.
            ZipEntry entry = new ZipEntry(_files[i].substring(_files[i].lastIndexOf("/") + 1));
            out.putNextEntry(entry);
            int count;

            // Copies until read returns -1. The last chunk can be shorter than BUFFER, so only
            // count bytes are written each time.
            while ((count = origin.read(data, 0, BUFFER)) != -1) {
                out.write(data, 0, count);
            }
            origin.close();
        }

        // Closing the ZipOutputStream finishes the open entry, writes the archive's central
        // directory and closes the file stream beneath it; the archive is not complete until this
        // runs.
        out.close();
    }

    /**
     * Exports one coleta as a zipped text file and opens a share chooser for it. Rejected items
     * are left out, because GetColetaItems is called with false. Item formatting and the file
     * title come from the TipoColeta for idTipoColeta, not from the coleta's own stored tpColeta.
     */
    public int exportColeta(final long id, long idTipoColeta, Context context,
                                       String extra1, String extra2, String extra3, boolean comNomeDetalhado) throws Exception {

        // This idTipoColeta returns before any query, file or intent.
        if (idTipoColeta == 999) {
            // não realizar o envio do processo
            return EXPORT_COLETA_IGNORED;
        }

        // When no row has this id, getColeta returns null. The coleta.getFileName() call below
        // then throws a NullPointerException out of this method, because it runs before the try
        // block.
        final Coleta coleta = getColeta(id);
        // Non-rejected items only, newest first. The list is walked twice: once for the debug-mode
        // check, then once for formatting.
        Iterable<ColetaItem> coletas = GetColetaItems(id, false);
        StringBuilder builder = new StringBuilder();

        // The check covers every item before any formatting, so one debug-mode scan stops the
        // export with no file written.
        for (ColetaItem c : coletas) {
            if (c.isAllowedByDebugMode()) {
                Toast.makeText(activity, "Essa coleta contém itens bipados em modo Debug/Testes. Não é permitido exporta-la.", Toast.LENGTH_LONG).show();
                return ColetaManager.EXPORT_COLETA_DEBUGMODE_NOT_ALLOWED;
            }
        }

        TipoColeta tpColeta = tipoColetaManager.getTipoColeta(idTipoColeta);

        for (ColetaItem c : coletas) {
            // Each item's export text is concatenated with no separator added here, so line breaks
            // between items must come from TipoColeta.export.
            builder.append(tpColeta.export(c, extra1, extra2, extra3));
        }

        StringBuilder filenameBuilder = new StringBuilder();

        filenameBuilder.append(coleta.getFileName());

        // With comNomeDetalhado the base name gains the coleta date in the pattern dd_MMM_HH_mm
        // (day, abbreviated month, hour and minute separated by underscores), then the type title,
        // each joined by an underscore.
        if (comNomeDetalhado) {
            filenameBuilder.append("_")
                    .append(coleta.getDataAsString("dd_MMM_HH_mm"))
                    .append("_")
                    .append(tpColeta.getTituloForFileName());
        }

        String filename = filenameBuilder.toString();
        final IBShopStorage bShopFile;

        try {

            // Creates and saves the text through the storage builder with zipping on, so the file
            // shared below is the zipped copy from getUriZipedFile.
            bShopFile = BShopStorage.getInstance()
                    .setContext(activity)
                    .setAuthority("com.lanneno.coletorvirtual.contentprovider")
                    .setFileName(filename)
                    .setFileExtension(BShopStorageFileExtensions.TXT)
                    .ziped(true)
                    .apply()
                    .createFile()
                    .save(builder.toString());

            // implicit intent
            Intent intent = new Intent();
            // ACTION_SEND_MULTIPLE expects EXTRA_STREAM to be an ArrayList of Uri, which is why a
            // one-element list is built below for a single file.
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Coleta");
            // Html.fromHtml turns the markup into a styled CharSequence for the message body, with
            // the links kept as clickable spans.
            intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<html>" +
                    "<p><b>Coleta gerada pelo Coletor Virtual do Business Shop</b></p>"
                    + "<p><a href=\"http://coletor.example/?utm_source=app&utm_campaign=integrar&utm_medium=banner\">Visite o site do nosso Coletor Virtual</a></p>"
                    + "<p><a href=\"http://www.fornecedor.example\">Fornecedor Exemplo</a></p>" + "</html>"));
            ArrayList<Uri> uriFiles = new ArrayList<>(Arrays.asList(bShopFile.getUriZipedFile()));
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriFiles);
            // The MIME type matches the zipped attachment, so the chooser lists apps that accept
            // zip files.
            intent.setType("application/zip");
            // createChooser makes the system show the app picker each time instead of going
            // straight to a default handler.
            activity.startActivity(Intent.createChooser(intent, "Enviar Coleta"));

            // The interstitial is requested only after the chooser has been started, and its
            // result does not change the returned code.
            BShopAds.showInterstitial(activity, null, "ca-app-pub-0000000000000000/0000000000");

            return EXPORT_COLETA_OK;

        } catch (IOException | NullPointerException | BShopStorageWritePermissionsException e) {
            e.printStackTrace();
            Timber.e(e);
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            return EXPORT_COLETA_ERROR;
        }

    }

    /**
     * Writes one plain text file per coleta, then zips them into one archive and shares it. A
     * debug-mode item in any coleta ends the whole batch at once. A storage failure for one coleta
     * is toasted and counted as missing. The archive is built only when every coleta produced a
     * file.
     */
    public int exportarMultiplasColetas(final ArrayList<Coleta> coletas, long idTipoColeta, Context context,
                                               String extra1, String extra2, String extra3, boolean comNomeDetalhado) throws Exception {
        if (idTipoColeta == 999) {
            // não realizar o envio do processo
            return EXPORT_COLETA_IGNORED;
        }

        ArrayList<IBShopStorage> arquivosGerados = new ArrayList<>();

        int qtdArquivosGerados = 0;

        // Files saved for earlier coletas stay on disk if a later coleta stops the batch through
        // the debug-mode return.
        for (Coleta c : coletas) {
            Iterable<ColetaItem> itensColeta = GetColetaItems(c.getId(), false);
            StringBuilder builder = new StringBuilder();

            for (ColetaItem iC : itensColeta) {
                if (iC.isAllowedByDebugMode()) {
                    Toast.makeText(activity, "Essa coleta contém itens bipados em modo Debug/Testes. Não é permitido exporta-la.", Toast.LENGTH_LONG).show();
                    return ColetaManager.EXPORT_COLETA_DEBUGMODE_NOT_ALLOWED;
                }
            }

            // Every coleta in the batch uses the same TipoColeta, because idTipoColeta is fixed for
            // the call.
            TipoColeta tpColeta = tipoColetaManager.getTipoColeta(idTipoColeta);

            for (ColetaItem iC : itensColeta) {
                builder.append(tpColeta.export(iC, extra1, extra2, extra3));
            }

            StringBuilder filenameBuilder = new StringBuilder();

            filenameBuilder.append(c.getFileName());

            if (comNomeDetalhado) {
                filenameBuilder.append("_")
                        .append(c.getDataAsString("dd_MMM_HH_mm"))
                        .append("_")
                        .append(tpColeta.getTituloForFileName());
            }

            String filename = filenameBuilder.toString();

            try {

                // ziped(false) keeps each file plain so they can all go into one archive below.
                // Each saved storage object is kept so its path can be read later.
                final IBShopStorage coletaTxt = BShopStorage.getInstance()
                        .setContext(activity)
                        .setAuthority("com.lanneno.coletorvirtual.contentprovider")
                        .setFileName(filename)
                        .setFileExtension(BShopStorageFileExtensions.TXT)
                        .ziped(false)
                        .apply()
                        .createFile()
                        .save(builder.toString());

                arquivosGerados.add(coletaTxt);

                // Counts successes so the archive step can tell whether any coleta failed to save.
                qtdArquivosGerados++;

            } catch (IOException | NullPointerException | BShopStorageWritePermissionsException e) {
                Timber.e(e);
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

        // Example: three coletas with one storage failure give 2 against 3, so no archive is built
        // and the error toast is shown. An empty list gives 0 against 0 and still reaches the
        // archive step, with no paths.
        if (qtdArquivosGerados == coletas.size()) {
            // The archive name depends on the text form of DateUtils.getNow().
            String filename = "coletas_" + DateUtils.getNow().toString();

            try {
                // Creates the target archive file first, so zipFiles has a File to write into and
                // coletaZip can supply a Uri for it.
                final IBShopStorage coletaZip = BShopStorage.getInstance()
                        .setContext(activity)
                        .setAuthority("com.lanneno.coletorvirtual.contentprovider")
                        .setFileName(filename)
                        .setFileExtension(BShopStorageFileExtensions.ZIP)
                        .apply()
                        .createFile()
                        .save();

                // Absolute paths of the per-coleta text files, in the order the coletas were
                // processed.
                String[] paths = new String[arquivosGerados.size()];

                int i = 0;
                for (IBShopStorage f : arquivosGerados) {
                    paths[i] = f.getFile().getAbsolutePath();
                    i++;
                }

                BShopStorage.zipFiles(paths, coletaZip.getFile());

                // implicit intent
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Coleta");
                intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<html>" +
                        "<p><b>Coleta gerada pelo Coletor Virtual do Business Shop</b></p>"
                        + "<p><a href=\"http://coletor.example/?utm_source=app&utm_campaign=integrar&utm_medium=banner\">Visite o site do nosso Coletor Virtual</a></p>"
                        + "<p><a href=\"http://www.fornecedor.example\">Fornecedor Exemplo</a></p>" + "</html>"));
                // Uses getUri rather than getUriZipedFile, because this storage object is itself
                // the archive.
                ArrayList<Uri> uriFiles = new ArrayList<>(Arrays.asList(coletaZip.getUri()));
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriFiles);
                intent.setType("application/zip");
                activity.startActivity(Intent.createChooser(intent, "Enviar Coleta"));

                return EXPORT_COLETA_OK;


            } catch (IOException | NullPointerException | BShopStorageWritePermissionsException e) {
                Timber.e(e);
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                return EXPORT_COLETA_ERROR;
            }
        } else {
            // Reached when at least one per-coleta file failed to save. The files that were saved
            // are not shared.
            Toast.makeText(activity, "Não foi possível exportar coleta", Toast.LENGTH_SHORT).show();
            return EXPORT_COLETA_ERROR;
        }
    }

    /**
     * Exports every item of one coleta, rejected ones included, as a zipped text log and offers it
     * as a single attachment. Unlike the other exports, storage failures propagate as exceptions
     * and no result code is returned. Storage is built on the context argument, while the chooser
     * is started from activity.
     */
    public void exportLog(final long id, Context context) throws IOException, BShopStorageWritePermissionsException {

        final Coleta coleta = getColeta(id);
        Iterable<ColetaItem> coletas = GetColetaItems(id, true);
        StringBuilder builder = new StringBuilder();

        // Each item becomes a block: a line of asterisks, the scanned code with its quantity, the
        // details, then the log text. The next block's asterisks follow the log directly, because
        // no newline is appended after it.
        for (ColetaItem c : coletas) {
            StringBuilder s = new StringBuilder();
            s.append("*****************************************\n");
            s.append(c.getScannedCode());
            s.append("   QTD: ");
            s.append(String.valueOf(c.getQtd()));
            s.append("\n");
            s.append(c.getDetails());
            s.append("\n");
            s.append(c.getLog());
            // Every \n becomes \r\n, including those inside details and log; for example "a\nb"
            // becomes "a\r\nb".
            String str = s.toString().replace("\n", "\r\n");
            builder.append(str);
        }

        String filename = "Log-" + coleta.getFileName() + "-" + coleta.getDataAsString("dd-MMM-yyyy-HH-mm");

        final IBShopStorage coletaLog = BShopStorage.getInstance()
                .setContext(context)
                .setAuthority("com.lanneno.coletorvirtual.contentprovider")
                .setFileName(filename)
                .setFileExtension(BShopStorageFileExtensions.TXT)
                .ziped(true)
                .apply()
                .createFile()
                .save(builder.toString());


        Intent intent = new Intent();
        // ACTION_SEND carries a single Uri in EXTRA_STREAM, unlike the batch exports. A preset
        // EXTRA_EMAIL array lets mail apps fill in the recipient.
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "LOG de Coleta");
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<html>" +
                "<p><b>LOG de Coleta gerada pelo Coletor Virtual do Business Shop</b></p>"
                + "<p><a href=\"http://coletor.example/?utm_source=app&utm_campaign=integrar&utm_medium=banner\">Visite o site do nosso Coletor Virtual</a></p>"
                + "<p><a href=\"http://www.fornecedor.example\">Fornecedor Exemplo</a></p>" + "</html>"));
        intent.putExtra(Intent.EXTRA_STREAM, coletaLog.getUriZipedFile());
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"suporte@fornecedor.example"});
        intent.setType("application/zip");
        activity.startActivity(Intent.createChooser(intent, "Enviar LOG de Coleta"));


    }

    /**
     * The Activity is held for the lifetime of this manager and backs the database, toasts and
     * intents. The TipoColetaManager is built on the same Activity, and enableHistory is fixed to
     * false.
     */
    public ColetaManager(Activity activity) {

        this.activity = activity;

        PreferenceManager.getDefaultSharedPreferences(activity);
        enableHistory = false;
        tipoColetaManager = new TipoColetaManager(activity);
    }



    /**
     * Counts item rows across all coletas, rejected ones included. COUNT(1) without GROUP BY
     * always returns exactly one row, so moveToFirst always lands on it.
     */
    public boolean hasHistoryItems() {
        SQLiteOpenHelper helper = new DBHelper(activity);
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
            cursor = db.query("itens_coleta", COUNT_COLUMN, null, null, null, null, null);
            cursor.moveToFirst();
            return cursor.getInt(0) > 0;
        } finally {
            close(cursor, db);
        }
    }

    /**
     * Returns null when no coleta has this id. The loop keeps the last row it reads, so if several
     * rows matched, the oldest one under data DESC would win. Its item total counts rows, rejected
     * ones included, unlike getColetas, which sums Qtd.
     */
    public Coleta getColeta(long id) {
        SQLiteOpenHelper helper = new DBHelper(activity);
        Cursor cursor = null;
        Coleta coleta = null;
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
            cursor = db.query("coleta", COLETA_COLUMNS, "id = " + String.valueOf(id), null, null,
                    null, "data DESC");
            while (cursor.moveToNext()) {
                String desc = cursor.getString(0);
                long dataCol = cursor.getLong(2);
                int id_ = cursor.getInt(3);
                int tpColeta = cursor.getInt(4);


                // Counts item rows, not quantities: an item stored with Qtd 5 adds 1 here.
                Cursor c = db.rawQuery("select count(*) from itens_coleta where idColeta = " + String.valueOf(id_) , null);

                c.moveToFirst();

                // Read as Double to fit the Coleta constructor, which getColetas also feeds with a
                // summed quantity.
                Double itens = c.getDouble(0);

                c.close();
                coleta = new Coleta(desc, dataCol, itens, id_, tpColeta);
            }
            return coleta;
        } finally {
            close(cursor, db);
        }
    }


    /**
     * Build a list of coletas, with the item quantity summed per coleta.
     */
    public List<Coleta> getColetas(boolean contarItensRejeitados) {
        SQLiteOpenHelper helper = new DBHelper(activity);
        List<Coleta> coletas = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
            cursor = db.query("coleta", COLETA_COLUMNS, null, null, null, null,
                    "data DESC");

            while (cursor.moveToNext()) {
                String desc = cursor.getString(0);
                long dataCol = cursor.getLong(2);
                int id = cursor.getInt(3);
                int tpColeta = cursor.getInt(4);

                Cursor c;

                // With contarItensRejeitados false, only rows whose rejected value is 0 or NULL
                // are summed; NULL covers rows stored without that column set.
                if (contarItensRejeitados) {
                    c = db.rawQuery("select sum(Qtd) from itens_coleta where idColeta = " + String.valueOf(id) , null);
                } else {
                    c = db.rawQuery("select sum(Qtd) from itens_coleta where idColeta = " + String.valueOf(id)
                            + " and (rejected is null or  rejected = 0 ) " , null);
                }

                // SUM without GROUP BY always returns exactly one row, so moveToFirst lands on it
                // even for a coleta with no items.
                c.moveToFirst();

                Double itens = c.getDouble(0);

                c.close();

                // Example: items with Qtd 3 and 2 plus a rejected item with Qtd 4 give 5.0, or 9.0
                // when rejected items are counted.
                Coleta coleta = new Coleta(desc, dataCol, itens, id, tpColeta);
                coletas.add(coleta);
            }
            return coletas;
        } finally {
            close(cursor, db);
        }
    }

    /**
     * Loads a coleta's items newest first by timestamp, skipping rejected rows unless
     * contarItensRejeitados is true, with the same filter as getColetas. Each ColetaItem gets the
     * caller's id as its coleta id.
     */
    public List<ColetaItem> GetColetaItems(long id, boolean contarItensRejeitados) {
        SQLiteOpenHelper helper = new DBHelper(activity);
        List<ColetaItem> coletas = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();

            if (contarItensRejeitados) {
                cursor = db.query("itens_coleta", ITENS_COLUMNS, "idColeta = " + String.valueOf(id), null, null, null,
                        "timestamp DESC");
            } else {
                cursor = db.query("itens_coleta", ITENS_COLUMNS, "idColeta = " + String.valueOf(id)
                        + " and (rejected is null or  rejected = 0 ) ", null, null, null,
                        "timestamp DESC");
            }

            while (cursor.moveToNext()) {
                final String text = cursor.getString(0);
                final String display = cursor.getString(1);
                final String format = cursor.getString(2);
                final long timestamp = cursor.getLong(3);
                final String details = cursor.getString(4);
                final int qtd = cursor.getInt(5);
                final int idItemColeta = cursor.getInt(6);
                // Flags are stored as integers, and any non-zero value reads as true.
                final boolean allowedByDebugMode = (cursor.getInt(8)) != 0;
                final String scanEngine = cursor.getString(9);
                final String log = cursor.getString(10);
                final boolean rejected = (cursor.getInt(11)) != 0;
                final int rejectedCode = cursor.getInt(12);
                final long idGrupo = cursor.getInt(13);
                // The constructor takes the display text as the description; format, engine, log,
                // flags and time are set through the setters below.
                final ColetaItem coleta = new ColetaItem(text, idItemColeta, id, qtd, details, display, idGrupo);

                coleta.setAllowedByDebugMode(allowedByDebugMode);
                coleta.setScanEngine(scanEngine);
                coleta.setFormat(format);
                coleta.setLog(log);
                coleta.setRejected(rejected);
                coleta.setRejectedCode(rejectedCode);
                coleta.setDataHora(timestamp);

                coletas.add(coleta);
            }
            return coletas;
        } finally {
            close(cursor, db);
        }
    }

    /**
     * Removes one item by row id without touching any group counts. RFID callers use
     * deleteHistoryItemRfid so that those counts are recomputed.
     */
    public void deleteHistoryItem(long id) {
        SQLiteOpenHelper helper = new DBHelper(activity);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("itens_coleta", "id=" + String.valueOf(id), null);
    }

    /**
     * Deletes one item, then recounts its group from itens_coleta on the same handle. Example: a
     * group with 3 items drops to 2, and quantidadeEncontrada becomes 2. When the last item goes,
     * a regular group row is deleted, while the default group is kept with quantidadeEncontrada 0.
     */
    public void deleteHistoryItemRfid(long id, long idGrupoColetaItem, boolean grupoPadrao) {
        SQLiteOpenHelper helper = new DBHelper(activity);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("itens_coleta", "id=" + String.valueOf(id), null);

        // atualizar quantidades

        int qtdItensGrupo = getQuantidadeItensGrupo(idGrupoColetaItem, db);

        if (qtdItensGrupo > 0) {
            updateQuantidadeEncontradaGrupo(idGrupoColetaItem, db, qtdItensGrupo);
        } else {
            if (!grupoPadrao) {
                db.delete("grupo_coleta_item", "idGrupoColetaItem=" + String.valueOf(idGrupoColetaItem), null);
            } else {
                updateQuantidadeEncontradaGrupo(idGrupoColetaItem, db, 0);
            }
        }

    }


    /**
     * Returns true when at least one group row was deleted. The group's items stay in
     * itens_coleta.
     */
    public boolean deleteGrupoColetaItem(long id) {
        SQLiteOpenHelper helper = new DBHelper(activity);
        SQLiteDatabase dbDelete = helper.getWritableDatabase();
        return (0 < dbDelete.delete("grupo_coleta_item", "idGrupoColetaItem=" + String.valueOf(id), null));
    }

    /**
     * Both quantity helpers bind the group id as a selection argument and run on the caller's open
     * database. Closing it is left to the caller.
     */
    private void updateQuantidadeEncontradaGrupo(long idGrupoColetaItem, SQLiteDatabase db, int quantidadeEncontrada) {
        ContentValues argsEv = new ContentValues();
        argsEv.put("quantidadeEncontrada", quantidadeEncontrada);
        db.update("grupo_coleta_item", argsEv, "idGrupoColetaItem=?",
                new String[]{String.valueOf(idGrupoColetaItem)});
    }

    private void updateQuantidadeEsperadaGrupo(long idGrupoColetaItem, SQLiteDatabase db, int quantidadeEsperada) {
        ContentValues args = new ContentValues();
        args.put("quantidadeEsperada", quantidadeEsperada);
        db.update("grupo_coleta_item", args, "idGrupoColetaItem=?",
                new String[]{String.valueOf(idGrupoColetaItem)});
    }

    /**
     * Counts item rows, not Qtd, linked to the group through itensGrupoId, with no coleta filter.
     * COUNT always returns one row, so moveToFirst always lands on it.
     */
    private int getQuantidadeItensGrupo(long idGrupoColetaItem, SQLiteDatabase db) {
        Cursor cIG = db.rawQuery("select count(*) from itens_coleta where itensGrupoId = "
                + String.valueOf(idGrupoColetaItem), null);
        cIG.moveToFirst();
        int qtdItensGrupo = cIG.getInt(0);
        cIG.close();
        return qtdItensGrupo;
    }

    /**
     * Removes a coleta, its items and its groups in three separate deletes. Each uses only the id,
     * so their order does not affect the outcome.
     */
    public void deleteHistoryColeta(int id) {
        SQLiteOpenHelper helper = new DBHelper(activity);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("coleta", "id=" + String.valueOf(id), null);
        db.delete("itens_coleta", "idColeta=" + String.valueOf(id), null);
        db.delete("grupo_coleta_item", "idColeta=" + String.valueOf(id), null);
    }

    /**
     * Clears every coleta, item and group whose id or idColeta is positive.
     */
    public void limparBaseDeColetas() {
        SQLiteOpenHelper helper = new DBHelper(activity);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("coleta", "id> 0", null);
        db.delete("itens_coleta", "idColeta> 0", null);
        db.delete("grupo_coleta_item", "idColeta> 0", null);
    }

    /**
     * In agrupado mode, scanning a code again in the same coleta adds 1 to the stored Qtd instead
     * of inserting a row, and QuantidadeItemBipado is ignored. Example: an existing row at Qtd 4
     * becomes 5, with a fresh timestamp. Otherwise, or when the match has Qtd 0 or less, a new row
     * is inserted with QuantidadeItemBipado.
     */
    public ColetaItem addColetaItem(long idColeta, ScanResult scanResult, int QuantidadeItemBipado,
                                           boolean agrupado, long idGrupoColetaItem) {
        SQLiteOpenHelper helper = new DBHelper(activity);
        SQLiteDatabase db = helper.getWritableDatabase();

        Cursor c = null;

        try {

            ColetaItem coletaItem = null;

            if (agrupado) {
                // Only the first matching row is used if several rows share the code.
                c = db.rawQuery("select *  from itens_coleta where idColeta = ? and text = ?",
                        new String[]{String.valueOf(idColeta), String.valueOf(scanResult.getScannedCode())});
                c.moveToFirst();
                int qtdAtual = 0;
                int id = 0;

                // With no match the cursor is empty, so qtdAtual and id stay 0 and the code falls
                // through to the insert.
                if (c.getCount() > 0) {
                    qtdAtual = c.getInt(c.getColumnIndex("Qtd"));
                    id = c.getInt(c.getColumnIndex("id"));
                }

                if (qtdAtual > 0) {
                    long dataHora = System.currentTimeMillis();
                    qtdAtual = qtdAtual + 1;
                    ContentValues values = new ContentValues();
                    values.put("timestamp", dataHora);
                    values.put("Qtd", qtdAtual);
                    db.update("itens_coleta", values, "id=? and idColeta=?",
                            new String[]{String.valueOf(id), String.valueOf(idColeta)});
                    // The returned item has empty details and no format or engine, unlike the
                    // insert path below; it shows the read's product description.
                    coletaItem = new ColetaItem(scanResult.getScannedCode(), id, idColeta, qtdAtual, "", scanResult.getProdutoDescription(), idGrupoColetaItem);
                    coletaItem.setDataHora(dataHora);
                    return coletaItem;
                }
            }

            ContentValues values = new ContentValues();
            values.put("text", scanResult.getScannedCode());
            values.put("format", scanResult.getFormat());
            String _details = scanResult.getScanDetails();
            String _log = scanResult.getScanLog();
            String _display = scanResult.getProdutoDescription();
            long dataHora = System.currentTimeMillis();
            values.put("details", _details);
            values.put("log", _log);
            values.put("display", _display);
            values.put("timestamp", dataHora);
            values.put("Qtd", QuantidadeItemBipado);
            values.put("idColeta", idColeta);
            values.put("debugMode", scanResult.isAllowedByDebugMode());
            values.put("rejected", scanResult.isRejected());
            values.put("rejectedCode", scanResult.getRejectionCode());
            values.put("engine", scanResult.getEngine());

            values.put("itensGrupoId", idGrupoColetaItem);


            // insert returns -1 on failure, and that value would become the item id. The
            // nullColumnHack matters only for empty values, which never happens here.
            long insertId = db.insert("itens_coleta", "timestamp", values);

            // The description goes through setDescricao, while the constructor's display argument
            // is left empty.
            coletaItem = new ColetaItem(scanResult.getScannedCode(), insertId, idColeta, QuantidadeItemBipado, _details, "", idGrupoColetaItem);
            coletaItem.setFormat(scanResult.getFormat());
            coletaItem.setScanEngine(scanResult.getEngine());
            coletaItem.setLog(_log);
            coletaItem.setRejected(scanResult.isRejected());
            coletaItem.setAllowedByDebugMode(scanResult.isAllowedByDebugMode());
            coletaItem.setDescricao(_display);
            coletaItem.setDataHora(dataHora);
            return coletaItem;
        } finally {
            // Closes the database this call opened, plus the lookup cursor when the agrupado
            // branch created one.
            close(c, db);
        }

    }

    /**
     * Performs the same insert as the non-grouped path of addColetaItem, but on a database owned
     * by the caller, which it leaves open. This lets addItemUnicoRfid update group counts on the
     * same handle.
     */
    private ColetaItem insereColetaItemDB(long idColeta, ScanResult scanResult, int quantidadeItemBipado, long idGrupoColetaItem, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("text", scanResult.getScannedCode());
        values.put("format", scanResult.getFormat());
        String _details = scanResult.getScanDetails();
        String _log = scanResult.getScanLog();
        String _display = scanResult.getProdutoDescription();
        long dataHora = System.currentTimeMillis();
        values.put("details", _details);
        values.put("log", _log);
        values.put("display", _display);
        values.put("timestamp", dataHora);
        values.put("Qtd", quantidadeItemBipado);
        values.put("idColeta", idColeta);
        values.put("debugMode", scanResult.isAllowedByDebugMode());
        values.put("rejected", scanResult.isRejected());
        values.put("rejectedCode", scanResult.getRejectionCode());
        values.put("engine", scanResult.getEngine());
        values.put("itensGrupoId", idGrupoColetaItem);

        long insertId = db.insert("itens_coleta", "timestamp", values);

        ColetaItem coletaItem = new ColetaItem(scanResult.getScannedCode(), insertId, idColeta, quantidadeItemBipado, _details, "", idGrupoColetaItem);
        coletaItem.setFormat(scanResult.getFormat());
        coletaItem.setScanEngine(scanResult.getEngine());
        coletaItem.setLog(_log);
        coletaItem.setRejected(scanResult.isRejected());
        coletaItem.setAllowedByDebugMode(scanResult.isAllowedByDebugMode());
        coletaItem.setDescricao(_display);
        coletaItem.setDataHora(dataHora);
        return coletaItem;
    }

    /**
     * True when any row of this coleta already has the scanned code, rejected or not;
     * QuantidadeItemBipado plays no part in the check.
     */
    public boolean itemJaFoiInserido(long idColeta, ScanResult scanResult, int QuantidadeItemBipado) {
        SQLiteOpenHelper helper = new DBHelper(activity);
        SQLiteDatabase db = helper.getWritableDatabase();

        try {
            Cursor c = db.rawQuery("select *  from itens_coleta where idColeta = ? and text = ?",
                    new String[]{String.valueOf(idColeta), String.valueOf(scanResult.getScannedCode())});

            c.moveToFirst();
            if (c.getCount() > 0) {
                return true;
            }
            return false;

        } finally {
            close(null, db);
        }
    }

    /**
     * Wraps typed text in a ScanResult with only the code set, so format, details, log and flags
     * take ScanResult's defaults.
     */
    public ColetaItem manualAddHistoryItem(long idColeta, String txt, int QuantidadeItemBipado, boolean agrupado, long idGrupoColetaItem) {
        ScanResult rawResult = new ScanResult();
        rawResult.setScannedCode(txt);
        return addColetaItem(idColeta, rawResult, QuantidadeItemBipado, agrupado, idGrupoColetaItem);
    }

    /**
     * Adds a tag at most once per coleta and returns null for a code already present. After the
     * insert, quantidadeEncontrada is set to the group's item row count. For the default group,
     * quantidadeEsperada is set to that same count. Example: a default group with 4 items gets a
     * fifth, and both quantities become 5.
     */
    public ColetaItem addItemUnicoRfid(long idColeta, String txt, int QuantidadeItemBipado, long idGrupoColetaItem, boolean grupoPadrao) {
        ScanResult rawResult = new ScanResult();
        rawResult.setScannedCode(txt);

        // itemJaFoiInserido closes its own database before the one below is opened.
        if (itemJaFoiInserido(idColeta, rawResult, QuantidadeItemBipado)) {
            return null;
        }

        SQLiteOpenHelper helper = new DBHelper(activity);
        SQLiteDatabase db = helper.getWritableDatabase();

        ColetaItem coletaItem = insereColetaItemDB(idColeta, rawResult, QuantidadeItemBipado, idGrupoColetaItem, db);
        int qtdItensGrupo = getQuantidadeItensGrupo(idGrupoColetaItem, db);

        if (grupoPadrao) {
            updateQuantidadeEsperadaGrupo(idGrupoColetaItem, db, qtdItensGrupo);
        }

        updateQuantidadeEncontradaGrupo(idGrupoColetaItem, db, qtdItensGrupo);

        return coletaItem;
    }

    /**
     * Inserts the coleta with the current time, then creates its default group on the same handle,
     * with sequence 1 and marked as padrão. Returns the new row id, or -1 from insert on failure.
     */
    public long addColeta(String descricao, int qtd, int tipoColeta) {
        SQLiteOpenHelper helper = new DBHelper(activity);
        SQLiteDatabase db = null;
        try {
            ContentValues values = new ContentValues();
            values.put("descricao", descricao);
            values.put("data", System.currentTimeMillis());
            values.put("Qtd", qtd);
            values.put("tpColeta", tipoColeta);
            db = helper.getWritableDatabase();
            long idGerado = db.insert("coleta", "data", values);

            criarGrupoDefault(idGerado, db);

            return idGerado;

        } finally {
            close(null, db);
        }
    }

    /**
     * The DAO gets a null helper and is then given the caller's open database, so the insert runs
     * on that handle and closing stays with addColeta.
     */
    private void criarGrupoDefault(long idGerado, SQLiteDatabase db) {
        GrupoColetaItem grupoColetaItem = new GrupoColetaItem();
        grupoColetaItem.setIdColeta(idGerado);
        grupoColetaItem.setDataHora(System.currentTimeMillis());
        grupoColetaItem.setSequenciaGrupo(1);
        grupoColetaItem.setGrupoDefault(GrupoColetaItem.IS_GRUPO_PADRAO);

        GrupoColetaItemDao grupoColetaItemDao = new GrupoColetaItemDao(null);
        grupoColetaItemDao.setWritableDatabase(db);
        grupoColetaItemDao.insereGrupo(grupoColetaItem);
    }

    /**
     * Creates a non-default group through the DAO, which gets its own DBHelper; sequence and
     * default flag keep GrupoColetaItem's defaults. The returned object is the one passed to
     * insereGrupo, so anything the DAO sets on it is visible to the caller.
     */
    public GrupoColetaItem criarGrupoColetaItem(long idColeta, int quantidadeEsperada) {
        GrupoColetaItem grupoColetaItem = new GrupoColetaItem();
        DBHelper sqLiteOpenHelper = new DBHelper(activity);

        grupoColetaItem.setIdColeta(idColeta);
        grupoColetaItem.setDataHora(System.currentTimeMillis());
        grupoColetaItem.setQuantidadeEsperada(quantidadeEsperada);
        GrupoColetaItemDao grupoColetaItemDao = new GrupoColetaItemDao(sqLiteOpenHelper);
        grupoColetaItemDao.insereGrupo(grupoColetaItem);

        return grupoColetaItem;
    }

    public void atualizaQuantidadeEncontradaGrupo(long idGrupo, int quantidadeEncontrada) {
        DBHelper sqLiteOpenHelper = new DBHelper(activity);
        GrupoColetaItemDao grupoColetaItemDao = new GrupoColetaItemDao(sqLiteOpenHelper);
        grupoColetaItemDao.updateQuantidadeEncontrada(idGrupo, quantidadeEncontrada);
    }

    /**
     * Appends details to the newest item with this text, across all coletas. Example: old "A" plus
     * new "B" becomes "A : B". If the old details already contain "B", nothing is written, and
     * null old details are replaced by "B". With no matching row, nothing changes.
     */
    public void addHistoryItemDetails(String text, String details) {
        SQLiteOpenHelper helper = new DBHelper(activity);
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            cursor = db.query("itens_coleta", ID_DETAIL_COL_PROJECTION, "text=?",
                    new String[]{text}, null, null, "timestamp DESC", "1");
            String oldID = null;
            String oldDetails = null;
            while (cursor.moveToNext()) {
                oldID = cursor.getString(0);
                oldDetails = cursor.getString(1);
            }
            if (oldID != null) {
                if (oldDetails != null) {
                    // contains is a substring test, so "B" is also skipped when the old details
                    // hold "AB".
                    if (oldDetails.contains(details)) {
                        details = null;
                    } else {
                        details = oldDetails + " : " + details;
                    }
                }
                if (details != null) {
                    ContentValues values = new ContentValues();
                    values.put("details", details);
                    db.update("itens_coleta", values, "id=?", new String[]{oldID});
                }
            }
        } finally {
            close(cursor, db);
        }
    }

    /**
     * Overwrites the quantity and code of one item, matched by both item id and coleta id; both
     * branches run the same update. The returned item carries only these fields, with empty
     * details and description, rather than the rest of the stored row.
     */
    public ColetaItem updateItemQtd(long idItem, long idColeta, int qtd, String text, long idGrupoColetaItem) {
        SQLiteOpenHelper helper = new DBHelper(activity);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Qtd", qtd);
        values.put("text", text);

        if (ColetorConfig.agrupado) {
            db.update("itens_coleta", values, "id=? and idColeta=?",
                    new String[]{String.valueOf(idItem), String.valueOf(idColeta)});
        } else {
            db.update("itens_coleta", values, "id=? and idColeta=?",
                    new String[]{String.valueOf(idItem), String.valueOf(idColeta)});
        }

		return new ColetaItem(text, idItem, idColeta, qtd, "", "", idGrupoColetaItem);
    }

    /**
     * Accepts nulls so finally blocks can call it whether or not the open or query step was
     * reached. Each database closed here belongs to the calling method's own DBHelper.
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
