/*
 * Drives the settings screen the way a user reaches it: main screen, drawer, Configurações. It
 * then checks what each change does elsewhere: the scan screen, the stored speech speed, and the
 * Bluetooth reader chosen through the search screen. Every test first calls abreConfiguracoes,
 * which fills activity and fragment. The helpers then find a preference row by its key, click or
 * drag in it, and idle the main looper so the queued work has run before any assertion.
 */
package com.lanneno.coletorvirtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.zxing.ColetorScanResultIntelligence;
import com.google.zxing.MainActivity;
import com.google.zxing.ScanLevel;
import com.google.zxing.ScanResult;
import com.google.zxing.novaversao.ui.bluetooth.BluetoothPesquisaConexaoActivity;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.coletorvirtual.database.model.Coleta;
import com.lanneno.coletorvirtual.database.model.ColetaItem;
import com.lanneno.coletorvirtual.history.ColetaManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

    /**
     * Both fields stay null until abreConfiguracoes runs, and all other helpers depend on them.
     */
    private PreferencesActivity activity;
    private PreferencesFragment fragment;

    /** Main screen → drawer → Configurações. */
    private void abreConfiguracoes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Fires the drawer item as a tap would. Idling lets the start of the settings screen be
        // recorded.
        nav.getMenu().performIdentifierAction(R.id.nav_preferencias, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // The settings screen is built from the exact intent the main screen started, so it
        // receives the same extras it would on a device.
        activity = Robolectric.buildActivity(PreferencesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        fragment = (PreferencesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frag_preferences);
    }

    private View linha(String key) {
        RecyclerView lista = fragment.getListView();
        // Finds the row's adapter position from its preference key. RecyclerView only binds view
        // holders during layout, so the list is scrolled, measured and laid out at a fixed
        // 1080×1920. Without that, findViewHolderForAdapterPosition would return null.
        int posicao = ((PreferenceGroup.PreferencePositionCallback) lista.getAdapter()).getPreferenceAdapterPosition(key);
        lista.scrollToPosition(posicao);
        shadowOf(Looper.getMainLooper()).idle();
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1080, 1920);
        return lista.findViewHolderForAdapterPosition(posicao).itemView;
    }

    private void clica(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void arrasta(SeekBar barra, int posicao) {
        // Calls the bar's listener directly with fromUser true, as a drag would. The SeekBar's own
        // progress is not set by this.
        shadowOf(barra).getOnSeekBarChangeListener().onProgressChanged(barra, posicao, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String valorDaFala() {
        // The text beside the speed bar, i.e. the value as the user sees it.
        return ((TextView) linha("preferences_falar_speed").findViewById(R.id.txtValuePref)).getText().toString();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private void digita(ScanActivity scan, String codigo) {
        // A trailing newline becomes ENTER, and every other character must be a digit: '7' maps to
        // KEYCODE_0 + 7, which is KEYCODE_7. Only ACTION_UP events are sent.
        for (char c : (codigo + "\n").toCharArray()) {
            int tecla = c == '\n' ? KeyEvent.KEYCODE_ENTER : KeyEvent.KEYCODE_0 + (c - '0');
            scan.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, tecla));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ScanResult leitura(String codigo) {
        // Both code slots hold the same text, as when two reads of one label agree.
        ScanResult leitura = new ScanResult();
        leitura.setScannedCode1(codigo);
        leitura.setScannedCode2(codigo);
        return leitura;
    }

    /**
     * Turns on grouped play and debug mode and limits the valid characters to digits. It then
     * checks that a newly opened scan screen obeys all three.
     */
    @Test
    public void asOpcoesMudadasNaTelaAgemNaTelaDeLeitura() {
        abreConfiguracoes();
        clica(linha("preferences_play_agrupado"));
        clica(linha("preferences_debug_mode"));
        clica(linha("preferences_valid_chars"));
        // The valid-characters row opens an edit dialog. Its text field takes the allowed set, and
        // OK saves it.
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialogo.findViewById(android.R.id.edit)).setText("0123456789");
        clica(dialogo.getButton(AlertDialog.BUTTON_POSITIVE));

        ColetaManager coletas = new ColetaManager(activity);
        // A fresh collection; its id is passed to the scan screen as the idColeta extra.
        long id = coletas.addColeta("Inventário", 0, Coleta.TIPO_COLETA_NORMAL);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class,
                new Intent(activity, ScanActivity.class).putExtra("idColeta", id)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The log button shows only because debug mode was switched on above.
        assertEquals(View.VISIBLE, scan.findViewById(R.id.btnLog).getVisibility());

        digita(scan, "7891");
        digita(scan, "7891");
        List<ColetaItem> itens = coletas.GetColetaItems(id, true);
        assertEquals(1, itens.size());
        // With grouping on, reading 7891 twice gives one row with quantity 2 instead of two rows.
        assertEquals(2, itens.get(0).getQtd());

        // The camera's verdict on a label read twice, as the decode thread hands it its hits.
        ColetorScanResultIntelligence veredito = new ColetorScanResultIntelligence(ScanLevel.SIMPLES, scan);
        // "7891A" has an 'A', which is outside the digits set as valid. The verdict must reject it
        // with the invalid-characters code.
        veredito.addScan(leitura("7891A"));
        ScanResult resultado = veredito.detect(true);
        assertTrue(resultado.isRejected());
        assertEquals(ScanResult.REJECTION_CARACTERES_INVALIDOS, resultado.getRejectionCode());
    }

    @Test
    public void osBotoesEABarraMudamEGuardamAVelocidadeDaFala() {
        abreConfiguracoes();
        // The speed row starts at "20". The button colour checks fail if a label is drawn white on
        // the white background.
        assertEquals("20", valorDaFala());
        // The borderless buttons show their labels on the white screen.
        assertNotEquals(Color.WHITE, ((Button) linha("preferences_falar_speed").findViewById(R.id.btnMenos)).getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((Button) linha("preferences_falar_speed").findViewById(R.id.btnMais)).getCurrentTextColor());

        clica(linha("preferences_falar_speed").findViewById(R.id.btnMais));
        // One press of plus makes the speed 21, which the getter reports as 2.1, a tenth of the
        // shown number.
        assertEquals(2.1f, new BSPrefsColetor().getPrefsFalarSpeed(), 0.001f);

        arrasta(linha("preferences_falar_speed").findViewById(R.id.seekbarPreferenceCustom), 35);
        clica(linha("preferences_falar_speed").findViewById(R.id.btnMenos));
        assertEquals("34", valorDaFala());
        // Dragging to 35 and then pressing minus gives 34, both on screen and as the stored int.
        assertEquals(34, prefs().getInt("preferences_falar_speed", 20));
    }

    @Test
    public void aVelocidadeDaFalaFicaEntre1E50() {
        abreConfiguracoes();

        // Dragging to 0 shows "1", so the low end is clamped. Pressing minus at 1 keeps the stored
        // value at 1.
        arrasta(linha("preferences_falar_speed").findViewById(R.id.seekbarPreferenceCustom), 0);
        assertEquals("1", valorDaFala());
        clica(linha("preferences_falar_speed").findViewById(R.id.btnMenos));
        assertEquals(1, prefs().getInt("preferences_falar_speed", 20));

        arrasta(linha("preferences_falar_speed").findViewById(R.id.seekbarPreferenceCustom), 50);
        clica(linha("preferences_falar_speed").findViewById(R.id.btnMais));
        // At 50, pressing plus leaves the stored value at 50, the top of the range.
        assertEquals(50, prefs().getInt("preferences_falar_speed", 20));
    }

    @Test
    public void oLeitorEscolhidoNaPesquisaEGuardadoComoEnderecoENome() {
        abreConfiguracoes();

        // The reader's address row starts the Bluetooth search screen for a result, with request
        // code 1999.
        clica(linha(BSPrefsColetor.PREFS_DOTR_MAC_ADDRESS));
        ShadowActivity.IntentForResult pedido = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1999, pedido.requestCode);
        assertEquals(BluetoothPesquisaConexaoActivity.class.getName(), pedido.intent.getComponent().getClassName());

        // The search screen, given the request's intent, returns the reader once it is paired.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // With the permissions granted and the adapter on, the search screen can start without
        // asking for either.
        BluetoothAdapter adaptador = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adaptador).setEnabled(true);
        BluetoothPesquisaConexaoActivity pesquisa = Robolectric.buildActivity(BluetoothPesquisaConexaoActivity.class, pedido.intent).setup().get();
        BluetoothDevice leitor = adaptador.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(leitor).setName("DOTR2100");
        shadowOf(leitor).setBondState(BluetoothDevice.BOND_BONDED);
        // The reader is made bonded and its bond-change broadcast is sent, which makes the search
        // screen finish with that device as its result.
        pesquisa.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, leitor));
        shadowOf(Looper.getMainLooper()).idle();
        // Hands the search screen's result code and intent back to the settings screen, as the
        // system would when the search screen closes.
        shadowOf(activity).receiveResult(pedido.intent, shadowOf(pesquisa).getResultCode(), shadowOf(pesquisa).getResultIntent());

        assertEquals("00:11:22:33:44:55", new BSPrefsColetor().getPrefsMacAddressDotrBluetooth());
        assertEquals("DOTR2100", new BSPrefsColetor().getPrefsDeviceNameDotrBluetooth());
        // The reader's address and name are saved, and the settings screen closes itself after the
        // choice.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPesquisaCanceladaNaoMudaOLeitor() {
        abreConfiguracoes();

        clica(linha(BSPrefsColetor.PREFS_DOTR_MAC_ADDRESS));
        ShadowActivity.IntentForResult pedido = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled search returns no intent. The address stays empty and the settings screen
        // stays open.
        shadowOf(activity).receiveResult(pedido.intent, Activity.RESULT_CANCELED, null);

        assertEquals("", new BSPrefsColetor().getPrefsMacAddressDotrBluetooth());
        assertFalse(activity.isFinishing());
    }
}
