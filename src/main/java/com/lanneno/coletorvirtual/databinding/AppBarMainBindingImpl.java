/*
 * Connects the app_bar_main views to a MainViewModel through a bit mask of dirty flags.
 * setViewModel, invalidateAll and the onChange handlers set bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock, rereads only the view-model
 * fields whose bits are set, and writes visibility, text and click listeners to the views. Four
 * ObservableFields of viewModel.getView() are registered as local fields 0 to 3, so their changes
 * come back through onFieldChange. Three click callbacks map source ids 1 to 3 to MainViewModel
 * methods, and each one is skipped while no view model is set.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanneno.coletorvirtual.R;

/**
 * Also acts as the listener for the three OnClickListener callbacks, which send each click to
 * _internalCallbackOnClick together with its source id.
 */
public class AppBarMainBindingImpl extends AppBarMainBinding implements com.lanneno.coletorvirtual.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but take no values get the fixed slots 8 to 10 of the bindings
        // array. Slots 0 to 7 hold the root and the views that take values or listeners.
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.lvColetas, 10);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * The callbacks are built once in the constructor and never replaced. They read mViewModel at
     * click time, so a later setViewModel needs no new listeners.
     */
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback22;

    public AppBarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots, one more than the highest index, 10, used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AppBarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the base class how many observable fields this binding registers, matching
        // local field ids 0 to 3. Slot order: 0 is the root activityMain, 1 btnRemoveAds, 2
        // textView40, 3 constraintLayout, 4 button13, 5 button14, 6 fab and 7 adViewMainActivity.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.ListView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // The tags that located these views during mapping are cleared once the views have been
        // found.
        this.activityMain.setTag(null);
        this.adViewMainActivity.setTag(null);
        this.btnRemoveAds.setTag(null);
        this.button13.setTag(null);
        this.button14.setTag(null);
        this.constraintLayout.setTag(null);
        this.fab.setTag(null);
        this.textView40.setTag(null);
        // Stores this binding on the root view so that later lookups from that view return the
        // same binding.
        setRootTag(root);
        // listeners
        mCallback23 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 1);
        // This call comes after the callbacks exist, because the pass driven by bit 0x20 attaches
        // them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask that executeBindings tests (0x3f, 0x31, 0x32, 0x34, 0x38 and 0x20)
                // includes bit 0x20, so a full invalidation rereads all fields and reattaches the
                // listeners. It also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since sIncludes is null and the layout
            // holds no nested bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the viewModel variable, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id is ignored and returns false.
        if (4 == variableId) {
            setViewModel((com.google.zxing.novaversao.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.google.zxing.novaversao.ui.main.MainViewModel ViewModel) {
        // Bit 0x10 is in masks 0x31, 0x32, 0x34 and 0x38, so a new view model rereads all four
        // fields and moves their registrations. The bit is not in 0x20, so the click listeners
        // stay as they are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit: 0 (isExportarMultiplos) to 0x1, 1
        // (btnMensagem) to 0x2, 2 (isSubscriptionActive) to 0x4 and 3 (quantidadeSelecionado) to
        // 0x8. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewIsExportarMultiplos((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelViewBtnMensagem((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelViewIsSubscriptionActive((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelViewQuantidadeSelecionado((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewIsExportarMultiplos(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewIsExportarMultiplos, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField.set sends. Returning true
        // tells the base class to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewBtnMensagem(androidx.databinding.ObservableField<java.lang.String> ViewModelViewBtnMensagem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewIsSubscriptionActive(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewIsSubscriptionActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewQuantidadeSelecionado(androidx.databinding.ObservableField<java.lang.String> ViewModelViewQuantidadeSelecionado, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets a fresh bit and leads to another pass rather than being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelViewIsSubscriptionActive = false;
        java.lang.Boolean viewModelViewIsExportarMultiplosGet = null;
        boolean viewModelViewIsExportarMultiplosAndroidxDatabindingViewDataBindingSafeUnboxViewModelViewIsExportarMultiplos = false;
        com.google.zxing.novaversao.ui.main.MainViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewIsExportarMultiplos = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewBtnMensagem = null;
        java.lang.String viewModelViewBtnMensagemGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewIsSubscriptionActive = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewQuantidadeSelecionado = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelViewIsSubscriptionActive1 = false;
        java.lang.String viewModelViewQuantidadeSelecionadoGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelViewIsExportarMultiplos1 = false;
        com.google.zxing.novaversao.ui.main.MainView viewModelView = null;
        java.lang.Boolean viewModelViewIsSubscriptionActiveGet = null;

        // 0x3f covers all six bits, so any pending change reaches the reads below.
        if ((dirtyFlags & 0x3fL) != 0) {


            // With no view model, viewModelView stays null and so does every field below. Their
            // registrations are dropped, the unboxed booleans end false and their negations true,
            // and both texts end null.
            if (viewModel != null) {
                // read viewModel.view
                viewModelView = viewModel.getView();
            }
            // Each branch tests its own bit together with 0x10 and 0x20. For example, after a
            // change to isExportarMultiplos alone the flags are 0x1, so 0x31 matches while 0x32,
            // 0x34 and 0x38 do not.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModelView != null) {
                        // read viewModel.view.isExportarMultiplos
                        viewModelViewIsExportarMultiplos = viewModelView.isExportarMultiplos;
                    }
                    // Moves the listener for local field 0 onto the current ObservableField, so a
                    // field of a replaced view model no longer marks this binding dirty. Passing
                    // null removes the listener.
                    updateRegistration(0, viewModelViewIsExportarMultiplos);


                    // safeUnbox turns a null Boolean into false. The value goes to
                    // constraintLayout and textView40 and its negation goes to fab, so when
                    // isExportarMultiplos is true, fab receives false.
                    if (viewModelViewIsExportarMultiplos != null) {
                        // read viewModel.view.isExportarMultiplos.get()
                        viewModelViewIsExportarMultiplosGet = viewModelViewIsExportarMultiplos.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.view.isExportarMultiplos.get())
                    viewModelViewIsExportarMultiplosAndroidxDatabindingViewDataBindingSafeUnboxViewModelViewIsExportarMultiplos = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewIsExportarMultiplosGet);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.view.isExportarMultiplos.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelViewIsExportarMultiplos1 = !viewModelViewIsExportarMultiplosAndroidxDatabindingViewDataBindingSafeUnboxViewModelViewIsExportarMultiplos;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModelView != null) {
                        // read viewModel.view.btnMensagem
                        viewModelViewBtnMensagem = viewModelView.btnMensagem;
                    }
                    updateRegistration(1, viewModelViewBtnMensagem);


                    if (viewModelViewBtnMensagem != null) {
                        // read viewModel.view.btnMensagem.get()
                        viewModelViewBtnMensagemGet = viewModelViewBtnMensagem.get();
                    }
            }
            // The value is inverted before use: an isSubscriptionActive of true gives false for
            // adViewMainActivity and btnRemoveAds, while a null or false value gives true.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModelView != null) {
                        // read viewModel.view.isSubscriptionActive
                        viewModelViewIsSubscriptionActive = viewModelView.isSubscriptionActive;
                    }
                    updateRegistration(2, viewModelViewIsSubscriptionActive);


                    if (viewModelViewIsSubscriptionActive != null) {
                        // read viewModel.view.isSubscriptionActive.get()
                        viewModelViewIsSubscriptionActiveGet = viewModelViewIsSubscriptionActive.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.view.isSubscriptionActive.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelViewIsSubscriptionActive1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewIsSubscriptionActiveGet);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.view.isSubscriptionActive.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelViewIsSubscriptionActive = !androidxDatabindingViewDataBindingSafeUnboxViewModelViewIsSubscriptionActive1;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModelView != null) {
                        // read viewModel.view.quantidadeSelecionado
                        viewModelViewQuantidadeSelecionado = viewModelView.quantidadeSelecionado;
                    }
                    updateRegistration(3, viewModelViewQuantidadeSelecionado);


                    if (viewModelViewQuantidadeSelecionado != null) {
                        // read viewModel.view.quantidadeSelecionado.get()
                        viewModelViewQuantidadeSelecionadoGet = viewModelViewQuantidadeSelecionado.get();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.lanneno.bshopcore.components.DataBindingBShopCore.setVisibility(this.adViewMainActivity, androidxDatabindingViewDataBindingSafeUnboxViewModelViewIsSubscriptionActive);
            com.lanneno.bshopcore.components.DataBindingBShopCore.setVisibility(this.btnRemoveAds, androidxDatabindingViewDataBindingSafeUnboxViewModelViewIsSubscriptionActive);
        }
        // Listeners are set only when bit 0x20 is present, which only invalidateAll sets; a
        // view-model or field change never sets them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnRemoveAds.setOnClickListener(mCallback22);
            this.button13.setOnClickListener(mCallback23);
            this.button14.setOnClickListener(mCallback24);
        }
        // A null view model or a null btnMensagem passes null text to button14.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button14, viewModelViewBtnMensagemGet);
        }
        // constraintLayout and textView40 are driven by isExportarMultiplos and fab by its
        // negation, so fab always receives the opposite value.
        if ((dirtyFlags & 0x31L) != 0) {

            com.lanneno.bshopcore.components.DataBindingBShopCore.setVisibilityWithFade(this.constraintLayout, viewModelViewIsExportarMultiplosAndroidxDatabindingViewDataBindingSafeUnboxViewModelViewIsExportarMultiplos, 250L);
            com.lanneno.bshopcore.components.DataBindingBShopCore.setVisibilityFab(this.fab, androidxDatabindingViewDataBindingSafeUnboxViewModelViewIsExportarMultiplos1);
            com.lanneno.bshopcore.components.DataBindingBShopCore.setVisibilityWithFade(this.textView40, viewModelViewIsExportarMultiplosAndroidxDatabindingViewDataBindingSafeUnboxViewModelViewIsExportarMultiplos, 250L, 1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView40, viewModelViewQuantidadeSelecionadoGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Unknown source ids fall through the switch and do nothing.
        switch(sourceId) {
            // Source 2, from button13, calls cancelarExportacao.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.google.zxing.novaversao.ui.main.MainViewModel viewModel = mViewModel;



                // mViewModel is read once into a local, so the null check and the call use the
                // same reference. A click while no view model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.cancelarExportacao();
                }
                break;
            }
            // Source 3, from button14, calls exportarColetas.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.google.zxing.novaversao.ui.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.exportarColetas();
                }
                break;
            }
            // Source 1, from btnRemoveAds, calls startSubscriptionActivity.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.google.zxing.novaversao.ui.main.MainViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.startSubscriptionActivity();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.view.isExportarMultiplos
        flag 1 (0x2L): viewModel.view.btnMensagem
        flag 2 (0x4L): viewModel.view.isSubscriptionActive
        flag 3 (0x8L): viewModel.view.quantidadeSelecionado
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
