/*
 * Backs the item padding screen. Observable fields show the pad character, length, side and a
 * formatted example. Two dialogs let the user pick the character and the side. Every change is
 * written into the shared ConfigItemColetaModel, and the example is rebuilt by the string
 * utilities from the model's current values. Opening a dialog disables the screen fields; picking
 * a value or cancelling enables them again. salvar returns the edited model to the caller in an
 * Intent under COLETA_ITEM.
 */
package com.google.zxing.novaversao.ui.configuracoleta.configuraitem;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.TipoColeta;
import com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.caracter.DialogCaracterViewModel;
import com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.lado.DialogLadoViewModel;
import com.lanneno.bshopcore.R;
import com.lanneno.bshopcore.abstractions.base.BSAndroidServices;
import com.lanneno.bshopcore.abstractions.base.BaseViewModelDefault;
import com.lanneno.coletorvirtual.databinding.DialogCaracterBinding;
import com.lanneno.coletorvirtual.databinding.DialogLadoBinding;

public class ConfiguraItemViewModel extends BaseViewModelDefault {
    /**
     * Intent extra key under which salvar returns the edited ConfigItemColetaModel.
     */
    public static final String COLETA_ITEM = "COLETA_ITEM";

    private MaterialDialog mDialogCaracter;
    private DialogCaracterBinding mBindingCaracter;
    private MaterialDialog mDialogLado;
    private DialogLadoBinding mBindingLado;

    /**
     * Drawable used by the layout as the arrow on the selector fields.
     */
    public int spinnerIcon = R.drawable.ic_arrow_drop_down_black_24dp;

    private ConfigItemColetaModel mColetaModel;
    /**
     * False while a selection dialog is open, so the layout can block edits behind it.
     */
    public final ObservableField<Boolean> isEnabledCampos   = new ObservableField<>(true);
    public final ObservableField<SpannableString> exemploItem = new ObservableField<>();

    public final ObservableField<String> caracter   = new ObservableField<>();
    /**
     * The override parses the text, stores it in the model and rebuilds the example before keeping
     * the value. Null or empty becomes 0. Non-numeric text such as "a" makes Integer.valueOf
     * throw. The initial "0" goes through the constructor, not set, so the model is not touched
     * before the view model's constructor assigns it.
     */
    public final ObservableField<String> tamanho    = new ObservableField<String>("0"){
        @Override public void set(String value) {
            int inteiro = !TextUtils.isEmpty(value) ? Integer.valueOf(value) : 0;
            mColetaModel.setTamanho(inteiro);
            setExemploFormatado();
            super.set(value);
        }
    };
    public final ObservableField<String> lado        = new ObservableField<>();

    public ConfiguraItemViewModel(BSAndroidServices androidServices, ConfigItemColetaModel model) {
        super(androidServices);
        mColetaModel = model;
        // The model must be assigned first because configCampos reads it. The dialogs are built
        // here so the click handlers can show them directly.
        configCampos();
        configDialogCaracter();
        configDialogLado();
    }

    private void setExemploFormatado() {
        // The example is rebuilt from the model's example text, length, pad character and side, in
        // that argument order.
        SpannableString formatada = getAndroidServices().getStringUtils()
                .configString(mColetaModel.getExemploCaracter(),
                        mColetaModel.getTamanho(),
                        mColetaModel.getCaracter(),
                        mColetaModel.getLado());
        exemploItem.set(formatada);
    }

    private void configCampos() {
        // Sets the title first, but the tamanho.set call below rebuilds the example and replaces
        // it with the formatted version.
        exemploItem.set(mColetaModel.getTitulo());
        caracter.set(mColetaModel.getChardString());
        lado.set(mColetaModel.getOrientacao());
        tamanho.set(mColetaModel.getTamanhoString());
    }

    private MaterialDialog getDialogSpinner(int tittle, View view) {
        // Cancelling the dialog runs enableCamposTela, so the fields never stay disabled after a
        // dismissal by cancel.
        return getDialog().customCancelAction(view, tittle, false, this::enableCamposTela);
    }

