/*
 * Edit form for one collected item: the constructor copies the item's barcode and quantity into
 * bound text fields, onSalvar checks that both are filled, writes them back into the same item and
 * emits it on the save subject, and onFechar emits on the close subject. Each field has a bound
 * error flag and message, set on a failed save and cleared when the field is read while it holds
 * text. onDestroy completes both subjects.
 */
package com.google.zxing.novaversao.ui.coleta.edita;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.lanneno.bshopcore.abstractions.base.BSAndroidServices;
import com.lanneno.bshopcore.abstractions.base.BaseViewModelDefault;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.database.model.ColetaItem;

import io.reactivex.subjects.PublishSubject;

public class EditaColetaViewModel extends BaseViewModelDefault {

    /**
     * Reading a filled field through get() clears its error, so the error goes once a value is
     * typed; an empty field keeps it.
     */
    public final ObservableField<String> codigoBarra = new ObservableField<String>("") {
        @Override
        public String get() {
            if (!TextUtils.isEmpty(super.get())) {
                clearMensagemErroCodigo();
            }

            return super.get();
        }
    };
    /**
     * Same rule as codigoBarra, applied to the quantity error.
     */
    public final ObservableField<String> quantidade = new ObservableField<String>("") {
        @Override
        public String get() {
            if (!TextUtils.isEmpty(super.get())) {
                clearMensagemErroQuantidade();
            }

            return super.get();
        }
    };

    public final ObservableField<Boolean> erroQuantidadeEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> erroCodigoEnabled = new ObservableField<>(false);

    public final ObservableField<String> mensagemErroQuantidade = new ObservableField<>("");
    public final ObservableField<String> mensagemErroCodigo = new ObservableField<>("");

    private PublishSubject<Boolean> publishFecharDialog = PublishSubject.create();
    private PublishSubject<ColetaItem> publishSalvar = PublishSubject.create();

    private ColetaItem mColetaItem;

    public EditaColetaViewModel(BSAndroidServices analyticsLogs, ColetaItem coletaItem) {
        super(analyticsLogs);

        mColetaItem = coletaItem;
        configCampos(coletaItem);
    }

    private void configCampos(ColetaItem coletaItem){
        codigoBarra.set(coletaItem.getScannedCode());
        // The quantity is shown as decimal text, so a stored 3 appears as "3".
        quantidade.set(String.valueOf(coletaItem.getQtd()));
    }

    public void onSalvar() {
        if (isCamposValidos()) {
            // The item passed to the constructor is changed in place before it is emitted, so the
            // caller's reference sees the new values even without subscribing.
            getColetaItem().setQtd(getQuantidadeInteger());
            getColetaItem().setScannedCode(getCodigoBarraString());

            getObservableSalvar().onNext(getColetaItem());
        }
    }

    private boolean isCamposValidos() {
        // Both errors are cleared first so a field fixed since the last attempt loses its old
        // message; both checks then run without stopping early, so two empty fields show both
        // messages and the result is false.
        clearMensagemErroCodigo();
        clearMensagemErroQuantidade();

        boolean camposValidos = true;

        if (isCodigoEmpty()) {
            setMensagemErroCodigo();
            camposValidos = false;
        }

        if (isQuantidadeEmpty()) {
            setMensagemErroQuantidade();
            camposValidos = false;
        }

        return camposValidos;
    }

    private void clearMensagemErroCodigo() {
        try {
            // A null message marks an error that is already cleared, so the flag is left as is;
            // setMensagemErroCodigo always sets message and flag together.
            if (mensagemErroCodigo.get() == null) {
                return;
            }

            mensagemErroCodigo.set(null);
            erroCodigoEnabled.set(false);
        } catch (Exception exception) {
            logE(exception);
        }

    }

    private void clearMensagemErroQuantidade() {
        try {
            if (mensagemErroQuantidade.get() == null) {
                return;
            }

            mensagemErroQuantidade.set(null);
            erroQuantidadeEnabled.set(false);
        } catch (Exception exception) {
            logE(exception);
        }

    }

    private void setMensagemErroCodigo() {
        mensagemErroCodigo.set(getString(R.string.codigo_obrigatorio));
        erroCodigoEnabled.set(true);
    }

    private void setMensagemErroQuantidade() {
        mensagemErroQuantidade.set(getString(R.string.quantidade_obrigatorio));
        erroQuantidadeEnabled.set(true);
    }

    private int getQuantidadeInteger() {
        // Parses the decimal text, so "12" gives 12; isCamposValidos only rules out empty text
        // before this runs.
        return Integer.valueOf(getQuantidadeString());
    }

    public void onFechar() {
        getObservableFecharDialog().onNext(true);
    }

    public View.OnFocusChangeListener onFocusChangeCodigo() {
        return (view, hasFocus) -> {
            if (hasFocus) {
                // Only gaining focus opens the keyboard; losing focus does nothing.
                getAndroidServices().getKeyboardUtils().showKeyboard();
            }
        };
    }

    private String getCodigoBarraString() {
        String codigo = codigoBarra.get();

        // Maps a null field value to "", so callers never receive null.
        return (TextUtils.isEmpty(codigo)) ? "" : codigo;
    }

    private boolean isCodigoEmpty() {
        String codigo = getCodigoBarraString();

        return TextUtils.isEmpty(codigo);
    }

    private boolean isQuantidadeEmpty() {
        String quantidadeStr = getQuantidadeString();

        return TextUtils.isEmpty(quantidadeStr);
    }

    private String getQuantidadeString() {
        return quantidade.get();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Completing the subjects ends the save and close streams for subscribers; anything
        // emitted on them afterwards is dropped by PublishSubject.
        if (publishSalvar != null) {
            publishSalvar.onComplete();
        }

        if (publishFecharDialog != null) {
            publishFecharDialog.onComplete();
        }
    }

    public ColetaItem getColetaItem() {
        return mColetaItem;
    }

    public PublishSubject<Boolean> getObservableFecharDialog(){
        return publishFecharDialog;
    }

    public PublishSubject<ColetaItem> getObservableSalvar(){
        return publishSalvar;
    }

}
