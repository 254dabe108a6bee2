/*
 * Pushes an item's icon, action text and description into three views, and sends clicks on the row
 * root to the listener along with the current item. Pending work is kept in mDirtyFlags, one bit
 * per input as the flag mapping lists. Setters and field-change callbacks set bits under the lock,
 * and executeBindings takes and clears them, then updates only the views whose inputs are dirty.
 * item.acao and item.descricao are registered as local fields 0 and 1, so a later set on either
 * marks its bit without another setItem.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing the callback Listener lets the shared click listener call back into
 * _internalCallbackOnClick.
 */
public class AdapterBottomOpcoesSalvarBindingImpl extends AdapterBottomOpcoesSalvarBinding implements com.lanneno.coletorvirtual.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: mapBindings locates the bound views from the layout's own tags.
        sViewsWithIds = null;
    }

    /**
     * The row root; it receives the click listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows item.descricao; textView148 shows item.acao and imageView15 shows item.icone.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Created once in the constructor and attached on the first binding pass only.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public AdapterBottomOpcoesSalvarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterBottomOpcoesSalvarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the observable slots 0 (acao) and 1 (descricao) used by
        // updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views; setRootTag then ties this binding
        // to root.
        this.imageView15.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView148.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10L marks the one-time setup. Every view mask includes it, so the first pass
                // fills all views; for example, 0x10 & 0x14 is not 0, so the icon gets set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2 and 3 follow the comment below; any other id returns false, telling the caller
        // this layout has no such variable.
        boolean variableSet = true;
        // 2: item, 3: listener
        if (2 == variableId) {
            setItem((com.google.zxing.novaversao.ui.backup.menuopcoessalvar.OpcoesSalvarView) variable);
        }
        else if (3 == variableId) {
            setListener((com.lanneno.bshopcore.interfaces.OnBottomItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.google.zxing.novaversao.ui.backup.menuopcoessalvar.OpcoesSalvarView Item) {
        // Setting bit 0x4 makes executeBindings re-read acao, icone and descricao, since masks
        // 0x15, 0x14 and 0x16 all contain 0x4; notifyPropertyChanged(2) then tells observers of
        // this binding.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListener(@Nullable com.lanneno.bshopcore.interfaces.OnBottomItemClickListener Listener) {
        // Bit 0x8 appears in no view mask, so a new listener refreshes no view; the click handler
        // reads mListener at click time instead.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for acao, 1 for descricao; any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemAcao((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemDescricao((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemAcao(androidx.databinding.ObservableField<java.lang.String> ItemAcao, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDescricao(androidx.databinding.ObservableField<java.lang.String> ItemDescricao, int fieldId) {
        // Same rule as onChangeItemAcao, but marks bit 0x2 so only the description view is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change made during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.zxing.novaversao.ui.backup.menuopcoessalvar.OpcoesSalvarView item = mItem;
        com.lanneno.bshopcore.interfaces.OnBottomItemClickListener listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> itemDescricao = null;
        java.lang.String itemDescricaoGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemAcao = null;
        java.lang.String itemAcaoGet = null;
        android.graphics.drawable.Drawable itemIcone = null;

        // 0x17 covers acao, descricao, item and setup; when only the listener changed (0x8 & 0x17
        // = 0), nothing is read.
        if ((dirtyFlags & 0x17L) != 0) {


                if ((dirtyFlags & 0x15L) != 0) {
                        if (item != null) {
                            // read item.acao
                            itemAcao = item.acao;
                        }
                        // Moves the observation to the current item's acao; a null value drops it,
                        // so an old item's field stops marking this binding.
                        updateRegistration(0, itemAcao);


                        // A null item or field leaves the text null.
                        if (itemAcao != null) {
                            // read item.acao.get()
                            itemAcaoGet = itemAcao.get();
                        }
                }
                if ((dirtyFlags & 0x14L) != 0) {

                    // icone is read as a plain field with no registration, so changing it in place
                    // only shows after setItem or invalidateAll.
                    if (item != null) {
                        // read item.icone
                        itemIcone = item.icone;
                    }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        if (item != null) {
                            // read item.descricao
                            itemDescricao = item.descricao;
                        }
                        // Same swap as slot 0, for descricao in slot 1.
                        updateRegistration(1, itemDescricao);


                        if (itemDescricao != null) {
                            // read item.descricao.get()
                            itemDescricaoGet = itemDescricao.get();
                        }
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView15, itemIcone);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the setup bit triggers this, so the listener is attached once; later item or
            // listener changes need no reattach.
            this.mboundView0.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDescricaoGet);
        }
        // 0x15 refreshes the action text when acao, the item or the setup bit is dirty.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView148, itemAcaoGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.google.zxing.novaversao.ui.backup.menuopcoessalvar.OpcoesSalvarView item = mItem;
        // Fields are copied into locals so the null check and the call use the same value; with no
        // listener the click is dropped, and a null item is passed on as is.
        com.lanneno.bshopcore.interfaces.OnBottomItemClickListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClickItem(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.acao
        flag 1 (0x2L): item.descricao
        flag 2 (0x4L): item
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
