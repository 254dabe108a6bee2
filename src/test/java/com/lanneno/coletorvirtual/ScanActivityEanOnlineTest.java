/*
 * Runs a local collector server on a background thread, loaded with company "1" and a CSV of known
 * EANs. Before the scan screen opens, setUp writes that server's host and port into the
 * preferences and switches on online EAN validation. The scan screen is opened the way a user
 * opens it, by tapping the collection in the main list. Tests type a code as a keyboard scanner
 * would, then poll until the server's answer has reached the screen. tearDown stops the server
 * after each test.
 */
package com.lanneno.coletorvirtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.MainActivity;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.coletorvirtual.database.model.Coleta;
import com.lanneno.coletorvirtual.history.ColetaManager;
import com.lanneno.stubserver.ServidorColetor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.util.Collections;

/** Online EAN validation on scan: ScanActivity asks the company server (ConsultaEanValido) when the server screen set it online. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityEanOnlineTest {

    private ServidorColetor mServidor;
    private ScanActivity mActivity;
    private ColetaManager mColetas;
    private long mIdColeta;

    @Before
    public void setUp() throws Exception {
        // The preferences below take their host and port from the running server, not from fixed
        // values.
        mServidor = new ServidorColetor(0, Collections.singletonList("1"), new File("stubs/server/ean-exemplo.csv"), null).start();
        BSPrefsColetor prefs = new BSPrefsColetor();
        prefs.setPrefsUrlServidor(mServidor.getHost());
        prefs.setPrefsPortaServidor(String.valueOf(mServidor.getPort()));
        prefs.setPrefsCodigoEmpresa("1");
        prefs.setAtivaValidacaoEan(true);
        prefs.setValidacaoEanOnline(true);

        // A back camera is registered so the scan screen finds a camera when it opens.
        Camera.CameraInfo camera = new Camera.CameraInfo();
        camera.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, camera);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mColetas = new ColetaManager(main);
        mIdColeta = mColetas.addColeta("Loja", 0, Coleta.TIPO_COLETA_NORMAL);
        // The list has to be reloaded to show the new collection. Tapping its first row makes the
        // main screen start the scan screen, and that started intent is what the scan screen is
        // built from.
        main.reloadListaDeColetas();
        ListView lista = main.findViewById(R.id.lvColetas);
        lista.getAdapter().getView(0, null, lista).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        mActivity = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        mServidor.stop();
    }

    @Test
    public void codigoConhecidoEhAdicionadoComSuaDescricao() {
        digitaNoLeitor("7891000100110");

        // The row appears only after the server answers, so the test waits for it instead of
        // checking at once.
        aguarda(() -> !mColetas.GetColetaItems(mIdColeta, false).isEmpty());
        assertEquals("7891000100110", mColetas.GetColetaItems(mIdColeta, false).get(0).getScannedCode());
        // The text spoken aloud is the description the server has for this code.
        assertEquals("CAMISETA BASICA BRANCA M", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void codigoDesconhecidoOfereceAdicionar() {
        digitaNoLeitor("7890000000000");

        // An unknown code brings up a dialog whose positive button reads "Adicionar". Until that
        // button is pressed, no row exists.
        aguarda(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof MaterialDialog && d.isShowing()
                    && "Adicionar".contentEquals(((MaterialDialog) d).getActionButton(DialogAction.POSITIVE).getText());
        });
        assertTrue(mColetas.GetColetaItems(mIdColeta, false).isEmpty());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Pressing "Adicionar" adds the unknown code as a row.
        assertEquals("7890000000000", mColetas.GetColetaItems(mIdColeta, false).get(0).getScannedCode());
    }

    /** A keyboard-wedge scanner: digits, then Enter. */
    private void digitaNoLeitor(String codigo) {
        // Each character must be a digit, since it maps to KEYCODE_0 plus its value. Only
        // ACTION_UP events are sent, followed by ENTER.
        for (char c : codigo.toCharArray()) {
            mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + (c - '0')));
        }
        mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Runs the main looper until the condition holds: the server answers on another thread. */
    private static void aguarda(java.util.function.BooleanSupplier condicao) {
        // Up to 500 rounds of about 20 ms, roughly ten seconds, before the test fails. Each round
        // first idles the looper so posted results are delivered.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicao.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condição não atendida");
    }
}
