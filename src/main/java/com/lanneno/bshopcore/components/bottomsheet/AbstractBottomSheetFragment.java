package com.lanneno.bshopcore.components.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanneno.bshopcore.R;
import com.lanneno.bshopcore.utils.BSUtilsCore;

import timber.log.Timber;

/**
 * Base for data-bound bottom sheets; subclasses supply the layout, the binding variable id and the
 * view model, and may override the sizing hooks of IBottomSheetConfiguracao.
 */
public abstract class AbstractBottomSheetFragment<T extends ViewDataBinding, V extends IBottomSheetViewModel> extends BottomSheetDialogFragment implements IBottomSheetConfiguracao {

    private String mCurrentFragment = "";

    private T mViewDataBinding;

    private V mViewModel;

    private BottomSheetBehavior mBottomSheetBehavior;

    private DisplayMetrics mDisplayMetrics;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, or it does not reach the
        // dialog. Binding also runs here, so the view model must already be available.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Server_BottomSheet_Padrao);
        performDataBinding();
    }

    public void abreBottomSheet(FragmentManager fragmentManager, String tag) {
        try {
            // The same tag is ignored until onStop clears it, so repeated calls do not stack
            // sheets. An IllegalStateException from show after state is saved is only logged.
            if (fragmentManager != null && !mCurrentFragment.equalsIgnoreCase(tag)) {
                mCurrentFragment = tag;
                show(fragmentManager, tag);
            }
        } catch (IllegalStateException e) {
            limpaFragmentSelecionado();
            Timber.e(e);
        }
    }

    private void configBottomSheetBehavior(final CoordinatorLayout.Behavior layoutParams) {
        // Aplica as configurações do BottomSheet
        mBottomSheetBehavior = (BottomSheetBehavior) layoutParams;
        // The initial state comes from defaultStateBottomSheet, which is STATE_HIDDEN unless a
        // subclass overrides it.
        mBottomSheetBehavior.setState(defaultStateBottomSheet());

        // A peek height of zero or less keeps the behavior's own default.
        if (setAlturaBottomSheet() > 0) {
            mBottomSheetBehavior.setPeekHeight(setAlturaBottomSheet());
        }
        mBottomSheetBehavior.setFitToContents(true);
        mBottomSheetBehavior.setHideable(false);
    }

    /**
     * Configura o ViewDataBinding que apresenta a tela
     */
    protected void performDataBinding() {
        mViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                getLayoutId(), null, false);
        // A view model passed through setViewModel before onCreate is kept; otherwise the subclass
        // supplies one.
        this.mViewModel = mViewModel == null ? getViewModel() : mViewModel;
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        mViewDataBinding.executePendingBindings();
    }

    /**
     * Configura o BottomSheet e define o layout de exibição
     * @param dialog : BottomSheetDialog
     * @param style : estilo do dialog
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {

        if (getLayoutId() == 0) {
            // valida se o layout foi definido
            throw new IllegalArgumentException("Layout é obrigatorio");
        }

        // setupDialog can run again for a dialog already on screen; returning here avoids
        // inflating and rebinding a second time.
        if (dialog.isShowing()) {
            // não vamos reiniciar o BottomSheet se ja estiver sendo exibido
            return;
        }

        // This binding is the one shown in the dialog, and getViewDataBinding returns it.
        mViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);

        // Obtendo uma referencia da view que representa o BottomSheet pelo layout
        View contentView = mViewDataBinding.getRoot();
        dialog.setContentView(contentView);
        mViewDataBinding.setVariable(getBindingVariable(), getViewModel());

        // Aplicando as propriedades no BottomSheet
        View parent    = (View) contentView.getParent();
        // The parent exists only after setContentView. The cast assumes the sheet container is
        // laid out by a CoordinatorLayout.
        CoordinatorLayout.LayoutParams params  = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        if (behavior instanceof BottomSheetBehavior) {
            // Order matters: the metrics must be filled before configAparenciaTela reads
            // getDisplayMetrics.
            configDisplayMetrics();
            configBottomSheetBehavior(behavior);
            configAparenciaTela(params, parent);
            // Define o listener que monitora as mudanças de estado do BottomSheet
            getBottomSheetBehavior().setBottomSheetCallback(getBottomSheettBehaviorListener());

            // ViewModel com o controle de acesso ao BottomSheetBehavior
            getViewModel().setBottomBehavior(getBottomSheetBehavior());
            // Expanding goes through the view model, so setBottomBehavior must already have run.
            if (displayFullScreen()){
                getViewModel().bottomSheetStateExpanded();
            }
        }
    }

    /**
     * Obtem as métricas do display usadas para calcular a altura do BottomSheet
     */
    private void configDisplayMetrics() {
        mDisplayMetrics = new DisplayMetrics();
        // requireActivity throws if the fragment is not attached to an activity.
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
    }

    /**
     * Configura o tamanho da janela do BottomSheet
     * @param params
     * @param parent
     */
    private void configAparenciaTela(CoordinatorLayout.LayoutParams params, View parent) {
        // Full screen takes precedence over the percentage; both use the display height in pixels.
        if (isTelaCheia()) {

            params.height = getDisplayMetrics().heightPixels;

        } else if (percentualAlturaTela() > 0) {

            int alturaTela =  getDisplayMetrics().heightPixels;
            int alturaPercentual = percentualAlturaTela();
            // define a altura do bottomSheet pelo percentual do tamanho a tela
            params.height = BSUtilsCore.calculaPercentualTela(alturaTela, alturaPercentual);

        } else {
            // With neither option set, the container keeps its original layout params.
            return;
        }
        // Aplica o tamanho da tela
        parent.setLayoutParams(params);
    }


    /**
     * Cria o listener que acompanha as mudanças de estado do BottomSheet
     *
     * @return callback do BottomSheet
     */

    private BottomSheetBehavior.BottomSheetCallback getBottomSheettBehaviorListener () {
        return new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int state) {
                logStateChanged(state);
            }
            @Override
            public void onSlide(@NonNull View view, float v) {
                // Nothing
            }
        };
    }

    /**
     *  Metodo para inspecionar as alterações de estado do BottomSheet
     * @param state : inteiro que representa os estados do BottomSheet
     */
    private void logStateChanged(int state) {
        switch (state) {
            case BottomSheetBehavior.STATE_EXPANDED:
                log("EXPANDED");
                break;
            case BottomSheetBehavior.STATE_COLLAPSED:
                log("COLLAPSED");
                break;
            case BottomSheetBehavior.STATE_DRAGGING:
                log("DRAGGING");
                break;
            case BottomSheetBehavior.STATE_SETTLING:
                log("SETTLING");
                break;
            case BottomSheetBehavior.STATE_HIDDEN:
                // Reaching STATE_HIDDEN dismisses the fragment, so hiding through the view model
                // also closes the dialog.
                hiddenDialog();
                log("HIDDEN");
                break;
        }
    }

    /**
     * verifica se o dialog está em execução
     */
    public boolean isShowingDialog() {
        try {
            Dialog bottomSheetDialog = this.getDialog();

            // getDialog is null before the dialog is created and after it is destroyed.
            if (bottomSheetDialog == null) {
                return false;
            }
            return bottomSheetDialog.isShowing();

        } catch (NullPointerException e) {
            Timber.e(e);
            return false;
        }

    }

    public void hiddenDialog(){
        try {
            // Allowing state loss lets the dismiss happen even after onSaveInstanceState.
            dismissAllowingStateLoss();
        }  catch (Exception e) {
            Timber.e(e);
        }
    }


    public void log(String msg) {
        final String PREFIX = "bottomsheet-";
        Log.d(PREFIX, msg);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the tag lets abreBottomSheet show the same tag again after the sheet stops.
        limpaFragmentSelecionado();
    }

    /**
     * Causa o fechamento do BottomSheet
     */
    public void fechaBottomSheet(){

        try {
            dismissAllowingStateLoss();
        }  catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Limpa a tag do fragment selecionado
     */
    private void limpaFragmentSelecionado(){
        mCurrentFragment = "";
    }


    public abstract int getBindingVariable();


    /**
     * Obtem o DisplayMetrics
     */
    public DisplayMetrics getDisplayMetrics() {
        return mDisplayMetrics;
    }

    /**
     * Indica se o BottomSheet deve ser exibido expandido
     */
    public boolean displayFullScreen (){
        return false;
    }

    /**
     * @return layout resource id
     */
    public abstract int getLayoutId();

    /**
     * Obtem a referencia do binding do BottomSheet atual;
     */
    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    /**
     * Controle de exibição;
     */
    public V getViewModel() {
        return mViewModel;
    }

    public void setViewModel(V viewModel) { this.mViewModel = viewModel; }

    @Override
    public boolean isTelaCheia() {
        return false;
    }

    @Override
    public int defaultStateBottomSheet() {
        return BottomSheetBehavior.STATE_HIDDEN;
    }

    @Override
    public int setAlturaBottomSheet() {
        return 0;
    }

    @Override
    public int percentualAlturaTela() {
        return 0;
    }

    /**
     * Obtem a tag do BottomSheet atual;
     */
    public abstract String getBottomSheetTag ();

    public BottomSheetBehavior getBottomSheetBehavior() {
        return mBottomSheetBehavior;
    }
}
