/*
 * Exercises the backup screen opened from the main screen's drawer. "Fazer backup" opens a bottom
 * sheet of save options. "Compartilhar" writes a zip into the app's external documents folder and
 * offers it through a share chooser. "Salvar local" writes into a folder picked in the document
 * tree chooser, served by PastaDocumentosProvider. "Restaurar backup" asks for confirmation and
 * then reads a picked file. Every backup is checked to be a zip whose first entry, coletas.db,
 * holds exactly the bytes of the database file. The main activity controller is kept in a field so
 * restore tests can inspect and rebuild the main screen's list.
 */
package com.google.zxing.novaversao.ui.backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.zxing.EstadoEntreTestes;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.MainActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.database.model.Coleta;
import com.lanneno.coletorvirtual.history.ColetaManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.zip.ZipInputStream;

/**
 * The screen is reached as the user reaches it: main screen, drawer, "Backup".
 */
@RunWith(RobolectricTestRunner.class)
public class BackupActivityTest {

    /** Each test has its own files folder; FileProvider keeps the roots it resolved first. */
    @Before
    public void esqueceAsPastasDoFileProvider() throws Exception {
        // Runs before each test so the FileProvider roots resolved against an earlier test's
        // folders are not reused.
        EstadoEntreTestes.esqueceAsPastasDoFileProvider();
    }

    /**
     * Set by abre() and reassigned after a restore. naTelaPrincipal reads the list from whichever
     * main screen it currently holds.
     */
    private ActivityController<MainActivity> principal;

