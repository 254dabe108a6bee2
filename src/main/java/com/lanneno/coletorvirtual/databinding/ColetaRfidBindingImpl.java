/*
 * Binds activity_coleta_rfid to a ColetaRfidViewModel by passing the model's scanRfidViewModel
 * down to the included scan-controls binding. The constructor maps the layout into a 4-slot array
 * (ScrollView root, ConstraintLayout, include, list), adopts the include as a contained binding,
 * and invalidates everything. State lives in the mDirtyFlags bit set (0x1 include, 0x2 viewModel,
 * 0x4 full invalidation). Setters OR their bit in under a lock and request a rebind.
 * executeBindings later takes and clears the bits and pushes only what changed, then runs the
 * include's own pending bindings.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ColetaRfidBindingImpl extends ColetaRfidBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the four binding slots; slot 1, the ConstraintLayout, contains the include
        // tagged include_scan_rfid_controles, whose binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"include_scan_rfid_controles"},
            new int[] {2},
            new int[] {com.lanneno.coletorvirtual.R.layout.include_scan_rfid_controles});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list has an id but no expression, so it is found by id and stored in slot 3.
        sViewsWithIds.put(com.lanneno.coletorvirtual.R.id.lv_itemsrfid, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ColetaRfidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the slot array: 0 ScrollView, 1
        // ConstraintLayout, 2 include binding, 3 ExpandableListView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ColetaRfidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is watched, the include itself, which arrives in onFieldChange as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (com.lanneno.coletorvirtual.databinding.IncludeScanRfidControlesBinding) bindings[2]
            , (android.widget.ExpandableListView) bindings[3]
            );
        // Makes this binding the include's container, so the include's rebind requests go through
        // this binding's pass.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tags that mapBindings used to find views leaves them free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets every flag so the first pass pushes the initial (possibly null) view model into the
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone means "redo everything", and it falls inside
                // the 0x6 mask that executeBindings checks, so the include's model is re-sent.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, because its own fields would otherwise stay clean after a
        // full refresh.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any local bit is set or the include has its own pending
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the viewModel variable, the same id later passed to
        // notifyPropertyChanged; other ids return false to tell the caller this layout has no such
        // variable.
        if (4 == variableId) {
            setViewModel((com.google.zxing.novaversao.ui.coletarfid.ColetaRfidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.google.zxing.novaversao.ui.coletarfid.ColetaRfidViewModel ViewModel) {
        // The field is written before the bit is set, so a pass triggered by the bit always sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        // Only schedules executeBindings; the views change on the next frame, not during this
        // call.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so observers inside the include follow the same lifecycle as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include; any other id reports no change.
                return onChangeInclude((com.lanneno.coletorvirtual.databinding.IncludeScanRfidControlesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.lanneno.coletorvirtual.databinding.IncludeScanRfidControlesBinding Include, int fieldId) {
        // fieldId 0 is the "whole object changed" notice; only that sets bit 0x1, other property
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a change that arrives during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.zxing.novaversao.ui.coletarfid.ColetaRfidViewModel viewModel = mViewModel;
        com.google.zxing.novaversao.ui.scanrfid.ScanRfidViewModel viewModelScanRfidViewModel = null;
        // Mask 0x6 covers viewModel (0x2) and full invalidation (0x4); e.g. after setViewModel the
        // flags are 0x2, 0x2 & 0x6 != 0, so scanRfidViewModel is read; a null viewModel leaves it
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.scanRfidViewModel
                    viewModelScanRfidViewModel = viewModel.scanRfidViewModel;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The include receives null whenever this binding has no view model.
            this.include.setViewModel(viewModelScanRfidViewModel);
        }
        // Runs the include's pending bindings now, inside this pass, whether or not this binding's
        // own bits were set.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
