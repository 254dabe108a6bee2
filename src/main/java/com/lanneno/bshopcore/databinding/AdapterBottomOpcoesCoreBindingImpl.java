/*
 * Binds one bottom-sheet option row. item.icone fills imageView15, acao text fills textView148 and
 * descricao text fills an unnamed TextView. desabilitar drives the disabled styling of the root,
 * and a click on the root calls the listener with the item. Setters and field-change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings then reads the bits and
 * touches only the views they cover, re-registering the three ObservableFields under local ids 0
 * to 2.
 */
package com.lanneno.bshopcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanneno.bshopcore.BR;
import com.lanneno.bshopcore.components.bottomsheet.AbstractBottomSheetView;
import com.lanneno.bshopcore.generated.callback.OnClickListener;
import com.lanneno.bshopcore.interfaces.OnBottomItemClickListener;

public class AdapterBottomOpcoesCoreBindingImpl extends AdapterBottomOpcoesCoreBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 desabilitar, 0x2 descricao, 0x4 acao, 0x8 item replaced, 0x10 listener replaced,
     * 0x20 full refresh. invalidateAll in the constructor replaces the starting value of -1 with
     * 0x20.
     */
    private long mDirtyFlags = -1L;

    public AdapterBottomOpcoesCoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterBottomOpcoesCoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields are tracked. bindings[1] is imageView15, bindings[2] is textView148 and
        // bindings[3] is the description TextView.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.imageView15.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.textView148.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x20, so this value alone refreshes every
            // view and sets the click listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown variable ids return false, so callers can tell that this layout does not take
        // the value.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((AbstractBottomSheetView) variable);
        } else if (BR.listener == variableId) {
            setListener((OnBottomItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable AbstractBottomSheetView item) {
        this.mItem = item;
        synchronized (this) {
            // 0x8 is part of every field mask and of 0x28, so a new item re-reads the icon, all
            // three fields and their registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OnBottomItemClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // No view step tests 0x10, because the click handler reads mListener at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls: 0 is desabilitar, 1 is descricao and 2 is
        // acao. Other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeItemDesabilitar((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeItemDescricao((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeItemAcao((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemDesabilitar(androidx.databinding.ObservableField<java.lang.Boolean> ItemDesabilitar, int fieldId) {
        // Only BR._all, the id ObservableField.set notifies with, marks the row dirty; any other
        // fieldId returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemDescricao(androidx.databinding.ObservableField<java.lang.String> ItemDescricao, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemAcao(androidx.databinding.ObservableField<java.lang.String> ItemAcao, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so updates made during binding set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDescricaoGet = null;
        java.lang.Boolean itemDesabilitar = null;
        android.graphics.drawable.Drawable item1Icone = null;
        com.lanneno.bshopcore.components.bottomsheet.AbstractBottomSheetView item = mItem;
        androidx.databinding.ObservableField<java.lang.String> itemDescricao1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemDesabilitar1 = null;
        java.lang.String item1Acao = null;
        androidx.databinding.ObservableField<java.lang.String> itemAcao1 = null;
        boolean castedItemDesabilitar1Get = false;
        com.lanneno.bshopcore.interfaces.OnBottomItemClickListener listener = mListener;

        // 0x2f covers the three field masks. For example, a change to descricao alone (0x2) runs
        // only the 0x2a block and the description setText.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                if (item != null) {
                    // read item.desabilitar
                    itemDesabilitar1 = item.desabilitar;
                }
                // Points local field 0 at the current desabilitar field, or at null when there is
                // no item.
                updateRegistration(0, itemDesabilitar1);


                if (itemDesabilitar1 != null) {
                    // read item.desabilitar.get()
                    itemDesabilitar = itemDesabilitar1.get();
                }


                // safeUnbox turns a null Boolean into false, whether the null comes from no item,
                // no field or an unset value.
                castedItemDesabilitar1Get = androidx.databinding.ViewDataBinding.safeUnbox(itemDesabilitar);
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (item != null) {
                    // read item.descricao
                    itemDescricao1 = item.descricao;
                }
                updateRegistration(1, itemDescricao1);


                if (itemDescricao1 != null) {
                    // read item.descricao.get()
                    itemDescricaoGet = itemDescricao1.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (item != null) {
                    // read item.acao
                    itemAcao1 = item.acao;
                }
                updateRegistration(2, itemAcao1);


                if (itemAcao1 != null) {
                    // read item.acao.get()
                    item1Acao = itemAcao1.get();
                }
            }


            // icone is a plain field with no registration, so the image refreshes only on a new
            // item (0x8) or a full refresh (0x20).
            if ((dirtyFlags & 0x28L) != 0) {
                if (item != null) {
                    // read item.icone
                    item1Icone = item.icone;
                }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView15, item1Icone);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // mCallback2 never changes, so it is set only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The same desabilitar value is passed for both parameters.
            com.lanneno.bshopcore.components.DataBindingBShopCore.setEstiloDesativado(this.mboundView0, castedItemDesabilitar1Get, castedItemDesabilitar1Get);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDescricaoGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView148, item1Acao);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // item
        com.lanneno.bshopcore.components.bottomsheet.AbstractBottomSheetView item = mItem;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.lanneno.bshopcore.interfaces.OnBottomItemClickListener listener = mListener;


        // The item and listener are read at click time, so the item may be null; when there is no
        // listener, nothing happens.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClickItem(item);
        }
    }
}
