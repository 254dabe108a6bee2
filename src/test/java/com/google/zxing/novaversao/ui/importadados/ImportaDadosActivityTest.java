/*
 * Drives the data-import screen end to end under Robolectric, against a ServidorColetor started
 * for each test, a Room database opened by name, and the BSPrefsColetor preferences. setUp writes
 * a 1200-line EAN CSV and a zip holding base.csv into a temporary folder and hands both to the
 * server. The tests click buttons, answer MaterialDialogs found through dialogo, and then poll
 * with aguarda until the counter in textView27 or the database shows the work done on other
 * threads. tearDown stops the server and closes the database after each test.
 */
package com.google.zxing.novaversao.ui.importadados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.room.Room;

import com.afollestad.materialdialogs.DialogAction;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.MainActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.novaversao.db.AppDatabase;
import com.google.zxing.novaversao.db.ean.EanModelDB;
import com.google.zxing.novaversao.ui.importadados.dialog.DialogInfoCSVActivity;
import com.google.zxing.novaversao.ui.servidor.ConfiguraServidorActivity;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.history.ProdutoManager;
import com.lanneno.stubserver.ServidorColetor;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImportaDadosActivityTest {

    /**
     * JUnit gives each test a fresh directory and deletes it afterwards, so every file the server
     * serves is rebuilt in setUp.
     */
    @Rule
    public TemporaryFolder mPasta = new TemporaryFolder();

    private ServidorColetor mServidor;
    private AppDatabase mDb;

    @Before
    public void setUp() throws Exception {
        File eans = mPasta.newFile("ean.csv");
        StringBuilder linhas = new StringBuilder();
        // Line i has the form "10,P,789<1000000000+i>,,,i,ITEM i". For i = 1 the code column is
        // 7891000000001, so the 1200 lines carry 1200 distinct 13-digit codes, and the server
        // import must end with 1200 rows.
        for (int i = 1; i <= 1200; i++) linhas.append("10,P,789").append(1000000000 + i).append(",,,").append(i).append(",ITEM ").append(i).append('\n');
        Files.write(eans.toPath(), linhas.toString().getBytes(StandardCharsets.UTF_8));
        // This folder is handed to the server as its file directory, so base.zip becomes reachable
        // at the path /base.zip used by baixaEImportaABaseDeProdutos.
        File arquivos = mPasta.newFolder("arquivos");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(arquivos, "base.zip")))) {
            zip.putNextEntry(new ZipEntry("base.csv"));
            // Two product lines are written, which is why the download test expects "Produtos
            // adicionados: 2" and can look up LAPIS by 7890000000024.
            zip.write("7890000000017,,,,CANETA AZUL,,,,3,2.50,1.99,BIC,1,U\n7890000000024,,,,LAPIS,,,,10,1.00,0.80,FABER,1,U\n".getBytes(StandardCharsets.UTF_8));
        }
        // Tests never hard-code an address: they read getHost and getPort back from the started
        // server. The list holds "1", the same company code that configuraServidor stores.
        mServidor = new ServidorColetor(0, Collections.singletonList("1"), eans, arquivos).start();
        // The assertions read back rows that the screen wrote, so this handle opens the database
        // under the name "coletor_virtual". allowMainThreadQueries lets the direct insertAll and
        // the blocking reads run on the test thread.
        mDb = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "coletor_virtual").allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        mServidor.stop();
        mDb.close();
    }

    @Test
    public void importaABaseEanDoServidor() {
        // The server preferences must be stored before the screen opens, or the positive choice
        // leads to the server-setup prompt instead.
        configuraServidor();
        ImportaDadosActivity activity = abreDoMenu();

        activity.findViewById(R.id.button7).performClick();
        dialogo(activity, R.string.context_import_ean).getActionButton(DialogAction.POSITIVE).performClick();

        // The test waits for both the grouped counter "1.200" and the cleared sync flag. Checking
        // the table as soon as the counter changed could race the final insert.
        aguarda(() -> "1.200".contentEquals(((TextView) activity.findViewById(R.id.textView27)).getText())
                && !new BSPrefsColetor().isSincronizandoEan());
        // lastID equal to 1200 shows that every generated line became a row.
        assertEquals(1200, (int) mDb.eanDao().lastID().blockingGet());
    }

    @Test
    public void oMesmoBotaoParaAImportacao() {
        configuraServidor();
        ImportaDadosActivity activity = Robolectric.buildActivity(ImportaDadosActivity.class).setup().get();
        activity.findViewById(R.id.button7).performClick();
        dialogo(activity, R.string.context_import_ean).getActionButton(DialogAction.POSITIVE).performClick();

        activity.findViewById(R.id.button7).performClick();

        aguarda(() -> "500".contentEquals(((TextView) activity.findViewById(R.id.textView27)).getText()));
        assertEquals("Importar", ((TextView) activity.findViewById(R.id.button7)).getText().toString());
        assertEquals(500, (int) mDb.eanDao().lastID().blockingGet());
    }

    @Test
    public void semServidorConfiguradoLevaATelaDoServidor() {
        ImportaDadosActivity activity = Robolectric.buildActivity(ImportaDadosActivity.class).setup().get();
        activity.findViewById(R.id.button7).performClick();
        dialogo(activity, R.string.context_import_ean).getActionButton(DialogAction.POSITIVE).performClick();
        dialogo(activity, R.string.content_serv_configurado).getActionButton(DialogAction.POSITIVE).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfiguraServidorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("IMPORTA_DADOS", intent.getStringExtra(ConfiguraServidorActivity.EXTRA_RESULT_ACTIVITY));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void importaEansDeUmArquivoCsv() throws Exception {
        ImportaDadosActivity activity = abreDoMenu();
        activity.findViewById(R.id.button7).performClick();
        dialogo(activity, R.string.context_import_ean).getActionButton(DialogAction.NEGATIVE).performClick();

        Intent instrucoes = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DialogInfoCSVActivity.class.getName(), instrucoes.getComponent().getClassName());
        DialogInfoCSVActivity dialogCsv = Robolectric.buildActivity(DialogInfoCSVActivity.class, instrucoes).setup().get();
        dialogCsv.findViewById(R.id.button4).performClick();
        assertTrue(dialogCsv.isFinishing());
        // Robolectric does not pass results between separately built activities, so the
        // instructions screen's result code and intent are fed to the import screen by hand.
        shadowOf(activity).receiveResult(instrucoes, shadowOf(dialogCsv).getResultCode(), shadowOf(dialogCsv).getResultIntent());

        Intent seletor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, seletor.getAction());
        // The file is written as the instructions say: their example line.
        File csv = mPasta.newFile("eans.csv");
        // A single line is written, so a finished import shows the counter "1".
        Files.write(csv.toPath(), Arrays.asList(((TextView) dialogCsv.findViewById(R.id.textView17)).getText().toString()));
        shadowOf(activity).receiveResult(seletor, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));

        aguarda(() -> "1".contentEquals(((TextView) activity.findViewById(R.id.textView27)).getText()));
        // The off-line validation of the scanning screen finds the EAN by this query.
        assertEquals("Produto exemplo", mDb.eanDao().loadEanByCodigo("7891234567895").blockingGet().descricao);
    }

    @Test
    public void arquivoQueNaoEhCsvEhRecusado() throws Exception {
        ImportaDadosActivity activity = Robolectric.buildActivity(ImportaDadosActivity.class).setup().get();
        File txt = mPasta.newFile("eans.txt");
        Files.write(txt.toPath(), Collections.singletonList("1001,P,7891000100103,A1,,000001,CAMISETA P"));

        activity.getViewModel().onActivityResult(ImportaDadosViewModel.REQUEST_PADRAO_CSV, Activity.RESULT_OK,
                new Intent().putExtra("ACTION_BUTTON", 1));
        Intent seletor = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(seletor, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(txt)));

        dialogo(activity, R.string.erro_formato_invalido_csv);
        // Zero rows confirm that nothing was imported before the error dialog appeared.
        assertEquals(0, (int) mDb.eanDao().lastID().blockingGet());
    }

    @Test
    public void limpaATabelaEanAposConfirmar() {
        mDb.eanDao().insertAll(Arrays.asList(new EanModelDB("1001", "P", "7891000100103", null, null, "1", "CAMISETA P")));
        new BSPrefsColetor().setTotalEanDb(1);
        ImportaDadosActivity activity = abreDoMenu();
        assertEquals("1", ((TextView) activity.findViewById(R.id.textView27)).getText().toString());

        activity.findViewById(R.id.button2).performClick();
        dialogo(activity, R.string.title_confirm_limpa_ean_bd).getActionButton(DialogAction.POSITIVE).performClick();

        aguarda(() -> "0".contentEquals(((TextView) activity.findViewById(R.id.textView27)).getText()));
        assertEquals(0, (int) mDb.eanDao().lastID().blockingGet());
        assertEquals(0, new BSPrefsColetor().getTotalEanDb());
    }

    @Test
    public void baixaEImportaABaseDeProdutos() {
        ImportaDadosActivity activity = abreDoMenu();
        ((EditText) activity.findViewById(R.id.editText2)).setText("http://" + mServidor.getHost() + ":" + mServidor.getPort() + "/base.zip");
        activity.findViewById(R.id.button10).performClick();

        MaterialDialog resumo = dialogo(activity, "Importação Concluída.\nProdutos adicionados: 2");
        assertNotNull(resumo);
        // The product read back through ProdutoManager is the second line of the zip, so the check
        // covers the whole file and not only its first line.
        assertEquals("LAPIS", new ProdutoManager(activity).getProdutoByCodigo("7890000000024").getDescricao1());
    }

    @Test
    public void umArquivoQueNaoEhZipNaoEhDadoComoImportado() throws Exception {
        // A plain-text base.csv is placed beside base.zip and requested directly. The screen must
        // answer with the "not found inside the zip" error rather than a success summary.
        Files.write(new File(mPasta.getRoot(), "arquivos/base.csv").toPath(), "7890000000031,,,,BORRACHA\n".getBytes(StandardCharsets.UTF_8));
        ImportaDadosActivity activity = abreDoMenu();
        ((EditText) activity.findViewById(R.id.editText2)).setText("http://" + mServidor.getHost() + ":" + mServidor.getPort() + "/base.csv");
        activity.findViewById(R.id.button10).performClick();

        assertNotNull(dialogo(activity, "Arquivo da base não localizado dentro do zip"));
    }

    /** Opens the import screen as the main screen's drawer entry does. */
    private static ImportaDadosActivity abreDoMenu() {
        // The import screen is built from the intent that the drawer action actually started, so
        // any extras the menu adds reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_importar_dados, 0);
        return Robolectric.buildActivity(ImportaDadosActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Stores host, port (as text) and company "1", the values that the screen's server import
     * reads. The port is known only after setUp starts the server.
     */
    private void configuraServidor() {
        BSPrefsColetor prefs = new BSPrefsColetor();
        prefs.setPrefsUrlServidor(mServidor.getHost());
        prefs.setPrefsPortaServidor(String.valueOf(mServidor.getPort()));
        prefs.setPrefsCodigoEmpresa("1");
    }

    /**
     * Resolves the string resource, then searches by its text.
     */
    private static MaterialDialog dialogo(Activity activity, int mensagem) {
        return dialogo(activity, activity.getString(mensagem));
    }

    /** The latest shown dialog whose title or text holds the given text, once the main looper has run it. */
    private static MaterialDialog dialogo(Activity activity, String texto) {
        // A one-element array carries the match out of the lambda, because captured locals must be
        // effectively final.
        MaterialDialog[] achado = new MaterialDialog[1];
        aguarda(() -> {
            List<Dialog> dialogos = ShadowDialog.getShownDialogs();
            // The search runs from newest to oldest and skips dialogs no longer showing, so an
            // older dialog with the same text cannot be returned.
            for (int i = dialogos.size() - 1; i >= 0; i--) {
                Dialog d = dialogos.get(i);
                if (d instanceof MaterialDialog && d.isShowing() && contem((MaterialDialog) d, texto)) {
                    achado[0] = (MaterialDialog) d;
                    return true;
                }
            }
            return false;
        });
        // The result is never null here, because aguarda throws when no match turns up.
        return achado[0];
    }

    private static boolean contem(MaterialDialog d, String texto) {
        // The text only has to appear inside the content or title. Either view may be null, and is
        // then ignored.
        return (d.getContentView() != null && d.getContentView().getText().toString().contains(texto))
                || (d.getTitleView() != null && d.getTitleView().getText().toString().contains(texto));
    }

    /** Runs the main looper until the condition holds: the server and the database answer on other threads. */
    private static void aguarda(BooleanSupplier condicao) {
        // 500 rounds with a 20 ms sleep give a wait of roughly 10 seconds, plus looper time,
        // before the test fails.
        for (int i = 0; i < 500; i++) {
            // Pending main-looper tasks run first, so callbacks posted from background threads
            // have reached the views before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condicao.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption turns into a failed test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condição não atendida");
    }
}
