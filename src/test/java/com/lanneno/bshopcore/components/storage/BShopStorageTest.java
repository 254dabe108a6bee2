/*
 * Checks the storage helper's zip and unzip on the app's cache folder. It covers a round trip of
 * one file's bytes, zipping a file that does not exist, and unzipping a file that is not an
 * archive. Each test writes its own files.
 */
package com.lanneno.bshopcore.components.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BShopStorageTest {

    @Test
    public void zipThenUnzipWritesTheEntryToThePathAsked() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File db = new File(dir, "coletas.db");
        // Non-ASCII text makes the byte comparison catch any change of encoding along the way.
        byte[] conteudo = "conteúdo da base".getBytes(StandardCharsets.UTF_8);
        Files.write(db.toPath(), conteudo);
        // The archive, the source and the restored file all have different names. This shows that
        // unzip writes to the path it is given, whatever name the entry has inside the archive.
        File zip = new File(dir, "coletas_db_1.bcv");

        BShopStorage.zipFile(db, zip);
        File restaurado = new File(dir, "restaurado.db");

        assertTrue(BShopStorage.unzip(zip, restaurado));
        assertArrayEquals(conteudo, Files.readAllBytes(restaurado.toPath()));
    }

    @Test(expected = IOException.class)
    public void zipOfAMissingFileFails() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Zipping a source that does not exist has to raise an IOException.
        BShopStorage.zipFile(new File(dir, "nenhuma.db"), new File(dir, "nenhuma.zip"));
    }

    @Test
    public void unzipOfAFileThatIsNoArchiveFails() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File texto = new File(dir, "base.csv");
        Files.write(texto.toPath(), "1;2;3".getBytes(StandardCharsets.UTF_8));

        // A plain CSV is not an archive. Unzip reports this by returning false instead of
        // throwing.
        assertFalse(BShopStorage.unzip(texto, new File(dir, "saida.csv")));
    }
}
