/*
 * Screen for editing the padding of one of five items of a collection format. onCreate reads the
 * item number and the TipoColeta from the Intent before calling super.onCreate, so both fields are
 * set before the base class runs. getViewModel builds a ConfiguraItemViewModel around a
 * ConfigItemColetaModel filled from the TipoColeta properties that match the chosen item. The
 * window title names the chosen item by its tag.
 */
package com.google.zxing.novaversao.ui.configuracoleta.configuraitem;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.TipoColeta;
import com.lanneno.bshopcore.abstractions.base.BaseActvity;
import com.lanneno.coletorvirtual.BR;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.databinding.ConfiguraItemBinding;

import timber.log.Timber;

/**
 * Abre a tela de configuração do tipo selecionado
 */
public class ConfiguraItemActivity extends BaseActvity<ConfiguraItemActivity, ConfiguraItemBinding, ConfiguraItemViewModel> {

    /**
     * Item number: 1 is the barcode, 2 the quantity, 3 to 5 the three extra fields. It defaults to
     * 0 when the extra is absent.
     */
    public int mItemSelecionado;
    /**
     * Read from the Intent extra; it stays null if the extra is missing or reading it fails.
     */
    public TipoColeta mTipoColeta;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // A failure while reading extras is only logged, leaving the fields at their defaults (0
        // and null).
        try {
            Intent intent = getIntent();
            mItemSelecionado = intent.getIntExtra("EXTRA_TIPO_ITEM", 0);
            mTipoColeta = intent.getParcelableExtra("EXTRA_TIPO_COLETA");
        } catch (Exception e) {
            Timber.e(e);
        }
        super.onCreate(savedInstanceState);
        configTitle();
    }

    private void configTitle() {
        String tilulo = getString(R.string.title_activity_config_item);
        // Appends the tag of the chosen item to the base title; numbers outside 1 to 5 leave the
        // title unchanged.
        switch (mItemSelecionado) {
            case 1:
                setTitle(tilulo + " #BARRA#");
                break;
            case 2:
                setTitle(tilulo + " #QTD#");
                break;
            case 3:
                setTitle(tilulo + " #EXTRA1#");
                break;
            case 4:
                setTitle(tilulo + " #EXTRA2#");
                break;
            case 5:
                setTitle(tilulo + " #EXTRA3#");
                break;
        }

    }

    @Override public ConfiguraItemViewModel getViewModel() {
        // Each call builds a new view model with a freshly filled model.
        return new ConfiguraItemViewModel(getAndroidServices(), getColetaModel());
    }

    /**
     * For items 1 to 5 this copies five values from mTipoColeta, which must then be non-null. Any
     * other number yields a model with only its index set and default fields.
     */
    private ConfigItemColetaModel getColetaModel() {
        ConfigItemColetaModel model = new ConfigItemColetaModel();
        model.setIndexItem(mItemSelecionado);
        switch (model.getIndexItem()) {
            case 1:
                model.setCaracter(mTipoColeta.getCharPadBarra());
                model.setTitulo(mTipoColeta.getTituloExemploBarra());
                model.setLado(mTipoColeta.getTipoPadBarra());
                model.setTamanho(mTipoColeta.getTamanhoBarra());
                // The example text is the plain-string form of the title. The view model later
                // reformats it using the length, character and side.
                model.setExemploCaracter(mTipoColeta.getTituloExemploBarraString());
                break;
            case 2:
                model.setCaracter(mTipoColeta.getCharPadQtd());
                model.setTitulo(mTipoColeta.getTituloExemploQtd());
                model.setLado(mTipoColeta.getTipoPadQtd());
                model.setTamanho(mTipoColeta.getTamanhoQtd());
                model.setExemploCaracter(mTipoColeta.getTituloExemploQtdString());
                break;
            case 3:
                model.setCaracter(mTipoColeta.getCharPadExtra1());
                model.setTitulo(mTipoColeta.getTituloExemploExtra1());
                model.setLado(mTipoColeta.getTipoPadExtra1());
                model.setTamanho(mTipoColeta.getTamanhoExtra1());
                model.setExemploCaracter(mTipoColeta.getTituloExemploExtra1String());
                break;
            case 4:
                model.setCaracter(mTipoColeta.getCharPadExtra2());
                model.setTitulo(mTipoColeta.getTituloExemploExtra2());
                model.setLado(mTipoColeta.getTipoPadExtra2());
                model.setTamanho(mTipoColeta.getTamanhoExtra2());
                model.setExemploCaracter(mTipoColeta.getTituloExemploExtra2String());
                break;
            case 5:
                model.setCaracter(mTipoColeta.getCharPadExtra3());
                model.setTitulo(mTipoColeta.getTituloExemploExtra3());
                model.setLado(mTipoColeta.getTipoPadExtra3());
                model.setTamanho(mTipoColeta.getTamanhoExtra3());
                model.setExemploCaracter(mTipoColeta.getTituloExemploExtra3String());
                break;
        }

        return model;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; no result is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public ConfiguraItemActivity getBaseActivity() {
        return ConfiguraItemActivity.this;
    }

    @Override public int getBindingVariable() {
        // The layout's binding variable that receives the view model.
        return BR.vm;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_configura_item;
    }


    /**
     * Hides the home item in this screen's menu.
     */
    @Override public boolean isShowItemMenuHome() {
        return false;
    }


}
