/*
 * Binds an OpcoesSalvarBottomSheetViewModel to a layout whose RecyclerView lists the view model's
 * items. setViewModel, or a change to the registered items list, sets bits in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits, re-reads itemBinding and items,
 * re-registers the list listener and hands both to the RecyclerView adapter. The divider and the
 * linear layout manager are applied only on a full invalidation, which the constructor triggers.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanneno.coletorvirtual.R;

public class OpcoesSalvarBindingImpl extends OpcoesSalvarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the ConstraintLayout is found by its id, in slot 2 of the 3-slot bindings array.
        // Slots 0 and 1 hold the root and the RecyclerView, which is why the constructor clears
        // those two tags.
        sViewsWithIds.put(R.id.content, 2);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public OpcoesSalvarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OpcoesSalvarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registration slots; slot 0 is the items list that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvOpcoesSalvar.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation so that the first binding pass sets up the
        // RecyclerView and its adapter.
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
        // 4: viewModel
        if (4 == variableId) {
            setViewModel((com.google.zxing.novaversao.ui.backup.menuopcoessalvar.OpcoesSalvarBottomSheetViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false, telling the caller this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.google.zxing.novaversao.ui.backup.menuopcoessalvar.OpcoesSalvarBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside the 0x7 mask but not 0x4, so a new view model re-reads items and
            // resets the adapter without touching the divider or the layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.google.zxing.novaversao.ui.backup.menuopcoessalvar.OpcoesSalvarView>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 on the items list sets bit 0x1 and returns true, so a list change leads to a
     * fresh setAdapter call; other ids are ignored.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.google.zxing.novaversao.ui.backup.menuopcoessalvar.OpcoesSalvarView> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change made during binding sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.zxing.novaversao.ui.backup.menuopcoessalvar.OpcoesSalvarBottomSheetViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableList<com.google.zxing.novaversao.ui.backup.menuopcoessalvar.OpcoesSalvarView> viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model both values stay null, so updateRegistration drops any
                // listener on an earlier list and the adapter receives null items.
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only under bit 0x4, so the divider and the layout manager are set once per
            // full invalidation rather than on every item change.
            com.lanneno.bshopcore.components.DataBindingBShopCore.setRecycleDivider(this.rcvOpcoesSalvar, true);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rcvOpcoesSalvar, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rcvOpcoesSalvar, viewModelItemBinding, viewModelItems, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
