/*
 * Keeps the import-data screen's views in step with an ImportaDadosViewModel, using a bitmask of
 * dirty flags. Assigning the model, or a change in any of six ObservableFields on vm.view, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the mask under
 * the object's lock, re-reads only the fields whose bits are set, moves observer registrations to
 * them, and writes their values into the views. Text changes in five text views flow back through
 * InverseBindingListeners into the same fields. Four buttons send clicks through
 * _internalCallbackOnClick, which picks a view-model method by the numeric source id each listener
 * was built with.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanneno.coletorvirtual.R;

/**
 * Implements the click Listener so each OnClickListener built in the constructor can call back
 * into this binding with its own source id.
 */
public class ImportaDadosBindingImpl extends ImportaDadosBinding implements com.lanneno.coletorvirtual.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings gets null for includes.
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. Slots 11 to 22 hold
        // views that have ids but no bound expressions. Slots 0 to 10 are taken by the eleven
        // views that carry bindings and have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_importar_csvservidor, 11);
        sViewsWithIds.put(R.id.textView25, 12);
        sViewsWithIds.put(R.id.textView26, 13);
        sViewsWithIds.put(R.id.textView24, 14);
        sViewsWithIds.put(R.id.textView4, 15);
        sViewsWithIds.put(R.id.textView10, 16);
        sViewsWithIds.put(R.id.button6, 17);
        sViewsWithIds.put(R.id.textView14, 18);
        sViewsWithIds.put(R.id.textView23, 19);
        sViewsWithIds.put(R.id.guideline2, 20);
        sViewsWithIds.put(R.id.textView112, 21);
        sViewsWithIds.put(R.id.guideline5, 22);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each callback keeps the source id given in the constructor: mCallback8 is 1, mCallback9 is
     * 2, mCallback10 is 3 and mCallback11 is 4. _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Writes button7's current text back into vm.view.botaoImportar. It is attached as button7's
     * text watcher only in the full-rebind pass of executeBindings.
     */
    private androidx.databinding.InverseBindingListener button7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.view.botaoImportar.get()
            //         is vm.view.botaoImportar.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(button7);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.view != null
            boolean vmViewBotaoImportarJavaLangObjectNull = false;
            // vm.view.botaoImportar
            androidx.databinding.ObservableField<java.lang.String> vmViewBotaoImportar1 = null;
            // vm.view
            com.google.zxing.novaversao.ui.importadados.ImportaDadosView vmView = null;
            // vm
            com.google.zxing.novaversao.ui.importadados.ImportaDadosViewModel vm = mVm;



            // If vm, vm.view or the field itself is null, the new text is dropped and nothing is
            // written back.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmView = vm.view;

                vmViewBotaoImportarJavaLangObjectNull = (vmView) != (null);
                if (vmViewBotaoImportarJavaLangObjectNull) {


                    vmViewBotaoImportar1 = vmView.botaoImportar;

                    if (vmViewBotaoImportar1 != null) {
                        // set notifies the field's observers when it gets a different value
                        // object. onFieldChange then sets bit 0x10 and a rebind follows, and
                        // TextViewBindingAdapter.setText leaves button7 alone when the text is
                        // unchanged, so the round trip ends there.
                        vmViewBotaoImportar1.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for editText2: typed text goes into vm.view.urlBaseZip, whose change later sets
     * bit 0x2.
     */
    private androidx.databinding.InverseBindingListener editText2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.view.urlBaseZip.get()
            //         is vm.view.urlBaseZip.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText2);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.view
            com.google.zxing.novaversao.ui.importadados.ImportaDadosView vmView = null;
            // vm.view != null
            boolean vmViewUrlBaseZipJavaLangObjectNull = false;
            // vm.view.urlBaseZip
            androidx.databinding.ObservableField<java.lang.String> vmViewUrlBaseZip1 = null;
            // vm
            com.google.zxing.novaversao.ui.importadados.ImportaDadosViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmView = vm.view;

                vmViewUrlBaseZipJavaLangObjectNull = (vmView) != (null);
                if (vmViewUrlBaseZipJavaLangObjectNull) {


                    vmViewUrlBaseZip1 = vmView.urlBaseZip;

                    if (vmViewUrlBaseZip1 != null) {
                        vmViewUrlBaseZip1.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for mboundView6: its text goes into vm.view.totalEanServidor, whose change sets
     * bit 0x8.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.view.totalEanServidor.get()
            //         is vm.view.totalEanServidor.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // vm.view
            com.google.zxing.novaversao.ui.importadados.ImportaDadosView vmView = null;
            // vm
            com.google.zxing.novaversao.ui.importadados.ImportaDadosViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.view != null
            boolean vmViewTotalEanServidorJavaLangObjectNull = false;
            // vm.view.totalEanServidor
            androidx.databinding.ObservableField<java.lang.String> vmViewTotalEanServidor1 = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmView = vm.view;

                vmViewTotalEanServidorJavaLangObjectNull = (vmView) != (null);
                if (vmViewTotalEanServidorJavaLangObjectNull) {


                    vmViewTotalEanServidor1 = vmView.totalEanServidor;

                    if (vmViewTotalEanServidor1 != null) {
                        vmViewTotalEanServidor1.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for textView12: its text goes into vm.view.dataAtualizacao, whose change sets
     * bit 0x1.
     */
    private androidx.databinding.InverseBindingListener textView12androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.view.dataAtualizacao.get()
            //         is vm.view.dataAtualizacao.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView12);
            // localize variables for thread safety
            // vm.view
            com.google.zxing.novaversao.ui.importadados.ImportaDadosView vmView = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.google.zxing.novaversao.ui.importadados.ImportaDadosViewModel vm = mVm;
            // vm.view != null
            boolean vmViewDataAtualizacaoJavaLangObjectNull = false;
            // vm.view.dataAtualizacao
            androidx.databinding.ObservableField<java.lang.String> vmViewDataAtualizacao1 = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmView = vm.view;

                vmViewDataAtualizacaoJavaLangObjectNull = (vmView) != (null);
                if (vmViewDataAtualizacaoJavaLangObjectNull) {


                    vmViewDataAtualizacao1 = vmView.dataAtualizacao;

                    if (vmViewDataAtualizacao1 != null) {
                        vmViewDataAtualizacao1.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for textView27: its text goes into vm.view.totalEanDB, whose change sets bit
     * 0x4.
     */
    private androidx.databinding.InverseBindingListener textView27androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.view.totalEanDB.get()
            //         is vm.view.totalEanDB.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView27);
            // localize variables for thread safety
            // vm.view
            com.google.zxing.novaversao.ui.importadados.ImportaDadosView vmView = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.view != null
            boolean vmViewTotalEanDBJavaLangObjectNull = false;
            // vm
            com.google.zxing.novaversao.ui.importadados.ImportaDadosViewModel vm = mVm;
            // vm.view.totalEanDB
            androidx.databinding.ObservableField<java.lang.String> vmViewTotalEanDB1 = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmView = vm.view;

                vmViewTotalEanDBJavaLangObjectNull = (vmView) != (null);
                if (vmViewTotalEanDBJavaLangObjectNull) {


                    vmViewTotalEanDB1 = vmView.totalEanDB;

                    if (vmViewTotalEanDB1 != null) {
                        vmViewTotalEanDB1.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and returns 23 slots, indexes 0 to 22, matching every index
     * read in the private constructor.
     */
    public ImportaDadosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ImportaDadosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, matching registration slots 0 to 5 used
        // by updateRegistration and onFieldChange. The array elements must follow the superclass
        // constructor's parameter order, or the casts put views into the wrong fields.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            );
        // Tags on the bound views are cleared once their slots are filled. setRootTag then tags
        // the root with this binding so it can be retrieved from that view.
        this.button10.setTag(null);
        this.button121.setTag(null);
        this.button2.setTag(null);
        this.button7.setTag(null);
        this.editText2.setTag(null);
        this.layoutImportaDados.setTag(null);
        // bindings[6] is not passed to the superclass, so this class keeps that view itself as
        // mboundView6.
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.progressBar.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        this.textView27.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 3);
        // Comes after the callbacks are assigned, because the pass it schedules hands mCallback8
        // to mCallback11 to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits, including the all-ones starting
                // value, are replaced by 0x80 alone. 0x80 lies inside every mask tested in
                // executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0, 0xff), so one pass re-reads
                // all six fields and re-attaches every listener and watcher.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including right after construction, before
            // the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id returns false so the caller can tell the
        // variable does not belong to this layout. A value of another type passed for id 5 fails
        // the cast with ClassCastException.
        if (5 == variableId) {
            setVm((com.google.zxing.novaversao.ui.importadados.ImportaDadosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.google.zxing.novaversao.ui.importadados.ImportaDadosViewModel Vm) {
        // The model is stored before bit 0x40 is set, so the next pass reads the new model. 0x40
        // is in every field mask, so replacing the model re-reads all six fields and moves their
        // observers to the new model's fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that property 5 changed, then schedules the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // dataAtualizacao, 1 urlBaseZip, 2 totalEanDB, 3 totalEanServidor, 4 botaoImportar, 5
        // sincronizando. Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmViewDataAtualizacao((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmViewUrlBaseZip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmViewTotalEanDB((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmViewTotalEanServidor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmViewBotaoImportar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmViewSincronizando((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmViewDataAtualizacao(androidx.databinding.ObservableField<java.lang.String> VmViewDataAtualizacao, int fieldId) {
        // fieldId 0 is what ObservableField reports when its value is set; other property ids are
        // ignored. All six handlers follow this pattern, each setting its own bit: 0x1 here, then
        // 0x2, 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewUrlBaseZip(androidx.databinding.ObservableField<java.lang.String> VmViewUrlBaseZip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewTotalEanDB(androidx.databinding.ObservableField<java.lang.String> VmViewTotalEanDB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewTotalEanServidor(androidx.databinding.ObservableField<java.lang.String> VmViewTotalEanServidor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewBotaoImportar(androidx.databinding.ObservableField<java.lang.String> VmViewBotaoImportar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewSincronizando(androidx.databinding.ObservableField<java.lang.Boolean> VmViewSincronizando, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmViewDataAtualizacaoGet = null;
        java.lang.String vmViewUrlBaseZipGet = null;
        java.lang.String vmViewTotalEanDBGet = null;
        java.lang.String vmViewTotalEanServidorGet = null;
        // The two visibilities are computed and applied only under the 0xe0 test, so their
        // starting value of 0 is never written to a view.
        int buttonImportarEANAndroidViewVisibilityVmViewSincronizandoGetBooleanNullViewGONEViewVISIBLE = 0;
        com.google.zxing.novaversao.ui.importadados.ImportaDadosViewModel vm = mVm;
        int progressBarAndroidViewVisibilityVmViewSincronizandoGetBooleanNullViewGONEViewVISIBLE = 0;
        java.lang.String vmViewBotaoImportarGet = null;
        boolean vmViewSincronizandoGet = false;
        com.google.zxing.novaversao.ui.importadados.ImportaDadosView vmView = null;
        androidx.databinding.ObservableField<java.lang.String> vmViewDataAtualizacao1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmViewTotalEanServidor1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmViewSincronizando = null;
        androidx.databinding.ObservableField<java.lang.String> vmViewUrlBaseZip1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmViewTotalEanDB1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmViewBotaoImportar1 = null;

        // 0xff covers every flag. With no bit set nothing is read, and every later test fails as
        // well.
        if ((dirtyFlags & 0xffL) != 0) {

                // A null vm leaves vmView null, so every field read below resolves to null: its
                // observer is removed and its view receives null text.
                if (vm != null) {
                    // read vm.view
                    vmView = vm.view;
                }

            // Each block tests its own bit together with 0x40 (model replaced) and 0x80 (full
            // rebind). Example: with only 0x1 set, 0x01 & 0xc1 is nonzero while 0x01 & 0xc2 is
            // zero, so only dataAtualizacao is read and only textView12 is updated.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vmView != null) {
                        // read vm.view.dataAtualizacao
                        vmViewDataAtualizacao1 = vmView.dataAtualizacao;
                    }
                    // Moves the slot-0 observer to the current field object, or drops it when the
                    // field is null, so a later set on that field reaches onFieldChange case 0.
                    updateRegistration(0, vmViewDataAtualizacao1);


                    if (vmViewDataAtualizacao1 != null) {
                        // read vm.view.dataAtualizacao.get()
                        vmViewDataAtualizacaoGet = vmViewDataAtualizacao1.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vmView != null) {
                        // read vm.view.urlBaseZip
                        vmViewUrlBaseZip1 = vmView.urlBaseZip;
                    }
                    updateRegistration(1, vmViewUrlBaseZip1);


                    if (vmViewUrlBaseZip1 != null) {
                        // read vm.view.urlBaseZip.get()
                        vmViewUrlBaseZipGet = vmViewUrlBaseZip1.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vmView != null) {
                        // read vm.view.totalEanDB
                        vmViewTotalEanDB1 = vmView.totalEanDB;
                    }
                    updateRegistration(2, vmViewTotalEanDB1);


                    if (vmViewTotalEanDB1 != null) {
                        // read vm.view.totalEanDB.get()
                        vmViewTotalEanDBGet = vmViewTotalEanDB1.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vmView != null) {
                        // read vm.view.totalEanServidor
                        vmViewTotalEanServidor1 = vmView.totalEanServidor;
                    }
                    updateRegistration(3, vmViewTotalEanServidor1);


                    if (vmViewTotalEanServidor1 != null) {
                        // read vm.view.totalEanServidor.get()
                        vmViewTotalEanServidorGet = vmViewTotalEanServidor1.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vmView != null) {
                        // read vm.view.botaoImportar
                        vmViewBotaoImportar1 = vmView.botaoImportar;
                    }
                    updateRegistration(4, vmViewBotaoImportar1);


                    if (vmViewBotaoImportar1 != null) {
                        // read vm.view.botaoImportar.get()
                        vmViewBotaoImportarGet = vmViewBotaoImportar1.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vmView != null) {
                        // read vm.view.sincronizando
                        vmViewSincronizando = vmView.sincronizando;
                    }
                    updateRegistration(5, vmViewSincronizando);


                    if (vmViewSincronizando != null) {
                        // read vm.view.sincronizando.get()
                        vmViewSincronizandoGet = androidx.databinding.ViewDataBinding.safeUnbox(vmViewSincronizando.get());
                    }


                    // read (vm.view.sincronizando.get()) ? (View.GONE) : (View.VISIBLE)
                    buttonImportarEANAndroidViewVisibilityVmViewSincronizandoGetBooleanNullViewGONEViewVISIBLE = ((vmViewSincronizandoGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read (vm.view.sincronizando.get()) ? (View.VISIBLE) : (View.GONE)
                    progressBarAndroidViewVisibilityVmViewSincronizandoGetBooleanNullViewGONEViewVISIBLE = ((vmViewSincronizandoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Click listeners and text watchers are attached only when bit 0x80 is set, which happens
        // after invalidateAll. Later passes leave them in place.
        if ((dirtyFlags & 0x80L) != 0) {

            this.button10.setOnClickListener(mCallback11);
            this.button121.setOnClickListener(mCallback10);
            this.button2.setOnClickListener(mCallback9);
            this.button7.setOnClickListener(mCallback8);
            // button7 gets both a click listener and a text watcher, so changes to its label flow
            // back into botaoImportar as well.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.button7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, button7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView12androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView27, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView27androidTextAttrChanged);
        }
        // Views are written only when the same mask matched during the read phase. If a write mask
        // were wider than its read mask, the null starting value would be written.
        if ((dirtyFlags & 0xe0L) != 0) {

            // button2 takes the opposite visibility of progressBar and textView11.
            this.button2.setVisibility(buttonImportarEANAndroidViewVisibilityVmViewSincronizandoGetBooleanNullViewGONEViewVISIBLE);
            this.progressBar.setVisibility(progressBarAndroidViewVisibilityVmViewSincronizandoGetBooleanNullViewGONEViewVISIBLE);
            this.textView11.setVisibility(progressBarAndroidViewVisibilityVmViewSincronizandoGetBooleanNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button7, vmViewBotaoImportarGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText2, vmViewUrlBaseZipGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmViewTotalEanServidorGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, vmViewDataAtualizacaoGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView27, vmViewTotalEanDBGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with: 1 on button7 calls importaBaseEAN, 2 on
        // button2 calls limpaTabelaEAN, 3 on button121 calls salvarUrl, and 4 on button10 calls
        // importaBaseUrl. A click while vm is null does nothing, and an unknown id matches no
        // case.
        switch(sourceId) {
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.google.zxing.novaversao.ui.importadados.ImportaDadosViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // vm.importaBaseEAN()
                    vm.importaBaseEAN();
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.google.zxing.novaversao.ui.importadados.ImportaDadosViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // vm.limpaTabelaEAN()
                    vm.limpaTabelaEAN();
                }
                break;
            }
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.google.zxing.novaversao.ui.importadados.ImportaDadosViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // vm.salvarUrl()
                    vm.salvarUrl();
                }
                break;
            }
            case 4: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.google.zxing.novaversao.ui.importadados.ImportaDadosViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // vm.importaBaseUrl()
                    vm.importaBaseUrl();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.view.dataAtualizacao
        flag 1 (0x2L): vm.view.urlBaseZip
        flag 2 (0x4L): vm.view.totalEanDB
        flag 3 (0x8L): vm.view.totalEanServidor
        flag 4 (0x10L): vm.view.botaoImportar
        flag 5 (0x20L): vm.view.sincronizando
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
