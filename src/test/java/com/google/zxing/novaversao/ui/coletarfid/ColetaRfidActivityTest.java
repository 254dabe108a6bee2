/*
 * Exercises the RFID collection screen end to end. It is opened from the main screen's
 * new-collection dialog, the reader is paired through the Bluetooth search screen, and, with a
 * reader saved in preferences, the tests cover reading tags, groups, deleting items, disconnecting
 * and reconnecting, and having no network. Reading runs on other threads, so esperar alternates
 * idling the main looper with short sleeps until a condition holds. idColeta is taken from the
 * intent abrirColetaRfid captures, and later queries of stored items use it.
 */
package com.google.zxing.novaversao.ui.coletarfid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.google.zxing.EstadoEntreTestes;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.MainActivity;
import com.google.zxing.novaversao.ui.bluetooth.BluetoothPesquisaConexaoActivity;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.google.zxing.novaversao.utils.BSSpeakUtils;
import com.lanneno.bshopcore.integracoes.dotelrfid.DotelRFID;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.database.model.ColetaItem;
import com.lanneno.coletorvirtual.history.ColetaManager;

import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The RFID collection screen, opened from the main screen for a new RFID collection. The
 * reader's link is Robolectric's Bluetooth socket: what the test writes into its input are the
 * lines the reader sends, and its output carries the commands the app sends the reader.
 */
@RunWith(RobolectricTestRunner.class)
public class ColetaRfidActivityTest {

    /**
     * The address saved as the reader. leitor and comandosEnviados reach the reader's socket
     * through this same address.
     */
    private static final String MAC_LEITOR = "00:11:22:AA:BB:CC";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Writes through this object go to the preferences the screen reads when it opens.
     */
    private final BSPrefsColetor prefs = new BSPrefsColetor();
    private long idColeta;

    @Before
    public void setUp() throws Exception {
        // The adapter is reported as enabled in every test before the screen opens.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        EstadoEntreTestes.esqueceOUltimoClique();
    }

    // a. Find and pair a reader
    @Test
    public void semLeitorSalvoPesquisaPareiaESalvaOLeitor() throws Exception {
        ColetaRfidActivity activity = abrirColetaRfid();

        // With no reader saved, the first dialog asks for one. Its positive button starts the
        // search screen for a result with request code 1999.
        MaterialDialog aviso = ultimoDialogo();
        assertEquals(app.getString(R.string.msg_configurar_device_bluetooth), aviso.getContentView().getText().toString());
        aviso.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowActivity.IntentForResult pedido = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1999, pedido.requestCode);

        BluetoothPesquisaConexaoActivity busca = Robolectric.buildActivity(BluetoothPesquisaConexaoActivity.class, pedido.intent).setup().get();
        // Grants exactly the permissions the search screen requested, so its button can start
        // discovery.
        String[] permissoes = shadowOf(busca).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(permissoes);
        busca.findViewById(com.lanneno.bshopcore.R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());

        BluetoothDevice leitor = dispositivo(MAC_LEITOR, "DOTR2100-0042");
        // Two devices are announced, but the list is expected to hold only one: the reader's
        // entry, with the second, differently named device left out.
        encontrado(leitor);
        encontrado(dispositivo("00:11:22:33:44:55", "Fone JBL"));
        RecyclerView lista = (RecyclerView) ((ViewGroup) busca.findViewById(com.lanneno.bshopcore.R.id.button).getParent()).getChildAt(1);
        assertEquals(1, lista.getAdapter().getItemCount());

