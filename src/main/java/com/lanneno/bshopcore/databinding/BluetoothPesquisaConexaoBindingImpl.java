/*
 * Keeps the Bluetooth search screen in step with its view model. setViewModel, and changes to the
 * observed items list, set bits in mDirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits under the instance lock and pushes values to the views. The click listener
 * and the list's layout manager are set only on a full rebind, while the list adapter is reset
 * whenever any bit is set. A tap on the button comes back through _internalCallbackOnClick to
 * whichever view model is current at that moment.
 */
package com.lanneno.bshopcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanneno.bshopcore.BR;
import com.lanneno.bshopcore.components.bluetooth.BluetoothPesquisaConexaoViewModel;
import com.lanneno.bshopcore.generated.callback.OnClickListener;

/**
 * The button starts the permission check and then the search; the list shows viewModel.items
 * through viewModel.itemBinding. Dirty bits: 0x1 viewModel.items, 0x2 viewModel, 0x4 full rebind.
 */
public class BluetoothPesquisaConexaoBindingImpl extends BluetoothPesquisaConexaoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BluetoothPesquisaConexaoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root, 1 the button, 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * bindings[1] goes to the parent as its button field; slots 0 and 2 are kept here as the root
     * and the list.
     */
    private BluetoothPesquisaConexaoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: registration 0 is viewModel.items.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[1]
        );
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones start value with only the full-rebind bit, so the first pass
        // installs the listener and the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Only BR.viewModel is taken; any other id returns false, and an object of another type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((BluetoothPesquisaConexaoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BluetoothPesquisaConexaoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Registration 0 is the only one, made by updateRegistration(0, ...) in
            // executeBindings.
            case 0:
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.lanneno.bshopcore.components.bluetooth.BluetoothItemView>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.lanneno.bshopcore.components.bluetooth.BluetoothItemView> ViewModelItems, int fieldId) {
        // Field ids other than BR._all leave the flags unchanged and return false, so they are not
        // treated as a change.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BluetoothPesquisaConexaoViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.lanneno.bshopcore.components.bluetooth.BluetoothItemView> viewModelItemBinding = null;
        androidx.databinding.ObservableList<com.lanneno.bshopcore.components.bluetooth.BluetoothItemView> viewModelItems = null;

        // The mask 0x7 covers all three bits. For example, if only the list changed, dirtyFlags is
        // 0x1 and 0x1 & 0x7 is non-zero, so itemBinding and items are read again.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read viewModel.items
                viewModelItems = viewModel.items;
            }
            // Moves the observation to the current list, so a list that is no longer shown stops
            // marking this binding dirty; with null, no list is observed.
            updateRegistration(0, viewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback1 never changes, so it is set only on a full rebind. With dirtyFlags 0x1,
            // 0x1 & 0x4 is 0 and this block is skipped.
            this.button.setOnClickListener(mCallback1);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model, both the item binding and the list passed here are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelItems, null, null, null);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        BluetoothPesquisaConexaoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap is ignored while no view model is set. sourceId is not checked because mCallback1
        // is the only callback.
        if (viewModelJavaLangObjectNull) {

            viewModel.consultarPermissoesAntesDeIniciarPesquisa();
        }
    }
}
