/*
 * Binds a RecyclerView in the dialog_config_coleta_item_caracter layout to the items list and item
 * binding of the model set by setVm. setVm and list changes only set dirty bits and request a
 * rebind. executeBindings then reads the model's itemBinding and items, keeps the list registered
 * in slot 0, and hands both to the RecyclerView adapter binding. Bit 0x4 marks a full refresh,
 * which also installs a linear layout manager.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogCaracterBindingImpl extends DialogCaracterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-mapped views, both views are found through binding tags in slots 0 and 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public DialogCaracterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogCaracterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observables tracked: the items list in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes the 0x7 mask, and it is the only bit that sets the layout
                // manager.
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
        // Only variable id 5 is accepted. Other ids return false, and a value of another type
        // fails at the cast.
        if (5 == variableId) {
            setVm((com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.caracter.DialogCaracterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.caracter.DialogCaracterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 rebinds the adapter with the new model's list but leaves the layout manager
            // in place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmItems((androidx.databinding.ObservableList<com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.DialogItemModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItems(androidx.databinding.ObservableList<com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.DialogItemModel> VmItems, int fieldId) {
        // The list listener reports its changes with fieldId 0, so any change to items marks bit
        // 0x1 and rebinds the adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.DialogItemModel> vmItemBinding = null;
        androidx.databinding.ObservableList<com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.DialogItemModel> vmItems = null;
        com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.caracter.DialogCaracterViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null model passes null itemBinding and null items to setAdapter, and
                // updateRegistration(0, null) drops any listener on an earlier list.
                if (vm != null) {
                    // read vm.itemBinding
                    vmItemBinding = vm.itemBinding;
                    // read vm.items
                    vmItems = vm.items;
                }
                updateRegistration(0, vmItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh, so the layout manager is set once per invalidateAll,
            // not on each list change.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three bits, so a list change passes both the item binding and the
            // list again.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, vmItemBinding, vmItems, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.items
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
