/*
 * Puts a DialogItemModel's description into the row's text view and, when that text is clicked,
 * calls the current DialogLadoViewModel listener with the current item. The setters store their
 * value, mark a dirty bit and request a rebind, and executeBindings clears the bits and acts on
 * them. The text is refreshed when the item changes or on a full rebind, while the click listener
 * is attached only on a full rebind. No observable fields are registered, so edits inside an item
 * appear only after setItem runs again.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanneno.coletorvirtual.R;

public class ItemAdapterConfigColetaItemLadoBindingImpl extends ItemAdapterConfigColetaItemLadoBinding implements com.lanneno.coletorvirtual.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 holds the horizontal line, found by id and passed to the base class without ever
        // being bound.
        sViewsWithIds.put(R.id.linha_horizontal, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public ItemAdapterConfigColetaItemLadoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the root layout, 1 the text view, 2 the horizontal line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAdapterConfigColetaItemLadoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which never has a slot to react to.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 1);
        // Setting flag 0x4 makes the first pass set the text and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Variable id 2 maps to the item and id 3 to the listener; other ids return false, and a
        // value of the wrong type fails the cast.
        if (2 == variableId) {
            setItem((com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.DialogItemModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.lado.DialogLadoViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setItem sets 0x1. 0x1 & 0x5 is nonzero, so the text is refreshed, but 0x1 & 0x4 is
     * zero, so the click listener stays as it is.
     */
    public void setItem(@Nullable com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.DialogItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Flag 0x2 matches no mask in executeBindings, so no view changes. The new listener is still
     * used because the click handler reads mListener when the click happens.
     */
    public void setListener(@Nullable com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.lado.DialogLadoViewModel.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter running meanwhile leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.DialogItemModel item = mItem;
        java.lang.String itemDescricao = null;
        com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.lado.DialogLadoViewModel.OnItemClickListener listener = mListener;

        if ((dirtyFlags & 0x5L) != 0) {


                // With no item, itemDescricao stays null and setText receives null.
                if (item != null) {
                    // read item.descricao
                    itemDescricao = item.getDescricao();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The single callback object is attached once per full rebind and reads the current
            // item and listener on every click.
            this.text.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemDescricao);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.DialogItemModel item = mItem;
        // listener.onItemClick(item)
        com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.lado.DialogLadoViewModel.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Only the listener is null-checked; a null item is still passed to onItemClick.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