        // The row views exist only after measure and layout, so the list is laid out before its
        // first row is clicked.
        lista.measure(0, 0);
        lista.layout(0, 0, 480, 800);
        lista.getChildAt(0).performClick();
        // The bond-state broadcast completes the pairing, after which the search screen is
        // expected to finish with the device as its result.
        shadowOf(leitor).setBondState(BluetoothDevice.BOND_BONDED);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, leitor));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(busca.isFinishing());
        // The result is delivered to the RFID screen, which must save the address and name and
        // hand the address to the reader connection.
        shadowOf(activity).receiveResult(pedido.intent, shadowOf(busca).getResultCode(), shadowOf(busca).getResultIntent());
        assertEquals(MAC_LEITOR, prefs.getPrefsMacAddressDotrBluetooth());
        assertEquals("DOTR2100-0042", prefs.getPrefsDeviceNameDotrBluetooth());
        assertEquals(MAC_LEITOR, activity.getViewModel().getRfidViewModel().getDotelRFID().getMacAddressToConnect());
    }

    // b. Connect and read tags
    @Test
    public void conectadoOGatilhoLeEtiquetasQueEntramUmaVezNaColeta() throws Exception {
        // Speech is on, 2 leading characters are removed from each tag, and a tag code must have 8
        // characters.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(BSPrefsColetor.PREFS_FALAR, true)
                .putString(BSPrefsColetor.PREFS_LEITOR_RFID_QUANTIDADE_INICIAL_REMOVER, "2")
                .putString(BSPrefsColetor.PREFS_LEITOR_TAMANHO_CODIGO_ETIQUETA, "8")
                .apply();
        ColetaRfidActivity activity = abrirConectado();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView39).getVisibility());

        // Worked example: "OK,85" should show "85%". "30E2801160" minus its first 2 characters is
        // "E2801160", 8 characters, stored once as "e2801160" although read twice. The two
        // remaining tags are expected to be stored as invalid.
        leitor("OK,85", "$trigger=1,0", "30E2801160", "30E2801160", "30E28011", "30E280116#", "$trigger=0,0");
        esperar(() -> itensInvalidos(activity) == 2);

        assertEquals("85%", texto(activity, R.id.textView37));
        assertEquals("1", texto(activity, R.id.textView35));
        List<ColetaItem> itens = new ColetaManager(activity).GetColetaItems(idColeta, false);
        assertEquals(1, itens.size());
        assertEquals("e2801160", itens.get(0).getScannedCode());
        assertEquals(app.getString(R.string.msg_parametro_tamanho_codigo_etiqueta), ultimoDialogo().getContentView().getText().toString());
        String comandos = comandosEnviados();
        // The trigger press and release are expected to send "inventory 0,0,0" and "stop" to the
        // reader.
        assertTrue(comandos, comandos.contains("inventory 0,0,0") && comandos.contains("stop"));

        // Real time passes before checking speech, and the last spoken text must be the plural
        // form for one tag.
        Thread.sleep(1500);
        esperar(() -> app.getResources().getQuantityString(R.plurals.numero_de_etiquetas_lidas, 1, 1).equals(falado()));
    }

    // c. Groups
    @Test
    public void grupoNovoRecebeAsEtiquetasEAvisaQuandoCompleto() throws Exception {
        ColetaRfidActivity activity = abrirConectado();
        // Advances the paused main-looper clock by three seconds, so work scheduled on it runs
        // before the menu click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(activity).clickMenuItem(R.id.menu_adicionar_grupo);
        MaterialDialog quantidade = ultimoDialogo();
        quantidade.getInputEditText().setText("2");
        quantidade.getActionButton(DialogAction.POSITIVE).performClick();
        // A group of 2 is added, and the view model is then expected to hold 2 items.
        assertEquals(2, activity.getViewModel().getItems().size());

        // Three tags arrive for a group of two. The group fills and its dialog appears, and only
        // two items are expected in the group and in storage.
        leitor("$trigger=1,0", "e2801161", "e2801162", "e2801163");
        esperar(() -> app.getString(R.string.fala_novo_grupo).equals(ultimoDialogo().getContentView().getText().toString()));

        assertEquals(2, activity.getViewModel().getGrupoEmUso().getItensViewArray().size());
        assertEquals(2, new ColetaManager(activity).GetColetaItems(idColeta, false).size());
    }

    // d. Delete an item, then clear the collection
    @Test
    public void removeUmItemEDepoisLimpaAColetaAposConfirmar() throws Exception {
        ColetaRfidActivity activity = abrirConectado();
        leitor("$trigger=1,0", "e2801161", "e2801162");
        esperar(() -> "2".equals(texto(activity, R.id.textView35)));
        ExpandableListView lista = activity.findViewById(R.id.lv_itemsrfid);
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 480, 800);
        // Takes the first row that contains imageView7, the delete icon, and confirms the removal
        // via its dialog.
        View lixeira = null;
        for (int i = 0; lixeira == null; i++) {
            lixeira = lista.getChildAt(i).findViewById(R.id.imageView7);
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        lixeira.performClick();
        confirmar(R.string.confirm_remocao_coleta);
        assertEquals("1", texto(activity, R.id.textView35));
        assertEquals(1, new ColetaManager(activity).GetColetaItems(idColeta, false).size());

        shadowOf(activity).clickMenuItem(R.id.menu_limpar_coleta);
        confirmar(R.string.confirm_remocao_itens_coleta);
        assertEquals("0", texto(activity, R.id.textView35));
        assertEquals(0, new ColetaManager(activity).GetColetaItems(idColeta, false).size());
    }

    // e. Disconnect, and connect again
    @Test
    public void desconectaEConectaDeNovo() throws Exception {
        ColetaRfidActivity activity = abrirConectado();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // imageView6 toggles the link: the first click disconnects and hides textView39, and the
        // later click reconnects.
        activity.findViewById(R.id.imageView6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getViewModel().getRfidViewModel().getDotelRFID().isConectado());
        assertEquals(View.GONE, activity.findViewById(R.id.textView39).getVisibility());

        // The reader comes back on a new link.
        ShadowBluetoothDevice.reset();
        // Time is advanced again so the reconnect click is not handled too soon after the
        // disconnect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.findViewById(R.id.imageView6).performClick();
        esperar(() -> activity.getViewModel().getRfidViewModel().getView().conectado.get());
        leitor("$trigger=1,0", "e2801161");
        esperar(() -> "1".equals(texto(activity, R.id.textView35)));
    }

    // The tags keep coming with no network: the queue is drained while the reader is linked.
    @Test
    public void semRedeAsEtiquetasContinuamEntrando() throws Exception {
        // A null active network means no connection. The tags must still be counted.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ColetaRfidActivity activity = abrirConectado();
        leitor("$trigger=1,0", "e2801161");
        esperar(() -> "1".equals(texto(activity, R.id.textView35)));
    }

    private void confirmar(int mensagem) {
        MaterialDialog confirmacao = ultimoDialogo();
        assertEquals(app.getString(mensagem), confirmacao.getContentView().getText().toString());
        confirmacao.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Main screen: a new RFID collection, which opens this screen. */
    private ColetaRfidActivity abrirColetaRfid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fab).performClick();
        // The fab opens the new-collection dialog. Choosing rbRfid and confirming starts the RFID
        // screen with the collection's id.
        AlertDialog nova = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) nova.findViewById(R.id.edtDescricaoColeta)).setText("Estoque");
        nova.findViewById(R.id.rbRfid).performClick();
        nova.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Defaults to -1 when the intent carries no id.
        idColeta = intent.getLongExtra("idColeta", -1);
        return Robolectric.buildActivity(ColetaRfidActivity.class, intent).setup().get();
    }

    private ColetaRfidActivity abrirConectado() {
        // The permission and the saved reader are set before opening, so the screen connects on
        // its own, and the wait ends once the view reports connected.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        prefs.setPrefsMacAddressDotrBluetooth(MAC_LEITOR);
        prefs.setPrefsDeviceNameDotrBluetooth("dotr2100-0042");
        ColetaRfidActivity activity = abrirColetaRfid();
        esperar(() -> activity.getViewModel().getRfidViewModel().getView().conectado.get());
        return activity;
    }

    private BluetoothDevice dispositivo(String mac, String nome) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(nome);
        return device;
    }

    private void encontrado(BluetoothDevice device) {
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lines the reader sends. */
    private void leitor(String... linhas) throws Exception {
        // Bytes written here are what the app reads from the RFCOMM socket for the SPP UUID.
        // ISO-8859-1 maps each character to one byte, and CRLF ends each line.
        OutputStream entrada = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC_LEITOR)
                .createRfcommSocketToServiceRecord(DotelRFID.SPP_UUID)).getInputStreamFeeder();
        for (String linha : linhas) {
            entrada.write((linha + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        entrada.flush();
    }

    /** Commands the app sent the reader so far. */
    private String comandosEnviados() throws Exception {
        InputStream saida = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC_LEITOR)
                .createRfcommSocketToServiceRecord(DotelRFID.SPP_UUID)).getOutputStreamSink();
        // Reads only the bytes already buffered, that is, the commands sent so far.
        byte[] bytes = new byte[saida.available()];
        saida.read(bytes);
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    private int itensInvalidos(ColetaRfidActivity activity) {
        // The DAO query runs on the io scheduler and is waited on, because Room refuses queries on
        // the main thread.
        return activity.mColetaItemInvalidoRepository.getColetaItemInvalidoDao()
                .loadItensByIdColeta(String.valueOf(idColeta)).subscribeOn(Schedulers.io()).blockingGet().size();
    }

    private static String falado() {
        try {
            // BSSpeakUtils keeps its TextToSpeech in a private static field, read by reflection so
            // the shadow's last spoken text can be checked.
            Field tts = BSSpeakUtils.class.getDeclaredField("mTextToSpeech");
            tts.setAccessible(true);
            return shadowOf((TextToSpeech) tts.get(null)).getLastSpokenText();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String texto(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static MaterialDialog ultimoDialogo() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Runs the main thread until the reader's thread and the app have done their part. */
    private static void esperar(BooleanSupplier condicao) {
        // Allows up to 500 rounds with a 10 ms sleep each, at least five seconds of real waiting,
        // before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicao.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }
}
