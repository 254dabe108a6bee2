/*
 * Runs the camera barcode-collection screen for one collection. onResume creates the
 * CameraManager, the viewfinder and the list adapter, and the camera opens in initCamera once the
 * preview surface exists. Frames go to ScanActivityHandler, and decoded ScanResults come back
 * through handleDecode, which can ask for visual confirmation first. Results then pass through
 * optional EAN validation via EanRepository and are written through ColetaManager under the
 * idColeta from the intent before the list updates. Hardware scanner keystrokes and typed codes
 * take the same validation path, and much shared state sits in the static ColetorConfig, loaded
 * from SharedPreferences in onCreate and onResume.
 */
package com.lanneno.coletorvirtual;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ColetorConfig;
import com.google.zxing.ColetorPreview;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ListViewAdapter;
import com.google.zxing.Produto;
import com.google.zxing.ReconfigScannerInfo;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ScanLog;
import com.google.zxing.ScanResult;
import com.google.zxing.SwipeToDismissTouchListener;
import com.google.zxing.adapters.SVSpinner;
import com.google.zxing.ads.BShopAds;
import com.google.zxing.components.DialogSpeedScan;
import com.google.zxing.novaversao.rest.ean.ValidacaoEanResponse;
import com.google.zxing.novaversao.ui.coleta.edita.EditaColetaViewModel;
import com.google.zxing.novaversao.ui.ean.EanRepository;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.google.zxing.novaversao.utils.StatusSurfaceCamera;
import com.lanneno.bshopcore.abstractions.base.BSDefaultAndroidServices;
import com.lanneno.bshopcore.abstractions.base.BaseActivityDefault;
import com.lanneno.bshopcore.utils.BSDialogUtils;
import com.lanneno.bshopcore.utils.BSThemeProvider;
import com.lanneno.coletorvirtual.camera.CameraManager;
import com.lanneno.coletorvirtual.database.DBHelper;
import com.lanneno.coletorvirtual.database.dao.GrupoColetaItemDao;
import com.lanneno.coletorvirtual.database.model.ColetaItem;
import com.lanneno.coletorvirtual.database.model.GrupoColetaItem;
import com.lanneno.coletorvirtual.databinding.ActivityScanBinding;
import com.lanneno.coletorvirtual.databinding.DialogEditarColetaBinding;
import com.lanneno.coletorvirtual.history.ColetaAdapter;
import com.lanneno.coletorvirtual.history.ColetaItemAdapter;
import com.lanneno.coletorvirtual.history.ColetaManager;
import com.lanneno.coletorvirtual.history.ProdutoManager;
import com.lanneno.coletorvirtual.result.ResultHandler;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implementing SurfaceHolder.Callback lets the camera open only after the preview surface is
 * created; hasSurface carries that knowledge across pause and resume so onResume can open the
 * camera directly when the surface survived.
 */
