/*
 * Drives MainActivity's collection list as a user would. Each test calls inicia, which builds the
 * activity and a ColetaManager on the same storage, then seeds collections with semeia, reloads
 * the list and works rows, dialogs, the drawer menu and the floating button. The shadow activity's
 * queue gives back the screens the main screen would start, and receiveResult feeds answers in, so
 * those screens never run. linha measures and lays out the ListView on every call, because the
 * list only creates its row views during layout.
 */
package com.google.zxing;

import static com.google.zxing.Toques.deslizaLinha;
import static com.google.zxing.Toques.toca;
import static com.google.zxing.Toques.xNaTela;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.android.material.navigation.NavigationView;
import com.google.zxing.novaversao.ui.backup.BackupActivity;
import com.google.zxing.novaversao.ui.coletarfid.ColetaRfidActivity;
import com.google.zxing.novaversao.ui.importadados.ImportaDadosActivity;
import com.google.zxing.novaversao.ui.servidor.ConfiguraServidorActivity;
import com.google.zxing.novaversao.ui.subscription.SubscriptionActivity;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.coletorvirtual.PreferencesActivity;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.ScanActivity;
import com.lanneno.coletorvirtual.database.model.Coleta;
import com.lanneno.coletorvirtual.history.ColetaManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by inicia. Every helper below reads this field, so each test must call inicia first.
     */
    private MainActivity activity;
    private ColetaManager coletas;

    /**
     * FileProvider keeps the folder roots it resolved in a static cache. Without clearing it,
     * sharing in this test would resolve against an earlier test's files folder.
     */
    @Before
    public void esqueceAsRaizesDoFileProvider() throws Exception {
        EstadoEntreTestes.esqueceAsPastasDoFileProvider();
    }

    private MainActivity inicia() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        coletas = new ColetaManager(activity);
        return activity;
    }

    /**
     * Adds one item per quantity, with code "789" plus that quantity. For example, semeia(..., 3,
     * 2) adds "7893" x3 and "7892" x2, so the row shows 5. The minute of idle lets delayed work
     * posted to the main looper run before the test goes on.
     */
    private long semeia(String descricao, int tipo, int... quantidades) {
        long id = coletas.addColeta(descricao, 0, tipo);
        for (int qtd : quantidades) {
            coletas.manualAddHistoryItem(id, "789" + qtd, qtd, false, 0);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        return id;
    }

    /**
     * getChildAt indexes visible children. That equals the adapter position only while the list is
     * scrolled to its top, which holds for the few rows these tests seed.
     */
    private View linha(int posicao) {
        ListView lista = activity.findViewById(R.id.lvColetas);
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1080, 1920);
        return lista.getChildAt(posicao);
    }

    private String texto(View linha, int id) {
        return ((TextView) linha.findViewById(id)).getText().toString();
    }

    /**
     * The idle after the click runs the work the dialog posts to the main looper, so asserts see
     * the result of the click.
     */
    private void clica(AlertDialog dialog, int botao) {
        dialog.getButton(botao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog ultimoDialogo() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the first EditText in a depth-first search, or null if there is none. This finds an
     * input field in a dialog when its id is not known here.
     */
    private EditText campo(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText campo = campo(((ViewGroup) view).getChildAt(i));
            if (campo != null) {
                return campo;
            }
        }
        return null;
    }

    /**
     * performIdentifierAction runs the drawer item's action as a tap would, without opening the
     * drawer.
     */
    private void menu(int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Newest first: Recebimento, added last and with no items, is at row 0 and reads "Vazio".
     * Inventário's 3 + 2 show as "5 Iten(s)".
     */
    @Test
    public void listaAsColetasDaMaisNovaParaAMaisAntiga() {
        inicia();
        semeia("Inventário", Coleta.TIPO_COLETA_NORMAL, 3, 2);
        semeia("Recebimento", Coleta.TIPO_COLETA_NORMAL);
        activity.reloadListaDeColetas();

        assertEquals("Recebimento", texto(linha(0), R.id.history_coleta_detail));
        assertEquals("Vazio", texto(linha(0), R.id.history_coleta_title_qtd));
        assertEquals("Inventário", texto(linha(1), R.id.history_coleta_detail));
        assertEquals("5 Iten(s)", texto(linha(1), R.id.history_coleta_title_qtd));
    }

    /**
     * Choosing the RFID radio button decides both the type stored on the new collection and the
     * screen that opens next.
     */
    @Test
    public void oFabCriaAColetaComSeuGrupoEAbreATelaDoTipo() {
        inicia();
        activity.findViewById(R.id.fab).performClick();
        AlertDialog dialogo = ultimoDialogo();
        ((EditText) dialogo.findViewById(R.id.edtDescricaoColeta)).setText("Balanço");
        dialogo.findViewById(R.id.rbRfid).performClick();
        clica(dialogo, DialogInterface.BUTTON_POSITIVE);

        // getNextStartedActivity takes the intent off the queue, so each started intent can be
        // read once only.
        Intent aberta = shadowOf(activity).getNextStartedActivity();
        assertEquals(ColetaRfidActivity.class.getName(), aberta.getComponent().getClassName());
        // -1 is only a default for a missing extra. A missing id would make getColeta fail the
        // asserts below.
        long id = aberta.getLongExtra("idColeta", -1);
        Coleta criada = coletas.getColeta(id);
        assertEquals("Balanço", criada.getDescricao());
        assertEquals(Coleta.TIPO_COLETA_RFID, criada.getTpColeta());
        // The new collection is at row 0 at once, so creating it also reloads the list.
        assertEquals("Balanço", texto(linha(0), R.id.history_coleta_detail));
    }

    @Test
    public void tocarAbreAColetaEAVoltaRecarregaAQuantidade() {
        inicia();
        long id = semeia("Loja", Coleta.TIPO_COLETA_NORMAL);
        activity.reloadListaDeColetas();

        linha(0).performClick();
        Intent aberta = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), aberta.getComponent().getClassName());
        assertEquals(id, aberta.getLongExtra("idColeta", -1));

        // The item is written straight to storage while the scan screen counts as open. The row
        // shows it only because receiveResult (request 1, with RESULT_COUNT_COLETAS) makes the
        // main screen reload the list.
        coletas.manualAddHistoryItem(id, "7891", 4, false, 0);
        shadowOf(activity).receiveResult(aberta, 1, new Intent().putExtra("RESULT_COUNT_COLETAS", 1));
        assertEquals("4 Iten(s)", texto(linha(0), R.id.history_coleta_title_qtd));
    }

    @Test
    public void tocarNaLinhaDeslizadaDesfazAExclusao() {
        inicia();
        semeia("A", Coleta.TIPO_COLETA_NORMAL);
        semeia("B", Coleta.TIPO_COLETA_NORMAL);
        long id = semeia("C", Coleta.TIPO_COLETA_NORMAL);
        activity.reloadListaDeColetas();
        // Here the list is not laid out by hand. Idling lets the window's own layout run, so rows
        // sit at real screen positions, as the touch helpers need.
        shadowOf(Looper.getMainLooper()).idle();

        View deslizada = ((ListView) activity.findViewById(R.id.lvColetas)).getChildAt(0);
        View titulo = deslizada.findViewById(R.id.history_coleta_title);
        int tituloX = xNaTela(titulo);
        float[] centro = deslizaLinha(activity, deslizada);
        // The title moving right shows the row slid in answer to the swipe.
        assertTrue(xNaTela(titulo) > tituloX);

        toca(activity, centro);
        // Five seconds of looper time let any delayed work from the swipe run out. The asserts
        // then show that the first tap undid the swipe: nothing opened, no dialog, title back in
        // place, collection still stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(tituloX, xNaTela(titulo));
        assertNotNull(coletas.getColeta(id));

        // A second tap on the same point, now on a row that is no longer slid, opens the
        // collection as a normal tap does.
        toca(activity, centro);
        assertEquals(id, shadowOf(activity).getNextStartedActivity().getLongExtra("idColeta", -1));
    }

    /**
     * Deleting one collection removes its items too: GetColetaItems with true returns nothing for
     * the deleted id.
     */
    @Test
    public void excluirUmaColetaPedeConfirmacaoEApagaSeusItens() {
        inicia();
        long id = semeia("Loja", Coleta.TIPO_COLETA_NORMAL, 2);
        activity.reloadListaDeColetas();

        linha(0).findViewById(R.id.btn_excluir).performClick();
        clica(ultimoDialogo(), DialogInterface.BUTTON_POSITIVE);

        assertEquals(0, ((ListView) activity.findViewById(R.id.lvColetas)).getCount());
        assertNull(coletas.getColeta(id));
        assertTrue(coletas.GetColetaItems(id, true).isEmpty());
    }

    /**
     * With newest first, rows 0 and 2 are C and A, so after the confirmation only B should remain.
     */
    @Test
    public void excluirVariasApagaAsSelecionadas() {
        inicia();
        semeia("A", Coleta.TIPO_COLETA_NORMAL);
        semeia("B", Coleta.TIPO_COLETA_NORMAL);
        semeia("C", Coleta.TIPO_COLETA_NORMAL);
        activity.reloadListaDeColetas();

        menu(R.id.nav_excluir_multiplos);
        linha(0).performClick();
        linha(2).performClick();
        // A selected row keeps its own colour after the list lays its rows out again.
        assertNotEquals(((ColorDrawable) linha(1).getBackground().getCurrent()).getColor(),
                ((ColorDrawable) linha(0).getBackground().getCurrent()).getColor());
        // A row view the list recycles for another item shows that item's own state.
        ListView lista = activity.findViewById(R.id.lvColetas);
        // A null convertView makes the adapter build a new row for position 0. Passing that row
        // back for position 1 checks that the activated state is set again for each item and not
        // kept from the earlier one.
        View reciclada = lista.getAdapter().getView(0, null, lista);
        assertTrue(reciclada.isActivated());
        assertFalse(lista.getAdapter().getView(1, reciclada, lista).isActivated());
        activity.findViewById(R.id.button14).performClick();
        clica(ultimoDialogo(), DialogInterface.BUTTON_POSITIVE);

        assertEquals(1, coletas.getColetas(true).size());
        assertEquals("B", texto(linha(0), R.id.history_coleta_detail));
        // The row's own delete button is visible again, so the multi-select mode ended with the
        // deletion.
        assertEquals(View.VISIBLE, linha(0).findViewById(R.id.btn_excluir).getVisibility());
    }

    /**
     * Export with several collections selected: the button opens TipoColetaActivity to pick a
     * layout, a result carrying a layout id under "Tipo" brings up a dialog with an input field,
     * and confirming shares the zip through a chooser.
     */
    @Test
    public void exportarVariasGeraOZipECompartilha() throws Exception {
        inicia();
        semeia("Loja 1", Coleta.TIPO_COLETA_NORMAL, 3);
        semeia("Loja 2", Coleta.TIPO_COLETA_NORMAL, 5);
        activity.reloadListaDeColetas();

        menu(R.id.nav_exportar_multiplos);
        linha(0).performClick();
        linha(1).performClick();
        activity.findViewById(R.id.button14).performClick();
        Intent layout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TipoColetaActivity.class.getName(), layout.getComponent().getClassName());

        // Result code 2 with a layout id under "Tipo" is the same shape as the picker's own answer
        // in TipoColetaActivityTest.
        shadowOf(activity).receiveResult(layout, 2, new Intent().putExtra("Tipo", 2L));
        AlertDialog extra = ultimoDialogo();
        campo(extra.getWindow().getDecorView()).setText("12");
        clica(extra, DialogInterface.BUTTON_POSITIVE);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, envio.getAction());
        File pasta = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "BShopStorage");
        // zips[0] expects the export to have written exactly one matching zip into this test's new
        // folder.
        File[] zips = pasta.listFiles((d, nome) -> nome.startsWith("coletas_") && nome.endsWith(".zip"));
        Set<String> arquivos = new TreeSet<>();
        try (ZipFile zip = new ZipFile(zips[0])) {
            // Names carry date and layout (detailed names are the default).
            zip.stream().forEach(entrada -> arquivos.add(entrada.getName().split("_\\d\\d_")[0]));
        }
        // Splitting on "_" plus two digits plus "_" keeps only the collection name. "Loja 1"
        // appears as "Loja_1", and the TreeSet sorts the two names.
        assertEquals("[Loja_1, Loja_2]", arquivos.toString());
    }

    /**
     * Tapping the same row twice selects and then deselects it, which brings the counter back to
     * "Nenhuma coleta selecionada". The export button then starts nothing.
     */
    @Test
    public void semColetaSelecionadaOExportarNaoPedeLayout() {
        inicia();
        semeia("A", Coleta.TIPO_COLETA_NORMAL);
        activity.reloadListaDeColetas();

        menu(R.id.nav_exportar_multiplos);
        linha(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 coleta selecionada", ((TextView) activity.findViewById(R.id.textView40)).getText().toString());
        linha(0).performClick();
        activity.findViewById(R.id.button14).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Nenhuma coleta selecionada", ((TextView) activity.findViewById(R.id.textView40)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The debug item is added through addColetaItem with a ScanResult marked allowedByDebugMode.
     * The refusal comes only after a layout is picked, as a toast, and no share is started.
     */
    @Test
    public void exportarColetaComItemDeModoDebugERecusado() {
        inicia();
        long id = semeia("Teste", Coleta.TIPO_COLETA_NORMAL);
        ScanResult debug = new ScanResult();
        debug.setScannedCode("123");
        debug.setAllowedByDebugMode(true);
        coletas.addColetaItem(id, debug, 1, false, 0);
        activity.reloadListaDeColetas();

        menu(R.id.nav_exportar_multiplos);
        linha(0).performClick();
        activity.findViewById(R.id.button14).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 2, new Intent().putExtra("Tipo", 7L));

        assertEquals("Essa coleta contém itens bipados em modo Debug/Testes. Não é permitido exporta-la.",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void exportarUmaEnviarOLogELimparTodas() {
        inicia();
        semeia("NF 1/2", Coleta.TIPO_COLETA_NORMAL, 2);
        activity.reloadListaDeColetas();

        linha(0).performLongClick();
        // performItemClick picks a row of the dialog's option list by position: 0 exports and 1,
        // further down, sends the log.
        ultimoDialogo().getListView().performItemClick(null, 0, 0);
        Intent layout = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(layout, 2, new Intent().putExtra("Tipo", 7L));
        // The share chooser's title shows which of the two options ran.
        assertEquals("Enviar Coleta", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TITLE));

        linha(0).performLongClick();
        ultimoDialogo().getListView().performItemClick(null, 1, 1);
        assertEquals("Enviar LOG de Coleta", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TITLE));

        menu(R.id.nav_limpar_coletas);
        // The drawer's clear-all also asks for a confirmation before every collection goes.
        clica(ultimoDialogo(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(coletas.getColetas(true).isEmpty());
    }

    /**
     * Each drawer item is paired by index with the screen it should open, so the two arrays must
     * keep the same length and order.
     */
    @Test
    public void oMenuAbreCadaTela() {
        inicia();
        int[] itens = {R.id.nav_layouts, R.id.nav_importar_dados, R.id.nav_configurar_servidor, R.id.nav_backup,
                R.id.nav_preferencias, R.id.nav_assinatura};
        Class<?>[] telas = {TipoColetaManagerActivity.class, ImportaDadosActivity.class, ConfiguraServidorActivity.class,
                BackupActivity.class, PreferencesActivity.class, SubscriptionActivity.class};
        for (int i = 0; i < itens.length; i++) {
            menu(itens[i]);
            assertEquals(telas[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(R.id.btnRemoveAds).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The flag is committed before inicia, so the activity already sees the subscription when it
     * is created.
     */
    @Test
    public void comAssinaturaAtivaSomemOAnuncioEOBotao() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean(BSPrefsColetor.PREFS_SUBSCRIPTION_ACTIVE, true).commit();
        inicia();

        assertEquals(View.GONE, activity.findViewById(R.id.btnRemoveAds).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adViewMainActivity).getVisibility());
    }
}
