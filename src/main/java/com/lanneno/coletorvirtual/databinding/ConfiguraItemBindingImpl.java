/*
 * Binds activity_configura_item to a ConfiguraItemViewModel, both ways. Five observable fields of
 * the model fill editText, textView5, textView9 and txtExemploQtd, and enable textView5 and
 * textView9. Edits to editText, textView5 and textView9 flow back into vm.tamanho, vm.caracter and
 * vm.lado through inverse listeners. Clicks on textView5, textView9 and button5 share one click
 * listener type with source ids 1, 2 and 3, and _internalCallbackOnClick maps these to the model's
 * actions. The mDirtyFlags bits are 0x1–0x10 for the fields, 0x20 for vm and 0x40 for a full
 * refresh. Each executeBindings pass takes the bits, re-reads and re-observes only what changed,
 * and updates just those views.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConfiguraItemBindingImpl extends ConfiguraItemBinding implements com.lanneno.coletorvirtual.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings needs no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions get the high slots 6–10; the bound views take 1–5 and
        // the root takes 0.
        sViewsWithIds.put(com.lanneno.coletorvirtual.R.id.textView6, 6);
        sViewsWithIds.put(com.lanneno.coletorvirtual.R.id.textView7, 7);
        sViewsWithIds.put(com.lanneno.coletorvirtual.R.id.textView8, 8);
        sViewsWithIds.put(com.lanneno.coletorvirtual.R.id.textView19, 9);
        sViewsWithIds.put(com.lanneno.coletorvirtual.R.id.hsv_item_coleta, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The three click callbacks are created once in the constructor and attached to views only on
     * a full refresh (bit 0x40).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.tamanho.get()
            //         is vm.tamanho.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.tamanho != null
            boolean vmTamanhoJavaLangObjectNull = false;
            // vm
            com.google.zxing.novaversao.ui.configuracoleta.configuraitem.ConfiguraItemViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTamanhoJavaLangObjectNull = (vm.tamanho) != (null);
                if (vmTamanhoJavaLangObjectNull) {




                    vm.tamanho.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for textView5, into vm.caracter, skipped when vm or the field is null.
     */
    private androidx.databinding.InverseBindingListener textView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.caracter.get()
            //         is vm.caracter.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView5);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.google.zxing.novaversao.ui.configuracoleta.configuraitem.ConfiguraItemViewModel vm = mVm;
            // vm.caracter != null
            boolean vmCaracterJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCaracterJavaLangObjectNull = (vm.caracter) != (null);
                if (vmCaracterJavaLangObjectNull) {




                    vm.caracter.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for textView9, into vm.lado, skipped when vm or the field is null.
     */
    private androidx.databinding.InverseBindingListener textView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lado.get()
            //         is vm.lado.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView9);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.lado != null
            boolean vmLadoJavaLangObjectNull = false;
            // vm
            com.google.zxing.novaversao.ui.configuracoleta.configuraitem.ConfiguraItemViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLadoJavaLangObjectNull = (vm.lado) != (null);
                if (vmLadoJavaLangObjectNull) {




                    vm.lado.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ConfiguraItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 root ConstraintLayout, 1 textView5, 2 editText, 3 textView9, 4
        // txtExemploQtd, 5 button5, 6–10 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ConfiguraItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, numbered 0–4, match the updateRegistration indices in executeBindings
        // and the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings relied on to locate views, leaving them free for other uses.
        this.button5.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView5.setTag(null);
        this.textView9.setTag(null);
        this.txtExemploQtd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 2);
        // Source id 3 (button5) leads to vm.salvar.
        mCallback16 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 3);
        // Source id 1 (textView5) leads to vm.onClickCaracter.
        mCallback14 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 alone; every mask tested in executeBindings contains 0x40, so the
                // next pass re-reads all fields and also reattaches the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is vm, the same id passed to notifyPropertyChanged; any other id returns
        // false to signal the variable is not in this layout.
        if (5 == variableId) {
            setVm((com.google.zxing.novaversao.ui.configuracoleta.configuraitem.ConfiguraItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.google.zxing.novaversao.ui.configuracoleta.configuraitem.ConfiguraItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is part of every field mask (0x61, 0x62, 0x64, 0x68, 0x70, 0x60), so a new
            // model re-reads all values, but listeners are not reattached because that needs 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 exemploItem, 1 tamanho, 2 lado,
        // 3 isEnabledCampos, 4 caracter; each handler below sets only its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmExemploItem((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeVmTamanho((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmLado((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmIsEnabledCampos((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmCaracter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmExemploItem(androidx.databinding.ObservableField<android.text.SpannableString> VmExemploItem, int fieldId) {
        // ObservableField.set reports a change with fieldId 0, so only that id marks the field
        // dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTamanho(androidx.databinding.ObservableField<java.lang.String> VmTamanho, int fieldId) {
        // Setting 0x2 makes the 0x62 block re-read tamanho and rewrite editText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLado(androidx.databinding.ObservableField<java.lang.String> VmLado, int fieldId) {
        // Setting 0x4 makes the 0x64 block re-read lado and rewrite textView9.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnabledCampos(androidx.databinding.ObservableField<java.lang.Boolean> VmIsEnabledCampos, int fieldId) {
        // Setting 0x8 makes the 0x68 block recompute the enabled state of both text views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCaracter(androidx.databinding.ObservableField<java.lang.String> VmCaracter, int fieldId) {
        // Setting 0x10 makes the 0x70 block re-read caracter and rewrite textView5.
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
            // Taking and clearing the bits under one lock means a change that arrives mid-pass
            // sets a new bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTamanhoGet = null;
        java.lang.Boolean vmIsEnabledCamposGet = null;
        android.text.SpannableString vmExemploItemGet = null;
        int vmSpinnerIcon = 0;
        com.google.zxing.novaversao.ui.configuracoleta.configuraitem.ConfiguraItemViewModel vm = mVm;
        java.lang.String vmCaracterGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTamanho = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsEnabledCamposGet = false;
        androidx.databinding.ObservableField<android.text.SpannableString> vmExemploItem = null;
        androidx.databinding.ObservableField<java.lang.String> vmCaracter = null;
        androidx.databinding.ObservableField<java.lang.String> vmLado = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsEnabledCampos = null;
        java.lang.String vmLadoGet = null;
        boolean vmJavaLangObjectNull = false;

        // 0x7f is all seven bits; with none set, no model value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = exemploItem (0x1) | vm (0x20) | full (0x40); e.g. flags 0x1 after
            // exemploItem.set gives 0x1 & 0x61 = 0x1, so only this block and the txtExemploQtd
            // update run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.exemploItem
                        vmExemploItem = vm.exemploItem;
                    }


                    // Re-points slot 0 at the current field, dropping any old one; with a null vm
                    // the slot observes nothing.
                    updateRegistration(0, vmExemploItem);


                if (vmExemploItem != null) {
                    // read vm.exemploItem.get()
                    vmExemploItemGet = vmExemploItem.get();
                }
            }
                // spinnerIcon is a plain int, not observed, so it is re-read only when vm changes
                // or on a full refresh (0x60); with a null vm it stays 0.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (vm != null) {
                            // read vm.spinnerIcon
                            vmSpinnerIcon = vm.spinnerIcon;
                        }
                }
                // 0x62 = tamanho (0x2) | vm | full; vmTamanhoGet stays null if vm or the field is
                // null, and editText is then set to null.
                if ((dirtyFlags & 0x62L) != 0) {

                        // read vm != null
                        vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {


                        // read vm.tamanho
                        vmTamanho = vm.tamanho;
                    }


                    // Observes the current tamanho field in slot 1, so later set calls reach
                    // onChangeVmTamanho.
                    updateRegistration(1, vmTamanho);


                    if (vmTamanho != null) {
                        // read vm.tamanho.get()
                        vmTamanhoGet = vmTamanho.get();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (vm != null) {
                            // read vm.lado
                            vmLado = vm.lado;
                        }


                        // Observes lado in slot 2, so its changes reach onChangeVmLado.
                        updateRegistration(2, vmLado);


                    if (vmLado != null) {
                        // read vm.lado.get()
                        vmLadoGet = vmLado.get();
                    }
                }
                // 0x68 = isEnabledCampos (0x8) | vm | full.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (vm != null) {
                            // read vm.isEnabledCampos
                            vmIsEnabledCampos = vm.isEnabledCampos;
                        }


                        // Observes isEnabledCampos in slot 3, so its changes reach
                        // onChangeVmIsEnabledCampos.
                        updateRegistration(3, vmIsEnabledCampos);


                    // If vm or the field is null, or the field holds null, safeUnbox turns the
                    // missing Boolean into false, which disables textView5 and textView9.
                    if (vmIsEnabledCampos != null) {
                        // read vm.isEnabledCampos.get()
                        vmIsEnabledCamposGet = vmIsEnabledCampos.get();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isEnabledCampos.get())
                        androidxDatabindingViewDataBindingSafeUnboxVmIsEnabledCamposGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEnabledCamposGet);
                }
                // 0x70 = caracter (0x10) | vm | full.
                if ((dirtyFlags & 0x70L) != 0) {

                        // read vm != null
                        vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {


                        // read vm.caracter
                        vmCaracter = vm.caracter;
                    }


                    // Observes caracter in slot 4, so its changes reach onChangeVmCaracter.
                    updateRegistration(4, vmCaracter);


                    if (vmCaracter != null) {
                        // read vm.caracter.get()
                        vmCaracterGet = vmCaracter.get();
                    }
                }
        }
        // Click callbacks and text watchers are attached only on a full refresh, which happens
        // after construction or on a later invalidateAll; setting a new vm alone does not reattach
        // them.
        if ((dirtyFlags & 0x40L) != 0) {
            this.button5.setOnClickListener(mCallback16);
            // The inverse listener is the last watcher argument, so each text change calls it to
            // store the edit in vm.tamanho.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            this.textView5.setOnClickListener(mCallback14);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView5androidTextAttrChanged);
            this.textView9.setOnClickListener(mCallback15);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // TextViewBindingAdapter.setText returns early when the content is unchanged, so
            // writing back a value the inverse listener just stored does not set the text again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, vmTamanhoGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Both text views share one flag, so they are always enabled or disabled together.
            this.textView5.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmIsEnabledCamposGet);
            this.textView9.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmIsEnabledCamposGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, vmCaracterGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Passes the model's spinnerIcon and the argument 2 to
            // DataBindingBShopCore.setImageDrawable for textView5 and textView9; this re-runs only
            // when vm changes or on a full refresh.
            com.lanneno.bshopcore.components.DataBindingBShopCore.setImageDrawable(this.textView5, vmSpinnerIcon, 2);
            com.lanneno.bshopcore.components.DataBindingBShopCore.setImageDrawable(this.textView9, vmSpinnerIcon, 2);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, vmLadoGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Displays exemploItem, a SpannableString, in txtExemploQtd; null when vm or the field
            // is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtExemploQtd, vmExemploItemGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; in every case a null vm
        // means the click is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.google.zxing.novaversao.ui.configuracoleta.configuraitem.ConfiguraItemViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // textView9 click, source id 2.
                    vm.onClickLadoPreenchimento();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.google.zxing.novaversao.ui.configuracoleta.configuraitem.ConfiguraItemViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // button5 click, source id 3.
                    vm.salvar();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.google.zxing.novaversao.ui.configuracoleta.configuraitem.ConfiguraItemViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // textView5 click, source id 1.
                    vm.onClickCaracter();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.exemploItem
        flag 1 (0x2L): vm.tamanho
        flag 2 (0x4L): vm.lado
        flag 3 (0x8L): vm.isEnabledCampos
        flag 4 (0x10L): vm.caracter
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
