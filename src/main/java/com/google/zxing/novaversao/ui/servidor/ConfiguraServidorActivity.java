/*
 * Hosts the server settings screen. It reads an optional origin from the launching intent,
 * supplies the layout and binding variable, and builds ConfiguraServidorViewModel from the
 * injected preferences and connection-test service. The view model calls back through
 * OnConfiguraServidorListener. A save either starts a connection test or goes straight to the
 * success dialog, and finishing may first open the import screen when the origin asks for it.
 */
package com.google.zxing.novaversao.ui.servidor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.zxing.novaversao.ui.importadados.ImportaDadosActivity;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.bshopcore.abstractions.base.BaseActvity;
import com.lanneno.bshopcore.rest.testeconexao.TesteConexaoServiceImpl;
import com.lanneno.coletorvirtual.BR;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.databinding.ActivityConfiguraServidorBinding;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class ConfiguraServidorActivity extends BaseActvity<ConfiguraServidorActivity,
        ActivityConfiguraServidorBinding, ConfiguraServidorViewModel> {

    public static final String EXTRA_RESULT_ACTIVITY = "EXTRA_RESULT_ACTIVITY";
    public String fromActivity;

    @Inject
    BSPrefsColetor mPrefsCore;

    @Inject
    TesteConexaoServiceImpl mTesteServiceImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection and the extra are handled before super.onCreate, so the injected fields and
        // fromActivity are already set when the base class runs.
        injectDependencias();

        Intent intent = getIntent();
        try {
            String getIntent = intent.getStringExtra(EXTRA_RESULT_ACTIVITY);
            // A null or empty extra leaves fromActivity null, which finishActivity treats as no
            // origin.
            if (!TextUtils.isEmpty(getIntent)) this.fromActivity = getIntent;
        } catch (Exception e) {
            logE(e);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public ConfiguraServidorViewModel getViewModel() {
        // Each call builds a new view model, whose view is reloaded from the saved preferences.
        return new ConfiguraServidorViewModel(getAndroidServices(), mPrefsCore, mTesteServiceImpl, getOnListener());
    }

    private void injectDependencias() {
        AndroidInjection.inject(this);
    }

    private OnConfiguraServidorListener getOnListener() {
        return new OnConfiguraServidorListener() {
            @Override
            public void onClickSalvaConfiguracao(boolean isVerificarCampos) {
                // Injection runs again so the fields are set before getViewModel builds the fresh
                // instance used below.
                injectDependencias();

                // true means the online check is wanted, so a connection test decides which dialog
                // appears; false skips the test and shows success directly.
                if (isVerificarCampos) {
                    getViewModel().testeConexao();
                } else {
                    getViewModel().dialogSucessoConexao();
                }
            }

            @Override
            public void onFinishActivity() {
                finishActivity();
            }
        };
    }

    private void finishActivity() {
        // With no origin the screen closes. With IMPORTA_DADOS it opens the import screen and then
        // closes. Any other value just closes the screen.
        if (TextUtils.isEmpty(fromActivity)) {
            finish();
        } else if (fromActivity.equalsIgnoreCase("IMPORTA_DADOS")) {
            startActivity(new Intent(this, ImportaDadosActivity.class));
            finish();
        } else {
            finish();
        }
    }

    public interface OnConfiguraServidorListener {
        void onClickSalvaConfiguracao(boolean isVerificarCampos);

        void onFinishActivity();
    }

    @Override
    public ConfiguraServidorActivity getBaseActivity() {
        return this;
    }

    // Data binding variable id of the layout's view model
    @Override
    public int getBindingVariable() {
        return BR.vm;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_configura_servidor;
    }

    @Override
    public boolean isShowItemMenuHome() {
        return true;
    }
}
