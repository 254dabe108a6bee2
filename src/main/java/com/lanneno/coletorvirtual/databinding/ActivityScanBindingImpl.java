/*
 * Concrete binding for activity_scan that finds its views once and passes them to the parent. A
 * static table maps each view id to a slot index. The constructor has mapBindings walk the root
 * view and collect the views into a 45-slot array, then casts each slot into the parent
 * constructor. The layout has no variables or expressions, so the binding pass does no view work.
 * mDirtyFlags only records whether a pass is pending, and executeBindings just clears it.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanneno.coletorvirtual.R;

public class ActivityScanBindingImpl extends ActivityScanBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 44 come from view ids; slot 0 is left for the root view, which needs no entry
        // here, so the array needs 44 + 1 = 45 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.framePreview, 1);
        sViewsWithIds.put(R.id.preview_view, 2);
        sViewsWithIds.put(R.id.viewfinder_view, 3);
        sViewsWithIds.put(R.id.btnDisplay, 4);
        sViewsWithIds.put(R.id.pnlScannerButtonsFull, 5);
        sViewsWithIds.put(R.id.zoomPanel, 6);
        sViewsWithIds.put(R.id.btnMinScreen, 7);
        sViewsWithIds.put(R.id.btnZoomOut, 8);
        sViewsWithIds.put(R.id.btnZoomIn, 9);
        sViewsWithIds.put(R.id.btnFullScreen, 10);
        sViewsWithIds.put(R.id.scanDetailsPanel, 11);
        sViewsWithIds.put(R.id.imgBarcodeConfirm, 12);
        sViewsWithIds.put(R.id.txtBarcodeConfirm, 13);
        sViewsWithIds.put(R.id.scanDetailsPanelSmall, 14);
        sViewsWithIds.put(R.id.imgBarcodeConfirmSmall, 15);
        sViewsWithIds.put(R.id.txtBarcodeConfirmSmall, 16);
        sViewsWithIds.put(R.id.pnlRejectionInfo, 17);
        sViewsWithIds.put(R.id.txtRejectionInfo, 18);
        sViewsWithIds.put(R.id.pnlConfirmacaoManual, 19);
        sViewsWithIds.put(R.id.txtConfirmacaoManual, 20);
        sViewsWithIds.put(R.id.pnlSimpleModeActive, 21);
        sViewsWithIds.put(R.id.lblLeitor, 22);
        sViewsWithIds.put(R.id.pnlScannerButtons, 23);
        sViewsWithIds.put(R.id.pnlScannerButtonsGroup, 24);
        sViewsWithIds.put(R.id.btnTextMode, 25);
        sViewsWithIds.put(R.id.btnFlash, 26);
        sViewsWithIds.put(R.id.btnScan, 27);
        sViewsWithIds.put(R.id.btnFocus, 28);
        sViewsWithIds.put(R.id.btnResizeScanUp, 29);
        sViewsWithIds.put(R.id.btnResizeScanDown, 30);
        sViewsWithIds.put(R.id.btnResizeScanLeft, 31);
        sViewsWithIds.put(R.id.btnResizeScanRight, 32);
        sViewsWithIds.put(R.id.btnResizeScan, 33);
        sViewsWithIds.put(R.id.pnlScannerMode, 34);
        sViewsWithIds.put(R.id.spModes, 35);
        sViewsWithIds.put(R.id.spSpeeds, 36);
        sViewsWithIds.put(R.id.imageButton4, 37);
        sViewsWithIds.put(R.id.btnLog, 38);
        sViewsWithIds.put(R.id.pnlItems, 39);
        sViewsWithIds.put(R.id.lvHistory, 40);
        sViewsWithIds.put(R.id.layoutLog, 41);
        sViewsWithIds.put(R.id.scrollLog, 42);
        sViewsWithIds.put(R.id.txtLog, 43);
        sViewsWithIds.put(R.id.adViewColetaActivity, 44);
    }

    public ActivityScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 45-slot array; for example, the view with id preview_view lands in
        // bindings[2], which later becomes previewView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, since nothing observable is tracked. The casts must follow
        // the parent's parameter order, not slot order: adViewColetaActivity comes first, so
        // bindings[44] comes first. A swapped slot would throw ClassCastException or store the
        // wrong view in a field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[38]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageButton) bindings[37]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ListView) bindings[40]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[21]
            , (com.google.zxing.ColetorPreview) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ScrollView) bindings[42]
            , (android.widget.Spinner) bindings[35]
            , (com.google.zxing.adapters.SVSpinner) bindings[36]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[18]
            , (com.lanneno.coletorvirtual.ViewfinderView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            );
        // masterView is slot 0, the layout root; its layout tag is cleared, and setRootTag then
        // records this binding on root so a later bind on that view finds it.
        this.masterView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single flag and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which is shared with hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                // 0x1L is the only flag this binding defines, as the flag mapping below shows.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations are
        // folded into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings sets the flags back to 0.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; the value is not stored, and true is returned for any
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, since the local field count is 0, so no change
        // notification is acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags is the whole pass, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
