/*
 * Concrete binding for the item_coleta_rfid_grupo layout. It keeps pending changes as bits in
 * mDirtyFlags, and executeBindings turns those bits into text on two TextViews and, on the init
 * bit, click handlers on the root layout. Setters and observable-field callbacks only set bits and
 * request a rebind; the reads happen later in executeBindings, which also re-registers observation
 * of grupo.quantidade and grupo.nome whenever grupo may have changed. Clicks and long clicks on
 * the root read mGrupo and mListener when they fire, so a new listener needs no view update. Each
 * read and write of mDirtyFlags in the methods here is inside synchronized(this).
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanneno.coletorvirtual.BR;

public class ItemColetaRfidGrupoBindingImpl extends ItemColetaRfidGrupoBinding implements com.lanneno.coletorvirtual.generated.callback.OnClickListener.Listener, com.lanneno.coletorvirtual.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback18;

    public ItemColetaRfidGrupoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 3 views into an array: position 0 is the root
        // ConstraintLayout, and 1 and 2 are the two TextViews the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemColetaRfidGrupoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields are observed: grupo.quantidade as id 0 and grupo.nome as id 1, matching
        // the cases in onFieldChange and the ids given to updateRegistration.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.lanneno.coletorvirtual.generated.callback.OnLongClickListener(this, 2);
        // Field initializers have already run here, so this replaces the all-ones starting value
        // of mDirtyFlags with just 0x10 and forces a first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone means a full refresh because every mask in executeBindings (0x15,
                // 0x16 and 0x10) includes it.
                mDirtyFlags = 0x10L;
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
        // Any id other than grupo or listener returns false and sets nothing, so the caller can
        // tell the variable is not used by this layout.
        if (BR.grupo == variableId) {
            setGrupo((com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidGrupoView) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItensAdapter.OnClickRfid) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGrupo(@Nullable com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidGrupoView Grupo) {
        this.mGrupo = Grupo;
        synchronized(this) {
            // 0x4 is in both 0x15 and 0x16, so a new grupo rereads and re-registers both observed
            // fields and resets both texts, but leaves the click handlers alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.grupo);
        super.requestRebind();
    }
    public void setListener(@Nullable com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItensAdapter.OnClickRfid Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x8 is in no mask of executeBindings; the callbacks read mListener at click time, so
            // this bit only marks a pending pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes ViewDataBinding schedule a rebind; false drops the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeGrupoQuantidade((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeGrupoNome((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGrupoQuantidade(androidx.databinding.ObservableField<java.lang.String> GrupoQuantidade, int fieldId) {
        // Only a notification carrying BR._all marks the quantity dirty; any other id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGrupoNome(androidx.databinding.ObservableField<java.lang.String> GrupoNome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidGrupoView Grupo = mGrupo;
        androidx.databinding.ObservableField<java.lang.String> GrupoNome1 = null;
        java.lang.String grupoNomeGet = null;
        com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItensAdapter.OnClickRfid listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> GrupoQuantidade1 = null;
        java.lang.String grupoQuantidadeGet = null;

        // 0x17 joins init, grupo, nome and quantidade. Example: after setGrupo the flags are 0x4;
        // 0x4 & 0x15 and 0x4 & 0x16 are both non-zero, so both fields are read again.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (Grupo != null) {
                        // read Grupo.quantidade
                        GrupoQuantidade1 = Grupo.quantidade;
                    }
                    // Runs even when the field is null, so observation follows the current grupo;
                    // a null grupo or field leaves grupoQuantidadeGet null and the TextView gets
                    // null text.
                    updateRegistration(0, GrupoQuantidade1);


                    if (GrupoQuantidade1 != null) {
                        // read Grupo.quantidade.get()
                        grupoQuantidadeGet = GrupoQuantidade1.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {


                    if (Grupo != null) {
                        // read Grupo.nome
                        GrupoNome1 = Grupo.nome;
                    }
                    updateRegistration(1, GrupoNome1);


                    if (GrupoNome1 != null) {
                        // read Grupo.nome.get()
                        grupoNomeGet = GrupoNome1.get();
                    }
            }
        }
        // Uses the same 0x16 mask as the read, so mboundView1 is written only when grupoNomeGet
        // was actually read this pass.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, grupoNomeGet);
        }
        // Only the init bit attaches the root's handlers, because the callback objects are final
        // and never change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback17);
            this.mboundView0.setOnLongClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, grupoQuantidadeGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItensAdapter.OnClickRfid listener = mListener;
        // grupo
        com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidGrupoView grupo = mGrupo;



        // A null listener makes the click do nothing; grupo is passed as read at click time and
        // may itself be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onClickGrupo(grupo);
        }
    }
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // grupo
        com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidGrupoView grupo = mGrupo;
        // listener
        com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItensAdapter.OnClickRfid listener = mListener;
        // listener.onLongClickGrupo(grupo)
        boolean listenerOnLongClickGrupoGrupoBoolean = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // The listener's boolean becomes the return value, deciding whether the long press is
            // consumed; with no listener the method returns false.
            listenerOnLongClickGrupoGrupoBoolean = listener.onLongClickGrupo(grupo);
            return listenerOnLongClickGrupoGrupoBoolean;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): grupo.quantidade
        flag 1 (0x2L): grupo.nome
        flag 2 (0x4L): grupo
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
