package com.lanneno.bshopcore.components.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanneno.bshopcore.abstractions.base.BSAndroidServices;
import com.lanneno.bshopcore.abstractions.base.BaseViewModelDefault;
import com.lanneno.bshopcore.interfaces.OnDoneInSoftKeyboardListener;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

/**
 * Drives the sheet's BottomSheetBehavior and publishes chosen items to subscribers through a
 * PublishSubject.
 */
public abstract class AbstractBottomSheetViewModel<T> extends BaseViewModelDefault implements IBottomSheetViewModel<T> {
    private BottomSheetBehavior mBottomSheetBehavior;

    private PublishSubject<T> mEventoSelecionarItem = PublishSubject.create();

    public AbstractBottomSheetViewModel(BSAndroidServices androidServices) {
        super(androidServices);
    }

    /**
     * Causa a alteração no BottomSheet para ficar oculto
     */
    public void bottomSheetStateHidden(){
        // Hideable must be switched on first, because the fragment turns it off and the sheet
        // would otherwise refuse STATE_HIDDEN.
        getBottomSheetBehavior().setHideable(true);
        getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Causa a alteração no BottomSheet para ficar oculto e esconde o teclado
     */
    public void bottomSheetStateHiddenKeyboard(){
        bottomSheetStateHidden();
        try {
            // The activity or its current focus may be null; the resulting NullPointerException is
            // only logged.
            getAndroidServices().getKeyboardUtils().hideKeyboard(getActivity().getCurrentFocus());
        } catch (NullPointerException e) {
            logE(e);
        }
    }

    /**
     * Causa a alteração no BottomSheet para ficar expandido
     */
    @Override
    public void bottomSheetStateExpanded(){
        getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Evento para indicar o fim do processo
     */
    @Override
    public void onSucessoBottomSheet() {
        // Success and cancel both end the same way: the sheet hides and the keyboard closes.
        onBottomSheetCancelar();
    }

    @Override
    public void onBottomSheetCancelar() {
        bottomSheetStateHiddenKeyboard();
    }

    /**
     * Metodo para informar o item selecionado
     * @param _opcao
     */
    public void selecionaItemBottomSheet(T _opcao) {
        if (getSelecionarItemObservable() == null)
            return; // A PublishSubject não foi iniciada

        // After onDestroy completes the subject, selections are dropped.
        if (getSelecionarItemObservable().hasComplete())
            return;

        // PublishSubject delivers only to observers subscribed at this moment; earlier items are
        // not replayed.
        this.getSelecionarItemObservable().onNext(_opcao);
    }

    public void selecionaItemFechaBottomSheet(T _opcao) {
        // The item is emitted before the sheet hides, so subscribers receive it while the sheet is
        // still open.
        selecionaItemBottomSheet(_opcao);
        onSucessoBottomSheet();
    }

    /**
     * Inscreve o DisposableObserver para receber os itens selecionados
     * @param disposableObserver
     */
    public void getSelecionarItemObservable(DisposableObserver<T> disposableObserver){
        getSelecionarItemObservable().subscribe(disposableObserver);
    }

    @Override
    public void onDestroy() {
        try{
                // Indicando ao observable que ele pode fechar
                getSelecionarItemObservable().onComplete();

        } catch (NullPointerException e) {
            Timber.e(e);
        }
    }

    /**
     * Para ser usado na ação de concluir do teclado do EditText
     */
    public OnDoneInSoftKeyboardListener onEnviarPressionado() {
        return this::onSucessoBottomSheet;
    }

    /**
     * Obtem o PublishSubject dos itens selecionados
     */
    private PublishSubject<T> getSelecionarItemObservable() {
        return mEventoSelecionarItem;
    }

    /**
     * This is null until the fragment's setupDialog calls setBottomBehavior; the state methods
     * above fail before that.
     */
    public BottomSheetBehavior getBottomSheetBehavior() {
        return mBottomSheetBehavior;
    }

    /**
     * Valida se o valor do item selecionado é valido.
     * @param _valor
     */
    @Override
    public boolean isValorValido(T _valor) {
        return true;
    }

    /**
     * Define o BottomSheetBehavior controlado por este ViewModel
     */
    @Override
    public void setBottomBehavior(BottomSheetBehavior bottomBehavior) {
        this.mBottomSheetBehavior = bottomBehavior;
    }
}
