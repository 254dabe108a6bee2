/*
 * Observable UI state for the backup screen, bound through data binding. It holds the database
 * path, the last backup's directory and formatted date, and a flag that says whether the
 * last-backup details are shown.
 */
package com.google.zxing.novaversao.ui.backup;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.lanneno.bshopcore.utils.DateUtils;

import java.io.File;

public class BackupView {

    public final ObservableField<String> dataBaseLocation = new ObservableField<>("");
    public final ObservableField<String> diretorioUltimoBackup = new ObservableField<>("");
    /**
     * Stays false until a non-empty directory is set.
     */
    public final ObservableField<Boolean> exibeUltimoBackup = new ObservableField<>(false);
    public final ObservableField<String> dataUltimoBackup = new ObservableField<>("");

    public BackupView() {
    }

    public void setDatabaseLocation(File path) {
        dataBaseLocation.set(path.getAbsolutePath());
    }

    public void setDiretorioUltimoBackupString(String diretorio) {
        // The flag is derived from the same string, so null or an empty value hides the
        // last-backup section.
        exibeUltimoBackup.set(!TextUtils.isEmpty(diretorio));
        this.diretorioUltimoBackup.set(diretorio);
    }

    public void setDataUltimoBackup(long dataHoraMillis) {
        // Zero or negative millis, for example 0, leave the previous text in place; that text
        // starts out empty.
        if (dataHoraMillis > 0) {
            String dataHoraString = DateUtils.convertToString(dataHoraMillis);
            this.dataUltimoBackup.set(dataHoraString);
        }
    }
}
