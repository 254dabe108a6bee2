/*
 * Runs the import-data screen. Dagger fills the repository and prefs before the base onCreate
 * runs. getViewModel builds an EanViewModel from them once, wraps it in the import view model and
 * returns that same instance on every later call. Lifecycle callbacks forward to the view model:
 * onStop calls its onPause, and onDestroy calls its onDestroy with failures logged. Only RESULT_OK
 * results reach the view model, and going back sets a prefs flag before the base back handling.
 */
package com.google.zxing.novaversao.ui.importadados;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.novaversao.ui.ean.EanRepository;
import com.google.zxing.novaversao.ui.ean.EanViewModel;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.bshopcore.abstractions.base.BaseActvity;
import com.lanneno.coletorvirtual.BR;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.databinding.ImportaDadosBinding;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class ImportaDadosActivity extends BaseActvity<ImportaDadosActivity, ImportaDadosBinding, ImportaDadosViewModel> {

    public static final int RESULT_ACTVITY = 1000;
    public static final String STATE_SINCRONIZANDO = "STATE_SINCRONIZANDO";
    private ImportaDadosViewModel mImportaDadosViewModel;

    @Inject
    BSPrefsColetor mPrefsColetor;

    @Inject
    EanRepository mRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that mRepository and mPrefsColetor are already
        // set if getViewModel is reached from the base creation path; otherwise the EanViewModel
        // would be built with null dependencies.
        injectDependecias();
        super.onCreate(savedInstanceState);
    }


    private void injectDependecias(){
        AndroidInjection.inject(this);
    }

    @Override
    public int getBindingVariable() {
        return BR.vm;
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_importa_dados;
    }

    @Override
    public ImportaDadosViewModel getViewModel() {
        // The view model is created lazily once and cached, so onStop, onDestroy and
        // onActivityResult all act on the same instance the layout is bound to.
        if (mImportaDadosViewModel == null){
            EanViewModel mEanViewModel = new EanViewModel(getAndroidServices(), mRepository, mPrefsColetor);
            mImportaDadosViewModel = new ImportaDadosViewModel(getAndroidServices(), mEanViewModel);
        }
        return mImportaDadosViewModel;
    }

    @Override
    protected void onDestroy() {
        try{
            getViewModel().onDestroy();
        }catch (Exception ex){
            logE(ex);
        }

        super.onDestroy();
    }

    @Override
    protected void onStop() {
        getViewModel().onPause();
        super.onStop();
    }

    @Override
    public ImportaDadosActivity getBaseActivity() {
        return this;
    }


    @Override
    public boolean isShowItemMenuHome() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The base class still sees every result, but cancelled or failed results are not
        // forwarded to the view model.
        if (resultCode == Activity.RESULT_OK)
            getViewModel().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBotaoVoltar() {
        try{
            mPrefsColetor.setActionVoltarActivity(true);
        }catch (Exception ex){
            logE(ex);
        } finally {
            // The finally block makes the base back navigation run even when writing the back flag
            // to prefs throws.
            super.onBotaoVoltar();
        }

    }
}
