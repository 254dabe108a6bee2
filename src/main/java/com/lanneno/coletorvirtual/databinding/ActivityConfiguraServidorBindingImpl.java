/*
 * Wires the server-configuration screen to ConfiguraServidorViewModel in both directions. Changes
 * to five observable fields under vm.view (server address, port, company text, online-validation
 * flag, validation-active flag) set bits in mDirtyFlags through onFieldChange, and the rebind that
 * follows runs executeBindings, which takes and clears the mask under the lock and refreshes only
 * the views whose bits are set. Typing in the three edit texts runs inverse listeners that write
 * the text back into the matching fields. Clicks on the switch and button and checks in the radio
 * group reach the view model through callback objects that call back into this class with source
 * ids 1, 2 and 3.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityConfiguraServidorBindingImpl extends ActivityConfiguraServidorBinding implements com.lanneno.coletorvirtual.generated.callback.OnCheckedChangeListener.Listener, com.lanneno.coletorvirtual.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three image views have ids but no bound expressions; this maps them to slots 9 to 11
        // of the bindings array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanneno.coletorvirtual.R.id.imageView3, 9);
        sViewsWithIds.put(com.lanneno.coletorvirtual.R.id.imageView4, 10);
        sViewsWithIds.put(com.lanneno.coletorvirtual.R.id.imageView5, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Built once in the constructor; each forwards to the _internalCallback methods below with its
     * source id, 3 for the radio group here and 1 and 2 for the switch and button clicks.
     */
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editText3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // copy the edited text back into vm.view.ipUrlServidor
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText3);
            // Reads mVm when the text changes, not when the listener was built, so it follows a
            // model swapped in later with setVm; any null link on the way to vm.view.ipUrlServidor
            // drops the edit without error.
            com.google.zxing.novaversao.ui.servidor.ConfiguraServidorViewModel vm = mVm;
            if (vm != null) {
                com.google.zxing.novaversao.ui.servidor.ConfiguraServidorView vmView = vm.view;
                if (vmView != null) {
                    androidx.databinding.ObservableField<java.lang.String> vmViewIpUrlServidor = vmView.ipUrlServidor;
                    if (vmViewIpUrlServidor != null) {
                        vmViewIpUrlServidor.set(text);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editText4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // copy the edited text back into vm.view.portaServidor
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText4);
            com.google.zxing.novaversao.ui.servidor.ConfiguraServidorViewModel vm = mVm;
            if (vm != null) {
                com.google.zxing.novaversao.ui.servidor.ConfiguraServidorView vmView = vm.view;
                if (vmView != null) {
                    androidx.databinding.ObservableField<java.lang.String> vmViewPortaServidor = vmView.portaServidor;
                    if (vmViewPortaServidor != null) {
                        // Setting the field notifies its observers; because this binding watches
                        // the same field in slot 1, it marks bit 0x2 and rebinds editText4 with
                        // the text it already shows.
                        vmViewPortaServidor.set(text);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editText5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // copy the edited text back into vm.view.empresaServidor
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText5);
            com.google.zxing.novaversao.ui.servidor.ConfiguraServidorViewModel vm = mVm;
            if (vm != null) {
                com.google.zxing.novaversao.ui.servidor.ConfiguraServidorView vmView = vm.view;
                if (vmView != null) {
                    androidx.databinding.ObservableField<java.lang.String> vmViewEmpresaServidor = vmView.empresaServidor;
                    if (vmViewEmpresaServidor != null) {
                        vmViewEmpresaServidor.set(text);
                    }
                }
            }
        }
    };

    public ActivityConfiguraServidorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: indices 0 to 8 are the tagged bound views and 9 to
        // 11 the id-only image views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityConfiguraServidorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the observable slot count, matching registrations 0 to 4 in
        // executeBindings; the array indices pair each slot with its parameter, e.g. bindings[1]
        // becomes editText3 and bindings[8] rbOffline.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.Switch) bindings[4]
            );
        // Clears the tags mapBindings used to locate these views, then setRootTag links the root
        // view back to this binding so it can be looked up from the view.
        this.button.setTag(null);
        this.editText3.setTag(null);
        this.editText4.setTag(null);
        this.editText5.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rbOffline.setTag(null);
        this.rbOnline.setTag(null);
        this.rgModoValidacao.setTag(null);
        this.switchValidaEan.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.lanneno.coletorvirtual.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback19 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings pass installs the listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 passes the top-level mask 0x7f and is included in all five field masks
                // (0x61, 0x62, 0x64, 0x68, 0x70), so a full invalidation rereads every field as
                // well as reinstalling listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a recorded change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the vm, belongs to this layout; any other id returns false so the
        // caller can tell it was not applied.
        if (5 == variableId) {
            setVm((com.google.zxing.novaversao.ui.servidor.ConfiguraServidorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.google.zxing.novaversao.ui.servidor.ConfiguraServidorViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in all five field masks, so swapping the model rereads every field and
            // moves the observers to the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 address, 1 port, 2 online flag,
        // 3 company, 4 validation active; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmViewIpUrlServidor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmViewPortaServidor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmViewValidacaoOnLine((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmViewEmpresaServidor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmViewAtivaValidacao((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmViewIpUrlServidor(androidx.databinding.ObservableField<java.lang.String> VmViewIpUrlServidor, int fieldId) {
        // Only fieldId 0, a change to the whole observable, sets the bit, and returning true makes
        // the base class request a rebind; e.g. setting ipUrlServidor leaves mask 0x1, which
        // passes 0x7f and 0x61 and refreshes editText3 alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewPortaServidor(androidx.databinding.ObservableField<java.lang.String> VmViewPortaServidor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewValidacaoOnLine(androidx.databinding.ObservableField<java.lang.Boolean> VmViewValidacaoOnLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewEmpresaServidor(androidx.databinding.ObservableField<java.lang.String> VmViewEmpresaServidor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewAtivaValidacao(androidx.databinding.ObservableField<java.lang.Boolean> VmViewAtivaValidacao, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting the mask inside the lock means changes recorded while bindings
            // run stay pending for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> vmViewValidacaoOnLine = null;
        androidx.databinding.ObservableField<java.lang.String> vmViewIpUrlServidor = null;
        java.lang.Boolean vmViewValidacaoOnLineGet = null;
        java.lang.Boolean vmViewAtivaValidacaoGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmViewAtivaValidacao = null;
        java.lang.String appCompatEditTextViewIpUrlServidorGet = null;
        com.google.zxing.novaversao.ui.servidor.ConfiguraServidorViewModel vm = mVm;
        java.lang.String appCompatEditTextViewEmpresaServidorGet = null;
        com.google.zxing.novaversao.ui.servidor.ConfiguraServidorView vmView = null;
        androidx.databinding.ObservableField<java.lang.String> vmViewPortaServidor = null;
        java.lang.String appCompatEditTextViewPortaServidorGet = null;
        boolean safeUnboxVmViewAtivaValidacaoGet = false;
        int vmViewAtivaValidacaoViewGONEViewVISIBLE = 0;
        boolean safeUnboxVmViewValidacaoOnLineGet = false;
        boolean vmViewValidacaoOnLineGet3 = false;
        androidx.databinding.ObservableField<java.lang.String> vmViewEmpresaServidor = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // A null vm leaves vmView null, which in turn leaves every value read below null or
            // false.
            if (vm != null) {
                // read vm.view
                vmView = vm.view;
            }

            if ((dirtyFlags & 0x61L) != 0) {

                    if (vmView != null) {
                        // read vm.view.ipUrlServidor
                        vmViewIpUrlServidor = vmView.ipUrlServidor;
                    }
                    // Registration runs even with a null field, which drops the observer on
                    // whatever slot 0 watched before, so a replaced model stops driving editText3.
                    updateRegistration(0, vmViewIpUrlServidor);


                    if (vmViewIpUrlServidor != null) {
                        // read vm.view.ipUrlServidor.get()
                        appCompatEditTextViewIpUrlServidorGet = vmViewIpUrlServidor.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vmView != null) {
                        // read vm.view.portaServidor
                        vmViewPortaServidor = vmView.portaServidor;
                    }
                    updateRegistration(1, vmViewPortaServidor);


                    if (vmViewPortaServidor != null) {
                        // read vm.view.portaServidor.get()
                        appCompatEditTextViewPortaServidorGet = vmViewPortaServidor.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vmView != null) {
                        // read vm.view.validacaoOnLine
                        vmViewValidacaoOnLine = vmView.validacaoOnLine;
                    }
                    updateRegistration(2, vmViewValidacaoOnLine);


                    if (vmViewValidacaoOnLine != null) {
                        // read vm.view.validacaoOnLine.get()
                        vmViewValidacaoOnLineGet = vmViewValidacaoOnLine.get();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing online flag ends
                    // with rbOffline checked and rbOnline unchecked.
                    safeUnboxVmViewValidacaoOnLineGet = androidx.databinding.ViewDataBinding.safeUnbox(vmViewValidacaoOnLineGet);

                    // read !vm.view.validacaoOnLine.get()
                    vmViewValidacaoOnLineGet3 = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!safeUnboxVmViewValidacaoOnLineGet));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vmView != null) {
                        // read vm.view.empresaServidor
                        vmViewEmpresaServidor = vmView.empresaServidor;
                    }
                    updateRegistration(3, vmViewEmpresaServidor);


                    if (vmViewEmpresaServidor != null) {
                        // read vm.view.empresaServidor.get()
                        appCompatEditTextViewEmpresaServidorGet = vmViewEmpresaServidor.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vmView != null) {
                        // read vm.view.ativaValidacao
                        vmViewAtivaValidacao = vmView.ativaValidacao;
                    }
                    updateRegistration(4, vmViewAtivaValidacao);


                    if (vmViewAtivaValidacao != null) {
                        // read vm.view.ativaValidacao.get()
                        vmViewAtivaValidacaoGet = vmViewAtivaValidacao.get();
                    }

                    // Same null-to-false rule: an unset ativaValidacao hides the radio group with
                    // View.GONE and unchecks the switch.
                    safeUnboxVmViewAtivaValidacaoGet = androidx.databinding.ViewDataBinding.safeUnbox(vmViewAtivaValidacaoGet);
                if((dirtyFlags & 0x70L) != 0) {
                    if(safeUnboxVmViewAtivaValidacaoGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read vm.view.ativaValidacao.get() ? View.VISIBLE : View.GONE
                    vmViewAtivaValidacaoViewGONEViewVISIBLE = ((safeUnboxVmViewAtivaValidacaoGet)? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Bit 0x40 comes only from invalidateAll, so the listeners are attached on the first pass
        // and after full invalidations, not on each field change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.button.setOnClickListener(mCallback20);
            // Only the InverseBindingListener is passed, so each text change calls the matching
            // write-back handler declared above and nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText5androidTextAttrChanged);
            // Checks go to mCallback21 with source id 3; no inverse listener is attached, so a
            // check does not write vm.view.validacaoOnLine by itself.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgModoValidacao, mCallback21, (androidx.databinding.InverseBindingListener)null);
            // A click listener, not a checked-change listener, so only a user click reaches the
            // view model and the setChecked call during binding does not.
            this.switchValidaEan.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null value clears the field; the adapter skips the call when the content is
            // unchanged, which keeps the cursor during the write-back loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText3, appCompatEditTextViewIpUrlServidorGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText4, appCompatEditTextViewPortaServidorGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText5, appCompatEditTextViewEmpresaServidorGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Both radio buttons come from one flag with opposite values, e.g. true checks
            // rbOnline and unchecks rbOffline.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbOffline, vmViewValidacaoOnLineGet3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbOnline, safeUnboxVmViewValidacaoOnLineGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Visibility and the switch state follow the same flag, so turning validation off both
            // unchecks the switch and hides the mode choices.
            this.rgModoValidacao.setVisibility(vmViewAtivaValidacaoViewGONEViewVISIBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchValidaEan, safeUnboxVmViewAtivaValidacaoGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // vm
        com.google.zxing.novaversao.ui.servidor.ConfiguraServidorViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // With no vm bound the check is ignored; otherwise the group and the checked button id go
        // to radioModoValidacao as received, and sourceId is not consulted.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.radioModoValidacao(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId selects the view: 1 is the switch via mCallback19, 2 the button via
        // mCallback20; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // vm.view.ativaValidacao
                androidx.databinding.ObservableField<java.lang.Boolean> vmViewAtivaValidacao = null;
                // rgModoValidacao
                android.widget.RadioGroup rgModoValidacao1 = rgModoValidacao;
                // vm.view
                com.google.zxing.novaversao.ui.servidor.ConfiguraServidorView vmView1 = null;
                // vm
                com.google.zxing.novaversao.ui.servidor.ConfiguraServidorViewModel vm = mVm;
                // vm.view.ativaValidacao.get()
                java.lang.Boolean vmViewAtivaValidacaoGet = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vmView1 = vm.view;
                    // Any null on the way to vm.view.ativaValidacao drops the click, but a null
                    // stored Boolean is still passed on.
                    if (vmView1 != null) {
                        vmViewAtivaValidacao = vmView1.ativaValidacao;

                        if (vmViewAtivaValidacao != null) {
                            // The switch has no inverse binding, so the value passed is what the
                            // model holds at the moment of the click, not a value read from the
                            // switch.
                            vmViewAtivaValidacaoGet = vmViewAtivaValidacao.get();


                            vm.ativaValidacaoEan(rgModoValidacao1, vmViewAtivaValidacaoGet);
                        }
                    }
                }
                break;
            }
            case 2: {
                // vm
                com.google.zxing.novaversao.ui.servidor.ConfiguraServidorViewModel vm = mVm;
                // vm.view
                com.google.zxing.novaversao.ui.servidor.ConfiguraServidorView vmView = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // vm.view is passed even when null; the click is dropped only when no vm is
                    // bound.
                    vmView = vm.view;

                    vm.configuraServidor(vmView);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.view.ipUrlServidor
        flag 1 (0x2L): vm.view.portaServidor
        flag 2 (0x4L): vm.view.validacaoOnLine
        flag 3 (0x8L): vm.view.empresaServidor
        flag 4 (0x10L): vm.view.ativaValidacao
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.view.ativaValidacao.get() ? View.VISIBLE : View.GONE, false branch
        flag 8 (0x100L): vm.view.ativaValidacao.get() ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
}