public final class ScanActivity extends BaseActivityDefault<ScanActivity>
        implements SurfaceHolder.Callback {

    private static final String TAG = ScanActivity.class.getSimpleName();

    /**
     * Delay before the resize readout is hidden after a resize button is released, so the final
     * size stays readable for 1.5 s.
     */
    private static final long DEFAULT_INTENT_RESULT_DURATION_MS = 1500L;
    private static final long BULK_MODE_SCAN_DELAY_MS = 250L;
    /**
     * Spoken aloud, or replaced by the error beep when speech is off, whenever EAN validation
     * fails or reports an invalid code.
     */
    private static final String PRODUTO_NAO_LOCALIZADO = "Produto não localizado";
    /**
     * The methods called on StatusSurfaceCamera in this class (show, hide, isFullScreen) are
     * static, so this instance field is not what they act on.
     */
    public static StatusSurfaceCamera mStatusSurfaceCamera = new StatusSurfaceCamera();
    /**
     * Prefixes checked by isZXingURL; an intent whose data string starts with either one is
     * treated as a ZXING_LINK source in onResume.
     */
    private static final String[] ZXING_URLS = {"http://zxing.appspot.com/scan", "zxing://scan/"};

    private static final int HISTORY_REQUEST_CODE = 47820;

    private static final Collection<ResultMetadataType> DISPLAYABLE_METADATA_TYPES =
            EnumSet.of(ResultMetadataType.ISSUE_NUMBER,
                    ResultMetadataType.SUGGESTED_PRICE,
                    ResultMetadataType.ERROR_CORRECTION_LEVEL,
                    ResultMetadataType.POSSIBLE_COUNTRY);

    private CameraManager cameraManager;
    private ScanActivityHandler handler;
    private Result savedResultToShow;
    private ViewfinderView viewfinderView;
    private ColetorPreview surfaceView;
    private FrameLayout framePreview;
    private LinearLayout pnlItems;
    private MaterialDialog mDialogEditarColeta;

    private LinearLayout pnlScannerButtons;
    private LinearLayout pnlScannerButtonsFull;
    private LinearLayout pnlScannerButtonsGroup;
    private LinearLayout pnlScannerMode;

    /**
     * Cleared by resetStatusView on every preview restart; onKeyDown only restarts the preview on
     * back when this is non-null.
     */
    private Result lastResult;
    /**
     * Makes the full-screen branch of adjustScreen run its view reparenting and relayout only once
     * until a non-full-screen adjustment clears it.
     */
    private boolean screenAdjustedToFullScreeen = false;
    private GrupoColetaItem mGrupoColetaItem;
    /**
     * False until surfaceCreated and again after surfaceDestroyed; onResume and onPause use it to
     * choose between opening the camera now and waiting for the callback.
     */
    private boolean hasSurface;
    /**
     * Where the current intent came from; set on every onResume and read by onKeyDown to decide
     * what the back key does.
     */
    private IntentSource source;
    private String sourceUrl;
    private ScanFromWebPageManager scanFromWebPageManager;
    /**
     * decodeFormats, decodeHints and characterSet are parsed from the intent in onResume and
     * passed to the ScanActivityHandler constructor in initCamera, so they must be set before the
     * camera starts.
     */
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;
    private ListView lvHistory;
    private TextView btnDisplay;
    private TextView lblLeitor;
    private TextView txtLog;
    private ScrollView scrollLog;
    private LinearLayout layoutLog;
    private ImageButton btnLog;
    private ImageView imgBarcodeConfirm;
    private TextView txtBarcodeConfirm;
    private ImageView imgBarcodeConfirmSmall;
    private TextView txtBarcodeConfirmSmall;
    private LinearLayout pnlSimpleModeActive;
    private LinearLayout pnlConfirmacaoManual;
    private LinearLayout pnlRejectionInfo;
    private TextView txtRejectionInfo;
    private TextView txtConfirmacaoManual;
    private ImageView btnZoomIn;
    private ImageView btnZoomOut;
    private ImageView btnFullScreen;
    private ImageView btnMinScreen;
    private ImageView btnTextMode;
    private ImageView btnScanResize;
    private ImageView btnFlash;
    private ImageView btnFocus;
    private ImageView btnScan;
    private ImageButton btnResizeScanLeft;
    private ImageButton btnResizeScanRight;
    private ImageButton btnResizeScanUp;
    private ImageButton btnResizeScanDown;
    private TextToSpeech tts;
    /**
     * Filled by saveColeta with at most the first ten codes added in this session.
     */
    private List<String> mListaCodigosScanner = new ArrayList<>();
    private GestureDetector previewGestureDetector;
    /**
     * Main-thread handler used only for the delayed hide of the resize readout;
     * removeCallbacksAndMessages(null) on it drops every pending hide at once.
     */
    final Handler scheduleHandler = new Handler();
    private boolean autoMultiDetection = false;
    /**
     * Scan seen but not confirmed by the decoder; it can be promoted to a real read by tapping the
     * manual-confirmation panel.
     */
    private ScanResult lastAlmostDetectedScan = null;
    /**
     * Last rejected scan, kept so a tap on the rejection panel can accept it; cleared when a
     * detected scan is processed.
     */
    private ScanResult lastRejectedScan = null;
    /**
     * Time of the first almost-detection in the current run, or 0 when none is pending;
     * showAlmostDetectedPanel measures the 2 s wait from here.
     */
    private long timeLastAlmostDetection = 0;
    private static final int MIN_TIME_TOSHOW_ALMOST_DETECTION = 2000;
    private int oldPreviewHeightBeforeTextMode = 0;
    private boolean scanResizeMode = false;
    private boolean flashActive = false;

    @Inject
    BSPrefsColetor mPrefsColetor;

    @Inject
    EanRepository mRepository;

    private ProdutoManager produtoManager;
    private ColetaItemAdapter adapter;
    private ColetaManager coletaManager;
    private BSDefaultAndroidServices mBSDefaultAndroidServices;
    private BSDialogUtils mDialog;
    private SwipeToDismissTouchListener<ListViewAdapter> mTouchListener;
    private DialogSpeedScan mDialogSpeedScan;
    private EditaColetaViewModel mEditaColetaViewModel;
    private DialogEditarColetaBinding mDialogEditarColetaBinding;

    /**
     * Resize step applied on each timer tick: reset to 1 on press, raised to 3 after 1 s and to 4
     * after 2 s of holding.
     */
    private int speedResize = 1;
    /**
     * Press time of the current resize button, compared against the two speed thresholds in
     * increaseResizeSpeed.
     */
    private long startScanResizeTime;

    private boolean alwaysConfirm;
    private boolean copyToClipboard;

    /**
     * Count returned to the caller in onBackPressed; saveColeta stops increasing it at 10.
     */
    private Integer mCountColetas = 0;
    /**
     * Collection id from the "idColeta" intent extra, -1 when absent; every database write and the
     * default group lookup use it.
     */
    private long idColeta;
    private static final int INTERVAL_REPEAT_BUTTON_SCAN_WIDTH = 100;
    private static final int INTERVAL_REPEAT_SCAN_INCREASAE_SPEED_1 = 1000;
    private static final int INTERVAL_REPEAT_SCAN_INCREASAE_SPEED_2 = 2000;
    /**
     * Only tmrLeft starts with a Timer; the other three stay null until their direction is first
     * pressed, which is why getTimerForResizeType may return null.
     */
    Timer tmrLeft = new Timer();
    Timer tmrRight;
    Timer tmrUp;
    Timer tmrDown;
    /**
     * The resize Timer runs on a background thread, so each tick posts a message to one of these
     * main-thread handlers, which then touches the views and ColetorConfig.
     */
    Handler leftHandler;
    Handler rightHandler;
    Handler upHandler;
    Handler downHandler;

    private enum ResizeScanType {LEFT, RIGHT, UP, DOWN}

    /**
     * Mirrors whether the decoder is accepting reads; handleDecode drops results that arrive while
     * it is false unless the caller forces processing.
     */
    private boolean scanEnabled = false;
    /**
     * Delay in ms before the preview restarts after a read; starts at 200 and is replaced by
     * setScanInterval when a speed is chosen.
     */
    private int automaticInterval = 200;
    /**
     * Quantity stored for each automatic read; btnAddQtdClick raises it by one per tap.
     */
    private int qtd = 1;
    private SharedPreferences prefs;

    private long touchScanningStartTime = 0;
    private long touchScanningFinishTime = 0;
    private boolean isTouchScanning = false;

    private boolean alwaysAutomaticScanning = false;
    private boolean temporaryAutomaticScanning = false;
    /**
     * Default until the mode spinner applies the stored preference in onCreate.
     */
    private ScanModes scanMode = ScanModes.SEMIAUTOMATIC;
    private ScanSpeeds scanSpeed = ScanSpeeds.NORMAL;


    /**
     * Wraps the repository call with a progress dialog. Both the async outcome and any exception
     * thrown while starting the call close the dialog before forwarding to the caller's observer,
     * so callers only need onSuccess and onError. The progress dialog's click listener closes the
     * dialog but does not cancel the request.
     */
    private void validaEAN(String ean, DisposableSingleObserver<ValidacaoEanResponse> observer){
        try{
            dialogProgress(true, R.string.validando_ean, new BSDialogUtils.OnClickListener(){
                @Override
                public void onClick() {
                    closeDialogProgress();
                }
            });

            mRepository.validaEan(ean, new DisposableSingleObserver<ValidacaoEanResponse>() {
                @Override
                public void onSuccess(ValidacaoEanResponse output) {
                    closeDialogProgress();
                    observer.onSuccess(output);
                }

                @Override
                public void onError(Throwable e) {
                    closeDialogProgress();
                    observer.onError(e);
                }
            });

        }catch (Exception e){
            closeDialogProgress();
            observer.onError(e);
        }
    }

    public ScanResult getLastAlmostDetectedScan() {
        return lastAlmostDetectedScan;
    }

    /**
     * The timestamp is taken only when moving from no pending scan to one, so repeated
     * almost-detections keep the first time. Example: first at t=1000 and again at t=2500 keeps
     * 1000, and showAlmostDetectedPanel at t=3100 sees 2100 ms > 2000 and shows the panel. Passing
     * null resets the time to 0, and the panel is hidden on every call.
     */
    public void setLastAlmostDetectedScan(ScanResult result) {
        if (this.lastAlmostDetectedScan == null)
            timeLastAlmostDetection = System.currentTimeMillis();

        this.lastAlmostDetectedScan = result;
        if (result == null) {
            timeLastAlmostDetection = 0;
        }

        // Esconde painel de confirmação
        pnlConfirmacaoManual.setVisibility(View.GONE);
    }

    /**
     * Rounds dp times the display density; for example 20 dp at density 2.0 gives 40 px, and 48 dp
     * at 1.5 gives 72 px.
     */
    public int pxFromDp(final float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Inverse of pxFromDp without rounding, so 75 px at density 2.0 gives 37.5 dp.
     */
    public float dpFromPx(final float px) {
        return px / getResources().getDisplayMetrics().density;
    }

    public void onBtnScan(View view) {
        // nop
    }

    public void onBtnZoomIn(View view) {
        zoomIn();
    }

    public void onBtnZoomOut(View view) {
        zoomOut();
    }

    /**
     * The request goes through handler, which is null before the camera has started, so a tap then
     * does nothing; reconfigScannerReady is the step that switches to landscape.
     */
    public void onBtnFullScreen(View view) { reconfigScanner(new ReconfigScannerInfo(true, scanEnabled)); }

    /**
     * Collapses the scanner area and gives the history list weight 0.9; onBtnMaxScreen restores
     * the preview and returns the list to 0.5.
     */
    public void onBtnMinScreen(View view) {
        framePreview.setVisibility(View.GONE);
        pnlScannerButtonsGroup.setVisibility(View.GONE);
        pnlScannerButtons.setVisibility(View.GONE);
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.9f);
        pnlItems.setLayoutParams(param1);
        this.showActionBar();
    }

    public void onBtnMaxScreen() {
        framePreview.setVisibility(View.VISIBLE);
        pnlScannerButtonsGroup.setVisibility(View.VISIBLE);
        pnlScannerButtons.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.5f);
        pnlItems.setLayoutParams(param1);
        this.hideActionBar();
    }

    public void onBtnTextMode(View view) {
        enableTextMode(!ColetorConfig.textMode);
    }

    /**
     * The static flag is set first because adjustScanButtons and the handler read
     * ColetorConfig.textMode. With no handler yet, only the viewfinder and buttons change, and
     * surfaceCreated reapplies the mode after the camera starts.
     */
    public void enableTextMode(boolean value) {
        ColetorConfig.setTextMode(value);

        if (handler != null) {
            if (value)
                handler.enableTextMode();
            else
                handler.disableTextMode();
        }

        viewfinderView.setTextMode(value);
        viewfinderView.invalidate();

        adjustScanButtons();
    }

    /**
     * Toggles the torch and swaps the icon so it shows the action the next tap will perform: the
     * off icon while the light is on.
     */
    public void onBtnFlash(View view) {
        flashActive = !flashActive;

        cameraManager.setTorch(flashActive);

        if (flashActive) {
            btnFlash.setImageResource(R.drawable.ic_flash_off2);
        } else {
            btnFlash.setImageResource(R.drawable.ic_flash_on);
        }
    }

    public void onBtnFocusClick(View view) {
        cameraManager.autoFocus();
    }

    /**
     * Only flips the mode flag; adjustScanButtons swaps the scan, focus, text and flash buttons
     * for the four arrow buttons and back.
     */
    public void onBtnResizeScan(View view) {
        scanResizeMode = !scanResizeMode;
        adjustScanButtons();
    }

    /**
     * Runs on each 100 ms tick while the right arrow is held; the readout shows the frame width
     * both as a percentage and in pixels.
     */
    public void increaseScanWidth() {
        increaseResizeSpeed();
        ColetorConfig.incPreviewFrameWidth(speedResize);
        viewfinderView.invalidate();
        showDisplay(String.valueOf(ColetorConfig.previewFrameWidthPercent()) + "%" + "\n" + String.valueOf(ColetorConfig.scanWidth) + " px");
    }

    /**
     * Left-arrow counterpart: the same step size, applied as a negative increment.
     */
    public void decreaseScanWidth() {
        increaseResizeSpeed();
        ColetorConfig.incPreviewFrameWidth(-speedResize);
        viewfinderView.invalidate();
        showDisplay(String.valueOf(ColetorConfig.previewFrameWidthPercent()) + "%" + "\n" + String.valueOf(ColetorConfig.scanWidth) + " px");
    }

    /**
     * Up-arrow handler; grows the frame height by the current step.
     */
    public void increaseScanHeight() {
        increaseResizeSpeed();
        ColetorConfig.incPreviewFrameHeight(speedResize);
        viewfinderView.invalidate();
        showDisplay(String.valueOf(ColetorConfig.previewFrameHeightPercent()) + "%" + "\n" + String.valueOf(ColetorConfig.scanHeight) + " px");
    }

    /**
     * Down-arrow handler; shrinks the frame height by the current step.
     */
    public void decreaseScanHeight() {
        increaseResizeSpeed();
        ColetorConfig.incPreviewFrameHeight(-speedResize);
        viewfinderView.invalidate();
        showDisplay(String.valueOf(ColetorConfig.previewFrameHeightPercent()) + "%" + "\n" + String.valueOf(ColetorConfig.scanHeight) + " px");
    }

    /**
     * Chooses the step from the time since the press, checking the larger threshold first. Holding
     * for 1.5 s gives 3, holding for 2.5 s gives 4, and below 1 s the value set on press (1)
     * stays.
     */
    private void increaseResizeSpeed() {
        if (System.currentTimeMillis() - startScanResizeTime > INTERVAL_REPEAT_SCAN_INCREASAE_SPEED_2)
            speedResize = 4;
        else if (System.currentTimeMillis() - startScanResizeTime > INTERVAL_REPEAT_SCAN_INCREASAE_SPEED_1)
            speedResize = 3;
    }

    /**
     * Stores the read with the current quantity and group but leaves the list adapter untouched,
     * unlike addColetaItemAutomatico.
     */
    public void writeScanToDataBase(ScanResult scanResult) {
        coletaManager.addColetaItem(idColeta, scanResult, qtd, ColetorConfig.agrupado, getGrupoColetaItem().getId());
    }

    /**
     * Derives every scan-button icon and visibility from textMode, scanResizeMode and scanEnabled,
     * so it must be called after any of them changes. In resize mode the resize background takes
     * priority over the laser and text variants.
     */
    private void adjustScanButtons() {
        if (ColetorConfig.textMode)
            btnTextMode.setImageResource(R.drawable.ic_textmodeiconon);
        else
            btnTextMode.setImageResource(R.drawable.ic_textmodeicon2);

        if (scanResizeMode) {
            btnScanResize.setImageResource(R.drawable.ic_resize_scan_on);
            btnScan.setVisibility(View.GONE);
            btnFocus.setVisibility(View.GONE);
            btnTextMode.setVisibility(View.GONE);
            btnFlash.setVisibility(View.GONE);
            btnResizeScanLeft.setVisibility(View.VISIBLE);
            btnResizeScanRight.setVisibility(View.VISIBLE);
            btnResizeScanUp.setVisibility(View.VISIBLE);
            btnResizeScanDown.setVisibility(View.VISIBLE);
        } else {
            btnScan.setVisibility(View.VISIBLE);
            btnFocus.setVisibility(View.VISIBLE);
            btnTextMode.setVisibility(View.VISIBLE);
            btnFlash.setVisibility(View.VISIBLE);
            btnResizeScanLeft.setVisibility(View.GONE);
            btnResizeScanRight.setVisibility(View.GONE);
            btnResizeScanUp.setVisibility(View.GONE);
            btnResizeScanDown.setVisibility(View.GONE);
            btnScanResize.setImageResource(R.drawable.ic_resize_scan);
        }

        if (scanResizeMode) {
            btnScan.setBackgroundResource(R.drawable.scanresize);
        } else if (this.scanEnabled) {
            if (ColetorConfig.textMode)
                btnScan.setBackgroundResource(R.drawable.scanbuttontextlaser);
            else
                btnScan.setBackgroundResource(R.drawable.scanbuttonlaser);
        } else {
            if (ColetorConfig.textMode)
                btnScan.setBackgroundResource(R.drawable.scanbuttontext);
            else
                btnScan.setBackgroundResource(R.drawable.scanbutton);
        }
    }

    /**
     * The handler is told first when it exists; the field, viewfinder and buttons update
     * regardless, so the UI stays consistent before the camera starts. Enabling clears the
     * previous result overlays, and disabling drops any pending almost-detection.
     */
    private void enableScan(boolean value) {
        if (this.handler != null) {
            if (value)
                this.handler.enableScan();
            else
                this.handler.disableScan();
        }

        this.scanEnabled = value;
        viewfinderView.setActive(value);
        viewfinderView.invalidate();

        adjustScanButtons();

        if (value) {
            lblLeitor.setVisibility(View.GONE);
            hideScannedBarcode();
            hideDisplay();
        } else {
            hideAlmostDetectedPanel();
        }
    }

    /**
     * Result code 1 carries RESULT_COUNT_COLETAS, the number of reads counted by saveColeta (at
     * most 10).
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("RESULT_COUNT_COLETAS", mCountColetas);
        setResult(1, intent);
        super.onBackPressed();
    }

    /**
     * Callback para o processamento do intent
     *
     * @param savedInstanceState Bundle
     * @see android.app.Activity#onCreate
     */

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection runs before super.onCreate so mPrefsColetor and mRepository are ready before
        // any callback can use them.
        AndroidInjection.inject(this);

        // The theme must be applied before super.onCreate for it to take effect on this window.
        BSThemeProvider themeProvider = new BSThemeProvider(null);
        setTheme(themeProvider.provideNoActionBarTheme());
        super.onCreate(savedInstanceState);

        // Hide Action Bar
        hideActionBar();

        // Title
        String title = "Leitor Externo";
        setTitle(title);

        // The -1 default is passed unchanged to the group lookup and to every database write when
        // the extra is missing.
        idColeta = getIntent().getLongExtra("idColeta", -1);

        try {
            // If inflation fails, onCreate returns here and none of the later views, listeners or
            // TTS are set up.
            ActivityScanBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_scan);

            mListaCodigosScanner = new ArrayList<>();
            mBSDefaultAndroidServices = BSDefaultAndroidServices.create(this);
        } catch (InflateException e) {
            Timber.e(e);
            return;
        }

        produtoManager = new ProdutoManager(this);

        screenAdjustedToFullScreeen = false;
        mCountColetas = 0;
        mDialog = new BSDialogUtils(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // A fresh start clears the stored speed choices, so the speed spinner falls back to
        // position 2 (NORMAL) and the custom dialog to 0; a recreation after rotation keeps them.
        if (savedInstanceState == null) {
            prefs.edit().remove("key_scan_custom_speed").apply();
            prefs.edit().remove("preferences_scan_speed").apply();
        }

        try {
            // The preference is an integer in tenths, so the default 20 becomes a speech rate of
            // 2.0 and 15 becomes 1.5.
            ColetorConfig.falaSpeed = Float.valueOf(prefs.getInt("preferences_falar_speed", 20)) / 10;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Initialisation is asynchronous: the Portuguese locale is applied only on SUCCESS, while
        // the speech rate below is set immediately on the new instance.
        tts = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(final int status) {
                        // status can be either TextToSpeech.SUCCESS or TextToSpeech.ERROR.
                        if (status == TextToSpeech.SUCCESS) {
                            Log.d("TTS", "Text to speech engine started successfully.");
                            tts.setLanguage(new Locale("pt", "br"));
                        } else {
                            Log.d("TTS", "Error starting the text to speech engine.");
                        }
                    }
                }
        );

        tts.setSpeechRate(ColetorConfig.falaSpeed);
        AudioManager audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
        // Raises the music stream to its maximum each time the screen is created, so spoken
        // feedback is audible.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

        ColetorConfig.verificarBase = prefs.getBoolean("preferences_verificar_base_produtos", false);
        ColetorConfig.falar = prefs.getBoolean("preferences_falar", true);

        try {
            ColetorConfig.debugMode = prefs.getBoolean("preferences_debug_mode", ColetorConfig.debugMode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ColetorConfig.enableZXing = prefs.getBoolean("preferences_engine_zxing", true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ColetorConfig.enableGMV = prefs.getBoolean("preferences_dengine_gmv", true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ColetorConfig.enableZBar = prefs.getBoolean("key_engine_zbar_novo", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When true, handleDecode shows the visual confirmation dialog for every read, not only
        // for scans flagged as needing it.
        alwaysConfirm = prefs.getBoolean("preferences_always_confirm", false);

        Window window = getWindow();
        // Keeps the display on while this screen is visible, so the camera preview is not
        // interrupted by screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The detector is attached to the viewfinder in onResume; its listener focuses the camera
        // on a single tap.
        previewGestureDetector = new GestureDetector(this, new PreviewGestureListener());

        pnlScannerButtonsFull = findViewById(R.id.pnlScannerButtonsFull);
        pnlScannerButtonsGroup = findViewById(R.id.pnlScannerButtonsGroup);
        pnlScannerButtons = findViewById(R.id.pnlScannerButtons);
        framePreview = findViewById(R.id.framePreview);
        pnlScannerMode = findViewById(R.id.pnlScannerMode);
        pnlItems = findViewById(R.id.pnlItems);

        // Reset here so the first onResume waits for surfaceCreated before opening the camera.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        ambientLightManager = new AmbientLightManager(this);

        lblLeitor = findViewById(R.id.lblLeitor);

        txtLog = findViewById(R.id.txtLog);
        scrollLog = findViewById(R.id.scrollLog);
        layoutLog = findViewById(R.id.layoutLog);
        btnLog = findViewById(R.id.btnLog);

        imgBarcodeConfirm = findViewById(R.id.imgBarcodeConfirm);
        txtBarcodeConfirm = findViewById(R.id.txtBarcodeConfirm);
        txtConfirmacaoManual = findViewById(R.id.txtConfirmacaoManual);

        imgBarcodeConfirm.setVisibility(View.GONE);
        txtBarcodeConfirm.setVisibility(View.GONE);

        btnDisplay = findViewById(R.id.btnDisplay);

        imgBarcodeConfirmSmall = findViewById(R.id.imgBarcodeConfirmSmall);
        txtBarcodeConfirmSmall = findViewById(R.id.txtBarcodeConfirmSmall);

        imgBarcodeConfirmSmall.setVisibility(View.GONE);
        txtBarcodeConfirmSmall.setVisibility(View.GONE);

        pnlSimpleModeActive = findViewById(R.id.pnlSimpleModeActive);
        pnlSimpleModeActive.setVisibility(View.GONE);
        pnlConfirmacaoManual = findViewById(R.id.pnlConfirmacaoManual);
        pnlConfirmacaoManual.setVisibility(View.GONE);
        pnlRejectionInfo = findViewById(R.id.pnlRejectionInfo);
        txtRejectionInfo = findViewById(R.id.txtRejectionInfo);

        btnZoomOut = findViewById(R.id.btnZoomOut);
        btnZoomIn = findViewById(R.id.btnZoomIn);
        btnFullScreen = findViewById(R.id.btnFullScreen);
        btnMinScreen = findViewById(R.id.btnMinScreen);
        btnTextMode = findViewById(R.id.btnTextMode);
        btnScanResize = findViewById(R.id.btnResizeScan);
        btnFlash = findViewById(R.id.btnFlash);
        btnFocus = findViewById(R.id.btnFocus);
        btnResizeScanLeft = findViewById(R.id.btnResizeScanLeft);
        btnResizeScanRight = findViewById(R.id.btnResizeScanRight);
        btnResizeScanUp = findViewById(R.id.btnResizeScanUp);
        btnResizeScanDown = findViewById(R.id.btnResizeScanDown);
        Spinner spModes = findViewById(R.id.spModes);
        // Spinner positions follow the enum declaration order, which matches intValue (MANUAL 0,
        // SEMIAUTOMATIC 1, AUTOMATIC 2). The restored selection reaches the listener, so scanMode
        // ends up as the stored mode, MANUAL when nothing was stored, replacing the field default.
        spModes.setAdapter(new ArrayAdapter<ScanModes>(this, android.R.layout.simple_spinner_dropdown_item, ScanModes.values()));
        spModes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                scanMode = ScanModes.values()[position];
                prefs.edit().putInt("preferences_scan_mode", scanMode.intValue).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spModes.setSelection(prefs.getInt("preferences_scan_mode", 0));

        final SVSpinner spSpeeds = findViewById(R.id.spSpeeds);
        spSpeeds.setAdapter(new ArrayAdapter<ScanSpeeds>(this, android.R.layout.simple_spinner_dropdown_item, ScanSpeeds.values()));

        // The listener and the stored position are applied in a posted runnable, after the spinner
        // is laid out. The default position 2 maps to NORMAL (500 ms), and a stored 5 would open
        // the custom speed dialog.
        spSpeeds.post(new Runnable() {
            public void run(){
                spSpeeds.setOnItemSelectedListener(getOnItemSelectedListener());
                int speedPosition = prefs.getInt("preferences_scan_speed", 2);
                spSpeeds.setSelection(speedPosition, false);
            }
        });

        // One main-thread handler per arrow: left narrows, right widens, up heightens and down
        // shortens the scan frame, all by the current step.
        leftHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                decreaseScanWidth();
            }
        };
        rightHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                increaseScanWidth();
            }
        };
        upHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                increaseScanHeight();
            }
        };
        downHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                decreaseScanHeight();
            }
        };

        // Press starts the repeating resize and release stops it; only DOWN and UP are acted on.
        // Returning true consumes the event, which keeps the later ACTION_UP coming to this view.
        btnResizeScanUp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    executeStopScanResize(ResizeScanType.UP);
                else if (event.getAction() == MotionEvent.ACTION_DOWN)
                    startScanResize(ResizeScanType.UP);
                return true;
            }
        });

        btnResizeScanDown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    executeStopScanResize(ResizeScanType.DOWN);
                else if (event.getAction() == MotionEvent.ACTION_DOWN)
                    startScanResize(ResizeScanType.DOWN);
                return true;
            }
        });


        btnResizeScanLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    executeStopScanResize(ResizeScanType.LEFT);
                else if (event.getAction() == MotionEvent.ACTION_DOWN)
                    startScanResize(ResizeScanType.LEFT);
                return true;
            }
        });

        btnResizeScanRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    executeStopScanResize(ResizeScanType.RIGHT);
                else if (event.getAction() == MotionEvent.ACTION_DOWN)
                    startScanResize(ResizeScanType.RIGHT);
                return true;
            }
        });

        btnScan = findViewById(R.id.btnScan);

        // Press toggles scanning. In SEMIAUTOMATIC mode release turns it off again, giving
        // hold-to-scan; in other modes each press flips it on or off.
        btnScan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (scanMode == ScanModes.SEMIAUTOMATIC)
                        enableScan(false);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN)
                    enableScan(!scanEnabled);
                return true;
            }
        });


        initGrupoColetaItemDefault();


        BShopAds.initialize((FrameLayout) findViewById(R.id.adViewColetaActivity), this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

    }

    /**
     * Uses the first group returned for idColeta as the default for all writes; if the list is
     * empty, get(0) throws and onCreate stops there. The DAO is closed before the group is stored.
     */
    private void initGrupoColetaItemDefault(){
        DBHelper db = new DBHelper(getApplicationContext());
        GrupoColetaItemDao dao = new GrupoColetaItemDao(db);
        GrupoColetaItem grupoDef = dao.getGrupoColetaItemByIdColeta(idColeta).get(0);
        dao.closeDb();
        setGrupoColetaItem(grupoDef);
    }

    /**
     * CUSTOMIZADO pauses scanning and opens the speed dialog, whose buttons resume it. Any other
     * position is mapped to its enum, applied and stored; for example position 1 gives RAPIDO and
     * a 250 ms restart delay.
     */
    private AdapterView.OnItemSelectedListener getOnItemSelectedListener(){
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == ScanSpeeds.CUSTOMIZADO.intValue) {
                    enableScan(false);
                    getDialogVelocScanner();
                } else {
                    scanSpeed = ScanSpeeds.values()[position];
                    setScanInterval(scanSpeed);
                    prefs.edit().putInt("preferences_scan_speed", scanSpeed.intValue).apply();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    /**
     * The dialog is built once and reused, starting at the stored custom value or 0. Both buttons
     * re-enable scanning; only confirm applies the dialog's speed and stores the progress as an
     * int.
     */
    private void getDialogVelocScanner() {
        try {
            if (mDialogSpeedScan == null) {
                int progressCustom = prefs.getInt("key_scan_custom_speed", 0);
                mDialogSpeedScan = new DialogSpeedScan(this, progressCustom, new DialogSpeedScan.OnClickListener() {
                    @Override
                    public void onPositive(float progress) {
                        enableScan(true);
                        setScanInterval(ScanSpeeds.CUSTOMIZADO);
                        prefs.edit().putInt("key_scan_custom_speed", (int) progress).apply();
                    }

                    @Override
                    public void onNegative() {
                        enableScan(true);
                    }
                });
            }
            mDialogSpeedScan.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void executeStopScanResize(final ResizeScanType resizeScanType) {
        stopScanResize(resizeScanType);
    }

    /**
     * Returns null for a direction whose timer was never started; stopScanResize checks for that
     * before cancelling.
     */
    private Timer getTimerForResizeType(ResizeScanType resizeScanType) {
        if (resizeScanType == ResizeScanType.LEFT)
            return tmrLeft;
        else if (resizeScanType == ResizeScanType.RIGHT)
            return tmrRight;
        else if (resizeScanType == ResizeScanType.UP)
            return tmrUp;
        else if (resizeScanType == ResizeScanType.DOWN)
            return tmrDown;
        else
            return null;
    }

    /**
     * Cancels the repeat, then replaces any pending hide with one scheduled 1.5 s later. Pressing
     * any arrow within that window clears the hide through startScanResize, so the readout stays
     * visible during consecutive adjustments.
     */
    private void stopScanResize(ResizeScanType resizeScanType) {
        Timer timer = getTimerForResizeType(resizeScanType);

        if (timer != null)
            timer.cancel();

        scheduleHandler.removeCallbacksAndMessages(null);
        scheduleHandler.postDelayed((new Runnable() {
            @Override
            public void run() {
                hideScanResizeDisplay();
            }
        }), DEFAULT_INTENT_RESULT_DURATION_MS);
    }

    /**
     * Undoes what startScanResize turned on to show the frame: in SEMIAUTOMATIC barcode mode
     * scanning is switched off, otherwise the preview-only drawing is cleared.
     */
    private void hideScanResizeDisplay() {
        if (scanMode == ScanModes.SEMIAUTOMATIC && !ColetorConfig.textMode)
            enableScan(false);
        else {
            viewfinderView.setPreviewMode(false);
            viewfinderView.invalidate();
        }

        hideDisplay();
    }

    /**
     * The timer fires immediately and then every 100 ms, posting to the direction's handler on the
     * main thread. Example: holding right for 2.5 s gives about 10 ticks of +1, 10 of +3 and 5 of
     * +4, about 60 steps. When scanning was off, the frame is shown by enabling scanning in
     * SEMIAUTOMATIC barcode mode, or otherwise by preview-only drawing.
     */
    private void startScanResize(ResizeScanType resizeScanType) {
        startScanResizeTime = System.currentTimeMillis();
        speedResize = 1;

        hideScannedBarcode();
        Handler handler = null;
        scheduleHandler.removeCallbacksAndMessages(null);

        if (!this.scanEnabled) {
            if (scanMode == ScanModes.SEMIAUTOMATIC && !ColetorConfig.textMode)
                enableScan(true);
            else {
                lblLeitor.setVisibility(View.GONE);
                viewfinderView.setPreviewMode(true);
                viewfinderView.invalidate();
            }
        }

        // Each press creates a new Timer and replaces the stored reference for its direction, so
        // stopScanResize cancels the latest one.
        Timer tmr = new Timer();

        if (resizeScanType == ResizeScanType.LEFT) {
            tmrLeft = tmr;
            handler = leftHandler;
        } else if (resizeScanType == ResizeScanType.RIGHT) {
            tmrRight = tmr;
            handler = rightHandler;
        } else if (resizeScanType == ResizeScanType.UP) {
            tmrUp = tmr;
            handler = upHandler;
        } else if (resizeScanType == ResizeScanType.DOWN) {
            tmrDown = tmr;
            handler = downHandler;
        }

        final Handler handler2 = handler;

        tmr.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                if (handler2 != null)
                    handler2.obtainMessage(1).sendToTarget();
            }
        }, 0, 100);
    }

    private void showDisplay(String text) {
        btnDisplay.setVisibility(View.VISIBLE);
        btnDisplay.setText(text);
    }

    /**
     * Stops scanning. For full screen it requests landscape, and surfaceCreated applies the
     * full-screen layout once the static fullScreen flag is set.
     */
    public void reconfigScannerReady(ReconfigScannerInfo reconfigScannerInfo) {
        enableScan(false);

        if (reconfigScannerInfo.isFullScreen())
            switchScreenOrientation(true);
    }

    public void reconfigScanner(ReconfigScannerInfo reconfigScannerInfo) {
        if (handler != null)
            handler.reconfigScanner(reconfigScannerInfo);
    }

    /**
     * The static flag is written before the orientation request so it is already set when the
     * screen is laid out again; the sensor variants allow either landscape or either portrait.
     */
    private void switchScreenOrientation(final boolean fullScreen) {
        ColetorConfig.fullScreen = fullScreen;

        if (fullScreen)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    /**
     * Both paths finish with a posted runnable that repositions the surface and passes its new
     * size to ColetorConfig, so the values are read after layout. The full-screen path moves the
     * button group into the overlay panel, stacks the buttons vertically, hides the list and mode
     * panels, and is skipped while screenAdjustedToFullScreeen is set.
     */
    private void adjustScreen(final boolean fullScreen, final boolean enable) {
        if (!fullScreen) {
            screenAdjustedToFullScreeen = false;

            surfaceView.post(new Runnable() {
                public void run() {
                    updateSurfaceView();

                    ColetorConfig.setFullScreeen(ColetorConfig.fullScreen, surfaceView.getWidth(), surfaceView.getHeight());
                }
            });
        } else {
            if (screenAdjustedToFullScreeen)
                return;

            btnFullScreen.setVisibility(View.GONE);
            StatusSurfaceCamera.show();
            hideBtnMinScreen();

            // A view can have only one parent, so the group is removed before being added; the
            // parent check keeps a second call from adding it twice.
            if (pnlScannerButtonsGroup.getParent() != pnlScannerButtonsFull) {
                pnlScannerButtons.removeView(pnlScannerButtonsGroup);
                pnlScannerButtonsFull.addView(pnlScannerButtonsGroup);
            }

            LinearLayout.LayoutParams lparamsPreviewFrame = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            framePreview.setLayoutParams(lparamsPreviewFrame);

            FrameLayout.LayoutParams lparamsButtonsPanel = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lparamsButtonsPanel.setMargins(0, 0, pxFromDp(20), 0);
            lparamsButtonsPanel.gravity = Gravity.RIGHT;
            pnlScannerButtonsFull.setOrientation(LinearLayout.HORIZONTAL);
            pnlScannerButtonsFull.setLayoutParams(lparamsButtonsPanel);
            pnlScannerButtonsFull.setBackgroundColor(Color.TRANSPARENT);
            pnlScannerButtonsFull.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lparamsButtonsPanelGroup = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lparamsButtonsPanelGroup.gravity = Gravity.CENTER_VERTICAL;
            pnlScannerButtonsGroup.setOrientation(LinearLayout.VERTICAL);
            pnlScannerButtonsGroup.setLayoutParams(lparamsButtonsPanelGroup);

            LinearLayout.LayoutParams lparamsSmallButtons = new LinearLayout.LayoutParams(pxFromDp(48), pxFromDp(48));
            lparamsSmallButtons.gravity = Gravity.CENTER_HORIZONTAL;
            // These margins are raw pixel values, not converted with pxFromDp, unlike the button
            // sizes.
            lparamsSmallButtons.setMargins(0, 15, 0, 0);

            btnFlash.setLayoutParams(lparamsSmallButtons);
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(pxFromDp(60), pxFromDp(60));
            lparams.gravity = Gravity.CENTER_HORIZONTAL;
            lparams.setMargins(0, 15, 0, 20);

            btnScan.setLayoutParams(lparams);
            lparamsSmallButtons = new LinearLayout.LayoutParams(pxFromDp(48), pxFromDp(48));
            lparamsSmallButtons.gravity = Gravity.CENTER_HORIZONTAL;
            lparamsSmallButtons.setMargins(0, 0, 0, 15);
            btnScanResize.setLayoutParams(lparamsSmallButtons);
            btnFocus.setLayoutParams(lparamsSmallButtons);
            LinearLayout.LayoutParams lparamsButtonTextMode = new LinearLayout.LayoutParams(pxFromDp(32), pxFromDp(44));
            lparamsButtonTextMode.gravity = Gravity.CENTER_HORIZONTAL;
            btnTextMode.setLayoutParams(lparamsButtonTextMode);
            btnResizeScanLeft.setLayoutParams(lparamsSmallButtons);
            btnResizeScanUp.setLayoutParams(lparamsSmallButtons);
            btnResizeScanDown.setLayoutParams(lparamsSmallButtons);
            btnResizeScanRight.setLayoutParams(lparamsSmallButtons);
            pnlScannerButtons.setVisibility(View.GONE);
            pnlScannerMode.setVisibility(View.GONE);
            pnlItems.setVisibility(View.GONE);

            // Posted so the preview offset is reset after the new MATCH_PARENT layout has been
            // measured.
            surfaceView.post(new Runnable() {
                public void run() {
                    surfaceView.resetPreviewPosition();
                }
            });

            btnZoomIn.setVisibility(View.GONE);
            btnZoomOut.setVisibility(View.GONE);

            Toast.makeText(this, "Pressione voltar para sair do modo tela cheia.", Toast.LENGTH_SHORT).show();

            screenAdjustedToFullScreeen = true;
        }

        // Posted so getWidth and getHeight return the laid-out size; scanning is re-enabled only
        // after that, when enable is true.
        surfaceView.post(new Runnable() {
            public void run() {
                updateSurfaceView();

                ColetorConfig.setFullScreeen(ColetorConfig.fullScreen, surfaceView.getWidth(), surfaceView.getHeight());

                if (enable)
                    enableScan(true);
            }
        });
    }

    /**
     * Animates five buttons to the given absolute angle, not by an amount added to their current
     * rotation.
     */
    private void rotateButtons(float rotation) {
        btnScan.animate().rotation(rotation).setInterpolator(new AccelerateDecelerateInterpolator());
        btnTextMode.animate().rotation(rotation).setInterpolator(new AccelerateDecelerateInterpolator());
        btnFlash.animate().rotation(rotation).setInterpolator(new AccelerateDecelerateInterpolator());
        btnFocus.animate().rotation(rotation).setInterpolator(new AccelerateDecelerateInterpolator());
        btnScanResize.animate().rotation(rotation).setInterpolator(new AccelerateDecelerateInterpolator());
    }

    private void hideDisplay() {
        btnDisplay.setVisibility(View.GONE);
    }

    /**
     * Maps the speed to the ms delay used by restartScan: from 4000 for SUPERLENTO down to 25 for
     * SUPERRAPIDO. CUSTOMIZADO takes the dialog's value, which is 0 before the dialog exists;
     * restartScan turns 0 into 100 ms.
     */
    private void setScanInterval(ScanSpeeds scanSpeed) {
        switch (scanSpeed) {
            case SUPERLENTO:
                automaticInterval = 4000;
                break;
            case LENTO:
                automaticInterval = 1000;
                break;
            case NORMAL:
                automaticInterval = 500;
                break;
            case RAPIDO:
                automaticInterval = 250;
                break;
            case SUPERRAPIDO:
                automaticInterval = 25;
                break;
            case CUSTOMIZADO:
                automaticInterval = getCustomSpeedScan();
                break;
        }
    }

    /**
     * Returns 0 when the custom speed dialog has never been created.
     */
    public int getCustomSpeedScan() {
        if (mDialogSpeedScan != null) {
            return (int) mDialogSpeedScan.getCustomSpeed();
        }
        return 0;
    }

    /**
     * Promotes the almost-detected scan to a detection. needUserConfirm makes handleDecode show
     * the visual confirmation dialog, and passing true lets it proceed even while scanning is off.
     */
    public void OnPnlConfirmacaoManualClick(View v) {
        // Oculta painel de confirmação
        pnlConfirmacaoManual.setVisibility(View.GONE);

        //Processa etiqueta como detectada.
        if (lastAlmostDetectedScan != null) {
            lastAlmostDetectedScan.setDetected(true);
            lastAlmostDetectedScan.setNeedUserConfirm(true);
            lastAlmostDetectedScan.setScanLog(lastAlmostDetectedScan.getScanLog() + "\n** Etiqueta confirmada pelo usuário.");
            handleDecode(lastAlmostDetectedScan, true);
        }
    }

    // -- Events and Processors ----------------------------
    // -------------------------------------------------------

    @SuppressLint("NewApi")
    private void reloadHistoryItems(long idColeta) {
        // Clears and refills the list from the database, showing the debug-mode alert once when
        // any item was scanned in debug mode.
        boolean bShowAlert = false;
        Iterable<ColetaItem> items = coletaManager.GetColetaItems(idColeta, ColetorConfig.debugMode);

        adapter.clear();

        if (items != null) {
            for (ColetaItem item : items) {
                if ((!bShowAlert) && (item.isAllowedByDebugMode() == true)) {
                    bShowAlert = true;
                }
                this.adapter.add(item);
            }
            if (bShowAlert) {
                showMessage("Essa coleta contém itens bipados em modo Debug/Testes. Não será permitido exporta-la.");
            }
        }

        // The blank item keeps the list area from being empty; later adds remove it by checking
        // for an empty scanned code in the first row.
        if (adapter.isEmpty()) {
            // Item fake pra visualizar o painel de leitura
            adapter.add(new ColetaItem("", 0, 0, 1, "", "", 0));
        }
    }

    @Override
    protected void onResume() {
        // Managers, adapter, camera manager and viewfinder are recreated on every resume, so any
        // change to them must happen after this point; the handler stays null until initCamera
        // runs.
        super.onResume();

        try {
            ColetorConfig.agrupado = prefs.getBoolean("preferences_play_agrupado", false);

            coletaManager = new ColetaManager(this);
            lvHistory = findViewById(R.id.lvHistory);
            adapter = new ColetaItemAdapter(this, getColetasListener(), lvHistory);

            lvHistory.setAdapter(adapter);

            Intent mIntent = getIntent();

            reloadHistoryItems(idColeta);

            cameraManager = new CameraManager(getApplication());

            viewfinderView = findViewById(R.id.viewfinder_view);
            viewfinderView.setCameraManager(cameraManager);
            viewfinderView.setLineWidth(pxFromDp(2));

            viewfinderView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return previewGestureDetector.onTouchEvent(motionEvent);
                }
            });

            // onPause quit the previous handler; initCamera creates a new one with the decode
            // settings parsed below.
            handler = null;
            lastResult = null;

            try {
                // The offset is stored as a string; if it does not parse, the previous value is
                // kept.
                ColetorConfig.cameraPreviewHeightOffset = Integer.valueOf(prefs.getString("preferences_preview_offset", String.valueOf(ColetorConfig.cameraPreviewHeightOffset)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            ColetorConfig.load(prefs);

            resetStatusView();
            beepManager.updatePrefs();
            ambientLightManager.start(cameraManager);
            inactivityTimer.onResume();

            copyToClipboard = false;

            // Intent-derived state is reset before each parse, so an intent without a recognised
            // action leaves source as NONE with default formats.
            source = IntentSource.NONE;
            sourceUrl = null;
            scanFromWebPageManager = null;
            decodeFormats = null;
            characterSet = null;

            if (mIntent != null) {
                String action = mIntent.getAction();
                String dataString = mIntent.getDataString();

                // The custom SCAN action reads formats and hints from the extras, applies a manual
                // framing rectangle only when both sizes are positive, and selects a camera only
                // for a non-negative id.
                if ("com.lanneno.coletorvirtual.SCAN".equals(action)) {
                    source = IntentSource.NATIVE_APP_INTENT;
                    decodeFormats = DecodeFormatManager.parseDecodeFormats(mIntent);
                    decodeHints = DecodeHintManager.parseDecodeHints(mIntent);

                    if (mIntent.hasExtra("SCAN_WIDTH") && mIntent.hasExtra("SCAN_HEIGHT")) {
                        int width = mIntent.getIntExtra("SCAN_WIDTH", 0);
                        int height = mIntent.getIntExtra("SCAN_HEIGHT", 0);

                        if (width > 0 && height > 0)
                            cameraManager.setManualFramingRect(width, height);
                    }

                    if (mIntent.hasExtra("SCAN_CAMERA_ID")) {
                        int cameraId = mIntent.getIntExtra("SCAN_CAMERA_ID", -1);

                        if (cameraId >= 0)
                            cameraManager.setManualCameraId(cameraId);
                    }

                } else if (dataString != null && dataString.contains("http://www.google") && dataString.contains("/m/products/scan")) {

                    source = IntentSource.PRODUCT_SEARCH_LINK;
                    sourceUrl = dataString;
                    decodeFormats = DecodeFormatManager.PRODUCT_FORMATS;

                } else if (isZXingURL(dataString)) {

                    source = IntentSource.ZXING_LINK;
                    sourceUrl = dataString;
                    Uri inputUri = Uri.parse(dataString);
                    scanFromWebPageManager = new ScanFromWebPageManager(inputUri);
                    decodeFormats = DecodeFormatManager.parseDecodeFormats(inputUri);
                    decodeHints = DecodeHintManager.parseDecodeHints(inputUri);

                }
                // Read for every intent, whatever branch matched.
                characterSet = mIntent.getStringExtra("CHARACTER_SET");
            }

            surfaceView = findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getSurfaceView().getHolder();

            // If the surface survived the pause, the camera opens now; otherwise this activity
            // registers as the callback and surfaceCreated opens it.
            if (hasSurface) {
                initCamera(surfaceHolder);
            } else {
                surfaceHolder.addCallback(this);
            }

            if (ColetorConfig.debugMode)
                btnLog.setVisibility(View.VISIBLE);
            else
                btnLog.setVisibility(View.GONE);

            if (ColetorConfig.debugMode) {
                Toast.makeText(this, "Modo Debug está ativo !", Toast.LENGTH_LONG).show();
                showMessage("Modo debug está ativo. Não será permitido exportar coletas contendo itens bipados em modo Debug.");
            }
        } catch (Exception e) {
            showMessage("Houve uma falha. Tente novamente");
        }
    }

    /**
     * Reapplies the stored text mode to the newly created handler after the camera starts.
     */
    private void adjustScanTextModeActive() {
        if (ColetorConfig.textMode)
            enableTextMode(true);
    }

    /**
     * onClick restores a pending swipe dismissal when mTouchListener is set; multi-select is
     * always refused.
     */
    private ColetaAdapter.OnItemClickListener getColetasListener(){
        return new ColetaAdapter.OnItemClickListener() {
            @Override
            public void onExcluir(int position) {
                excluiItemColeta(position);
            }

            @Override
            public void onLongPress(int position) {
                onLongPressItemColeta(position);
            }

            @Override
            public void onClick(int position) {
                if(mTouchListener != null){
                    if(mTouchListener.existPendingDismisses()){
                        mTouchListener.undoPendingDismiss();
                    }
                }
            }

            @Override
            public boolean onMultiSelect(int position) {
                return false;
            }
        };
    }

    /**
     * Both the database row and the list entry are removed only after the user confirms.
     */
    private void excluiItemColeta(int position){
        try{
            ColetaItem coletaItem = this.adapter.getItem(position);
            if(this.adapter.getCount() == 0)
                return;

            getDialog().confirm(R.string.confirm_remocao_coleta, () ->{
                adapter.remove(coletaItem);
                coletaManager.deleteHistoryItem(coletaItem.getId());
            });
        }catch (Exception e){
            Timber.e(e);
            showMessage("Houve um falha. Tente novamente");
        }
    }

    /**
     * Editing is blocked while scanning. Each long press builds the binding and view model for the
     * pressed item, also after a dialog closed with back.
     */
    private void onLongPressItemColeta(int position){
        if(scanEnabled)
            return;

        ColetaItem item = adapter.getItem(position);

        if(item == null){
            getDialog().error(getString(R.string.houve_uma_falha));
            return;
        }

        // In debug mode the item's details and log are also shown in the log panel.
        if (ColetorConfig.debugMode) {
            txtLog.setText(item.getDetails() + "\n" + item.getLog());
            showLog();
        }

        // Inflated with no parent because the root becomes the content of the custom dialog.
        mDialogEditarColetaBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_editar_coleta, null, false);
        configEditaColetaViewModel(item);
        configEventosDialogEditaColeta(position);
        mDialogEditarColetaBinding.setVm(getEditaColetaViewModel());
        mDialogEditarColetaBinding.executePendingBindings();

        configDialogEditaColeta();
    }

    /**
     * Observers subscribe on io and deliver on the main thread, so dialog and adapter calls run on
     * the UI thread. A close event dismisses the dialog; a save event dismisses it and then
     * persists the edited item at the captured list position.
     */
    private void configEventosDialogEditaColeta(int position ){
        getEditaColetaViewModel().getObservableFecharDialog()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isFechar) {
                        if (isFechar)
                            dismissDialogEditaColeta();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }

                });

        getEditaColetaViewModel().getObservableSalvar()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ColetaItem>() {
                    @Override
                    public void onNext(ColetaItem coletaItem) {
                        dismissDialogEditaColeta();
                        updateQtdAndScannedCode(coletaItem, position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        logE(e);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }


    /**
     * Any previous dialog is dismissed and dropped before the new one is built; if the activity is
     * finishing, the method returns before building or showing the new dialog.
     */
    private void configDialogEditaColeta(){
        if(mDialogEditarColeta != null){
            if (getBaseActivity().isFinishing())
                return;

            if(mDialogEditarColeta.isShowing())
                mDialogEditarColeta.dismiss();

            mDialogEditarColeta = null;
        }

        mDialogEditarColeta = getDialog().getCustomDialog(mDialogEditarColetaBinding.getRoot(), R.string.editar_coleta);

        if (!mDialogEditarColeta.isShowing())
            mDialogEditarColeta.show();
    }

    /**
     * References are cleared only when the dialog is showing; exceptions are logged and ignored.
     */
    private void dismissDialogEditaColeta(){
        try{
            if(mDialogEditarColeta == null) return;
            if (getBaseActivity().isFinishing())
                return;
            if (mDialogEditarColeta.isShowing()) {
                mDialogEditarColeta.dismiss();
                mDialogEditarColeta = null;
                mDialogEditarColetaBinding = null;
            }
        }catch (Exception e){
            logE(e);
        }
    }

    /**
     * Writes quantity and code to the database. In grouped mode the row is located by equality in
     * updateAdapter. Otherwise it is removed and reinserted at the same position, which refreshes
     * the row and marks it for the highlight.
     */
    private void updateQtdAndScannedCode(ColetaItem item, int position){

        try {
            this.coletaManager.updateItemQtd(item.getId(), this.idColeta, item.getQtd(), item.getScannedCode(), getGrupoColetaItem().getId());

            if (ColetorConfig.agrupado)
                updateAdapter(item);
            else {
                item.setDataHora(item.getDataHora());
                this.adapter.remove(item);
                updateItemAdapter(item, position);
            }
        } catch (NumberFormatException e) {
            getDialog().error(String.format("Falha ao formatar quantidade de %s ", item.getQtd()));
        }
    }

    /**
     * Returns true to keep the form open: either field empty, or a quantity that Integer.valueOf
     * rejects such as "12a". Returns false after a successful update. The adapter is updated with
     * the item returned by the database update.
     */
    private boolean updateQtdAndScannedCode(EditText inputQtd, EditText inputScanned, ColetaItem item, int position) {
        String qtd = inputQtd.getText().toString();
        String scannedCode = inputScanned.getText().toString();

        if (TextUtils.isEmpty(qtd)) {
            Snackbar.make(getCurrentFocus(), "Quantidade é campo obrigatório", Snackbar.LENGTH_LONG).show();

            return true;
        } else if (TextUtils.isEmpty(scannedCode)) {
            Snackbar.make(getCurrentFocus(), "Código é campo obrigatório", Snackbar.LENGTH_LONG).show();

            return true;
        }

        try {
            ColetaItem updatedItem = this.coletaManager.updateItemQtd(item.getId(), this.idColeta, Integer.valueOf(qtd), scannedCode, getGrupoColetaItem().getId());

            if (ColetorConfig.agrupado)
                updateAdapter(updatedItem);
            else {
                updatedItem.setDataHora(item.getDataHora());
                this.adapter.remove(updatedItem);
                updateItemAdapter(updatedItem, position);
            }
        } catch (NumberFormatException e) {
            mDialog.error(String.format("Falha ao formatar quantidade de %s ", qtd));
            return true;
        }

        return false;
    }

    /**
     * Forces the soft keyboard open when the field gains focus.
     */
    private void openKeyboardOnFocus(final View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Skips the text update while the log view is hidden; onBtnLog loads the current log when it
     * opens.
     */
    public void updateScanLog() {
        if (txtLog.getVisibility() == View.VISIBLE)
            txtLog.setText(com.google.zxing.ScanLog.log);
    }

    /**
     * The dialog cannot be cancelled by back or outside touch; only Ok closes it.
     */
    private void showMessage(String text) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setIcon(android.R.drawable.ic_dialog_alert);
        builder1.setTitle("Atenção");
        builder1.setCancelable(false);
        builder1.setMessage(text);
        builder1.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        builder1.show();
    }

    /**
     * Needs cameraManager to know the screen resolution, so it is only safe after onResume; the
     * offset comes from preferences.
     */
    private void updateSurfaceView() {
        // SurfaceView
        int height = ColetorConfig.cameraPreviewHeightOffset;
        int screenResolution = cameraManager.getScreenResolution().y;

        surfaceView.updatePreviewPosition(screenResolution, height);
    }

    /**
     * Combines configuration orientation with display rotation. Example: landscape with
     * ROTATION_270 gives REVERSE_LANDSCAPE, and portrait with ROTATION_180 gives REVERSE_PORTRAIT.
     */
    private int getCurrentOrientation() {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switch (rotation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_90:
                    return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                default:
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }
        } else {
            switch (rotation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_270:
                    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                default:
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            }
        }
    }

    /**
     * Returns false for null; otherwise it is a prefix match against ZXING_URLS.
     */
    private static boolean isZXingURL(String dataString) {
        if (dataString == null)
            return false;

        for (String url : ZXING_URLS) {
            if (dataString.startsWith(url))
                return true;
        }

        return false;
    }

    @Override
    protected void onPause() {
        // The handler is stopped before the camera driver is closed. If the surface never arrived,
        // the callback is removed so a late surfaceCreated does not open the camera while paused.
        super.onPause();

        try {
            if (handler != null) {
                handler.quitSynchronously();
                handler = null;
            }

            inactivityTimer.onPause();
            ambientLightManager.stop();
            beepManager.close();
            cameraManager.closeDriver();

            if (!hasSurface)
                ((ColetorPreview) findViewById(R.id.preview_view)).getSurfaceView().getHolder().removeCallback(this);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    protected void onDestroy() {

        // Preferences are saved before shutting down the timer and TTS; the edit view model is
        // destroyed only when one was created.
        savePreferences();

        inactivityTimer.shutdown();

        tts.shutdown();

        if(getEditaColetaViewModel() != null)
            getEditaColetaViewModel().onDestroy();

        super.onDestroy();
    }

    /**
     * Writes the eight frame sizes as strings only when the save option is on; each write uses its
     * own editor and apply.
     */
    private void savePreferences() {
        if (this.prefs != null)
            if (this.prefs.getBoolean("preferences_save_scanner_size", false)) {
                this.prefs.edit().putString("preferences_frame_height_text_full", String.valueOf(ColetorConfig.previewFrameHeightPercentTextFull)).apply();
                this.prefs.edit().putString("preferences_frame_height_text", String.valueOf(ColetorConfig.previewFrameHeightPercentText)).apply();
                this.prefs.edit().putString("preferences_frame_height_barcode_full", String.valueOf(ColetorConfig.previewFrameHeightPercentBarcodeFull)).apply();
                this.prefs.edit().putString("preferences_frame_height_barcode", String.valueOf(ColetorConfig.previewFrameHeightPercentBarcode)).apply();
                this.prefs.edit().putString("preferences_frame_width_text_full", String.valueOf(ColetorConfig.previewFrameWidthPercentTextFull)).apply();
                this.prefs.edit().putString("preferences_frame_width_text", String.valueOf(ColetorConfig.previewFrameWidthPercentText)).apply();
                this.prefs.edit().putString("preferences_frame_width_barcode_full", String.valueOf(ColetorConfig.previewFrameWidthPercentBarcodeFull)).apply();
                this.prefs.edit().putString("preferences_frame_width_barcode", String.valueOf(ColetorConfig.previewFrameWidthPercentBarcode)).apply();
            }

    }

    /**
     * Accumulates characters from a hardware scanner that sends them as key events, until Enter
     * submits the code.
     */
    public StringBuilder codeScanner = new StringBuilder();

    /**
     * Acts on key-up only. Enter trims and submits the buffer and then resets it, even when empty;
     * keys whose display label is 0, such as modifiers, are skipped. Example: 7, 8, 9, Enter
     * validates "789". The event is always passed on to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {

            char pressedKey = (char) event.getDisplayLabel();

            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                try {
                    String code = String.valueOf(codeScanner).trim();

                    if (TextUtils.isEmpty(code))
                        showMessage("Não foi possível ler código do leitor. Tente novamente");
                    else
                        validaEanManual(code);

                    codeScanner = new StringBuilder();
                    if (lvHistory != null) {
                        lvHistory.requestFocus();
                    }


                } catch (Exception e) {
                    logE(e);
                }

            } else if (pressedKey > 0) {
                codeScanner.append(pressedKey);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * In full screen the back key only returns to portrait and is consumed. Otherwise the finally
     * block returns super.onKeyDown, so every other back-key path ends in the default handling
     * after its own step, and an open log is closed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Volta para orientação padrão
            if (ColetorConfig.fullScreen) {
                switchScreenOrientation(false);
                return true;
            }

            try {
                if (scrollLog.getVisibility() == View.VISIBLE) {
                    showLog();
                    return super.onKeyDown(keyCode, event);
                }

                if (source == IntentSource.NATIVE_APP_INTENT) {
                    setResult(RESULT_CANCELED);
                    finish();
                    return super.onKeyDown(keyCode, event);
                } else if ((source == IntentSource.NONE || source == IntentSource.ZXING_LINK) && lastResult != null) {
                    restartPreviewAfterDelay(0L);
                    return super.onKeyDown(keyCode, event);
                }

            } catch (Exception e) {
                Timber.e(e);
            } finally {
                return super.onKeyDown(keyCode, event);
            }
        } else if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {

            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the capture menu; only its full-screen entry is handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.capture, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The full-screen menu entry restores the preview and scanner buttons; other items fall
     * through to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        if (item.getItemId() == R.id.menu_full_screen) {
            onBtnMaxScreen();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Without a handler the result is kept for later. With one, the new or pending result is
     * posted as decode_succeeded and the pending slot is cleared; initCamera calls this with nulls
     * only to post a result saved earlier.
     */
    private void decodeOrStoreSavedBitmap(Bitmap bitmap, Result result) {
        // Bitmap isn't used
        if (handler == null) {
            savedResultToShow = result;
        } else {
            if (result != null) {
                savedResultToShow = result;
            }

            if (savedResultToShow != null) {
                Message message = Message.obtain(handler, R.id.decode_succeeded, savedResultToShow);
                handler.sendMessage(message);
            }

            savedResultToShow = null;
        }
    }

    /**
     * Runs its work only once per surface. It positions the preview, opens the camera, applies the
     * full-screen layout when the static flag is set, and reapplies text mode.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }

        if (!hasSurface) {
            hasSurface = true;
            updateSurfaceView();
            initCamera(holder);

            if (ColetorConfig.fullScreen)
                adjustScreen(true, false);

            adjustScanTextModeActive();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        //nop
    }

    /**
     * Clearing the flag makes the next onResume wait for a new surfaceCreated.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Results with no bitmap, or arriving while scanning is off and not forced, only restart the
     * preview. Rejected scans stop scanning outside debug mode. Scans needing confirmation, or
     * every scan when alwaysConfirm is set, show a dialog: yes processes the read, no restarts
     * scanning.
     */
    public void handleDecode(final ScanResult scanResult, final boolean enableCameraAfterDelay) {
        inactivityTimer.onActivity();

        if (scanResult.getBarcode() == null || !(scanEnabled || enableCameraAfterDelay)) {
            restartPreviewAfterDelay(0L);
            return;
        }

        if (scanResult.isRejected() && !ColetorConfig.debugMode) {
            enableScan(false);
        }

        if (scanResult.isNeedUserConfirm() || alwaysConfirm) {
            enableScan(false);

            showScannedBarcode(scanResult, false);

            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Confirmação Visual")
                    .setMessage("Atenção, confira se o código que aparece na tela confere com o código impresso na etiqueta. \n\nO código está correto ?")
                    .setCancelable(false)
                    .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            processDetectedBarCode(scanResult, enableCameraAfterDelay);
                        }
                    })
                    .setNegativeButton("Não", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            restartScan();
                        }
                    })
                    .show();

            return;
        }

        processDetectedBarCode(scanResult, enableCameraAfterDelay);
    }

    /**
     * Speaks the description first. The large panel is used when small is false and the screen is
     * not full screen, or for rejected scans; rejected codes are rendered from HTML with
     * highlighting.
     */
    private void showScannedBarcode(ScanResult scanResult, boolean small) {
        if (ColetorConfig.falar)
            speak(scanResult.getProdutoDescriptionForFala());

        if (!small && (!ColetorConfig.fullScreen || scanResult.isRejected())) {
            //Draw Large Verification
            imgBarcodeConfirmSmall.setVisibility(View.GONE);
            txtBarcodeConfirmSmall.setVisibility(View.GONE);
            imgBarcodeConfirm.setImageBitmap(scanResult.getBarcode());
            if (scanResult.isRejected()) {
                txtBarcodeConfirm.setText(Html.fromHtml(scanResult.getScannedCodeHighLightRejected()), TextView.BufferType.SPANNABLE);
            } else {
                txtBarcodeConfirm.setText(scanResult.getScannedCode() + '\n' + scanResult.getProdutoDescription());
            }
            imgBarcodeConfirm.setVisibility(View.VISIBLE);
            txtBarcodeConfirm.setVisibility(View.VISIBLE);
        } else {
            //Draw Small Verification
            imgBarcodeConfirmSmall.setImageBitmap(scanResult.getBarcode());
            if (scanResult.isRejected()) {
                txtBarcodeConfirmSmall.setText(Html.fromHtml(scanResult.getScannedCodeHighLightRejected()), TextView.BufferType.SPANNABLE);
            } else {
                txtBarcodeConfirmSmall.setText(scanResult.getScannedCode() + '\n' + scanResult.getProdutoDescription());
            }

            imgBarcodeConfirm.setVisibility(View.GONE);
            txtBarcodeConfirm.setVisibility(View.GONE);
            imgBarcodeConfirmSmall.setVisibility(View.VISIBLE);
            txtBarcodeConfirmSmall.setVisibility(View.VISIBLE);
        }

    }

    /**
     * QUEUE_FLUSH interrupts any phrase still playing; null or empty text is ignored.
     */
    private void speak(String s) {
        if (s != null && !s.isEmpty()) {
            tts.speak(s, TextToSpeech.QUEUE_FLUSH, null, "DEFAULT");
        }
    }

    private void hideScannedBarcode() {
        imgBarcodeConfirm.setVisibility(View.GONE);
        txtBarcodeConfirm.setVisibility(View.GONE);
        imgBarcodeConfirmSmall.setVisibility(View.GONE);
        txtBarcodeConfirmSmall.setVisibility(View.GONE);
    }

    /**
     * Clears the confirmation panel and almost-detection state, removes the blank placeholder row
     * for a detected scan, then restarts scanning before validation runs, so the preview resumes
     * while validation is pending.
     */
    private void processDetectedBarCode(ScanResult scanResult, boolean enableCameraAfterDelay) {
        pnlConfirmacaoManual.setVisibility(View.GONE);

        if (scanResult.isDetected())
            hideRejectionInfoPanel();

        setLastAlmostDetectedScan(null);

        if (scanResult.isDetected()) {
            lastRejectedScan = null;

            // Remover registro se codigo estiver vazio
            if (this.adapter.getCount() == 1 && this.adapter.getItem(0).getScannedCode().isEmpty()) {
                this.adapter.remove(this.adapter.getItem(0));
            }
        }

        restartScan();

        validaEanAutomatico(scanResult);
    }

    /**
     * With validation off, it beeps and adds directly. A valid code beeps, speaks the description
     * and adds. An invalid code or a failed lookup speaks the not-found phrase, or gives the error
     * beep when speech is off, and asks whether to add anyway.
     */
    private void validaEanAutomatico(ScanResult scanResult){
        if(!getPrefsColetor().getAtivaValidacaoEan()){
            beepManager.playBeepSoundAndVibrate(false);
            addColetaItemAutomatico(scanResult);
        }else{
            validaEAN(scanResult.getScannedCode(), new DisposableSingleObserver<ValidacaoEanResponse>() {
                @Override
                public void onSuccess(ValidacaoEanResponse output) {
                    if(output.isValido()){
                        beepManager.playBeepSoundAndVibrate(false);
                        if (ColetorConfig.falar) {
                            speak(output.getDescricao());
                        }
                        addColetaItemAutomatico(scanResult);
                    }else{
                        if (ColetorConfig.falar) {
                            speak(PRODUTO_NAO_LOCALIZADO);
                        }else{
                            beepErroLeitor();
                        }
                        dialogConfirmaAddColetaAuto(scanResult);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (ColetorConfig.falar) {
                        speak(PRODUTO_NAO_LOCALIZADO);
                    }else{
                        beepErroLeitor();
                    }
                    dialogConfirmaAddColetaAuto(scanResult);
                }
            });
        }
    }

    /**
     * Plays a 200 ms error tone at volume 100 and releases the generator after the same 200 ms,
     * then plays the error beep and vibration.
     */
    private void beepErroLeitor(){
        ToneGenerator toneGenerator = new ToneGenerator(-1, 100);
        toneGenerator.startTone(ToneGenerator.TONE_SUP_ERROR, 200);
        new Handler().postDelayed(toneGenerator::release, 200);
        beepManager.playBeepSoundAndVibrate(true);
    }

    /**
     * Every scan is written to the database, but only detected scans enter the list. The barcode
     * is shown large only when rejected. A rejection accepted by the user then offers to add the
     * product to the base.
     */
    private void addColetaItemAutomatico(ScanResult scanResult){
        if (scanResult.isDetected()) {
            lastRejectedScan = null;
            // Remover registro se codigo estiver vazio
            if (this.adapter.getCount() == 1 && this.adapter.getItem(0).getScannedCode().isEmpty()) {
                this.adapter.remove(this.adapter.getItem(0));
            }
        }

        ColetaItem coletaItem = coletaManager.addColetaItem(idColeta, scanResult, qtd, ColetorConfig.agrupado, getGrupoColetaItem().getId());

        if (scanResult.isDetected()) {
            if (ColetorConfig.agrupado)
                updateAdapter(coletaItem);
            else
                addItemAdapter(coletaItem);
        }

        showScannedBarcode(scanResult, !scanResult.isRejected());

        if(scanResult.isRejectedIgnoredAndConfirmedByUser())
            onPostProcessRejectedScan(scanResult, coletaItem);
    }

    /**
     * MANUAL mode turns scanning off after each read and restarts immediately. Other modes restart
     * after automaticInterval, 100 ms when it is 0; NORMAL, for example, waits 500 ms.
     */
    private void restartScan(){
        if (scanMode == ScanModes.MANUAL) {
            enableScan(false);
            restartPreviewAfterDelay(0L);
        }
        else if (this.automaticInterval == 0)
            restartPreviewAfterDelay(100);
        else
            restartPreviewAfterDelay(this.automaticInterval);
    }

    /**
     * Two points draw one line; four points on UPC-A or EAN-13 draw two lines. Any other count
     * draws each non-null point as a dot. All coordinates are multiplied by scaleFactor.
     */
    private void drawResultPoints(Bitmap barcode, float scaleFactor, Result rawResult) {
        ResultPoint[] points = rawResult.getResultPoints();

        if (points != null && points.length > 0) {
            Canvas canvas = new Canvas(barcode);
            Paint paint = new Paint();
            paint.setColor(getResources().getColor(R.color.result_points));

            if (points.length == 2) {
                paint.setStrokeWidth(4.0f);
                drawLine(canvas, paint, points[0], points[1], scaleFactor);
            } else if (points.length == 4 && (rawResult.getBarcodeFormat() == BarcodeFormat.UPC_A || rawResult.getBarcodeFormat() == BarcodeFormat.EAN_13)) {
                // Hacky special case -- draw two lines, for the barcode and metadata
                drawLine(canvas, paint, points[0], points[1], scaleFactor);
                drawLine(canvas, paint, points[2], points[3], scaleFactor);
            } else {
                paint.setStrokeWidth(10.0f);

                for (ResultPoint point : points) {
                    if (point != null) {
                        float x = point.getX() * scaleFactor;
                        float y = point.getY() * scaleFactor;
                        canvas.drawPoint(x, y, paint);
                    }
                }
            }
        }
    }

    /**
     * Layout click handler: a tap focuses the camera.
     */
    public void viewClick(android.view.View view) {
        cameraManager.autoFocus();
    }

    /**
     * Clears both the shared ScanLog and the visible text.
     */
    public void onBtnLimparLogClick(View view) {
        com.google.zxing.ScanLog.reset();
        txtLog.setText("");
    }

    public void onBtnLog(View view) {
        txtLog.setText(com.google.zxing.ScanLog.log);
        showLog();
    }

    /**
     * Toggles between the history list and the log panel, showing one and hiding the other.
     */
    private void showLog() {
        if (scrollLog.getVisibility() == View.GONE) {
            lvHistory.setVisibility(View.GONE);
            scrollLog.setVisibility(View.VISIBLE);
            layoutLog.setVisibility(View.VISIBLE);
        } else {
            lvHistory.setVisibility(View.VISIBLE);
            scrollLog.setVisibility(View.GONE);
            layoutLog.setVisibility(View.GONE);
        }
    }

    /**
     * Set by zoom changes so zoomReset touches the camera only when needed.
     */
    private boolean zoomModified;

    /**
     * A reported zoom of 0 is treated as 1.0. The 0.1f step is a float widened to double, so 1.0
     * becomes about 1.1000000015, not exactly 1.1.
     */
    private void zoomIn() {
        double zoom = cameraManager.getZoom();

        if (zoom == 0.0)
            zoom = 1.0;

        double newZoom = zoom + 0.1f;

        cameraManager.setZoom(newZoom);

        zoomModified = true;
    }

    /**
     * Same rule as zoomIn with a negative step: 1.0 becomes about 0.8999999985.
     */
    private void zoomOut() {
        double zoom = cameraManager.getZoom();

        if (zoom == 0.0)
            zoom = 1.0;

        double newZoom = zoom - 0.1f;

        cameraManager.setZoom(newZoom);

        zoomModified = true;
    }

    private void zoomReset() {
        if (zoomModified) {
            cameraManager.setZoom(1.0);
            zoomModified = false;
        }
    }

    /**
     * Numeric-only input. OK and the keyboard's Done or Enter both close the dialog and validate
     * non-empty text; empty input just closes.
     */
    public void onBtnAddManual(View view) { // ler código manualmente via digitação
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        builder.setTitle("Digitado / Scanner");

        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(input);

        input.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus)
                openKeyboardOnFocus(view1);
        });

        builder.setPositiveButton(R.string.btn_ok, (dialogInterface, i) -> {
            String textInput = input.getText().toString();
            if (!TextUtils.isEmpty(textInput)) {
                dialogInterface.dismiss();
                validaEanManual(textInput);
            }
            dialogInterface.dismiss();
        });

        builder.setNegativeButton(R.string.btn_cancel, (dialogInterface, i) -> dialogInterface.dismiss());

        final androidx.appcompat.app.AlertDialog dialog = builder.show();

        input.setOnEditorActionListener((v, actionId, event) -> {
            // event is null for IME actions such as Done, so it is checked before the key code is
            // read.
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                String textInput = v.getText().toString();
                dialog.dismiss();
                if (!TextUtils.isEmpty(textInput))
                    validaEanManual(textInput);
            }
            return false;
        });
    }

    /**
     * Same outcome rules as validaEanAutomatico, but for typed or scanner-keyed text. The online
     * flag is read before the call so the dialog reports the mode in use. Any exception shows the
     * unexpected-error dialog.
     */
    private void validaEanManual(String textInput ){
        try{
            if(getPrefsColetor().getAtivaValidacaoEan()){
                boolean isOnline = getPrefsColetor().getValidacaoEanOnline();
                validaEAN(textInput, new DisposableSingleObserver<ValidacaoEanResponse>() {
                    @Override
                    public void onSuccess(ValidacaoEanResponse output) {
                        if(output.isValido()){
                            beepManager.playBeepSoundAndVibrate(false);
                            if(ColetorConfig.falar){
                                speak(output.getDescricao());
                            }
                            addColetaItemManual(textInput);
                        }else{
                            if(ColetorConfig.falar){
                                speak(PRODUTO_NAO_LOCALIZADO);
                            }else{
                                beepErroLeitor();
                            }
                            dialogConfirmaAddColeta(textInput, isOnline);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(ColetorConfig.falar){
                            speak(PRODUTO_NAO_LOCALIZADO);
                        }else{
                            beepErroLeitor();
                        }
                        dialogConfirmaAddColeta(textInput, isOnline);
                    }
                });
            }else{
                addColetaItemManual(textInput);
                beepManager.playBeepSoundAndVibrate(false);
            }
        }catch (Exception e){
            getDialog().error(R.string.msg_error_unexpected);
        }
    }

    /**
     * Confirming adds the typed code with quantity 1 despite the failed validation; the label
     * names the validation mode.
     */
    private void dialogConfirmaAddColeta(String textInput, boolean isOnline){
        try{
            BSDialogUtils.OnConfirmListener listener = new BSDialogUtils.OnConfirmListener() {
                @Override
                public void onPositive() {
                    addColetaItemManual(textInput);
                }

                @Override
                public void onNegative() {
                    // nothing
                }
            };

            String modoValidacao = isOnline ? "ON-LINE" : "OFF-LINE";

            getDialog().confirm("Produto não encontrado", getDialog().getString(R.string.context_item_nao_encontrado, textInput, modoValidacao), "Adicionar", listener).show();
        }catch (Exception e){
            logE(e);
        }
    }

    /**
     * Confirming adds the scan despite the failed validation; the online flag is read when the
     * dialog is built.
     */
    private void dialogConfirmaAddColetaAuto(final ScanResult scanResult){
        try{
            BSDialogUtils.OnConfirmListener listener = new BSDialogUtils.OnConfirmListener() {
                @Override
                public void onPositive() {
                    addColetaItemAutomatico(scanResult);
                }

                @Override
                public void onNegative() {
                    // nothing
                }
            };

            String modoValidacao = getPrefsColetor().getValidacaoEanOnline() ? "ON-LINE" : "OFF-LINE";

            getDialog().confirm("Produto não encontrado", getDialog().getString(R.string.context_item_nao_encontrado, scanResult.getScannedCode(), modoValidacao), "Adicionar", listener).show();
        }catch (Exception e){
            logE(e);
        }
    }

    /**
     * Manual entries always use quantity 1, not the qtd field used for camera reads.
     */
    private void addColetaItemManual(String textInput){
        ColetaItem coletaItem = coletaManager.manualAddHistoryItem(idColeta, textInput, 1, ColetorConfig.agrupado, getGrupoColetaItem().getId());
        if (ColetorConfig.agrupado)
            updateAdapter(coletaItem);
        else
            addItemAdapter(coletaItem);
    }

    /**
     * Adapter the conteudo da tela
     *
     * @param item ColetaItem recem criado
     */
    private void addItemAdapter(ColetaItem item) {
        // An empty list takes the item at the top. Otherwise a blank placeholder at the top is
        // removed first, and the new item is inserted at position 0.
        if (adapter.getCount() == 0) {
            adapter.insert(item, 0);
            saveColeta(item.getScannedCode());
            return;
        }

        // Remover registro se codigo estiver vazio
        ColetaItem firstItem = adapter.getItem(0);

        if (TextUtils.isEmpty(firstItem.getScannedCode()))
            adapter.remove(firstItem);

        saveColeta(item.getScannedCode());
        updateItemAdapter(item, 0);
    }

    /**
     * Only the first ten additions are recorded; example: twelve reads leave mCountColetas at 10.
     */
    private void saveColeta(String textInput) {
        try {
            if (mCountColetas < 10) {
                mListaCodigosScanner.add(textInput);
                mCountColetas = mCountColetas + 1;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Grouped mode. getPosition finds an existing row equal to the item, which is removed and
     * reinserted at the same index; an item not found goes to the top.
     */
    private void updateAdapter(ColetaItem item) {
        int count = adapter.getCount();
        if (count == 0) {
            adapter.insert(item, 0);
            saveColeta(item.getScannedCode());
            return;
        }

        ColetaItem firstItem = adapter.getItem(0);

        if (count == 1 && firstItem.getScannedCode() == "") {
            adapter.remove(firstItem);
            updateItemAdapter(item, 0);
        } else {
            item.setQtd( item.getQtd());
            int position = adapter.getPosition(item);

            if (position >= 0) {
                this.adapter.remove(item);
                updateItemAdapter(item, position);
            } else
                updateItemAdapter(item, 0);
        }

        saveColeta(item.getScannedCode());
    }

    /**
     * The position is marked for the pulse highlight before insertion, then the list scrolls to
     * it.
     */
    private void updateItemAdapter(ColetaItem item, int position) {
        adapter.setLastItemUpdated(position); //Update last para efeito pathPulse
        adapter.insert(item, position);

        lvHistory.setSelection(position);
        lvHistory.smoothScrollToPosition(position);
    }

    /**
     * Shows three resolution choices; selecting one only echoes its label in a second dialog, and
     * nothing is stored or applied.
     */
    private void startResolutionSelect() {
        final androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialog.setIcon(R.drawable.ic_photo_black_24dp);
        alertDialog.setTitle("Resolução de captura");
        final ArrayAdapter<String> m_arr = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
        m_arr.add("Maior Precisão");
        m_arr.add("Padrão (Otimizado)");
        m_arr.add("Mais Rápido");

        alertDialog.setSingleChoiceItems(m_arr, 1, null);

        alertDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.setAdapter(m_arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = m_arr.getItem(which);
                androidx.appcompat.app.AlertDialog.Builder builderInner = new androidx.appcompat.app.AlertDialog.Builder(ScanActivity.this);
                builderInner.setMessage(strName);
                builderInner.setTitle("Your Selected Item is");
                builderInner.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builderInner.show();
            }
        });
        alertDialog.show();
    }

    /**
     * Skips the line when either point is null.
     */
    private static void drawLine(Canvas canvas, Paint paint, ResultPoint a, ResultPoint b, float scaleFactor) {
        if (a != null && b != null) {
            canvas.drawLine(scaleFactor * a.getX(), scaleFactor * a.getY(), scaleFactor * b.getX(), scaleFactor * b.getY(), paint);
        }
    }

    private void handleDecodeInternally(Result rawResult, ResultHandler resultHandler, Bitmap barcode) {
    }

    /**
     * Does nothing without a handler; a positive delay posts the message later, zero or negative
     * sends it now.
     */
    private void sendReplyMessage(int id, Object arg, long delayMS) {
        if (handler != null) {
            Message message = Message.obtain(handler, id, arg);
            if (delayMS > 0L) {
                handler.sendMessageDelayed(message, delayMS);
            } else {
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Shows the panel only after the first almost-detection is more than
     * MIN_TIME_TOSHOW_ALMOST_DETECTION old, hiding the rejection and barcode panels first.
     */
    public void showAlmostDetectedPanel() {
        ScanResult s = lastAlmostDetectedScan;
        if (s != null) {
            long delta = System.currentTimeMillis() - timeLastAlmostDetection;
            if (delta > MIN_TIME_TOSHOW_ALMOST_DETECTION) {
                hideRejectionInfoPanel();
                hideScannedBarcode();
                txtConfirmacaoManual.setText("Etiqueta detectada mas não confirmada. Detecções: "+ String.valueOf(s.getTotalDetections()) + "\nCódigo: " + s.getScannedCode() + " se esse for o código correto, toque aqui para confirmar visualmente");
                pnlConfirmacaoManual.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Keeps the scan so a tap can accept it. When speech is on, product-not-found is spoken as its
     * reason alone, and other rejections with a prefix.
     */
    public void showRejectionInfoPanel(ScanResult rejectedScan) {
        if (rejectedScan != null) {

            hideScannedBarcode();
            txtRejectionInfo.setText("Etiqueta rejeitada : " + rejectedScan.getRejectedReason() + "\nPara aceitar, toque neste painel.");
            pnlRejectionInfo.setVisibility(View.VISIBLE);
            pnlConfirmacaoManual.setVisibility(View.GONE);
            lastRejectedScan = rejectedScan;

            if (ColetorConfig.falar) {
                if (rejectedScan.getRejectionCode() == ScanResult.REJECTION_PRODUTO_NAO_ENCONTRADO) {
                    speak(rejectedScan.getRejectedReason());
                } else {
                    speak("Etiqueta Rejeitada: " + rejectedScan.getRejectedReason());
                }

            }
        }
    }

    /**
     * Saves a new product keyed by the scanned code with description, spoken description and brand
     * from the three fields. Only the in-memory list item's description is then updated before the
     * list refreshes.
     */
    public void addScanToBaseProdutos(final ScanResult scan, final ColetaItem item) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        builder.setTitle("Novo Produto");

        // Set up the input

        final EditText input1 = new EditText(this);

        final EditText input2 = new EditText(this);
        final EditText input3 = new EditText(this);

        LinearLayout ll = new LinearLayout(this);

        ll.setOrientation(LinearLayout.VERTICAL);
        ll.addView(input1);

        input1.setInputType(InputType.TYPE_CLASS_TEXT);
        input1.setHint("Descrição");

        input2.setInputType(InputType.TYPE_CLASS_TEXT);
        input2.setHint("Descrição p/ Fala");
        input2.setText("");
        ll.addView(input2);

        input3.setInputType(InputType.TYPE_CLASS_TEXT);
        input3.setHint("Marca");
        input3.setText("");
        ll.addView(input3);

        builder.setView(ll);

        // Set up the buttons
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String desc = input1.getText().toString();
                String descFala = input2.getText().toString();
                String marca = input3.getText().toString();

                Produto newProduto = new Produto();
                newProduto.setCodigo1(scan.getScannedCode());
                newProduto.setDescricao1(desc);
                newProduto.setDescricao4(descFala);
                newProduto.setMarca(marca);

                produtoManager.addProduto(newProduto);
                item.setDescricao(desc);
                Toast.makeText(ScanActivity.this, "Produto adicionado.", Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
            }
        });


        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();

    }

    /**
     * Acts only on product-not-found rejections, offering to add the code to the product base.
     */
    public void onPostProcessRejectedScan(final ScanResult scan, final ColetaItem item) {
        if (scan.getRejectionCode() == ScanResult.REJECTION_PRODUTO_NAO_ENCONTRADO) {
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Adicionar Produto na Base")
                    .setMessage("Deseja adicionar o produto bipado na base de dados ?")
                    .setCancelable(false)
                    .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            addScanToBaseProdutos(scan, item);
                        }
                    })
                    .setNegativeButton("Não", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .show();

            return;
        }
    }

    /**
     * Flips the scan to accepted. needUserConfirm forces the visual dialog, and the
     * ignored-and-confirmed flag makes addColetaItemAutomatico offer the new-product dialog
     * afterwards.
     */
    public void onPnlRejectionInfoClick(View view) {
        if (lastRejectedScan != null) {
            hideRejectionInfoPanel();

            lastRejectedScan.setRejected(false);
            lastRejectedScan.setDetected(true);
            lastRejectedScan.setNeedUserConfirm(true);
            lastRejectedScan.setRejectedIgnoredAndConfirmedByUser(true);
            lastRejectedScan.setScanLog(lastRejectedScan.getScanLog() + "\n** Etiqueta *Rejeitada* confirmada pelo usuário.");
            handleDecode(lastRejectedScan, true);
        }
    }

    public void hideRejectionInfoPanel() {
        pnlRejectionInfo.setVisibility(View.GONE);
    }

    public void hideAlmostDetectedPanel() {
        setLastAlmostDetectedScan(null);
    }

    /**
     * Throws on a null holder and returns early when the camera is already open. The handler is
     * created only once per resume, then any saved result is posted. An IOException or
     * RuntimeException shows the camera error and finishes the activity.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null)
            throw new IllegalStateException("No SurfaceHolder provided");

        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }

        try {
            cameraManager.openDriver(surfaceHolder, surfaceView.getWidth(), surfaceView.getHeight());

            // Creating the handler starts the preview, which can also throw a RuntimeException.
            cameraManager.checkFocusSupported(this);

            if (handler == null)
                handler = new ScanActivityHandler(this, decodeFormats, decodeHints, characterSet, cameraManager);

            decodeOrStoreSavedBitmap(null, null);

        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            displayFrameworkBugMessageAndExit();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            displayFrameworkBugMessageAndExit();
        }
    }

    /**
     * Both OK and cancel finish the activity through FinishListener.
     */
    private void displayFrameworkBugMessageAndExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("Erro ao iniciar a Câmera. Tente fechar todos os aplicativos que possam estar utilizando a câmera. Se não resolver, tente reiniciar o aparelho");
        builder.setPositiveButton(R.string.button_ok, new FinishListener(this));
        builder.setOnCancelListener(new FinishListener(this));
        builder.show();
    }

    /**
     * The status view is reset even when there is no handler to receive the restart message.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        if (handler != null)
            handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);

        resetStatusView();
    }

    private void resetStatusView() {
        viewfinderView.setVisibility(View.VISIBLE);
        lastResult = null;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    CameraManager getCameraManager() {
        return cameraManager;
    }

    public Handler getHandler() {
        return handler;
    }

    ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public boolean isShowItemMenuHome() {
        return false;
    }

    /**
     * When StatusSurfaceCamera reports full screen, its state is cleared and the button hidden;
     * otherwise the button is shown.
     */
    public void hideBtnMinScreen() {
        if (StatusSurfaceCamera.isFullScreen()) {
            StatusSurfaceCamera.hide();
            btnMinScreen.setVisibility(View.GONE);
        } else
            btnMinScreen.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Raises the quantity stored with each later automatic read.
     */
    public void btnAddQtdClick(View view) {
        qtd += 1;
    }

    /**
     * Each call replaces the view model with a new one built for the given item.
     */
    private void configEditaColetaViewModel(ColetaItem item) {
        if(mEditaColetaViewModel != null)
            mEditaColetaViewModel = null;

        mEditaColetaViewModel = new EditaColetaViewModel(mBSDefaultAndroidServices, item);
    }

    private EditaColetaViewModel getEditaColetaViewModel() {
        return mEditaColetaViewModel;
    }

    private BSPrefsColetor getPrefsColetor() {
        return mPrefsColetor;
    }

    @Override
    public ScanActivity getBaseActivity() {
        return this;
    }

    /**
     * onDown returns true so the detector keeps receiving the gesture and can report single taps,
     * which trigger autofocus.
     */
    private final class PreviewGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            cameraManager.autoFocus();
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    /**
     * intValue equals the declaration position, which is also the spinner position, so both the
     * stored preference and the spinner index map to values()[i]; toString supplies the spinner
     * label.
     */
    public enum ScanSpeeds {
        SUPERRAPIDO("Super Rápido", 0), RAPIDO("Rápido", 1), NORMAL("Normal", 2), LENTO("Lento", 3), SUPERLENTO("Super Lento", 4), CUSTOMIZADO("Customizado", 5);

        private String stringValue;
        private int intValue;

        private ScanSpeeds(String toString, int value) {
            stringValue = toString;
            intValue = value;
        }

        @Override
        public String toString() {
            return stringValue;
        }
    }

    /**
     * intValue equals the declaration position and is what the mode spinner stores; toString
     * supplies the label shown.
     */
    public enum ScanModes {
        MANUAL("Manual", 0), SEMIAUTOMATIC("Semi Automático", 1), AUTOMATIC("Automático", 2);

        private String stringValue;
        private int intValue;

        ScanModes(String toString, int value) {
            stringValue = toString;
            intValue = value;
        }

        @Override
        public String toString() {
            return stringValue;
        }
    }

    /**
     * Group id used for every write to the collection, set once from the default group in
     * onCreate.
     */
    public GrupoColetaItem getGrupoColetaItem() {
        return mGrupoColetaItem;
    }

    public void setGrupoColetaItem(GrupoColetaItem grupoColetaItem) {
        this.mGrupoColetaItem = grupoColetaItem;
    }
}