    //*************************************************************************************************************//
    //******************************************  Customizado caracter pad ****************************************//
    //*************************************************************************************************************//
    private void configDialogCaracter() {
        // Inflated without a parent because the view is handed to the dialog as its custom
        // content.
        mBindingCaracter =
                DataBindingUtil.inflate(LayoutInflater.from(getActivity()), com.lanneno.coletorvirtual.R.layout.dialog_config_coleta_item_caracter, null, false);
        mDialogCaracter = getDialogSpinner(com.lanneno.coletorvirtual.R.string.dl_tl_item_caracter, mBindingCaracter.getRoot());
        mBindingCaracter.setVm(new DialogCaracterViewModel(getAndroidServices(), getListenerCaracter()));
        mBindingCaracter.executePendingBindings();
    }

    public void salvar() {
        Intent i = new Intent();
        // Stores the current formatted example as the title before the model is put into the
        // Intent, so the caller gets what the screen showed.
        mColetaModel.setTitulo(exemploItem.get());
        i.putExtra(COLETA_ITEM, mColetaModel);
        finishStartActivityForResult(i);
    }

    private DialogCaracterViewModel.OnItemClickListener getListenerCaracter() {
        return model -> {
            try {
                enableCamposTela();
                mDialogCaracter.dismiss();
                // The field gets the label from the dialog's item, while the model gets the raw
                // character used for formatting.
                caracter.set(model.getCaracterString());
                mColetaModel.setCaracter(model.getCaracter());
                setExemploFormatado();
            } catch (Exception e) {
                logE(e);
            }

        };
    }

    //*************************************************************************************************************//
    //******************************************  Customizado orieantaçao pad ****************************************//
    //*************************************************************************************************************//
    private void configDialogLado() {
        mBindingLado = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), com.lanneno.coletorvirtual.R.layout.dialog_config_coleta_item_lado, null, false);
        mDialogLado = getDialogSpinner(com.lanneno.coletorvirtual.R.string.dl_tl_item_lado, mBindingLado.getRoot());
        mBindingLado.setVm(new DialogLadoViewModel(getListenerLado()));
        mBindingLado.executePendingBindings();
    }

    private DialogLadoViewModel.OnItemClickListener getListenerLado() {
        return model -> {
            try {
                // The side goes into the model before setExemploFormatado, so the rebuilt example
                // uses the new side.
                mColetaModel.setLado(model.getPosicao());
                lado.set(getOrientacao(model.getPosicao()));
                enableCamposTela();
                mDialogLado.dismiss();
                setExemploFormatado();
            } catch (Exception e) {
                logE(e);
            }

        };
    }

    //**************************************************************************************//
    //*****************************  Click Listener ****************************************//
    //**************************************************************************************//

    public void onClickLadoPreenchimento() {
        // Rebuilds the side dialog if it is missing before showing it.
        if (mDialogLado == null) configDialogLado();
        mDialogLado.show();
        disableCamposTela();
    }

    public void onClickCaracter() {
        mDialogCaracter.show();
        disableCamposTela();
    }

    private void enableCamposTela() {
        isEnabledCampos.set(true);
    }

    private void disableCamposTela() {
        isEnabledCampos.set(false);
    }

    //**************************************************************************************//
    //*****************************  Model Util ****************************************//
    //**************************************************************************************//

    public String getOrientacao(int posicao) {
        switch (posicao) {
            case TipoColeta.TIPO_PAD_LEFT:
                return "Esquerdo";
            case TipoColeta.TIPO_PAD_RIGHT:
                return "Direito";
            default:
                return "Nenhum";
        }
    }

    //**************************************************************************************//
    //*****************************  Base ****************************************//
    //**************************************************************************************//

    @Override
    public void onDestroy() {
        // Re-enables the fields on destroy; any failure is only logged.
        try {
            enableCamposTela();
        } catch (Exception e){
            logE(e);
        }
    }

    @Override public void onResume() {

    }

    @Override public void onPause() {

    }
}
