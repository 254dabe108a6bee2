/*
 * Opens the scanning screen from the main list with the shadow camera, and for each mode or
 * control checks its effect on the camera, the preferences, the stored rows or the screen.
 * abreColeta optionally registers a back camera, creates a collection, opens it, and calls the
 * preview surface's callbacks itself so the camera starts. Frames are built by hand as NV21 bytes
 * and fed to the preview callback. Decoding finishes off the main thread, so tests poll the looper
 * with short sleeps. ColetorConfig settings are static, and tearDown resets the ones these tests
 * change.
 */
package com.lanneno.coletorvirtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.zxing.ColetorConfig;
import com.google.zxing.ColetorPreview;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MainActivity;
import com.google.zxing.ScanLog;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.lanneno.coletorvirtual.camera.CameraManager;
import com.lanneno.coletorvirtual.database.model.Coleta;
import com.lanneno.coletorvirtual.history.ColetaManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The scanning screen's modes and controls, opened as in ScanActivityTest: tap on a collection of
 * the main list, then the preview surface's callbacks; the camera is Robolectric's ShadowCamera.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityModosTest {

    private ScanActivity activity;
    private ColetaManager coletas;
    private long idColeta;

    /** The screen's settings are static: put back what a test changed. */
    @After
    public void tearDown() {
        // These statics outlive the screen. Without the reset, a later test would start in debug,
        // text or full-screen mode, or with a changed barcode frame width.
        ColetorConfig.debugMode = false;
        ColetorConfig.textMode = false;
        ColetorConfig.fullScreen = false;
        ColetorConfig.previewFrameWidthPercentBarcode = 80;
    }

    private void abreColeta(boolean comCamera) {
        // An empty intent adds no action and no extras, so the screen opens as a plain tap would
        // open it.
        abreColeta(comCamera, new Intent());
    }

    /** As the main list opens the collection, with the action and extras of pedido added. */
    private void abreColeta(boolean comCamera, Intent pedido) {
        // Skipping the camera info leaves the screen with no camera, which is the case the
        // no-camera test needs.
        if (comCamera) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            ShadowCamera.addCameraInfo(0, info);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        coletas = new ColetaManager(main);
        idColeta = coletas.addColeta("Loja", 0, Coleta.TIPO_COLETA_NORMAL);
        main.reloadListaDeColetas();
        ListView lista = main.findViewById(R.id.lvColetas);
        lista.getAdapter().getView(0, null, lista).performClick();
        // The main screen's own intent, with the given action and extras merged in, so the
        // idColeta it set stays in place.
        Intent intent = shadowOf(main).getNextStartedActivity().setAction(pedido.getAction()).putExtras(pedido);
        activity = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        SurfaceView surface = ((ColetorPreview) activity.findViewById(R.id.preview_view)).getSurfaceView();
        // Robolectric's fake holder never reports the surface as created, so each registered
        // callback is called here to start the camera. The loop runs over a copy so that a
        // callback changing the list cannot break it.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(surface.getHolder());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Camera camera() throws Exception {
        // Reads CameraManager's private camera field by reflection, so renaming that field breaks
        // these tests.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(activity.getCameraManager());
    }

    // f. No camera: the error dialog shows and its OK closes the screen.
    @Test
    public void semCameraMostraOErroEFechaATela() {
        // With no camera info at all, opening the camera fails. The dialog's message starts with
        // the camera error text, and its OK button closes the screen.
        ShadowCamera.clearCameraInfo();
        abreColeta(false);
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialogo).getMessage().toString().startsWith("Erro ao iniciar a Câmera"));
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    // c. Camera controls: torch and zoom change the camera's parameters; the arrows widen the frame, shown in
    // pixels of the portrait preview, and the brackets are as high as the frame.
    @Test
    public void lanternaZoomERedimensionamentoAgemNaCamera() throws Exception {
        abreColeta(true);
        // The shadow camera reports torch and zoom as supported only because of these values, with
        // a zoom range of 0 to 3.
        Camera.Parameters parametros = camera().getParameters();
        parametros.set("flash-mode-values", "off,torch");
        parametros.set("zoom-supported", "true");
        parametros.set("zoom-ratios", "100,110,120,130");
        parametros.set("max-zoom", "3");
        camera().setParameters(parametros);

        activity.findViewById(R.id.btnFlash).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera().getParameters().getFlashMode());
        activity.findViewById(R.id.btnFlash).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera().getParameters().getFlashMode());

        // Two presses of zoom in give zoom 2, and one press of zoom out brings it back to 1.
        activity.findViewById(R.id.btnZoomIn).performClick();
        activity.findViewById(R.id.btnZoomIn).performClick();
        assertEquals(2, camera().getParameters().getZoom());
        activity.findViewById(R.id.btnZoomOut).performClick();
        assertEquals(1, camera().getParameters().getZoom());

        int largura = ColetorConfig.previewFrameWidthPercent();
        activity.findViewById(R.id.btnResizeScan).performClick();
        // The right arrow is held down, and the looper is polled up to 100 times, 10 ms apart,
        // until the width percent changes. Only then is the arrow released.
        activity.findViewById(R.id.btnResizeScanRight).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int i = 0; i < 100 && ColetorConfig.previewFrameWidthPercent() == largura; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(R.id.btnResizeScanRight).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ColetorConfig.previewFrameWidthPercent() > largura);
        int previa = activity.findViewById(R.id.preview_view).getWidth();
        // The label is the percent, a line break, then the preview width times the percent over
        // 100, with integer division. For example, 85% of a 480 px preview shows "85%\n408 px".
        assertEquals(ColetorConfig.previewFrameWidthPercent() + "%\n" + previa * ColetorConfig.previewFrameWidthPercent() / 100 + " px",
                ((TextView) activity.findViewById(R.id.btnDisplay)).getText().toString());
        ViewfinderView visor = activity.getViewfinderView();
        List<Float> alturas = new ArrayList<>();
        // The canvas records the height of every rectangle drawn. One of them must equal the
        // viewfinder's height times the frame height percent over 100, with integer division.
        visor.onDraw(new Canvas() {
            @Override public int getWidth() { return visor.getWidth(); }
            @Override public int getHeight() { return visor.getHeight(); }
            @Override public void drawRect(float l, float t, float r, float b, Paint p) { alturas.add(b - t); }
        });
        assertTrue(alturas.contains((float) (visor.getHeight() * ColetorConfig.previewFrameHeightPercent() / 100)));
    }

    private void toca(int id, int acao) {
        activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, acao, 0, 0, 0));
    }

    private void escolhe(int spinner, int posicao) {
        ((Spinner) activity.findViewById(spinner)).setSelection(posicao);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // a. Reading mode: semi-automatic reads while held, manual toggles per tap; speed presets and
    // "Customizado" (its dialog) are saved in the preferences.
    @Test
    public void modoEVelocidadeDeLeituraFicamNasPreferencias() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        abreColeta(true);
        escolhe(R.id.spModes, ScanActivity.ScanModes.SEMIAUTOMATIC.ordinal());
        // Semi-automatic mode is saved as 1. The viewfinder is active only while the scan button
        // is held down.
        assertEquals(1, prefs.getInt("preferences_scan_mode", -1));
        toca(R.id.btnScan, MotionEvent.ACTION_DOWN);
        assertTrue(activity.getViewfinderView().isActive());
        toca(R.id.btnScan, MotionEvent.ACTION_UP);
        assertFalse(activity.getViewfinderView().isActive());

        escolhe(R.id.spModes, ScanActivity.ScanModes.MANUAL.ordinal());
        // In manual mode, one tap (down then up) switches reading on and leaves it on.
        toca(R.id.btnScan, MotionEvent.ACTION_DOWN);
        toca(R.id.btnScan, MotionEvent.ACTION_UP);
        assertTrue(activity.getViewfinderView().isActive());

        escolhe(R.id.spSpeeds, ScanActivity.ScanSpeeds.LENTO.ordinal());
        // LENTO is saved as 3.
        assertEquals(3, prefs.getInt("preferences_scan_speed", -1));
        escolhe(R.id.spSpeeds, ScanActivity.ScanSpeeds.CUSTOMIZADO.ordinal());
        // Customizado opens a dialog. Its select button must not have a white label, and pressing
        // it saves 50 as the custom speed, which the screen's getter reports as 1012.
        Button selecionar = ShadowDialog.getLatestDialog().findViewById(R.id.btn_select_dialgo_speed);
        assertNotEquals(Color.WHITE, selecionar.getCurrentTextColor());
        selecionar.performClick();
        assertEquals(50, prefs.getInt("key_scan_custom_speed", -1));
        assertEquals(1012, activity.getCustomSpeedScan());
    }

    // Back in full screen only leaves full screen, as its toast says; the screen stays open.
    @Test
    public void voltarEmTelaCheiaSoSaiDaTelaCheia() throws Exception {
        abreColeta(true);
        activity.findViewById(R.id.btnFullScreen).performClick();
        // Full screen is switched on through posted work, so the test waits up to 100 rounds of 10
        // ms for the flag.
        for (int i = 0; i < 100 && !ColetorConfig.fullScreen; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ColetorConfig.fullScreen);

        // Back, sent as down then up, only turns full screen off; the screen does not finish.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(ColetorConfig.fullScreen);
        assertFalse(activity.isFinishing());
    }

    /** A portrait preview frame (NV21) with an EAN-13 across it, as in ScanActivityTest. */
    private byte[] quadro(String codigo) throws Exception {
        // Builds an NV21 frame at the camera's preview size: the w×h luma plane is white (255),
        // and the chroma that follows is neutral (128). The EAN-13 row is h*5/8 modules wide and
        // one high, centred across the portrait width. With w=640 and h=480 it is 300 wide,
        // starting at 90.
        Camera.Size size = camera().getParameters().getPreviewSize();
        int w = size.width;
        int h = size.height;
        byte[] data = new byte[w * h * 3 / 2];
        Arrays.fill(data, 0, w * h, (byte) 255);
        Arrays.fill(data, w * h, data.length, (byte) 128);
        BitMatrix barras = new EAN13Writer().encode(codigo, BarcodeFormat.EAN_13, h * 5 / 8, 1);
        int esquerda = (h - barras.getWidth()) / 2;
        for (int linha = w / 10; linha < w * 9 / 10; linha++) {
            for (int col = 0; col < barras.getWidth(); col++) {
                if (barras.get(col, 0)) {
                    // Each portrait column col becomes sensor row h-1-esquerda-col, and each
                    // portrait row linha becomes the sensor column. The bars are drawn on the rows
                    // from w/10 to 9w/10.
                    data[linha + (h - 1 - esquerda - col) * w] = 0;
                }
            }
        }
        return data;
    }

    // d. Debug mode: the log panel shows the engines' lines and clears; a row read in debug mode
    // blocks the collection's export.
    @Test
    public void modoDebugMostraOLogEBloqueiaAExportacao() throws Exception {
        // Debug mode is saved before the screen opens, so the screen starts in that mode.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("preferences_debug_mode", true).apply();
        abreColeta(true);
        toca(R.id.btnScan, MotionEvent.ACTION_DOWN);
        shadowOf(camera()).invokePreviewCallback(quadro("7891234567895"));
        // The frame is decoded off the main thread, so the test waits up to 500 rounds of 10 ms
        // for the row.
        for (int i = 0; i < 500 && coletas.GetColetaItems(idColeta, true).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A row read in debug mode is flagged as such, and exporting the collection returns the
        // debug-mode refusal code.
        assertTrue(coletas.GetColetaItems(idColeta, true).get(0).isAllowedByDebugMode());
        assertEquals(ColetaManager.EXPORT_COLETA_DEBUGMODE_NOT_ALLOWED,
                coletas.exportColeta(idColeta, 0, activity, ";", "\n", "", false));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnLog).getVisibility());
        activity.findViewById(R.id.btnLog).performClick();
        TextView log = activity.findViewById(R.id.txtLog);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutLog).getVisibility());
        assertFalse(log.getText().toString().isEmpty());
        // The panel shows exactly the static ScanLog.log text. The panel's first child clears both
        // the view and that static text.
        assertEquals(ScanLog.log, log.getText().toString());
        ((ViewGroup) activity.findViewById(R.id.layoutLog)).getChildAt(0).performClick();
        assertEquals("", log.getText().toString());
        assertEquals("", ScanLog.log);
    }

    // e. The scan intent (declared in the manifest) with idColeta: its frame size and camera id apply.
    @Test
    public void intentDeLeituraAplicaMolduraECamera() throws Exception {
        // A front camera is registered as id 1, and the scan intent asks for camera 1 and a
        // 200×100 frame.
        Camera.CameraInfo frente = new Camera.CameraInfo();
        frente.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, frente);
        Intent pedido = new Intent("com.lanneno.coletorvirtual.SCAN")
                .putExtra("SCAN_FORMATS", "EAN_13").putExtra("SCAN_WIDTH", 200).putExtra("SCAN_HEIGHT", 100)
                .putExtra("SCAN_CAMERA_ID", 1);
        // The SCAN action, limited to this package, must resolve to ScanActivity through the
        // manifest.
        assertEquals(ScanActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(pedido).setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0)
                .activityInfo.name);
        abreColeta(true, pedido);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // Camera 1 is the one opened. A luminance source cut from a 640×480 buffer is 200 wide,
        // the SCAN_WIDTH asked for.
        assertEquals(200, activity.getCameraManager().buildLuminanceSource(new byte[640 * 480], 640, 480, 0, 0).getWidth());
    }

    /** A portrait preview frame (NV21) with a word printed in black across its middle. */
    private byte[] quadroComTexto(String texto) throws Exception {
        Camera.Size size = camera().getParameters().getPreviewSize();
        int w = size.width;
        int h = size.height;
        // The image is h wide and w high, i.e. portrait. The font is h/8 tall, and the baseline
        // sits near the vertical middle.
        BufferedImage tela = new BufferedImage(h, w, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = tela.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, h, w);
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, h / 8));
        g.drawString(texto, h / 6, w / 2 + h / 24);
        g.dispose();
        byte[] data = new byte[w * h * 3 / 2];
        // Only the chroma is prefilled. The loop below writes every one of the w×h luma bytes.
        Arrays.fill(data, w * h, data.length, (byte) 128);
        for (int x = 0; x < h; x++) {
            for (int y = 0; y < w; y++) {
                // Uses the same portrait-to-sensor mapping as quadro: pixel (x, y) goes to luma
                // index y + (h-1-x)*w, and the low byte of the grey RGB value is the luma.
                data[y + (h - 1 - x) * w] = (byte) (tela.getRGB(x, y) & 0xff);
            }
        }
        return data;
    }

    // b. Text mode: the printed word is read by the text recognizer and, confirmed, becomes a row.
    @Test
    public void modoTextoLeUmaPalavraConfirmadaComoLinha() throws Exception {
        abreColeta(true);
        // Text mode is switched on before reading. The wait is up to 1000 rounds of 10 ms, because
        // the recognizer answers only after the frame has been processed.
        activity.findViewById(R.id.btnTextMode).performClick();
        toca(R.id.btnScan, MotionEvent.ACTION_DOWN);
        shadowOf(camera()).invokePreviewCallback(quadroComTexto("LOJA"));
        for (int i = 0; i < 1000 && !(ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The recognized word is offered for confirmation. After OK, it is stored as a row whose
        // code is the word and whose format is "Text".
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("LOJA", coletas.GetColetaItems(idColeta, false).get(0).getScannedCode());
        assertEquals("Text", coletas.GetColetaItems(idColeta, false).get(0).getFormat());
    }
}
