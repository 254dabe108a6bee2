/*
 * Connects a DialogLadoViewModel to a dialog layout whose RecyclerView shows the model's items
 * list, drawn through the model's itemBinding with a linear layout manager. Setting the model, or
 * a change reported by the observed list, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears those bits under the instance lock and reapplies only what
 * they cover.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DialogLadoBindingImpl extends DialogLadoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public DialogLadoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the inflated root, with the root
        // ConstraintLayout in slot 0 and the RecyclerView in slot 1. The private constructor then
        // casts both entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogLadoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for vm.items. The setTag(null) calls below
        // clear the layout tags once the views are mapped.
        super(bindingComponent, root, 1);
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
                // Assigns rather than ORs the flag. The next pass therefore does the one-time
                // layout manager setup and, through the 0x7 mask, a full adapter refresh.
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
        // Only id 5 is accepted, the same id setVm passes to notifyPropertyChanged. Any other id
        // returns false, which tells the caller the variable is not part of this layout.
        if (5 == variableId) {
            setVm((com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.lado.DialogLadoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.lado.DialogLadoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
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
    /**
     * Only fieldId 0 sets bit 0x1 and reports a change. Other ids leave the flags untouched.
     */
    private boolean onChangeVmItems(androidx.databinding.ObservableList<com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.DialogItemModel> VmItems, int fieldId) {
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
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding<com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.DialogItemModel> VmItemsItemBinding = null;
        com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.lado.DialogLadoViewModel vm = mVm;
        androidx.databinding.ObservableList<com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.DialogItemModel> VmItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null vm both values stay null, so updateRegistration drops the listener
                // on any list observed before, and setAdapter receives nulls.
                if (vm != null) {
                    // read vm.items
                    VmItems = vm.items;
                    // read vm.itemBinding
                    VmItemsItemBinding = vm.itemBinding;
                }
                updateRegistration(0, VmItems);
        }
        // Runs only after invalidateAll. For example, setVm alone gives flags 0x2, which passes
        // both 0x7 checks and rebinds the adapter but skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, VmItemsItemBinding, VmItems, null, null, null);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.items
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
