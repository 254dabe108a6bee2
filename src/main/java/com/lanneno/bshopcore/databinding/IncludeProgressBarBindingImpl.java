/*
 * Binds an included progress-bar layout to an IViewModel. The root ConstraintLayout's visibility
 * follows the view model's show-progress flag. The TextView shows either an observable message or
 * a plain message, depending on a second flag. Setters and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock, re-reads only the view-model values whose bits are set, re-registers listeners on
 * the observables it read and then writes to the views.
 */
package com.lanneno.bshopcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanneno.bshopcore.BR;
import com.lanneno.bshopcore.R;

public class IncludeProgressBarBindingImpl extends IncludeProgressBarBinding  {

    /**
     * Null because this layout has no nested included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; only the ProgressBar is found by id, at slot
     * 2, while slots 0 and 1 are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar2, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives whichever message text executeBindings selects.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeProgressBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a three-slot array, which the private constructor
        // then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeProgressBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag was only needed by mapBindings to locate this view, so it is cleared once the
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10, so the first pass
        // recomputes both the visibility and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside both the 0x19 visibility mask and the 0x1e text mask, so
                // assigning it rather than OR-ing loses nothing: every view is recomputed anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a field change that has been recorded but not yet
            // applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable this layout knows; any other id leaves state unchanged and
        // returns false so the caller can tell it was not applied.
        if (BR.vm == variableId) {
            setVm((com.lanneno.bshopcore.abstractions.base.IViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lanneno.bshopcore.abstractions.base.IViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in both masks, so a new view model re-reads all of its observables and moves
            // the listeners onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 is the show
        // flag, 1 is the loading-message flag, 2 is the observable message.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsShowProgressBar((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsObservableLoadingMessage((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmObservableMensagemProgressBar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsShowProgressBar(androidx.databinding.ObservableField<java.lang.Boolean> VmIsShowProgressBar, int fieldId) {
        // ObservableField.set notifies with BR._all; any other field id is ignored and returns
        // false, so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsObservableLoadingMessage(androidx.databinding.ObservableField<java.lang.Boolean> VmIsObservableLoadingMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObservableMensagemProgressBar(androidx.databinding.ObservableField<java.lang.String> VmObservableMensagemProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change that arrives during binding sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmIsObservableLoadingMessageVmObservableMensagemProgressBarGetVmMensagemProgressBar = null;
        int vmIsShowProgressBarViewVISIBLEViewGONE = 0;
        java.lang.Boolean vmIsShowProgressBarGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmObservableMensagemProgressBar = null;
        com.lanneno.bshopcore.abstractions.base.IViewModel vm = mVm;
        java.lang.Boolean vmIsObservableLoadingMessageGet = null;
        java.lang.String vmMensagemProgressBar = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsShowProgressBar = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsObservableLoadingMessage = null;
        java.lang.String vmObservableMensagemProgressBarGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxVmIsObservableLoadingMessageGet = false;
        boolean androidDatabindingViewDataBindingSafeUnboxVmIsShowProgressBarGet = false;

        // 0x1f covers every bit set from outside this method; 0x20 and 0x40 are only added below,
        // as branch choices.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 means invalidate-all, a new vm, or a change of the show flag.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.isShowProgressBar
                        vmIsShowProgressBar = vm.isShowProgressBar();
                    }
                    // With a null vm this registers null, which drops any listener left on a
                    // previous view model's field.
                    updateRegistration(0, vmIsShowProgressBar);

                    // A null vm or a null field value reaches safeUnbox as null, which yields
                    // false, so the root ends up GONE.
                    if (vmIsShowProgressBar != null) {
                        // read vm.isShowProgressBar.get()
                        vmIsShowProgressBarGet = vmIsShowProgressBar.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowProgressBar.get())
                    androidDatabindingViewDataBindingSafeUnboxVmIsShowProgressBarGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowProgressBarGet);

                    if((dirtyFlags & 0x19L) != 0) {
                        if(androidDatabindingViewDataBindingSafeUnboxVmIsShowProgressBarGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowProgressBar.get()) ? View.VISIBLE : View.GONE
                    vmIsShowProgressBarViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxVmIsShowProgressBarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1e means invalidate-all, a new vm, a change of the loading-message flag or a
            // change of the observable message.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (vm != null) {
                        // read vm.isObservableLoadingMessage
                        vmIsObservableLoadingMessage = vm.isObservableLoadingMessage();
                    }
                    updateRegistration(1, vmIsObservableLoadingMessage);

                    if (vmIsObservableLoadingMessage != null) {
                        // read vm.isObservableLoadingMessage.get()
                        vmIsObservableLoadingMessageGet = vmIsObservableLoadingMessage.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isObservableLoadingMessage.get())
                    androidDatabindingViewDataBindingSafeUnboxVmIsObservableLoadingMessageGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsObservableLoadingMessageGet);

                    // Picks the text source: 0x40 when the flag is true, 0x20 when false, so only
                    // the chosen source is read below. For example, with the flag false, a change
                    // to the observable message still reruns this block but ends up reading
                    // mensagemProgressBar().
                    if((dirtyFlags & 0x1eL) != 0) {
                        if(androidDatabindingViewDataBindingSafeUnboxVmIsObservableLoadingMessageGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (vm != null) {
                    // read vm.observableMensagemProgressBar
                    vmObservableMensagemProgressBar = vm.observableMensagemProgressBar();
                }
                // Listener slot 2 is only refreshed on this branch, when the observable message is
                // the chosen source.
                updateRegistration(2, vmObservableMensagemProgressBar);

                if (vmObservableMensagemProgressBar != null) {
                    // read vm.observableMensagemProgressBar.get()
                    vmObservableMensagemProgressBarGet = vmObservableMensagemProgressBar.get();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (vm != null) {
                    // read vm.mensagemProgressBar
                    vmMensagemProgressBar = vm.mensagemProgressBar();
                }
        }

        // For example, with the flag true and the observable holding "Aguarde", the text becomes
        // "Aguarde"; with a null vm the flag unboxes to false and the plain message is null, so
        // the text is set to null.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read (androidx.databinding.ViewDataBinding.safeUnbox(vm.isObservableLoadingMessage.get())) ? (vm.observableMensagemProgressBar.get()) : (vm.mensagemProgressBar)
                vmIsObservableLoadingMessageVmObservableMensagemProgressBarGetVmMensagemProgressBar = ((androidDatabindingViewDataBindingSafeUnboxVmIsObservableLoadingMessageGet) ? (vmObservableMensagemProgressBarGet) : (vmMensagemProgressBar));
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.mboundView0.setVisibility(vmIsShowProgressBarViewVISIBLEViewGONE);
        }
        // The text is rewritten whenever any of its inputs (0x10, 0x8, 0x4, 0x2) is dirty, even if
        // the chosen string is unchanged.
        if ((dirtyFlags & 0x1eL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmIsObservableLoadingMessageVmObservableMensagemProgressBarGetVmMensagemProgressBar);
        }
    }
}
