/*
 * Binds the edit-collection dialog's views to an EditaColetaViewModel in both directions. The
 * barcode and quantity fields show the model's observable strings and write typed text back, the
 * two text input layouts show error state and messages, and two buttons call onSalvar and
 * onFechar. Each observable field is watched under a local id, and a change to it sets one bit in
 * mDirtyFlags; setVm and invalidateAll set higher bits. executeBindings takes and clears those
 * bits under the lock and refreshes only the views whose bits are set. The click and text
 * listeners read mVm when they fire, so with a null model they do nothing.
 */
package com.lanneno.coletorvirtual.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.novaversao.ui.coleta.edita.EditaColetaViewModel;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.generated.callback.OnClickListener;

public class DialogEditarColetaBindingImpl extends DialogEditarColetaBinding implements OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two guideline ids to slots 7 and 8 of the bindings array. mapBindings finds the
        // views in slots 0-6 by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.incio_margin, 7);
        sViewsWithIds.put(R.id.fim_margin, 8);
    }
    /**
     * Pending-change bits: 0x1 codigoBarra, 0x2 erroCodigoEnabled, 0x4 mensagemErroCodigo, 0x8
     * erroQuantidadeEnabled, 0x10 mensagemErroQuantidade, 0x20 quantidade, 0x40 the vm itself, and
     * 0x80 a full rebind that also attaches listeners. It starts with every bit set, and the
     * constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The quantity EditText from slot 4 has no public field in the superclass, so it is kept here
     * for setText and its text watcher.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    // OnClickListener for the adapters
    // 1 = onSalvar
    // 2 = onFechar
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Runs when the quantity text changes. It reads the current text and stores it in
     * vm.quantidade, skipping the write when vm or that field is null, so typing before setVm
     * changes only the view.
     */
    @NonNull
    private final InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String, which is the value pushed into the model
            // below.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            boolean vmQuantidadeJavaLangObjectNull = false;
            // vm.quantidade
            androidx.databinding.ObservableField<java.lang.String> vmQuantidade = null;
            // vm
            com.google.zxing.novaversao.ui.coleta.edita.EditaColetaViewModel vm = mVm;



            // The same boolean holds vm != null first and is then reused for the field's own null
            // check.
            vmQuantidadeJavaLangObjectNull = (vm) != (null);
            if (vmQuantidadeJavaLangObjectNull) {


                vmQuantidade = vm.quantidade;

                vmQuantidadeJavaLangObjectNull = (vmQuantidade) != (null);
                if (vmQuantidadeJavaLangObjectNull) {




                    vmQuantidade.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same role as the quantity listener, but for the barcode field: typed text goes into
     * vm.codigoBarra.
     */
    @NonNull
    private final InverseBindingListener dlgColetaEdtCodigoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dlgColetaEdtCodigo);
            // localize variables for thread safety
            // vm.codigoBarra
            androidx.databinding.ObservableField<java.lang.String> vmCodigoBarra = null;
            // vm == null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.google.zxing.novaversao.ui.coleta.edita.EditaColetaViewModel vm = mVm;
            // vm.codigoBarra != null
            boolean vmCodigoBarraJavaLangObjectNull = false;



            // The test here is written as vm == null, but the outcome matches the quantity
            // listener: the write happens only when both vm and vm.codigoBarra exist.
            vmJavaLangObjectNull = (vm) == (null);
            if (!vmJavaLangObjectNull) {


                vmCodigoBarra = vm.codigoBarra;

                vmCodigoBarraJavaLangObjectNull = (vmCodigoBarra) != (null);
                if (vmCodigoBarraJavaLangObjectNull) {




                    vmCodigoBarra.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a 9-slot array, then the private constructor casts each
     * slot to its view type.
     */
    public DialogEditarColetaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogEditarColetaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields watched, matching local ids 0-5 in onFieldChange.
        // Argument order is fixed by the superclass constructor, so slot 8 goes to the parameter
        // before slot 7.
        super(bindingComponent, root, 6
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // The tags mapBindings used to locate these views are cleared once the mapping is done.
        this.button8.setTag(null);
        this.button9.setTag(null);
        this.dlgColetaEdtCodigo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.textInputLayout.setTag(null);
        this.textInputLayout2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // Source id 2 ties button9's listener to onFechar in _internalCallbackOnClick, as id 1
        // above ties button8's listener to onSalvar.
        mCallback7 = new OnClickListener(this, 2);
        // Sets 0x80 so the first executeBindings attaches every listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x80 alone already selects every block in
                // executeBindings; each mask there includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still owes a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the vm variable id, the same one setVm announces. Any other id leaves the binding
        // untouched and returns false.
        if (5 == variableId) {
            setVm((com.google.zxing.novaversao.ui.coleta.edita.EditaColetaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable EditaColetaViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is part of every field mask (0xc1 through 0xe0) and of 0xc0. A new vm therefore
            // re-reads all six fields, re-registers their observers and refreshes the focus
            // listener. It does not re-attach the text watchers or click listeners, which need
            // 0x80.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that vm changed, then schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each case
        // marks one bit: 0 -> 0x1, 1 -> 0x2, 2 -> 0x4, 3 -> 0x8, 4 -> 0x10, 5 -> 0x20. An unknown
        // id returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCodigoBarra((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmErroCodigoEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmMensagemErroCodigo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmErroQuantidadeEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmMensagemErroQuantidade((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmQuantidade((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCodigoBarra(androidx.databinding.ObservableField<java.lang.String> VmCodigoBarra, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks the bit.
        // Any other field id returns false.
        if (fieldId == com.lanneno.coletorvirtual.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmErroCodigoEnabled(androidx.databinding.ObservableField<java.lang.Boolean> VmErroCodigoEnabled, int fieldId) {
        if (fieldId == com.lanneno.coletorvirtual.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMensagemErroCodigo(androidx.databinding.ObservableField<java.lang.String> VmMensagemErroCodigo, int fieldId) {
        if (fieldId == com.lanneno.coletorvirtual.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmErroQuantidadeEnabled(androidx.databinding.ObservableField<java.lang.Boolean> VmErroQuantidadeEnabled, int fieldId) {
        if (fieldId == com.lanneno.coletorvirtual.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMensagemErroQuantidade(androidx.databinding.ObservableField<java.lang.String> VmMensagemErroQuantidade, int fieldId) {
        if (fieldId == com.lanneno.coletorvirtual.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmQuantidade(androidx.databinding.ObservableField<java.lang.String> VmQuantidade, int fieldId) {
        if (fieldId == com.lanneno.coletorvirtual.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // fresh bits and lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmErroCodigoEnabledGet = null;
        java.lang.String vmQuantidadeGet = null;
        java.lang.String vmCodigoBarraGet = null;
        java.lang.String vmMensagemErroCodigoGet = null;
        java.lang.String vmMensagemErroQuantidadeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmErroQuantidadeEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> vmCodigoBarra = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmErroCodigoEnabled = null;
        android.view.View.OnFocusChangeListener vmOnFocusChangeCodigo = null;
        androidx.databinding.ObservableField<java.lang.String> vmQuantidade = null;
        java.lang.Boolean vmErroQuantidadeEnabledGet = null;
        com.google.zxing.novaversao.ui.coleta.edita.EditaColetaViewModel vm = mVm;
        boolean vmErroCodigoEnabledJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> vmMensagemErroCodigo = null;
        boolean vmErroQuantidadeEnabledJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> vmMensagemErroQuantidade = null;

        // 0xff covers all eight bits, and each inner mask joins one field bit with 0x40 and 0x80.
        // For example, if only vm.quantidade changed, flags are 0x20: 0x20 & 0xe0 is nonzero, but
        // 0x20 & 0xc1, 0xc2, 0xc4, 0xc8 and 0xd0 are all zero, so only the quantity text is reset.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.codigoBarra
                        vmCodigoBarra = vm.codigoBarra;
                    }
                // Registers the observer on codigoBarra under local id 0, or drops it when vm is
                // null, so later changes come back through onFieldChange case 0.
                updateRegistration(0, vmCodigoBarra);


                if (vmCodigoBarra != null) {
                    // read vm.codigoBarra.get()
                    vmCodigoBarraGet = vmCodigoBarra.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.erroCodigoEnabled
                        vmErroCodigoEnabled = vm.erroCodigoEnabled;
                    }
                updateRegistration(1, vmErroCodigoEnabled);


                if (vmErroCodigoEnabled != null) {
                    // read vm.erroCodigoEnabled.get()
                    vmErroCodigoEnabledGet = vmErroCodigoEnabled.get();
                }


                // safeUnbox turns a null Boolean into false, so a missing vm or value leaves the
                // barcode error disabled.
                vmErroCodigoEnabledJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmErroCodigoEnabledGet);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.mensagemErroCodigo
                        vmMensagemErroCodigo = vm.mensagemErroCodigo;
                    }
                updateRegistration(2, vmMensagemErroCodigo);


                if (vmMensagemErroCodigo != null) {
                    // read vm.mensagemErroCodigo.get()
                    vmMensagemErroCodigoGet = vmMensagemErroCodigo.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.erroQuantidadeEnabled
                        vmErroQuantidadeEnabled = vm.erroQuantidadeEnabled;
                    }
                updateRegistration(3, vmErroQuantidadeEnabled);


                if (vmErroQuantidadeEnabled != null) {
                    // read vm.erroQuantidadeEnabled.get()
                    vmErroQuantidadeEnabledGet = vmErroQuantidadeEnabled.get();
                }


                vmErroQuantidadeEnabledJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmErroQuantidadeEnabledGet);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.mensagemErroQuantidade
                        vmMensagemErroQuantidade = vm.mensagemErroQuantidade;
                    }
                updateRegistration(4, vmMensagemErroQuantidade);


                if (vmMensagemErroQuantidade != null) {
                    // read vm.mensagemErroQuantidade.get()
                    vmMensagemErroQuantidadeGet = vmMensagemErroQuantidade.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.quantidade
                        vmQuantidade = vm.quantidade;
                    }
                updateRegistration(5, vmQuantidade);


                if (vmQuantidade != null) {
                    // read vm.quantidade.get()
                    vmQuantidadeGet = vmQuantidade.get();
                }
            }
        }
        // onFocusChangeCodigo() is called again on each vm change or full rebind. With no vm, the
        // listener passed on below is null.
        if ((dirtyFlags & 0xc0L) != 0) {

            if (vm != null) {
                // read vm.onFocusChangeCodigo()
                vmOnFocusChangeCodigo = vm.onFocusChangeCodigo();
            }
        }
        // Only a full rebind attaches the click and text-watcher listeners. They read mVm when
        // they fire, so a vm change does not need to re-attach them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.button8.setOnClickListener(mCallback6);
            this.button9.setOnClickListener(mCallback7);
            // Only the inverse listener is passed, so each edit of the barcode field feeds
            // dlgColetaEdtCodigoandroidTextAttrChanged and from there vm.codigoBarra.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dlgColetaEdtCodigo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dlgColetaEdtCodigoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The library's setText skips the write when the text is unchanged, so a value just
            // typed and stored by the inverse listener is not written back over itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dlgColetaEdtCodigo, vmCodigoBarraGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Hands the model's focus listener, possibly null, to
            // DataBindingBShopCore.onFocusChange for the barcode field.
            com.lanneno.bshopcore.components.DataBindingBShopCore.onFocusChange(this.dlgColetaEdtCodigo, vmOnFocusChangeCodigo);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmQuantidadeGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The enabled state and the message have separate bits (0x2 and 0x4), so either can
            // update without the other.
            this.textInputLayout.setErrorEnabled(vmErroCodigoEnabledJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The barcode error text is applied through DataBindingBShopCore.setErrorMessage on
            // the layout from slot 1.
            com.lanneno.bshopcore.components.DataBindingBShopCore.setErrorMessage(this.textInputLayout, vmMensagemErroCodigoGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Quantity error state, driven by bit 0x8 and applied to the layout from slot 3.
            this.textInputLayout2.setErrorEnabled(vmErroQuantidadeEnabledJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Quantity error text, driven by bit 0x10 and applied through the same helper as the
            // barcode message.
            com.lanneno.bshopcore.components.DataBindingBShopCore.setErrorMessage(this.textInputLayout2, vmMensagemErroQuantidadeGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to OnClickListener in the constructor: 1 saves and 2 closes.
        // mVm is read at click time, and a click with no vm does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.google.zxing.novaversao.ui.coleta.edita.EditaColetaViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onSalvar();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.google.zxing.novaversao.ui.coleta.edita.EditaColetaViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onFechar();
                }
                break;
            }
        }
    }
}
