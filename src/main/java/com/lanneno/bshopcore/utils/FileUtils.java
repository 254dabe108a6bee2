/*
 * Moves bytes between files, zip archives and content Uris, always through one copy loop with a 16
 * KiB buffer. The public zip overloads open an output and hand it, with the list of sources, to
 * the private zip, whose ZipOutputStream closes that output when it finishes. unzip opens the file
 * and defers to unzipFromStream. getFileName feeds isCSV and from, and from writes a temporary
 * copy of a Uri's contents into the cache directory.
 */
package com.lanneno.bshopcore.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.documentfile.provider.DocumentFile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import timber.log.Timber;

/**
 * Zips and unzips files and streams, and reads names, paths and contents of content Uris.
 * An archive holds one entry per file, named by the file's name; unzipping writes the archive's
 * entry to the file path given.
 */
public class FileUtils {

    /**
     * 16 KiB, used both as the read buffer in copy and as the size of each BufferedInputStream.
     */
    private static final int BUFFER = 16 * 1024;

    private FileUtils() {
    }

    public static void zip(String src, String destZip) throws IOException {
        zip(new String[]{src}, destZip);
    }

    public static void zip(String[] srcs, String destZip) throws IOException {
        // The FileOutputStream is closed by the ZipOutputStream that wraps it in the private zip;
        // failing to open it throws FileNotFoundException, an IOException.
        zip(srcs, new FileOutputStream(destZip));
    }

    /** False when the document could not be written. */
    public static boolean zip(String src, DocumentFile dest, Context context) {
        try {
            // A failure while opening the document or writing the archive is logged and returned
            // as false instead of thrown.
            zip(new String[]{src}, context.getContentResolver().openOutputStream(dest.getUri()));
            return true;
        } catch (IOException e) {
            Timber.e(e);
            return false;
        }
    }

    private static void zip(String[] srcs, OutputStream dest) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(dest)) {
            for (String src : srcs) {
                File file = new File(src);
                // Entries are flat and named by the file name only, so two sources with the same
                // name make putNextEntry throw a ZipException.
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new BufferedInputStream(new FileInputStream(file), BUFFER)) {
                    copy(in, out);
                }
                out.closeEntry();
            }
        }
    }

    public static boolean unzip(String zip, String dest) {
        try {
            // A missing zip file throws FileNotFoundException, which is caught here and returned
            // as false.
            return unzipFromStream(new FileInputStream(zip), dest);
        } catch (IOException e) {
            Timber.e(e);
            return false;
        }
    }

    public static boolean unzipFromStream(InputStream inputStream, String dest) {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(inputStream, BUFFER))) {
            ZipEntry entry = in.getNextEntry();
            // Directory entries are skipped, and only the first file entry is extracted. For
            // example, an archive holding folder/ then a.txt writes a.txt's bytes to dest, and any
            // later entries are ignored.
            while (entry != null && entry.isDirectory()) {
                entry = in.getNextEntry();
            }
            if (entry == null) {
                // An archive with no file entry writes nothing and returns false.
                return false;
            }
            try (OutputStream out = new FileOutputStream(dest)) {
                // ZipInputStream.read stops at the end of the current entry, so copy writes just
                // that entry.
                copy(in, out);
            }
            return true;
        } catch (IOException e) {
            Timber.e(e);
            return false;
        }
    }

    public static String getFileName(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0 && !TextUtils.isEmpty(cursor.getString(index))) {
                        return cursor.getString(index);
                    }
                }
            }
        }
        return uri.getLastPathSegment();
    }

    public static String getRealPathFromURI(Context context, Uri uri) {
        // Only file Uris carry a usable path; any other scheme returns the empty string.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        return "";
    }

    public static boolean isCSV(Context context, Uri uri) {
        String mimeType = context.getContentResolver().getType(uri);
        // The reported MIME type is checked first; when it is absent or different, a name ending
        // in .csv in any letter case still counts.
        if (mimeType != null && (mimeType.equals("text/csv") || mimeType.equals("text/comma-separated-values"))) {
            return true;
        }
        String fileName = getFileName(context, uri);
        return fileName != null && fileName.toLowerCase().endsWith(".csv");
    }

    public static File from(Context context, Uri uri) throws IOException {
        String fileName = getFileName(context, uri);
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
        // The temp file takes the source's extension; with no extension the suffix is null, and
        // createTempFile then uses .tmp.
        File file = File.createTempFile("arquivo", TextUtils.isEmpty(extension) ? null : "." + extension, context.getCacheDir());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null, and that case becomes an IOException here.
            if (in == null) {
                throw new IOException("Não foi possível abrir " + uri);
            }
            copy(in, out);
        }
        return file;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] data = new byte[BUFFER];
        int count;
        // read returns -1 only at end of stream, and each chunk is written with its actual count;
        // a 20000-byte source may arrive as 16384 then 3616 bytes.
        while ((count = in.read(data)) != -1) {
            out.write(data, 0, count);
        }
    }
}
