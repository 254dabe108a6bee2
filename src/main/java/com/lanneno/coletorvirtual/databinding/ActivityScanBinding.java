/*
 * Holds typed, final references to the views of the R.layout.activity_scan layout so callers reach
 * each one without looking it up by id. A concrete subclass supplies every view through the
 * protected constructor, and the fields never change afterwards. The static inflate methods either
 * inflate the layout or bind a view that is already inflated. Each of them passes through
 * ViewDataBinding.inflateInternal or bind, using the default binding component when the caller
 * gives none. No bindable variables are declared here, so an instance only exposes views.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.ColetorPreview;
import com.google.zxing.adapters.SVSpinner;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.ViewfinderView;

/**
 * Abstract, so instances come from the inflate or bind factories below, which return the concrete
 * subclass created for this layout.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {
  /**
   * Every view field is annotated non-null, so callers may dereference them without checks; the
   * layout is expected to contain each view.
   */
  @NonNull
  public final FrameLayout adViewColetaActivity;

  @NonNull
  public final TextView btnDisplay;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnFocus;

  @NonNull
  public final ImageButton btnFullScreen;

  @NonNull
  public final ImageButton btnLog;

  @NonNull
  public final ImageView btnMinScreen;

  @NonNull
  public final ImageView btnResizeScan;

  @NonNull
  public final ImageButton btnResizeScanDown;

  @NonNull
  public final ImageButton btnResizeScanLeft;

  @NonNull
  public final ImageButton btnResizeScanRight;

  @NonNull
  public final ImageButton btnResizeScanUp;

  @NonNull
  public final ImageButton btnScan;

  @NonNull
  public final ImageView btnTextMode;

  @NonNull
  public final ImageView btnZoomIn;

  @NonNull
  public final ImageView btnZoomOut;

  @NonNull
  public final FrameLayout framePreview;

  @NonNull
  public final ImageButton imageButton4;

  @NonNull
  public final ImageView imgBarcodeConfirm;

  @NonNull
  public final ImageView imgBarcodeConfirmSmall;

  @NonNull
  public final LinearLayout layoutLog;

  @NonNull
  public final TextView lblLeitor;

  @NonNull
  public final ListView lvHistory;

  @NonNull
  public final LinearLayout masterView;

  @NonNull
  public final LinearLayout pnlConfirmacaoManual;

  @NonNull
  public final LinearLayout pnlItems;

  @NonNull
  public final LinearLayout pnlRejectionInfo;

  @NonNull
  public final LinearLayout pnlScannerButtons;

  @NonNull
  public final LinearLayout pnlScannerButtonsFull;

  @NonNull
  public final LinearLayout pnlScannerButtonsGroup;

  @NonNull
  public final LinearLayout pnlScannerMode;

  @NonNull
  public final LinearLayout pnlSimpleModeActive;

  /**
   * A custom preview type from the app's own packages rather than a framework widget, so its API
   * comes from that class.
   */
  @NonNull
  public final ColetorPreview previewView;

  @NonNull
  public final LinearLayout scanDetailsPanel;

  @NonNull
  public final LinearLayout scanDetailsPanelSmall;

  @NonNull
  public final ScrollView scrollLog;

  /**
   * spModes is a plain Spinner, while spSpeeds below uses the custom SVSpinner type; code that
   * casts or configures them must treat them differently.
   */
  @NonNull
  public final Spinner spModes;

  @NonNull
  public final SVSpinner spSpeeds;

  @NonNull
  public final TextView txtBarcodeConfirm;

  @NonNull
  public final TextView txtBarcodeConfirmSmall;

  @NonNull
  public final TextView txtConfirmacaoManual;

  @NonNull
  public final TextView txtLog;

  @NonNull
  public final TextView txtRejectionInfo;

  /**
   * A custom view type from the app package; callers use its own methods, not just the View API.
   */
  @NonNull
  public final ViewfinderView viewfinderView;

  @NonNull
  public final LinearLayout zoomPanel;

  /**
   * The parameters follow the same order as the fields, and the subclass must pass its views in
   * exactly this order, because each argument is stored straight into the matching field. The
   * _localFieldCount value goes to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewColetaActivity, TextView btnDisplay, ImageView btnFlash, ImageView btnFocus,
      ImageButton btnFullScreen, ImageButton btnLog, ImageView btnMinScreen,
      ImageView btnResizeScan, ImageButton btnResizeScanDown, ImageButton btnResizeScanLeft,
      ImageButton btnResizeScanRight, ImageButton btnResizeScanUp, ImageButton btnScan,
      ImageView btnTextMode, ImageView btnZoomIn, ImageView btnZoomOut, FrameLayout framePreview,
      ImageButton imageButton4, ImageView imgBarcodeConfirm, ImageView imgBarcodeConfirmSmall,
      LinearLayout layoutLog, TextView lblLeitor, ListView lvHistory, LinearLayout masterView,
      LinearLayout pnlConfirmacaoManual, LinearLayout pnlItems, LinearLayout pnlRejectionInfo,
      LinearLayout pnlScannerButtons, LinearLayout pnlScannerButtonsFull,
      LinearLayout pnlScannerButtonsGroup, LinearLayout pnlScannerMode,
      LinearLayout pnlSimpleModeActive, ColetorPreview previewView,
      LinearLayout scanDetailsPanel, LinearLayout scanDetailsPanelSmall, ScrollView scrollLog,
      Spinner spModes, SVSpinner spSpeeds, TextView txtBarcodeConfirm,
      TextView txtBarcodeConfirmSmall, TextView txtConfirmacaoManual, TextView txtLog,
      TextView txtRejectionInfo, ViewfinderView viewfinderView, LinearLayout zoomPanel) {
    // The base constructor must run first; it stores the root and the binding component before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewColetaActivity = adViewColetaActivity;
    this.btnDisplay = btnDisplay;
    this.btnFlash = btnFlash;
    this.btnFocus = btnFocus;
    this.btnFullScreen = btnFullScreen;
    this.btnLog = btnLog;
    this.btnMinScreen = btnMinScreen;
    this.btnResizeScan = btnResizeScan;
    this.btnResizeScanDown = btnResizeScanDown;
    this.btnResizeScanLeft = btnResizeScanLeft;
    this.btnResizeScanRight = btnResizeScanRight;
    this.btnResizeScanUp = btnResizeScanUp;
    this.btnScan = btnScan;
    this.btnTextMode = btnTextMode;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.framePreview = framePreview;
    this.imageButton4 = imageButton4;
    this.imgBarcodeConfirm = imgBarcodeConfirm;
    this.imgBarcodeConfirmSmall = imgBarcodeConfirmSmall;
    this.layoutLog = layoutLog;
    this.lblLeitor = lblLeitor;
    this.lvHistory = lvHistory;
    this.masterView = masterView;
    this.pnlConfirmacaoManual = pnlConfirmacaoManual;
    this.pnlItems = pnlItems;
    this.pnlRejectionInfo = pnlRejectionInfo;
    this.pnlScannerButtons = pnlScannerButtons;
    this.pnlScannerButtonsFull = pnlScannerButtonsFull;
    this.pnlScannerButtonsGroup = pnlScannerButtonsGroup;
    this.pnlScannerMode = pnlScannerMode;
    this.pnlSimpleModeActive = pnlSimpleModeActive;
    this.previewView = previewView;
    this.scanDetailsPanel = scanDetailsPanel;
    this.scanDetailsPanelSmall = scanDetailsPanelSmall;
    this.scrollLog = scrollLog;
    this.spModes = spModes;
    this.spSpeeds = spSpeeds;
    this.txtBarcodeConfirm = txtBarcodeConfirm;
    this.txtBarcodeConfirmSmall = txtBarcodeConfirmSmall;
    this.txtConfirmacaoManual = txtConfirmacaoManual;
    this.txtLog = txtLog;
    this.txtRejectionInfo = txtRejectionInfo;
    this.viewfinderView = viewfinderView;
    this.zoomPanel = zoomPanel;
  }

  /**
   * Same as the four-argument inflate with the default component; root and attachToRoot behave as
   * in LayoutInflater.inflate, so false only lends root's layout params.
   */
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_scan and returns the binding attached to the new
    // views, typed by the explicit type argument.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view, so the result is never attached and the layout root gets no
   * parent layout params.
   */
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false matches the single-argument inflate; only the component
    // differs.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_scan, returning the binding tied to that tree.
   */
  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast is needed to give callers the typed
    // view fields.
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
