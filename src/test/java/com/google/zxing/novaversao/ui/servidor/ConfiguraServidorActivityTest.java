/*
 * Tests the server-configuration screen against a ServidorColetor that knows company "1" and
 * serves stubs/server/ean-exemplo.csv, a path resolved from the working directory. Each test fills
 * host, port and company through preenche, may toggle switch_valida_ean or rb_offline, presses the
 * save button, and waits through aguardaDialogo for the resulting message. It then checks what
 * BSPrefsColetor stored and whether the screen finished. The cases cover success, returning to the
 * import screen, an unknown company, a host entered with scheme and port, an empty port, and
 * offline validation.
 */
package com.google.zxing.novaversao.ui.servidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.MainActivity;
import com.google.zxing.novaversao.ui.importadados.ImportaDadosActivity;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.coletorvirtual.R;
import com.lanneno.stubserver.ServidorColetor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ConfiguraServidorActivityTest {

    private ServidorColetor mServidor;
    private ConfiguraServidorActivity mActivity;

    @Before
    public void setUp() throws Exception {
        // No file folder is passed; these tests only configure and test the connection, never
        // downloading a base.
        mServidor = new ServidorColetor(0, Collections.singletonList("1"), new File("stubs/server/ean-exemplo.csv"), null).start();
    }

    @After
    public void tearDown() {
        mServidor.stop();
    }

    @Test
    public void salvaETestaAConexaoComOServidor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_configurar_servidor, 0);
        mActivity = Robolectric.buildActivity(ConfiguraServidorActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        preenche(mServidor.getHost(), String.valueOf(mServidor.getPort()), "1");
        mActivity.findViewById(R.id.switch_valida_ean).performClick();
        mActivity.findViewById(R.id.button).performClick();

        // The success dialog appears only after the server answers. The saved port and the
        // online-validation flag are checked before the dialog is dismissed.
        MaterialDialog dialog = aguardaDialogo(R.string.sucesso_configuracao_servidor);
        BSPrefsColetor prefs = new BSPrefsColetor();
        assertEquals(String.valueOf(mServidor.getPort()), prefs.getPrefsPortaServidor());
        assertTrue(prefs.getAtivaValidacaoEan() && prefs.getValidacaoEanOnline());
        // Confirming the success dialog closes the screen.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void abertaPelaImportacaoVoltaParaEla() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfiguraServidorActivity.class)
                .putExtra(ConfiguraServidorActivity.EXTRA_RESULT_ACTIVITY, "IMPORTA_DADOS");
        mActivity = Robolectric.buildActivity(ConfiguraServidorActivity.class, intent).setup().get();
        preenche(mServidor.getHost(), String.valueOf(mServidor.getPort()), "1");
        mActivity.findViewById(R.id.button).performClick();

        aguardaDialogo(R.string.sucesso_configuracao_servidor).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(ImportaDadosActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void empresaDesconhecidaMostraAFalhaEMantemATela() {
        mActivity = Robolectric.buildActivity(ConfiguraServidorActivity.class).setup().get();
        preenche(mServidor.getHost(), String.valueOf(mServidor.getPort()), "9");
        mActivity.findViewById(R.id.switch_valida_ean).performClick();
        mActivity.findViewById(R.id.button).performClick();

        aguardaDialogo(R.string.falha_config_servidor);
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void enderecoComPortaEhRecusado() {
        mActivity = Robolectric.buildActivity(ConfiguraServidorActivity.class).setup().get();
        preenche("http://" + mServidor.getHost() + ":" + mServidor.getPort(), String.valueOf(mServidor.getPort()), "1");
        mActivity.findViewById(R.id.switch_valida_ean).performClick();
        mActivity.findViewById(R.id.button).performClick();

        aguardaDialogo(R.string.config_serv_invalid_url);
        assertEquals("", new BSPrefsColetor().getPrefsIPServidor());
    }

    @Test
    public void campoObrigatorioMostraSuaMensagem() {
        mActivity = Robolectric.buildActivity(ConfiguraServidorActivity.class).setup().get();
        preenche(mServidor.getHost(), "", "1");
        mActivity.findViewById(R.id.switch_valida_ean).performClick();
        mActivity.findViewById(R.id.button).performClick();

        aguardaDialogo(R.string.config_serv_required_porta);
    }

    @Test
    public void validacaoOfflineSalvaSemTestar() {
        mActivity = Robolectric.buildActivity(ConfiguraServidorActivity.class).setup().get();
        preenche(mServidor.getHost(), String.valueOf(mServidor.getPort()), "9");
        mActivity.findViewById(R.id.switch_valida_ean).performClick();
        mActivity.findViewById(R.id.rb_offline).performClick();
        mActivity.findViewById(R.id.button).performClick();

        aguardaDialogo(R.string.sucesso_configuracao_servidor);
        assertFalse(new BSPrefsColetor().getValidacaoEanOnline());
        assertEquals("9", new BSPrefsColetor().getPrefsCodigoEmpresa());
    }

    /**
     * Fields in order: editText3 takes the host, editText4 the port, editText5 the company code.
     */
    private void preenche(String url, String porta, String empresa) {
        ((EditText) mActivity.findViewById(R.id.editText3)).setText(url);
        ((EditText) mActivity.findViewById(R.id.editText4)).setText(porta);
        ((EditText) mActivity.findViewById(R.id.editText5)).setText(empresa);
    }

    /** Runs the main looper until the latest dialog shows the given message (the server answers on its own thread). */
    private MaterialDialog aguardaDialogo(int mensagem) {
        // The message is resolved once and then compared exactly, not as a substring.
        String texto = mActivity.getString(mensagem);
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Only the newest dialog is examined. If another dialog shows after the expected one,
            // the wait fails after about 10 seconds (500 × 20 ms).
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof MaterialDialog && dialog.isShowing() && ((MaterialDialog) dialog).getContentView() != null
                    && texto.contentEquals(((MaterialDialog) dialog).getContentView().getText())) {
                return (MaterialDialog) dialog;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("diálogo não apareceu: " + texto);
    }
}
