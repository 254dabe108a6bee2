/*
 * Binds one Bluetooth list row. The item's nome text goes to textView148, its mac text goes to an
 * unnamed TextView, and its selecionado flag sets textView2's visibility; a click on the root
 * calls the listener with the item. Setters and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and updates only the
 * views they cover. The item's three ObservableFields are registered under local ids 0 to 2, so
 * changes inside the current item come back through onFieldChange.
 */
package com.lanneno.bshopcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanneno.bshopcore.BR;
import com.lanneno.bshopcore.components.bluetooth.BluetoothItemView;
import com.lanneno.bshopcore.components.bluetooth.OnBluetoothItemClickListener;
import com.lanneno.bshopcore.generated.callback.OnClickListener;

public class AdapterBluetoothItemBindingImpl extends AdapterBluetoothItemBinding implements OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 nome, 0x2 selecionado, 0x4 mac, 0x8 item replaced, 0x10 listener replaced, 0x20
     * full refresh. The constructor's invalidateAll replaces the starting value of -1 with 0x20.
     */
    private long mDirtyFlags = -1L;

    public AdapterBluetoothItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 4 views into an array; the two nulls mean there are no
        // included layouts or extra id views to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterBluetoothItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one each for nome, selecionado and mac. bindings[1] becomes
        // textView148 and bindings[3] becomes textView2.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views' tags are cleared after mapping, and setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView148.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 instead of OR-ing it drops other pending bits, which is harmless
            // because 0x20 falls under every mask in executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x10, which no view step reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for variable ids this layout lacks, so callers can tell that the value was
        // not taken.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.lanneno.bshopcore.components.bluetooth.BluetoothItemView) variable);
        } else if (BR.listener == variableId) {
            setListener((OnBluetoothItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable BluetoothItemView Item) {
        this.mItem = Item;
        synchronized (this) {
            // 0x8 is in the nome, selecionado and mac masks, so a new item re-reads all three
            // fields and moves their registrations to the new item's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OnBluetoothItemClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // No view step tests 0x10. The click handler reads mListener when a click happens, so
            // a new listener works without any view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls in executeBindings: 0 is nome, 1 is
        // selecionado and 2 is mac. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeItemNome((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeItemSelecionado((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeItemMac((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemNome(androidx.databinding.ObservableField<java.lang.String> ItemNome, int fieldId) {
        // Only a whole-field change (BR._all), which ObservableField.set sends, marks the row
        // dirty; any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemSelecionado(androidx.databinding.ObservableField<java.lang.Boolean> ItemSelecionado, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemMac(androidx.databinding.ObservableField<java.lang.String> ItemMac, int fieldId) {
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
            // The bits are copied and cleared under the lock, so changes that arrive while the
            // views update set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNomeGet = null;
        com.lanneno.bshopcore.components.bluetooth.BluetoothItemView item = mItem;
        androidx.databinding.ObservableField<java.lang.Boolean> itemSelecionado1 = null;
        androidx.databinding.ObservableField<java.lang.String> itemMac = null;
        androidx.databinding.ObservableField<java.lang.String> itemNome1 = null;
        boolean castedItemSelecionado1 = false;
        com.lanneno.bshopcore.components.bluetooth.OnBluetoothItemClickListener listener = mListener;
        java.lang.String itemMacGet = null;

        if (dirtyFlags != 0) {


            // 0x2f is the union of the three masks below. For example, setItem alone (0x8) runs
            // all three blocks, but a change to nome only (0x1) runs just the 0x29 block.
            if ((dirtyFlags & 0x2fL) != 0) {


                if ((dirtyFlags & 0x29L) != 0) {

                    if (item != null) {
                        // read item.nome
                        itemNome1 = item.nome;
                    }
                    // Moves local field 0 to the current item.nome, which stays null when there is
                    // no item, so later nome changes reach onChangeItemNome.
                    updateRegistration(0, itemNome1);


                    if (itemNome1 != null) {
                        // read item.nome.get()
                        itemNomeGet = itemNome1.get();
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {

                    if (item != null) {
                        // read item.selecionado
                        itemSelecionado1 = item.selecionado;
                    }
                    updateRegistration(1, itemSelecionado1);


                    if (itemSelecionado1 != null) {
                        // read item.selecionado.get()
                        boolean itemSelecionadoJavaLangObjectNull = false;
                        java.lang.Boolean itemSelecionadoJavaLangObjectGet = null;

                        itemSelecionadoJavaLangObjectGet = itemSelecionado1.get();

                        // A null Boolean leaves castedItemSelecionado1 false, as does a missing
                        // item or a null selecionado field.
                        itemSelecionadoJavaLangObjectNull = (itemSelecionadoJavaLangObjectGet) != (null);
                        if (itemSelecionadoJavaLangObjectNull) {


                            castedItemSelecionado1 = (boolean) (itemSelecionadoJavaLangObjectGet);
                        }
                    }
                }
                if ((dirtyFlags & 0x2cL) != 0) {

                    if (item != null) {
                        // read item.mac
                        itemMac = item.mac;
                    }
                    updateRegistration(2, itemMac);


                    if (itemMac != null) {
                        // read item.mac.get()
                        itemMacGet = itemMac.get();
                    }
                }
            }
        }
        // Only a full refresh sets the click listener, because mCallback1 is fixed in the
        // constructor.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMacGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView148, itemNomeGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            com.lanneno.bshopcore.components.DataBindingBShopCore.setVisibility(this.textView2, castedItemSelecionado1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // item
        com.lanneno.bshopcore.components.bluetooth.BluetoothItemView item = mItem;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.lanneno.bshopcore.components.bluetooth.OnBluetoothItemClickListener listener = mListener;


        // The item and listener are read at click time, so the item passed may be null; with no
        // listener the click does nothing. sourceId is not checked because only callback 1 exists.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClickItem(item);
        }
    }
}
