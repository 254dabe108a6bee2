/*
 * Drives the scanning screen end to end under Robolectric, beginning from how the main list opens
 * it. Each test seeds a collection through ColetaManager and taps it in MainActivity, so
 * ScanActivity is built from the very intent the main list sends. Input then comes as synthetic
 * NV21 preview frames pushed through the shadow camera's preview callback, as key events, as
 * dialog button clicks or as touches. Decoding happens off the main thread, so results are polled
 * with espera while the main looper is idled. Assertions compare stored rows (itens) with adapter
 * rows (linha), views, dialogs, played tones and spoken text.
 */
package com.lanneno.coletorvirtual;

import static com.google.zxing.Toques.deslizaLinha;
import static com.google.zxing.Toques.toca;
import static com.google.zxing.Toques.xNaTela;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ColetorPreview;
import com.google.zxing.MainActivity;
import com.google.zxing.Produto;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.google.zxing.oned.EAN13Writer;
import com.lanneno.coletorvirtual.camera.CameraManager;
import com.lanneno.coletorvirtual.database.model.Coleta;
import com.lanneno.coletorvirtual.database.model.ColetaItem;
import com.lanneno.coletorvirtual.history.ColetaManager;
import com.lanneno.coletorvirtual.history.ProdutoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToneGenerator;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The scanning screen, opened as the main list opens it (tap on a collection), with the camera
 * as Robolectric's ShadowCamera: frames hold an EAN-13 drawn with ZXing's writer and go through
 * the real decode thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /**
     * The code painted into camera frames and registered by cadastraCafe; tests expect the decoder
     * to hand it back unchanged as an EAN_13 read.
     */
    private static final String EAN = "7891234567895";

    private SharedPreferences prefs;
    private MainActivity main;
    private ColetaManager coletas;
    private ActivityController<ScanActivity> controller;
    private ScanActivity activity;
    /**
     * Id of the collection created by abreColeta; itens reads the stored rows through it.
     */
    private long idColeta;

    @Before
    public void setUp() {
        // Registers a back-facing camera at index 0 so the screen's CameraManager has a camera to
        // open under the shadow.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // setup runs create, start and resume, so the list can be clicked and the activity can
        // later receive the scanning screen's result.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tests seed and read collection rows through this manager, apart from what the screen's
        // adapter shows.
        coletas = new ColetaManager(main);
    }

    @After
    public void tearDown() {
        // Pausing lets ScanActivity run its pause path after each test; the null check covers a
        // test that fails before abreColeta builds the controller.
        if (controller != null) {
            controller.pause();
        }
    }

    /** Seeds a collection with these codes (oldest first), taps it in the main list, and lets the preview surface appear. */
    private void abreColeta(String... codigos) {
        // A fresh collection per test; the main list's adapter is read at position 0, which
        // assumes it is the first collection listed.
        idColeta = coletas.addColeta("Loja", 0, Coleta.TIPO_COLETA_NORMAL);
        for (String codigo : codigos) {
            // For example, seeds "111" then "222" get distinct, increasing stamps, so the screen
            // lists "222" first and "111" second.
            for (long agora = System.currentTimeMillis(); System.currentTimeMillis() == agora; ) {
                // rows are ordered by their wall-clock millisecond: no two seeds share one
            }
            // Each seed has quantity 1, which is why test a expects a total of 3.0 after two seeds
            // and one camera read.
            coletas.manualAddHistoryItem(idColeta, codigo, 1, false, 0);
        }
        // The main list is reloaded so its adapter includes the collection just added.
        main.reloadListaDeColetas();
        ListView lista = main.findViewById(R.id.lvColetas);
        // getView builds the row and performClick fires its listener; under Robolectric the
        // started activity is only recorded, and the next line retrieves its intent.
        lista.getAdapter().getView(0, null, lista).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Building from the captured intent gives ScanActivity the extras the main list put there.
        controller = Robolectric.buildActivity(ScanActivity.class, intent).setup();
        activity = controller.get();
        // The shadow surface is never created on its own, so each registered holder callback is
        // called by hand; without this the preview would not start the camera.
        SurfaceView surface = ((ColetorPreview) activity.findViewById(R.id.preview_view)).getSurfaceView();
        // Iterating over a copy keeps the loop valid if a callback adds or removes holder
        // callbacks while it runs.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(surface.getHolder());
        }
        // Runs whatever the surface callbacks posted to the main thread before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Camera camera() throws Exception {
        // Reflection reaches CameraManager's private camera field; it throws NoSuchFieldException
        // if that field is renamed.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(activity.getCameraManager());
    }

    /**
     * An NV21 preview frame. The screen is portrait, so the decoder turns the frame a quarter; the
     * code is drawn as the screen sees it, its bars over the rows from de to ate (fractions of the
     * height), or nothing when codigo is null.
     */
    private byte[] quadro(String codigo, double de, double ate) throws Exception {
        // The buffer is sized from the camera's own preview size so it matches what the preview
        // callback and decoder expect.
        Camera.Size size = camera().getParameters().getPreviewSize();
        int w = size.width;
        int h = size.height;
        // NV21 holds w*h luma bytes followed by w*h/2 interleaved chroma bytes; a 640×480 preview
        // gives 307200 + 153600 = 460800 bytes.
        byte[] data = new byte[w * h * 3 / 2];
        // White luma everywhere; with chroma at 128 (neutral) the blank frame is plain white.
        Arrays.fill(data, 0, w * h, (byte) 255);
        Arrays.fill(data, w * h, data.length, (byte) 128);
        if (codigo != null) {
            // One row is enough because every painted row repeats it; the requested width is five
            // eighths of h, the side that becomes the screen's width once turned (h = 480 asks for
            // 300).
            BitMatrix barras = new EAN13Writer().encode(codigo, BarcodeFormat.EAN_13, h * 5 / 8, 1);
            // Centres the bars across h: with h = 480 and 300 columns the margin is 90.
            int esquerda = (h - barras.getWidth()) / 2;
            // linha walks frame columns, which become screen rows after the turn; de 0.1 and ate
            // 0.9 at w = 640 cover columns 64 through 575.
            for (int linha = (int) (w * de); linha < w * ate; linha++) {
                for (int col = 0; col < barras.getWidth(); col++) {
                    if (barras.get(col, 0)) {
                        // Bar col lands at column linha of frame row h-1-esquerda-col, counted
                        // back from the last row, so after the decoder's quarter turn the bars run
                        // across the screen as the writer drew them.
                        data[linha + (h - 1 - esquerda - col) * w] = 0;
                    }
                }
            }
        }
        return data;
    }

    private void ligaLeitor() {
        // Only ACTION_DOWN is sent; tests rely on a down alone starting a read, and in the grouped
        // test each further read needs another call.
        activity.findViewById(R.id.btnScan).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private void mostra(byte[] quadro) throws Exception {
        // Hands the bytes to the preview callback the screen installed on the camera, the same
        // path a real frame takes.
        shadowOf(camera()).invokePreviewCallback(quadro);
    }

    /** The decode thread is a real thread: wait for its answer, running the screen's messages. */
    private static void espera(BooleanSupplier condicao) throws InterruptedException {
        // Up to 500 polls 10 ms apart, about five seconds plus idling time, before the final
        // assertion fails the test.
        for (int i = 0; i < 500 && !condicao.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condicao.getAsBoolean());
    }

    private List<ColetaItem> itens() {
        // Rows come back in the screen's order: seeds "111" then "222" give ["222", "111"], so
        // index 0 of itens and of linha name the same row.
        return coletas.GetColetaItems(idColeta, false);
    }

    private ColetaItem linha(int posicao) {
        // Reads what the screen's adapter holds, as opposed to itens, which reads storage.
        return (ColetaItem) ((ListView) activity.findViewById(R.id.lvHistory)).getAdapter().getItem(posicao);
    }

    private View vistaDaLinha(int posicao) {
        ListView lista = activity.findViewById(R.id.lvHistory);
        // ListView creates child views only when laid out, so the list is measured and placed at a
        // fixed 1080×1500 first.
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1080, 1500);
        // getChildAt counts visible children, so the index equals the adapter position only while
        // the list is scrolled to the top.
        return lista.getChildAt(posicao);
    }

    /**
     * Depth-first, pre-order search: returns the root itself if it matches, otherwise the first
     * match among its children in order, or null.
     */
    private static <T extends View> T primeiro(View raiz, Class<T> tipo) {
        if (tipo.isInstance(raiz)) {
            return tipo.cast(raiz);
        }
        if (raiz instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) raiz).getChildCount(); i++) {
                T achado = primeiro(((ViewGroup) raiz).getChildAt(i), tipo);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }

    private static String falado() {
        // Reads the last TextToSpeech instance created, so it reflects what the screen spoke last.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    private void digitaNoLeitor(String codigo) {
        for (char c : codigo.toCharArray()) {
            // Maps each digit to KEYCODE_0..KEYCODE_9 ("789" gives 7, 8, 9); any non-digit
            // character would produce a wrong key code. Only ACTION_UP events are sent.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + (c - '0')));
        }
        // ENTER ends the read; with an empty codigo it is the only key sent, which the screen
        // answers with its "try again" alert.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the product base check on, with EAN in the base. */
    private void cadastraCafe() {
        // apply updates the in-memory preferences at once, so the screen built afterwards sees the
        // check turned on.
        prefs.edit().putBoolean("preferences_verificar_base_produtos", true).apply();
        Produto produto = new Produto();
        produto.setCodigo1(EAN);
        produto.setDescricao1("Café torrado");
        produto.setDescricao4("café");
        produto.setMarca("Serra");
        // Descricao1 and marca make up the expected label "Café torrado (Serra)"; descricao4 is
        // what the tests expect to be spoken.
        new ProdutoManager(main).addProduto(produto);
    }

    // a. Open the collection: newest first; back answers 1 with the count and the main list shows it.
    @Test
    public void abreAColetaComOsItensMaisNovosPrimeiroEVoltaComAContagem() throws Exception {
        abreColeta("111", "222");
        assertEquals("222", linha(0).getScannedCode());
        assertEquals("111", linha(1).getScannedCode());

        ligaLeitor();
        mostra(quadro(EAN, 0.1, 0.9));
        // Two seeded rows plus this read give three.
        espera(() -> itens().size() == 3);

        activity.onBackPressed();
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("RESULT_COUNT_COLETAS", 0));
        // Delivers the scanning screen's result to main as onActivityResult would; the test then
        // expects the collection's quantity to read 3.0.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 1, shadowOf(activity).getResultIntent());
        assertEquals(3.0, ((Coleta) ((ListView) main.findViewById(R.id.lvColetas)).getAdapter().getItem(0)).getQtd(), 0.0);
    }

    // b. A camera frame with an EAN-13 becomes a row, with the beep; a blank frame adds nothing.
    @Test
    public void umQuadroDaCameraComCodigoViraUmaLinhaComBipe() throws Exception {
        abreColeta();
        ligaLeitor();
        mostra(quadro(null, 0, 0));
        // A blank frame must leave no near-detection behind before the real code is shown.
        espera(() -> activity.getLastAlmostDetectedScan() == null);
        mostra(quadro(EAN, 0.1, 0.9));
        espera(() -> itens().size() == 1);

        assertEquals(EAN, itens().get(0).getScannedCode());
        assertEquals("EAN_13", itens().get(0).getFormat());
        assertEquals(EAN, linha(0).getScannedCode());
        assertEquals(1, ((ListView) activity.findViewById(R.id.lvHistory)).getAdapter().getCount());
        // The beep is observed through ShadowToneGenerator's record of played tones.
        assertFalse(ShadowToneGenerator.getPlayedTones().isEmpty());
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("RESULT_COUNT_COLETAS", 0));
    }

    // Grouped mode: a second read of a product of the base adds one to its row, which keeps the description.
    @Test
    public void agrupadoSomaUmALinhaDoMesmoCodigo() throws Exception {
        // Grouped mode makes a repeated code add to its existing row instead of adding a new one.
        prefs.edit().putBoolean("preferences_play_agrupado", true).apply();
        cadastraCafe();
        abreColeta();
        ligaLeitor();
        mostra(quadro(EAN, 0.1, 0.9));
        espera(() -> itens().size() == 1);
        ligaLeitor(); // manual mode: one read per tap
        mostra(quadro(EAN, 0.1, 0.9));
        // The same row's quantity goes from 1 to 2, while the row count stays at one.
        espera(() -> itens().get(0).getQtd() == 2);
        assertEquals(1, itens().size());
        assertEquals("Café torrado (Serra)", linha(0).getDescricao());
    }

    // c. Product base: a known code shows and speaks its description.
    @Test
    public void produtoDaBaseMostraEFalaADescricao() throws Exception {
        cadastraCafe();
        abreColeta();
        ligaLeitor();
        mostra(quadro(EAN, 0.1, 0.9));
        espera(() -> itens().size() == 1);

        assertEquals("Café torrado (Serra)", linha(0).getDescricao());
        assertTrue(((TextView) activity.findViewById(R.id.txtBarcodeConfirmSmall)).getText().toString().contains("Café torrado (Serra)"));
        assertEquals("café", falado());
    }

    @Test
    public void codigoForaDaBaseERejeitadoEAceitoPeloPainelOfereceCadastrar() throws Exception {
        // The base check is on but nothing is registered, so the read is rejected instead of
        // stored.
        prefs.edit().putBoolean("preferences_verificar_base_produtos", true).apply();
        abreColeta();
        ligaLeitor();
        mostra(quadro(EAN, 0.1, 0.9));
        View painel = activity.findViewById(R.id.pnlRejectionInfo);
        espera(() -> painel.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) activity.findViewById(R.id.txtRejectionInfo)).getText().toString().contains("Produto não encontrado na base"));
        assertTrue(itens().isEmpty());

        // Tapping the rejection panel opens the visual confirmation; its positive button stores
        // the row, then a second dialog offers to register the product.
        painel.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // Confirmação Visual
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EAN, itens().get(0).getScannedCode());

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // Adicionar Produto na Base
        shadowOf(Looper.getMainLooper()).idle();
        Dialog formulario = ShadowDialog.getLatestDialog();
        // The first EditText found in the form is taken as the description field, saved as
        // descricao1.
        primeiro(formulario.getWindow().getDecorView(), EditText.class).setText("Açúcar");
        ((androidx.appcompat.app.AlertDialog) formulario).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Açúcar", new ProdutoManager(main).getProdutoByCodigo(EAN).getDescricao1());
    }

    @Test
    public void caracteresForaDosValidosRejeitam() throws Exception {
        // Valid characters leave out 9, and the EAN contains 9s, so the rejection text names that
        // character.
        prefs.edit().putString(BSPrefsColetor.PREFS_VALID_CHARS, "012345678").apply();
        abreColeta();
        ligaLeitor();
        mostra(quadro(EAN, 0.1, 0.9));
        View painel = activity.findViewById(R.id.pnlRejectionInfo);
        espera(() -> painel.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) activity.findViewById(R.id.txtRejectionInfo)).getText().toString().contains("Caracteres inválidos: 9"));
    }

    // c. A near-detection (the code only in a thin band: the shifted reads miss it) lasting over 2 s offers manual
    // confirmation; the confirmed row carries the product of the base.
    @Test
    public void quaseDeteccaoMostraOPainelDeConfirmacaoManual() throws Exception {
        cadastraCafe();
        abreColeta();
        ligaLeitor();
        // A band of 6% of w (columns 300 to 339 at w = 640) is narrow enough to give only a
        // near-detection.
        mostra(quadro(EAN, 0.47, 0.53));
        espera(() -> activity.getLastAlmostDetectedScan() != null);
        Thread.sleep(2100); // the panel waits for near-detections lasting over 2 s (wall clock)
        mostra(quadro(EAN, 0.47, 0.53));
        View painel = activity.findViewById(R.id.pnlConfirmacaoManual);
        // The second frame, after the wait, is what brings up the manual confirmation panel.
        espera(() -> painel.getVisibility() == View.VISIBLE);
        assertTrue(itens().isEmpty());

        painel.performClick();
        // Confirming stores the row, and the product base still supplies its description.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EAN, itens().get(0).getScannedCode());
        assertEquals("Café torrado (Serra)", linha(0).getDescricao());
    }

    // d. Typed code and keyboard-wedge scanner.
    @Test
    public void codigoDigitadoViraUmaLinha() {
        abreColeta();
        // Done on an empty field closes the dialog and adds nothing.
        activity.findViewById(R.id.imageButton4).performClick();
        // IME_ACTION_DONE is sent straight to the field, as the keyboard would send it.
        primeiro(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(itens().isEmpty());

        activity.findViewById(R.id.imageButton4).performClick();
        androidx.appcompat.app.AlertDialog dialogo = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        primeiro(dialogo.getWindow().getDecorView(), EditText.class).setText("12345");
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12345", itens().get(0).getScannedCode());
        assertEquals("12345", linha(0).getScannedCode());
    }

    @Test
    public void leitorDeTecladoAdicionaEEnterVazioAvisa() {
        abreColeta();
        digitaNoLeitor("789");
        assertEquals("789", itens().get(0).getScannedCode());

        digitaNoLeitor("");
        assertEquals("Não foi possível ler código do leitor. Tente novamente",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, itens().size());
    }

    // e. Edit a row (long press; after a dialog closed with back, the row pressed next) and delete one (its button, confirmed).
    @Test
    public void editaCodigoEQuantidadeDeUmaLinha() throws Exception {
        abreColeta("111", "222");
        // The first long press is dismissed with back; the second must still open a dialog for its
        // own row, whose code is "111".
        vistaDaLinha(0).performLongClick();
        ShadowDialog.getLatestDialog().onBackPressed();
        vistaDaLinha(1).performLongClick();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        TextInputLayout codigo = dialogo.findViewById(R.id.textInputLayout);
        TextInputLayout quantidade = dialogo.findViewById(R.id.textInputLayout2);
        assertEquals("111", codigo.getEditText().getText().toString());

        codigo.getEditText().setText("");
        // An empty code sets an error on the field and stores nothing.
        dialogo.findViewById(R.id.button8).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(codigo.getError());

        codigo.getEditText().setText("333");
        quantidade.getEditText().setText("4");
        dialogo.findViewById(R.id.button8).performClick();
        // The update is awaited, polling while idling, instead of being read at once.
        espera(() -> "333".equals(itens().get(1).getScannedCode()));
        assertEquals(4, itens().get(1).getQtd());
        // Editing row 1 leaves row 0 ("222") as it was.
        assertEquals("222", itens().get(0).getScannedCode());
        assertEquals("333", linha(1).getScannedCode());
    }

    @Test
    public void excluiUmaLinhaConfirmada() {
        abreColeta("111", "222");
        // The delete button of row 0, which holds "222"; after confirmation only "111" is left.
        vistaDaLinha(0).findViewById(R.id.btn_excluir).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(1, itens().size());
        assertEquals("111", itens().get(0).getScannedCode());
        assertEquals("111", linha(0).getScannedCode());
    }

    // A read that comes while the confirmation is open takes the top row; "Remover" still takes the row asked for.
    @Test
    public void leituraDuranteAConfirmacaoNaoTrocaALinhaRemovida() {
        abreColeta("111", "222");
        vistaDaLinha(0).findViewById(R.id.btn_excluir).performClick();
        MaterialDialog confirmacao = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The keyboard read lands while the confirmation is open, adding "789" at the top.
        digitaNoLeitor("789");
        // Confirming removes "222", the row whose button was pressed, leaving ["789", "111"].
        confirmacao.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("789", linha(0).getScannedCode());
        assertEquals("111", linha(1).getScannedCode());
    }

    // A tap where a swiped row was (touches sent to the activity) brings it back: no confirmation comes.
    @Test
    public void tocarNaLinhaDeslizadaDesfazARemocao() {
        abreColeta("111", "222", "333");
        View deslizada = ((ListView) activity.findViewById(R.id.lvHistory)).getChildAt(0);
        View codigo = deslizada.findViewById(R.id.history_title);
        // The title's on-screen x before the swipe is the reference for checking that the row came
        // back.
        int codigoX = xNaTela(codigo);
        // Swipes the row, then taps where it was, with both touches sent through the activity.
        toca(activity, deslizaLinha(activity, deslizada));
        // Five seconds of looper time let any swipe animation or pending removal run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals(codigoX, xNaTela(codigo));
        assertEquals(3, itens().size());
    }

    // f. EAN validation against the local table: a code not found says so and offers "Adicionar".
    @Test
    public void validacaoEanLocalCodigoNaoEncontradoOfereceAdicionar() throws Exception {
        BSPrefsColetor prefsColetor = new BSPrefsColetor();
        prefsColetor.setAtivaValidacaoEan(true);
        // Validation is on and offline, so the code is looked up in the local table only.
        prefsColetor.setValidacaoEanOnline(false);
        abreColeta();
        digitaNoLeitor("789");
        // The dialog is polled until its positive button reads "Adicionar", the offer made for a
        // code not found.
        espera(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).getText().toString().equals("Adicionar"));
        assertTrue(itens().isEmpty());
        assertEquals("Produto não localizado", falado());

        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("789", itens().get(0).getScannedCode());
    }
}
