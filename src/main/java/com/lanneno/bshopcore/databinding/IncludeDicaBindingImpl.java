/*
 * Keeps the tip panel's views in step with its view model. setVm and changes to the watched
 * isMostrarDica field set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits and writes only the views the set bits cover. The close button's clicks
 * come back through mCallback1 into _internalCallbackOnClick, which reads mVm at click time. After
 * construction, every read and write of mDirtyFlags happens inside synchronized (this).
 */
package com.lanneno.bshopcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanneno.bshopcore.BR;
import com.lanneno.bshopcore.abstractions.base.IViewModel;
import com.lanneno.bshopcore.generated.callback.OnClickListener;

/**
 * The panel is shown while vm.isMostrarDica is true; it shows vm.resourceDica and vm.mensagemDica
 * (both read when vm is set), and the button calls vm.esconderDica. Dirty bits: 0x1
 * vm.isMostrarDica, 0x2 vm, 0x4 full rebind.
 */
public class IncludeDicaBindingImpl extends IncludeDicaBinding implements OnClickListener.Listener {

    /**
     * Both null: the layout includes no other binding layouts and has no views with ids, so
     * mapBindings finds the four views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeDicaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root, 1 the icon, 2 the text, 3 the close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IncludeDicaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: registration 0 is vm.isMostrarDica.
        super(bindingComponent, root, 1
        );
        // Each view's tag is cleared after the cast, removing the binding tag mapBindings used to
        // find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root, so a later bind or DataBindingUtil.getBinding for the
        // same view finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // click listener; this replaces the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x4 alone already makes executeBindings pass all three masks
            // (0x7, 0x6 and 0x4).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit awaits executeBindings, for example right after setVm until the
            // rebind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false, telling the caller that
        // this layout has no such variable.
        if (BR.vm == variableId) {
            setVm((IViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable IViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x2 refreshes visibility, icon and text on the next pass, because all three are
            // read from the new vm.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registration, made by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeVmIsMostrarDica((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmIsMostrarDica(androidx.databinding.ObservableField<java.lang.Boolean> VmIsMostrarDica, int fieldId) {
        // Only a whole-object change counts. ObservableField.set reports BR._all, so set(true) on
        // isMostrarDica lands here and returns true to request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsMostrarDica = null;
        java.lang.Boolean vmIsMostrarDicaGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxVmIsMostrarDicaGet = false;
        int vmIsMostrarDicaViewVISIBLEViewGONE = 0;
        int vmResourceDica = 0;
        java.lang.String vmMensagemDica = null;

        // Any bit recomputes visibility. For example, dirty 0x1 (only isMostrarDica changed) runs
        // this block but skips the 0x6 block, so icon and text keep their values.
        if ((dirtyFlags & 0x7L) != 0) {

            if (vm != null) {
                // read vm.isMostrarDica
                vmIsMostrarDica = vm.isMostrarDica();
            }
            // Runs even when the field is null: it drops the listener on a previous vm's field and
            // listens to the current one, so an old vm's field no longer triggers rebinds.
            updateRegistration(0, vmIsMostrarDica);

            if (vmIsMostrarDica != null) {
                // read vm.isMostrarDica.get()
                vmIsMostrarDicaGet = vmIsMostrarDica.get();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isMostrarDica.get())
            androidDatabindingViewDataBindingSafeUnboxVmIsMostrarDicaGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsMostrarDicaGet);

            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isMostrarDica.get()) ? View.VISIBLE : View.GONE
            vmIsMostrarDicaViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxVmIsMostrarDicaGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Icon and text are read only for a new vm or a full rebind, so on the same vm they
            // change on screen only after setVm or invalidateAll.
            if ((dirtyFlags & 0x6L) != 0) {

                if (vm != null) {
                    // read vm.resourceDica
                    vmResourceDica = vm.getResourceDica();
                    // read vm.mensagemDica
                    vmMensagemDica = vm.getMensagemDica();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null vm or a null field value unboxes to false, so the panel becomes GONE.
            this.mboundView0.setVisibility(vmIsMostrarDicaViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.lanneno.bshopcore.components.DataBindingBShopCore.setImageVector(this.mboundView1, vmResourceDica);
            // With vm null, resource 0 and null text reach the adapters, and the null text leaves
            // the message blank.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMensagemDica);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind, since mCallback1 is assigned once in the
            // constructor.
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // vm
        IViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // The click is dropped while no vm is set.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vm.esconderDica();
        }
    }
}
