/*
 * Connects the activity_backup views to a BackupViewModel through dirty bits. setViewModel sets
 * 0x8, invalidateAll sets 0x10, and changes to the three ObservableFields of viewModel.getView()
 * set 0x1, 0x2 or 0x4 through onFieldChange. executeBindings takes and clears the bits under the
 * lock, rereads only the matching fields, and writes card visibility, two texts and, on full
 * invalidation, the click listeners. Clicks on button12 and button11 reach fazerBackup and
 * restaurarBackup through source ids 1 and 2, and they do nothing while no view model is set.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanneno.coletorvirtual.R;

public class BackupBindingImpl extends BackupBinding implements com.lanneno.coletorvirtual.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // cardView, textView20 and textView21 have ids but take no values, so they get the fixed
        // slots 6 to 8.
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.textView20, 7);
        sViewsWithIds.put(R.id.textView21, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView3 is shown or hidden from exibeUltimoBackup, and mboundView4 shows
     * diretorioUltimoBackup. Neither has a public field in BackupBinding, so both are kept here.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    /**
     * mCallback12 carries source id 1 and mCallback13 carries source id 2. Both read mViewModel at
     * click time.
     */
    private final android.view.View.OnClickListener mCallback13;

    public BackupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed, since the highest index used is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable fields are registered. Slot order: 0 is the root ScrollView, 1
        // button12, 2 button11, 3 mboundView3, 4 mboundView4, 5 textView38, and 6 to 8 the id-only
        // views.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.button11.setTag(null);
        this.button12.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView38.setTag(null);
        // Stores this binding on the root view so that later lookups from that view return the
        // same binding.
        setRootTag(root);
        // listeners
        mCallback12 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask executeBindings tests (0x1f, 0x19, 0x1a, 0x1c and
                // 0x10), so a full invalidation rereads all fields and attaches the listeners.
                mDirtyFlags = 0x10L;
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
        // Variable id 4 is the viewModel variable, matching notifyPropertyChanged(4). Any other id
        // returns false.
        if (4 == variableId) {
            setViewModel((com.google.zxing.novaversao.ui.backup.BackupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.google.zxing.novaversao.ui.backup.BackupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in 0x19, 0x1a and 0x1c, so all three fields are reread and re-registered.
            // It is not in 0x10, so the listeners are kept.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 (exibeUltimoBackup) maps to 0x1, 1 (diretorioUltimoBackup) to 0x2 and 2
        // (dataUltimoBackup) to 0x4. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewExibeUltimoBackup((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelViewDiretorioUltimoBackup((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelViewDataUltimoBackup((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewExibeUltimoBackup(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewExibeUltimoBackup, int fieldId) {
        // fieldId 0 is the whole-value notification from ObservableField.set. Returning true makes
        // the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewDiretorioUltimoBackup(androidx.databinding.ObservableField<java.lang.String> ViewModelViewDiretorioUltimoBackup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewDataUltimoBackup(androidx.databinding.ObservableField<java.lang.String> ViewModelViewDataUltimoBackup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change during the pass sets a fresh
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelViewExibeUltimoBackupGet = false;
        com.google.zxing.novaversao.ui.backup.BackupViewModel viewModel = mViewModel;
        java.lang.String viewModelViewDiretorioUltimoBackupGet = null;
        java.lang.String viewModelViewDataUltimoBackupGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewExibeUltimoBackup = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewDiretorioUltimoBackup = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewDataUltimoBackup = null;
        com.google.zxing.novaversao.ui.backup.BackupView viewModelView = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // With no view model, mboundView3 receives false and both texts receive null.
            if (viewModel != null) {
                // read viewModel.view
                viewModelView = viewModel.getView();
            }
            // For example, a change to dataUltimoBackup alone leaves flags 0x4, so only 0x1c
            // matches and only textView38 is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelView != null) {
                        // read viewModel.view.exibeUltimoBackup
                        viewModelViewExibeUltimoBackup = viewModelView.exibeUltimoBackup;
                    }
                    // Moves the listener for local field 0 onto the current ObservableField;
                    // passing null drops it.
                    updateRegistration(0, viewModelViewExibeUltimoBackup);


                    // safeUnbox runs only when the field exists; when it is missing, the value
                    // stays at its default of false, and a null Boolean also unboxes to false.
                    if (viewModelViewExibeUltimoBackup != null) {
                        // read viewModel.view.exibeUltimoBackup.get()
                        viewModelViewExibeUltimoBackupGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewExibeUltimoBackup.get());
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelView != null) {
                        // read viewModel.view.diretorioUltimoBackup
                        viewModelViewDiretorioUltimoBackup = viewModelView.diretorioUltimoBackup;
                    }
                    updateRegistration(1, viewModelViewDiretorioUltimoBackup);


                    if (viewModelViewDiretorioUltimoBackup != null) {
                        // read viewModel.view.diretorioUltimoBackup.get()
                        viewModelViewDiretorioUltimoBackupGet = viewModelViewDiretorioUltimoBackup.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModelView != null) {
                        // read viewModel.view.dataUltimoBackup
                        viewModelViewDataUltimoBackup = viewModelView.dataUltimoBackup;
                    }
                    updateRegistration(2, viewModelViewDataUltimoBackup);


                    if (viewModelViewDataUltimoBackup != null) {
                        // read viewModel.view.dataUltimoBackup.get()
                        viewModelViewDataUltimoBackupGet = viewModelViewDataUltimoBackup.get();
                    }
            }
        }
        // Runs only on full invalidation. button11 gets mCallback13 and button12 gets mCallback12.
        if ((dirtyFlags & 0x10L) != 0) {

            this.button11.setOnClickListener(mCallback13);
            this.button12.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.lanneno.bshopcore.components.DataBindingBShopCore.setVisibility(this.mboundView3, viewModelViewExibeUltimoBackupGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A missing view model or field passes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelViewDiretorioUltimoBackupGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView38, viewModelViewDataUltimoBackupGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Unknown source ids are ignored.
        switch(sourceId) {
            // Source 2, from button11, calls restaurarBackup.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.google.zxing.novaversao.ui.backup.BackupViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so the check and the call use the same
                // reference. A click while no view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.restaurarBackup();
                }
                break;
            }
            // Source 1, from button12, calls fazerBackup.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.google.zxing.novaversao.ui.backup.BackupViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.fazerBackup();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.view.exibeUltimoBackup
        flag 1 (0x2L): viewModel.view.diretorioUltimoBackup
        flag 2 (0x4L): viewModel.view.dataUltimoBackup
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
