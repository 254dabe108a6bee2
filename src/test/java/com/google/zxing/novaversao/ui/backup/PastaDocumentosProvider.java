/*
 * Maps document ids of the form "primary:<path>" to files under a pasta_escolhida folder in the
 * app's cache directory, so a tree chosen in a test can be written through the documents API. Root
 * and child queries return empty cursors, queryDocument reports the id with the file's name,
 * createDocument makes the file and returns the parent id joined to the name with "/", and
 * openDocument opens the mapped file. Opening for writing is refused under SOMENTE_LEITURA,
 * although creating there succeeds.
 */
package com.google.zxing.novaversao.ui.backup;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Test stand-in for the folder picker's documents provider: documents "primary:<path>" are files
 * under a folder of the app's cache, so a tree the test "picks" can be written through SAF.
 */
public class PastaDocumentosProvider extends DocumentsProvider {

    static final String AUTORIDADE = "com.lanneno.coletorvirtual.teste.documentos";
    /** A folder whose documents can be created but not written, as on a read-only volume. */
    static final String SOMENTE_LEITURA = "primary:SomenteLeitura";

    /**
     * Strips the "primary:" prefix. For example, "primary:Backup/x.bcv" maps to
     * cache/pasta_escolhida/Backup/x.bcv. Ids without that prefix are not handled.
     */
    File arquivo(String documentId) {
        return new File(new File(getContext().getCacheDir(), "pasta_escolhida"), documentId.substring("primary:".length()));
    }

    @Override
    public boolean onCreate() {
        // Nothing to set up: every path is computed from the context on each call.
        return true;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        return new MatrixCursor(new String[]{"root_id"});
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) {
        MatrixCursor cursor = new MatrixCursor(new String[]{Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME});
        cursor.addRow(new Object[]{documentId, arquivo(documentId).getName()});
        return cursor;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
        return new MatrixCursor(new String[]{Document.COLUMN_DOCUMENT_ID});
    }

    @Override
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        // A document is a child when its id starts with the parent id followed by "/", matching
        // the ids createDocument returns.
        return documentId.startsWith(parentDocumentId + "/");
    }

    @Override
    public String createDocument(String parentDocumentId, String mimeType, String displayName) throws FileNotFoundException {
        File novo = new File(arquivo(parentDocumentId), displayName);
        try {
            // mkdirs creates the chosen folder on first use. An IOException is rethrown as
            // FileNotFoundException because that is the only checked exception the method may
            // declare.
            novo.getParentFile().mkdirs();
            novo.createNewFile();
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        // The returned id is resolved back through arquivo() by openDocument, so parent plus "/"
        // plus name points at the file just created.
        return parentDocumentId + "/" + displayName;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        // Any mode containing "w", such as "w", "rw" or "wt", is refused here, while read-only
        // opens still go through.
        if (documentId.startsWith(SOMENTE_LEITURA) && mode.contains("w")) {
            throw new FileNotFoundException("Pasta somente leitura");
        }
        // parseMode turns the documents mode string into the flags open() expects.
        return ParcelFileDescriptor.open(arquivo(documentId), ParcelFileDescriptor.parseMode(mode));
    }
}
