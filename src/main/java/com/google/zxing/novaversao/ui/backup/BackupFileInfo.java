/*
 * Mutable holder pairing a backup file's absolute path with its Uri; both stay null until they are
 * set.
 */
package com.google.zxing.novaversao.ui.backup;

import android.net.Uri;

public class BackupFileInfo {

    private String mAbsolutePath;
    private Uri mUriFile;

    public BackupFileInfo() {
    }

    public String getAbsolutePath() {
        return mAbsolutePath;
    }

    public Uri getUriFile() {
        return mUriFile;
    }

    public void setAbsolutePath(String absolutePath) {
        mAbsolutePath = absolutePath;
    }

    public void setUriFile(Uri uriFile) {
        mUriFile = uriFile;
    }
}