    private BackupActivity abre() {
        principal = Robolectric.buildActivity(MainActivity.class).setup();
        ((NavigationView) principal.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_backup, 0);
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class,
                shadowOf(principal.get()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** "Fazer backup" and then the sheet's row with this label. */
    private static void escolheOpcao(BackupActivity activity, String opcao) {
        // button12 opens the bottom sheet, which is found again by its fragment tag.
        activity.findViewById(R.id.button12).performClick();
        idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET_OPCOES_SALVAR");
        RecyclerView lista = sheet.getDialog().findViewById(R.id.rcvOpcoesSalvar);
        // A RecyclerView creates its row views only during layout. An exact width of 480 with an
        // unspecified height gives every row room to be bound, so each label can be compared.
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        lista.layout(0, 0, 480, lista.getMeasuredHeight());
        for (int i = 0; i < lista.getChildCount(); i++) {
            View linha = lista.getChildAt(i);
            // textView148 holds the row's label, compared with the option's visible text.
            if (opcao.equals(((TextView) linha.findViewById(R.id.textView148)).getText().toString())) {
                linha.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("sem a opção " + opcao);
    }

    /** Backs up through "Compartilhar" and returns the file's Uri handed to the share chooser. */
    private static Uri compartilhaBackup(BackupActivity activity) {
        escolheOpcao(activity, "Compartilhar");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser must wrap an ACTION_SEND_MULTIPLE intent carrying exactly one Uri, the
        // backup file.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, envio.getAction());
        ArrayList<Uri> arquivos = envio.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, arquivos.size());
        return arquivos.get(0);
    }

    private static byte[] conteudoDoZip(File zip) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            // getNextEntry positions the stream on the first entry, and readAllBytes then reads
            // only that entry's data.
            assertEquals("coletas.db", in.getNextEntry().getName());
            return in.readAllBytes();
        }
    }

    private static String textoDoDialogo() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    /** Whether the main screen's list shows the collection. */
    private boolean naTelaPrincipal(String descricao) {
        ListView lista = principal.get().findViewById(R.id.lvColetas);
        // Matches on each adapter item's description. The list is the one the main screen
        // currently shows and is not reloaded here.
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            if (descricao.equals(((Coleta) lista.getAdapter().getItem(i)).getDescricao())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void compartilharGravaOBackupNoBShopStorageEOfereceOEnvio() throws Exception {
        BackupActivity activity = abre();
        // A collection is added so the database file exists and has content to compare.
        new ColetaManager(activity).addColeta("Loja centro", 0, 1);

        Uri enviado = compartilhaBackup(activity);

        // The share option saves into a fixed folder under the app's external documents directory,
        // and the test expects exactly one file there.
        File[] backups = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "BShopStorage").listFiles();
        assertEquals(1, backups.length);
        // File names follow coletas_db_<digits>.bcv, and the shared Uri must point at that same
        // file.
        assertTrue(backups[0].getName().matches("coletas_db_\\d+\\.bcv"));
        assertEquals(backups[0].getName(), enviado.getLastPathSegment());
        assertArrayEquals(Files.readAllBytes(activity.getDatabasePath("coletas.db").toPath()), conteudoDoZip(backups[0]));
    }

    private static PastaDocumentosProvider registraPastas() {
        // DocumentsProvider refuses to attach unless it is exported, grants Uri permissions, and
        // uses MANAGE_DOCUMENTS for both read and write, so every one of these fields is set.
        ProviderInfo info = new ProviderInfo();
        info.authority = PastaDocumentosProvider.AUTORIDADE;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        return Robolectric.buildContentProvider(PastaDocumentosProvider.class).create(info).get();
    }

    /** "Salvar local" and the folder picked in the document tree chooser. */
    private static void salvaNaPasta(BackupActivity activity, String pasta) {
        escolheOpcao(activity, "Salvar local");
        // The request is a chooser wrapping ACTION_OPEN_DOCUMENT_TREE. The test answers it with a
        // tree Uri on the provider's authority for the given document id.
        ShadowActivity.IntentForResult pedido = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, ((Intent) pedido.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(activity).receiveResult(pedido.intent, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri(PastaDocumentosProvider.AUTORIDADE, pasta)));
        idle();
    }

    @Test
    public void salvarLocalGravaNaPastaEscolhidaEMostraOUltimoBackup() throws Exception {
        PastaDocumentosProvider pasta = registraPastas();
        BackupActivity activity = abre();
        new ColetaManager(activity).addColeta("Loja centro", 0, 1);
        // The card holding textView21 is the "last backup" card. It stays hidden until a save
        // succeeds.
        View cartaoUltimo = (View) activity.findViewById(R.id.textView21).getParent().getParent();
        assertEquals(View.GONE, cartaoUltimo.getVisibility());

        salvaNaPasta(activity, "primary:Backup");

        // The provider maps "primary:Backup" to a folder in the cache, so the written file can be
        // read back directly.
        File[] salvos = pasta.arquivo("primary:Backup").listFiles();
        assertEquals(1, salvos.length);
        assertArrayEquals(Files.readAllBytes(activity.getDatabasePath("coletas.db").toPath()), conteudoDoZip(salvos[0]));
        assertEquals("Arquivo salvo!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, cartaoUltimo.getVisibility());
        ViewGroup textos = (ViewGroup) activity.findViewById(R.id.textView21).getParent();
        // The second text in the card shows the folder part of the document id after "primary:",
        // followed by the file name.
        assertEquals("Backup/" + salvos[0].getName(), ((TextView) textos.getChildAt(1)).getText().toString());
        // The time of the last backup is shown as two-digit day and month, a four-digit year, and
        // hours, minutes and seconds.
        assertTrue(((TextView) activity.findViewById(R.id.textView38)).getText().toString().matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void pastaQueNaoAceitaGravacaoNaoContaComoBackup() {
        registraPastas();
        BackupActivity activity = abre();
        new ColetaManager(activity).addColeta("Loja centro", 0, 1);

        // The provider lets the document be created in this folder but refuses to open it for
        // writing. The save must fail with a toast, leave the card hidden and leave no dialog
        // showing.
        salvaNaPasta(activity, PastaDocumentosProvider.SOMENTE_LEITURA);

        assertEquals("Falha ao salvar arquivo!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ((View) activity.findViewById(R.id.textView21).getParent().getParent()).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** "Restaurar backup", its confirmation, and the file picked. */
    private static void restaura(BackupActivity activity, Uri arquivo) {
        // button11 starts the restore flow. Its warning dialog must be confirmed before the file
        // picker is requested.
        activity.findViewById(R.id.button11).performClick();
        idle();
        assertEquals(activity.getString(R.string.aviso_backup), textoDoDialogo());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult pedido = shadowOf(activity).getNextStartedActivityForResult();
        // The picker request is a chooser wrapping ACTION_GET_CONTENT, answered with the given
        // file Uri.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pedido.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(activity).receiveResult(pedido.intent, Activity.RESULT_OK, new Intent().setData(arquivo));
        idle();
    }

    @Test
    public void restaurarDepoisDeConfirmarTrazDeVoltaAColetaApagada() {
        BackupActivity activity = abre();
        ColetaManager coletas = new ColetaManager(activity);
        long id = coletas.addColeta("Depósito", 0, 1);
        Uri backup = compartilhaBackup(activity);
        // The collection is deleted after the backup and the list reloaded, proving it is gone
        // before the restore.
        coletas.deleteHistoryColeta((int) id);
        principal.get().reloadListaDeColetas();
        assertFalse(naTelaPrincipal("Depósito"));

        restaura(activity, backup);

        assertEquals(activity.getString(R.string.sucesso_restore_backup), textoDoDialogo());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
        // The main screen reloads its list when it is created (not yet when it comes back to the front).
        principal = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(naTelaPrincipal("Depósito"));
    }

    @Test
    public void restaurarArquivoQueNaoEBcvRecusaComAMensagem() throws Exception {
        BackupActivity activity = abre();
        File zip = new File(activity.getCacheDir(), "coletas.zip");
        // Three arbitrary bytes under a .zip name. The file is refused before its content is read,
        // with the invalid-backup message.
        Files.write(zip.toPath(), new byte[]{1, 2, 3});

        restaura(activity, Uri.fromFile(zip));

        assertEquals(activity.getString(R.string.erro_backup_invalido), textoDoDialogo());
    }

    @Test
    public void restaurarBcvQueNaoEZipAvisaAFalha() throws Exception {
        BackupActivity activity = abre();
        // The .bcv name passes the name check, but the content is not a zip, so the restore itself
        // fails with its own message.
        File falso = new File(activity.getCacheDir(), "coletas_db_1.bcv");
        Files.write(falso.toPath(), new byte[]{1, 2, 3});

        restaura(activity, Uri.fromFile(falso));

        assertEquals(activity.getString(R.string.erro_restore_backup), textoDoDialogo());
    }
}
