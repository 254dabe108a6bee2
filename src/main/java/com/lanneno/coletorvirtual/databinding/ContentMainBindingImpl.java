/*
 * Keeps the content_main views in step with a MainViewModel through a set of dirty bits. Setters
 * and observable callbacks only set bits and request a rebind. executeBindings then takes and
 * clears the bits under the lock, reads viewModel.view and its three observable fields
 * null-safely, re-registers those fields in slots 0 to 2, and updates only the views whose bits
 * are set. Bit 0x10 marks a full refresh and is part of every mask, so invalidateAll reaches every
 * branch. Clicks on button13 and button14 come back through _internalCallbackOnClick and call into
 * the current model.
 */
package com.lanneno.coletorvirtual.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanneno.coletorvirtual.R;

public class ContentMainBindingImpl extends ContentMainBinding implements com.lanneno.coletorvirtual.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // lvColetas has no binding expression, so it is found by its id and placed in slot 5; the
        // other five views are located through binding tags in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lvColetas, 5);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public ContentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots, one per view, before the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 contentMain (the root), 1 textView40, 2 constraintLayout, 3 button13, 4
        // button14, 5 lvColetas; the 3 is the count of tracked observable fields.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ListView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used while mapping; lvColetas is skipped because it was matched by id.
        this.button13.setTag(null);
        this.button14.setTag(null);
        this.constraintLayout.setTag(null);
        this.contentMain.setTag(null);
        this.textView40.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lanneno.coletorvirtual.generated.callback.OnClickListener(this, 2);
        // Starts with a full refresh, so the first executeBindings sets the listeners and all
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone passes every branch mask in
                // executeBindings; for example, 0x10 & 0x19 is nonzero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet applied that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Another id returns false and changes nothing, while id 4
        // with a value that is not a MainViewModel fails at the cast.
        if (4 == variableId) {
            setViewModel((com.google.zxing.novaversao.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.google.zxing.novaversao.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the masks 0x19, 0x1a and 0x1c, so a new model refreshes all three
            // fields. The click listeners are not re-set, since they read mViewModel at click time
            // anyway.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 match the updateRegistration calls in executeBindings; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewBtnMensagem((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelViewIsExportarMultiplos((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelViewQuantidadeSelecionado((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewBtnMensagem(androidx.databinding.ObservableField<java.lang.String> ViewModelViewBtnMensagem, int fieldId) {
        // Only fieldId 0, the whole-value change reported when the field is set, marks bit 0x1;
        // other ids return false and nothing is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewIsExportarMultiplos(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelViewIsExportarMultiplos, int fieldId) {
        // Same pattern: fieldId 0 sets bit 0x2, which the 0x1a mask picks up for the visibility of
        // two views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewQuantidadeSelecionado(androidx.databinding.ObservableField<java.lang.String> ViewModelViewQuantidadeSelecionado, int fieldId) {
        // fieldId 0 sets bit 0x4, which the 0x1c mask picks up to drive textView40's text.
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelViewBtnMensagemGet = null;
        boolean viewModelViewIsExportarMultiplosInvSafeUnboxIsExportarMultiplosGe = false;
        java.lang.Boolean viewModelViewIsExportarMultiplosGet = null;
        com.google.zxing.novaversao.ui.main.MainViewModel viewModel = mViewModel;
        com.google.zxing.novaversao.ui.main.MainView viewModelView = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewIsExportarMultiplos = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewBtnMensagem = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewQuantidadeSelecionado = null;
        java.lang.String viewModelViewQuantidadeSelecionadoGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                // A null model leaves viewModelView null, so each field below resolves to null;
                // the views then get null text and a false flag.
                if (viewModel != null) {
                    // read viewModel.view
                    viewModelView = viewModel.getView();
                }


                // 0x19 covers a full refresh, a new model or a btnMensagem change; dirty 0x4
                // alone, for example, skips this block.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModelView != null) {
                            // read viewModel.view.btnMensagem
                            viewModelViewBtnMensagem = viewModelView.btnMensagem;
                        }
                        // Moves the slot-0 listener to the current field. With null the old
                        // registration is dropped, so a replaced field stops driving button14.
                        updateRegistration(0, viewModelViewBtnMensagem);


                        if (viewModelViewBtnMensagem != null) {
                            // read viewModel.view.btnMensagem.get()
                            viewModelViewBtnMensagemGet = viewModelViewBtnMensagem.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModelView != null) {
                            // read viewModel.view.isExportarMultiplos
                            viewModelViewIsExportarMultiplos = viewModelView.isExportarMultiplos;
                        }
                        updateRegistration(1, viewModelViewIsExportarMultiplos);


                        if (viewModelViewIsExportarMultiplos != null) {
                            // read viewModel.view.isExportarMultiplos.get()
                            viewModelViewIsExportarMultiplosGet = viewModelViewIsExportarMultiplos.get();
                        }
                    // read safeUnbox(viewModel.view.isExportarMultiplos.get())
                    viewModelViewIsExportarMultiplosInvSafeUnboxIsExportarMultiplosGe = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewIsExportarMultiplosGet);
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModelView != null) {
                            // read viewModel.view.quantidadeSelecionado
                            viewModelViewQuantidadeSelecionado = viewModelView.quantidadeSelecionado;
                        }
                        updateRegistration(2, viewModelViewQuantidadeSelecionado);


                        if (viewModelViewQuantidadeSelecionado != null) {
                            // read viewModel.view.quantidadeSelecionado.get()
                            viewModelViewQuantidadeSelecionadoGet = viewModelViewQuantidadeSelecionado.get();
                        }
                }
        }
        // Listeners are set only on a full refresh; because they resolve mViewModel per click, a
        // model change needs no re-set.
        if ((dirtyFlags & 0x10L) != 0) {

            this.button13.setOnClickListener(mCallback1);
            this.button14.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // button14's text comes from btnMensagem, and a null value is passed straight to the
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button14, viewModelViewBtnMensagemGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Both views take the same unboxed flag and 250L; textView40's call adds a further
            // argument, 1.
            com.lanneno.bshopcore.components.DataBindingBShopCore.setVisibilityWithFade(this.constraintLayout, viewModelViewIsExportarMultiplosInvSafeUnboxIsExportarMultiplosGe, 250L);
            com.lanneno.bshopcore.components.DataBindingBShopCore.setVisibilityWithFade(this.textView40, viewModelViewIsExportarMultiplosInvSafeUnboxIsExportarMultiplosGe, 250L, 1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // textView40's text depends on a separate bit from its visibility, so the count and
            // the visibility update independently.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView40, viewModelViewQuantidadeSelecionadoGet);
        }
    }
    // 1: cancel button, 2: export button
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                com.google.zxing.novaversao.ui.main.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read when the click happens; with no model set, the click is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.cancelarExportacao();
                }
                break;
            }
            case 2: {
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.view.btnMensagem
        flag 1 (0x2L): viewModel.view.isExportarMultiplos
        flag 2 (0x4L): viewModel.view.quantidadeSelecionado
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
