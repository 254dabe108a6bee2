/*
 * Binds a block of RFID scan controls to a ScanRfidViewModel. It reads four observable fields from
 * the view model's view object: item total, battery level, connect-button message and connected
 * state. It pushes them into text views and an image. New values arrive through onFieldChange or
 * setViewModel, which set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and updates only the views whose bits are set, while clicks on the image and
 * on the message text both reach conectarDevice through _internalCallbackOnClick.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanneno.coletorvirtual.R;

public class IncludeScanRfidControlesBindingImpl extends IncludeScanRfidControlesBinding implements com.lanneno.coletorvirtual.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves only views that sit directly in this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views are found by id, each into the given slot; they are handed to the base
        // class but executeBindings never updates them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView28, 6);
        sViewsWithIds.put(R.id.textView29, 7);
        sViewsWithIds.put(R.id.textView36, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView4 shows the connect-button message and also triggers a connection attempt when
     * clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback4 (source id 1) goes on imageView6 and mCallback5 (source id 2) on mboundView4;
     * both end in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback4;

    public IncludeScanRfidControlesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, cover the tagged views in slots 0 to 5 and the id-only views
        // in slots 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeScanRfidControlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding may register, matching ids 0 to 3
        // passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.imageView6.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView35.setTag(null);
        this.textView37.setTag(null);
        this.textView39.setTag(null);
        // Links the root view back to this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with flag 5 only, so the first pass
        // reads every field and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x20 alone forces a full rebind because every mask tested in
                // executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38, 0x20) contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock as the writers, so it sees flags set from other
            // threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled. Its value must be a ScanRfidViewModel or the cast throws
        // ClassCastException, and any other id returns false.
        if (4 == variableId) {
            setViewModel((com.google.zxing.novaversao.ui.scanrfid.ScanRfidViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x10, which is inside masks 0x31, 0x32, 0x34 and 0x38, so all four fields are
     * re-read from the new view model. It is not inside 0x20, so the click listeners are not
     * reattached. A null view model leads to null texts and a false connected state.
     */
    public void setViewModel(@Nullable com.google.zxing.novaversao.ui.scanrfid.ScanRfidViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 totalItens, 1 nivelBateria, 2
        // mensagemBotaoConn, 3 conectado; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewTotalItens((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelViewNivelBateria((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelViewMensagemBotaoConn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelViewConectado((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewTotalItens(androidx.databinding.ObservableField<java.lang.String> ViewModelViewTotalItens, int fieldId) {
        // Only a change reported with field id 0 sets the flag; other ids return false and cause
        // no rebind. Example: a totalItens change sets 0x1, so only the 0x31 branches run and only
        // textView35 is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewNivelBateria(androidx.databinding.ObservableField<java.lang.String> ViewModelViewNivelBateria, int fieldId) {
        // Flag 0x2 matches only mask 0x32 among the update branches, so only textView37 is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewMensagemBotaoConn(androidx.databinding.ObservableField<java.lang.String> ViewModelViewMensagemBotaoConn, int fieldId) {
        // Flag 0x4 matches only mask 0x34, so only the mboundView4 text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewConectado(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewConectado, int fieldId) {
        // Flag 0x8 matches only mask 0x38, so only the image toggle and the textView39 visibility
        // run again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that lands while views
            // are being updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.zxing.novaversao.ui.scanrfid.ScanRfidViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewTotalItens = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewNivelBateria = null;
        java.lang.String stringViewModelViewNivelBateriaIndex0Ia = null;
        java.lang.String stringViewModelViewTotalItensIndex0Ia = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewConectado = null;
        java.lang.Boolean viewModelViewConectadoIndex3Ta = null;
        boolean viewModelViewConectadoIndex3TaBoxingViewModelViewConectadoIndex3TaUnbox = false;
        com.google.zxing.novaversao.ui.scanrfid.ScanRfidView viewModelView = null;
        java.lang.String stringViewModelViewMensagemBotaoConnIndex2Ia = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewMensagemBotaoConn = null;

        // 0x3f covers all six flags; when none is set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


                // With a null view model, viewModelView stays null and every value read below
                // stays null.
                if (viewModel != null) {
                    // read viewModel.view
                    viewModelView = viewModel.getView();
                }


            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModelView != null) {
                        // read viewModel.view.totalItens
                        viewModelViewTotalItens = viewModelView.totalItens;
                    }
                    // Called even with a null field, so a listener left from an earlier observable
                    // in slot 0 is dropped when the view or view model is replaced.
                    updateRegistration(0, viewModelViewTotalItens);


                    if (viewModelViewTotalItens != null) {
                        // read viewModel.view.totalItens.get()
                        stringViewModelViewTotalItensIndex0Ia = viewModelViewTotalItens.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModelView != null) {
                        // read viewModel.view.nivelBateria
                        viewModelViewNivelBateria = viewModelView.nivelBateria;
                    }
                    updateRegistration(1, viewModelViewNivelBateria);


                    if (viewModelViewNivelBateria != null) {
                        // read viewModel.view.nivelBateria.get()
                        stringViewModelViewNivelBateriaIndex0Ia = viewModelViewNivelBateria.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModelView != null) {
                        // read viewModel.view.mensagemBotaoConn
                        viewModelViewMensagemBotaoConn = viewModelView.mensagemBotaoConn;
                    }
                    updateRegistration(2, viewModelViewMensagemBotaoConn);


                    if (viewModelViewMensagemBotaoConn != null) {
                        // read viewModel.view.mensagemBotaoConn.get()
                        stringViewModelViewMensagemBotaoConnIndex2Ia = viewModelViewMensagemBotaoConn.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModelView != null) {
                        // read viewModel.view.conectado
                        viewModelViewConectado = viewModelView.conectado;
                    }
                    updateRegistration(3, viewModelViewConectado);


                    // If conectado or its value is null, safeUnbox turns the missing Boolean into
                    // false, so the image and textView39 are driven as disconnected.
                    if (viewModelViewConectado != null) {
                        // read viewModel.view.conectado.get()
                        viewModelViewConectadoIndex3Ta = viewModelViewConectado.get();
                    }


                    // read safeUnbox(viewModel.view.conectado.get())
                    viewModelViewConectadoIndex3TaBoxingViewModelViewConectadoIndex3TaUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewConectadoIndex3Ta);
            }
        }
        // Listeners are attached only on a full rebind, since the callback objects are final and
        // never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imageView6.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Both adapters receive the same unboxed connected flag and run when conectado, the
            // view model or a full rebind is flagged.
            com.lanneno.bshopcore.components.DataBindingBShopCore.toggleConexaoBluetooth(this.imageView6, viewModelViewConectadoIndex3TaBoxingViewModelViewConectadoIndex3TaUnbox);
            com.lanneno.bshopcore.components.DataBindingBShopCore.setVisibility(this.textView39, viewModelViewConectadoIndex3TaBoxingViewModelViewConectadoIndex3TaUnbox);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // May receive null when the view, the field or its value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringViewModelViewMensagemBotaoConnIndex2Ia);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView35, stringViewModelViewTotalItensIndex0Ia);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView37, stringViewModelViewNivelBateriaIndex0Ia);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources call conectarDevice on the view model held at click time; with no view
        // model set the click does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel.conectarDevice()
                com.google.zxing.novaversao.ui.scanrfid.ScanRfidViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    // viewModel.conectarDevice()
                    viewModel.conectarDevice();
                }
                break;
            }
            case 1: {
                // viewModel.conectarDevice()
                com.google.zxing.novaversao.ui.scanrfid.ScanRfidViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    // viewModel.conectarDevice()
                    viewModel.conectarDevice();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.view.totalItens
        flag 1 (0x2L): viewModel.view.nivelBateria
        flag 2 (0x4L): viewModel.view.mensagemBotaoConn
        flag 3 (0x8L): viewModel.view.conectado
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
