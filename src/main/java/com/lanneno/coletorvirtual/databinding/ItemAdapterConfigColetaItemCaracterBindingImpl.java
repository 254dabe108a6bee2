/*
 * Shows a DialogItemModel's description in the row's text view and hands the current item to the
 * current listener when that text is clicked. setItem and setListener store the value, set a dirty
 * bit and request a rebind. executeBindings consumes the bits, refreshing the text only when the
 * item changed or on a full rebind. It attaches the click listener only on a full rebind. No
 * observable is registered, so changes inside an item show only after setItem is called again.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanneno.coletorvirtual.R;

public class ItemAdapterConfigColetaItemCaracterBindingImpl extends ItemAdapterConfigColetaItemCaracterBinding implements com.lanneno.coletorvirtual.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The horizontal line is located by id into slot 2 and passed to the base class; nothing
        // here binds it.
        sViewsWithIds.put(R.id.linha_horizontal, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback25;

    public ItemAdapterConfigColetaItemCaracterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root layout, 1 the text view, 2 the horizontal line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAdapterConfigColetaItemCaracterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because this binding never registers an observable.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 1);
        // Flag 0x4 makes the first pass both attach the click listener and set the text.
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
        // Id 2 takes the item and id 3 the listener; a value of the wrong type makes the cast
        // throw, and any other id returns false.
        if (2 == variableId) {
            setItem((com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.DialogItemModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.caracter.DialogCaracterViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setItem sets 0x1. Since 0x1 & 0x5 is nonzero, the text gets the new description;
     * since 0x1 & 0x4 is zero, the listener is not reattached.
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
     * Flag 0x2 is tested by no mask in executeBindings, so nothing is redrawn. The new listener
     * still takes effect because the click handler reads mListener at click time.
     */
    public void setListener(@Nullable com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.caracter.DialogCaracterViewModel.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a setter call made during binding
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.DialogItemModel item = mItem;
        java.lang.String itemDescricao = null;
        com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.caracter.DialogCaracterViewModel.OnItemClickListener listener = mListener;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null item leaves itemDescricao null, which is then passed to setText.
                if (item != null) {
                    // read item.descricao
                    itemDescricao = item.getDescricao();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once per full rebind; the single callback object reads the current item and
            // listener on each click.
            this.text.setOnClickListener(mCallback25);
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
        com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.caracter.DialogCaracterViewModel.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Only the listener is checked; the item is passed even when null, so onItemClick must
        // accept a null item.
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
