/*
 * Concrete binding for the item_coleta_rfid_item layout: three observable string fields of item
 * fill three TextViews, while grupo and listener are read only when the image is tapped or the
 * root is long-pressed. Setters and field notifications just set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads those bits, re-registers observation of item.data,
 * item.quantidade and item.descricao where needed, and writes the texts. The 0x40 bit set by
 * invalidateAll is the only one that attaches the two handlers. Both handlers end in
 * listener.onClickItem(item, grupo); only the long press returns its result.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanneno.coletorvirtual.BR;

public class ItemColetaRfidItemBindingImpl extends ItemColetaRfidItemBinding implements com.lanneno.coletorvirtual.generated.callback.OnClickListener.Listener, com.lanneno.coletorvirtual.generated.callback.OnLongClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;

    public ItemColetaRfidItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 5 views. The private constructor relies on these positions: 0 is the
        // root, 1 is textView33, 2 is textView30, 3 is textView34 and 4 is imageView7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemColetaRfidItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields are observed: item.data as id 0, item.quantidade as id 1 and
        // item.descricao as id 2, matching onFieldChange and the ids given to updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView30.setTag(null);
        this.textView33.setTag(null);
        this.textView34.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.lanneno.coletorvirtual.generated.callback.OnLongClickListener(this, 1);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x40, so the first pass sets
        // every text and attaches the handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone means a full refresh because it is part of every mask in
                // executeBindings: 0x4f, 0x49, 0x4c, 0x4a and 0x40.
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
        // Any id other than item, grupo or listener returns false and leaves every variable
        // unchanged.
        if (BR.item == variableId) {
            setItem((com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItemView) variable);
        }
        else if (BR.grupo == variableId) {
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

    public void setItem(@Nullable com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItemView Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 is in 0x49, 0x4a and 0x4c, so a new item rereads and re-registers all three text
            // fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setGrupo(@Nullable com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidGrupoView Grupo) {
        this.mGrupo = Grupo;
        synchronized(this) {
            // 0x10 appears in no mask; the callbacks read mGrupo when fired, so a new grupo
            // changes no view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.grupo);
        super.requestRebind();
    }
    public void setListener(@Nullable com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItensAdapter.OnClickRfid Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x20 is likewise in no mask, since mListener is read only inside the callbacks.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes ViewDataBinding schedule a rebind; the case number is the id passed
        // to updateRegistration for that field.
        switch (localFieldId) {
            case 0 :
                return onChangeItemData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemQuantidade((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemDescricao((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemData(androidx.databinding.ObservableField<java.lang.String> ItemData, int fieldId) {
        // Only a notification carrying BR._all marks item.data dirty; any other id returns false
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemQuantidade(androidx.databinding.ObservableField<java.lang.String> ItemQuantidade, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDescricao(androidx.databinding.ObservableField<java.lang.String> ItemDescricao, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItemView Item = mItem;
        java.lang.String ItemDataGet = null;
        com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidGrupoView Grupo = mGrupo;
        androidx.databinding.ObservableField<java.lang.String> ItemQuantidade = null;
        com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItensAdapter.OnClickRfid listener = mListener;
        java.lang.String ItemDescricaoGet = null;
        androidx.databinding.ObservableField<java.lang.String> ItemData = null;
        java.lang.String ItemQuantidadeGet = null;
        androidx.databinding.ObservableField<java.lang.String> ItemDescricao = null;

        // 0x4f joins the three text masks; flags set only by grupo or listener (0x10, 0x20) skip
        // every read. Example: item.quantidade notifies, flags become 0x2, and only the 0x4a
        // branch runs, updating textView34 alone.
        if ((dirtyFlags & 0x4fL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {

                    if (Item != null) {
                        // read Item.data
                        ItemData = Item.data;
                    }
                    // Runs even for a null field, so observation follows the current item; when
                    // Item or its data is null, ItemDataGet stays null and textView30 gets null
                    // text.
                    updateRegistration(0, ItemData);


                    if (ItemData != null) {
                        // read Item.data.get()
                        ItemDataGet = ItemData.get();
                    }
            }
            if ((dirtyFlags & 0x4cL) != 0) {


                    if (Item != null) {
                        // read Item.descricao
                        ItemDescricao = Item.descricao;
                    }
                    updateRegistration(2, ItemDescricao);


                    if (ItemDescricao != null) {
                        // read Item.descricao.get()
                        ItemDescricaoGet = ItemDescricao.get();
                    }
            }
            if ((dirtyFlags & 0x4aL) != 0) {


                    if (Item != null) {
                        // read Item.quantidade
                        ItemQuantidade = Item.quantidade;
                    }
                    updateRegistration(1, ItemQuantidade);


                    if (ItemQuantidade != null) {
                        // read Item.quantidade.get()
                        ItemQuantidadeGet = ItemQuantidade.get();
                    }
            }
        }
        // Only on the init bit: taps are taken on imageView7 and long presses on the root layout;
        // the root itself gets no click handler.
        if ((dirtyFlags & 0x40L) != 0) {

            this.imageView7.setOnClickListener(mCallback32);
            this.mboundView0.setOnLongClickListener(mCallback31);
        }
        // Each write reuses the mask of its read, so a TextView is touched only when its value was
        // read this pass.
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView30, ItemDataGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView33, ItemDescricaoGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView34, ItemQuantidadeGet);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItensAdapter.OnClickRfid listener = mListener;
        // grupo
        com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidGrupoView grupo = mGrupo;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener.onClickItem(item, grupo)
        boolean listenerOnClickItemItemGrupoBoolean = false;
        // item
        com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItemView item = mItem;



        // The long press calls the same onClickItem as a tap, and its result decides whether the
        // event is consumed; with no listener the method returns false.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listenerOnClickItemItemGrupoBoolean = listener.onClickItem(item, grupo);
            return listenerOnClickItemItemGrupoBoolean;
        }
        return false;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItemView item = mItem;
        // grupo
        com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidGrupoView grupo = mGrupo;
        // listener
        com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItensAdapter.OnClickRfid listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The tap ignores onClickItem's result; item and grupo are read at tap time and either may
        // be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClickItem(item, grupo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.data
        flag 1 (0x2L): item.quantidade
        flag 2 (0x4L): item.descricao
        flag 3 (0x8L): item
        flag 4 (0x10L): grupo
        flag 5 (0x20L): listener
        flag 6 (0x40L): null
    flag mapping end*/
}
