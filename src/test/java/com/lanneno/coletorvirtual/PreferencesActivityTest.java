package com.lanneno.coletorvirtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.Funcoes;
import com.google.zxing.novaversao.ui.bluetooth.BluetoothPesquisaConexaoActivity;
import com.google.zxing.novaversao.utils.BSPrefsColetor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = PreferencesTestApplication.class)
public class PreferencesActivityTest {

    private PreferencesActivity activity;
    private PreferencesFragment fragment;

    /** Started with the intent the main screen's drawer sends, until MainActivity is on main. */
    private void abreConfiguracoes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreferencesActivity.class);
        activity = Robolectric.buildActivity(PreferencesActivity.class, intent).setup().get();
        fragment = (PreferencesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frag_preferences);
    }

    private View linha(String key) {
        RecyclerView lista = fragment.getListView();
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
        shadowOf(barra).getOnSeekBarChangeListener().onProgressChanged(barra, posicao, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String valorDaFala() {
        return ((TextView) linha("preferences_falar_speed").findViewById(R.id.txtValuePref)).getText().toString();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    // Until the scanning screen runs, this checks the values the scanning code reads: ScanActivity
    // reads the two switches from the default preferences, the scan verdict the valid characters
    // through BSPrefsColetor.
    @Test
    public void asOpcoesMudadasNaTelaSaoAsQueALeituraLe() {
        abreConfiguracoes();

        clica(linha("preferences_play_agrupado"));
        clica(linha("preferences_debug_mode"));
        clica(linha("preferences_valid_chars"));
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialogo.findViewById(android.R.id.edit)).setText("0123456789");
        clica(dialogo.getButton(AlertDialog.BUTTON_POSITIVE));

        assertTrue(prefs().getBoolean("preferences_play_agrupado", false));
        assertTrue(prefs().getBoolean("preferences_debug_mode", false));
        assertEquals("A", Funcoes.getInvalidChars("7891A", new BSPrefsColetor().getPrefsValidChars()));
    }

    @Test
    public void osBotoesEABarraMudamEGuardamAVelocidadeDaFala() {
        abreConfiguracoes();
        assertEquals("20", valorDaFala());

        clica(linha("preferences_falar_speed").findViewById(R.id.btnMais));
        assertEquals(2.1f, new BSPrefsColetor().getPrefsFalarSpeed(), 0.001f);

        arrasta(linha("preferences_falar_speed").findViewById(R.id.seekbarPreferenceCustom), 35);
        clica(linha("preferences_falar_speed").findViewById(R.id.btnMenos));
        assertEquals("34", valorDaFala());
        assertEquals(34, prefs().getInt("preferences_falar_speed", 20));
    }

    @Test
    public void aVelocidadeDaFalaFicaEntre1E50() {
        abreConfiguracoes();

        arrasta(linha("preferences_falar_speed").findViewById(R.id.seekbarPreferenceCustom), 0);
        assertEquals("1", valorDaFala());
        clica(linha("preferences_falar_speed").findViewById(R.id.btnMenos));
        assertEquals(1, prefs().getInt("preferences_falar_speed", 20));

        arrasta(linha("preferences_falar_speed").findViewById(R.id.seekbarPreferenceCustom), 50);
        clica(linha("preferences_falar_speed").findViewById(R.id.btnMais));
        assertEquals(50, prefs().getInt("preferences_falar_speed", 20));
    }

    @Test
    public void oLeitorEscolhidoNaPesquisaEGuardadoComoEnderecoENome() {
        abreConfiguracoes();

        clica(linha(BSPrefsColetor.PREFS_DOTR_MAC_ADDRESS));
        ShadowActivity.IntentForResult pedido = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1999, pedido.requestCode);
        assertEquals(BluetoothPesquisaConexaoActivity.class.getName(), pedido.intent.getComponent().getClassName());

        Intent escolhido = new Intent()
                .putExtra("BUNDLE_MAC_ADDRESS", "00:11:22:33:44:55")
                .putExtra("BUNDLE_DEVICE_NAME", "dotr2100");
        shadowOf(activity).receiveResult(pedido.intent, Activity.RESULT_OK, escolhido);

        assertEquals("00:11:22:33:44:55", new BSPrefsColetor().getPrefsMacAddressDotrBluetooth());
        assertEquals("dotr2100", new BSPrefsColetor().getPrefsDeviceNameDotrBluetooth());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPesquisaCanceladaNaoMudaOLeitor() {
        abreConfiguracoes();

        clica(linha(BSPrefsColetor.PREFS_DOTR_MAC_ADDRESS));
        ShadowActivity.IntentForResult pedido = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pedido.intent, Activity.RESULT_CANCELED, null);

        assertEquals("", new BSPrefsColetor().getPrefsMacAddressDotrBluetooth());
        assertFalse(activity.isFinishing());
    }
}
