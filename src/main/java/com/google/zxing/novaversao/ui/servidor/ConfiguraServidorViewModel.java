/*
 * Drives the server settings form. It saves the form's values into BSPrefsColetor. When EAN
 * validation is on in online mode, it first validates the fields and asks the activity to run a
 * connection test. The test uses the company code already written to the preferences and shows a
 * progress dialog while running. It ends in a success dialog that closes the screen, or a warning
 * that lets the user close or retry. Screen navigation goes only through
 * OnConfiguraServidorListener.
 */
package com.google.zxing.novaversao.ui.servidor;

import android.view.View;
import android.widget.RadioGroup;

import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.bshopcore.abstractions.base.BSAndroidServices;
import com.lanneno.bshopcore.abstractions.base.BaseViewModelDefault;
import com.lanneno.bshopcore.rest.testeconexao.TesteConexaoServiceImpl;
import com.lanneno.bshopcore.utils.BSDialogUtils;
import com.lanneno.coletorvirtual.R;

import io.reactivex.observers.DisposableSingleObserver;

import timber.log.Timber;

public class ConfiguraServidorViewModel extends BaseViewModelDefault {

    private ConfiguraServidorActivity.OnConfiguraServidorListener mListener;
    private BSPrefsColetor mPrefsCore;
    private TesteConexaoServiceImpl mTesteServiceImpl;
    public final ConfiguraServidorView view;

    public ConfiguraServidorViewModel(BSAndroidServices service, BSPrefsColetor prefsCore,
                                 TesteConexaoServiceImpl testeServiceImpl,
                                 ConfiguraServidorActivity.OnConfiguraServidorListener listener) {
        super(service);

        // The form starts from the saved preferences, so it shows the last saved settings.
        this.view = new ConfiguraServidorView(prefsCore);
        setTesteServiceImpl(testeServiceImpl);
        setListener(listener);
        setPrefsCore(prefsCore);
    }

    /**
     * Checks run in a fixed order and only the first failure is reported, e.g. an empty address
     * hides a missing port until the address is filled.
     */
    private boolean isCamposValido() {
        try {
            if (getView().isEmptyIpUrl()) {
                getDialog().warning(getString(R.string.config_serv_required_url));
                return false;
            } else if (getView().isInvalidoIpUrl()) {
                getDialog().warning(getString(R.string.config_serv_invalid_url));
                return false;
            } else if (getView().isEmptyPorta()) {
                getDialog().warning(getString(R.string.config_serv_required_porta));
                return false;
            } else if (getView().isEmptyEmpresa()) {
                getDialog().warning(getString(R.string.config_serv_required_empresa));
                return false;
            }

            return true;
        } catch (NullPointerException e) {
            logE(e);
            return false;
        }
    }

    /**
     * Visibility follows isAtiva while the stored flag gets its opposite, e.g. true shows the
     * online options and stores false.
     */
    public void ativaValidacaoEan(View viewValidacaoOnline, boolean isAtiva) {
        try {
            viewValidacaoOnline.setVisibility(isAtiva ? View.VISIBLE : View.GONE);
            getView().setAtivaValidacao(!isAtiva);
        } catch (Exception e) {
            logE(e);
        }
    }

    public void testeConexao() {
        try {
            // Every path below turns the progress dialog off again: both observer callbacks and
            // the catch.
            dialogProgress(true);
            // The company code comes from the preferences, not the form; configuraServidor saves
            // the form before asking for the test, so the newly entered code is used.
            getServiceImpl().testeConexao(getCodigoEmpresa(),
                    new DisposableSingleObserver<Boolean>() {
                        @Override
                        public void onSuccess(Boolean isSucesso) {
                            dialogProgress(false);
                            dialogSucessoConexao();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dialogProgress(false);
                            dialogWarningConexao();
                        }
                    });

        } catch (Exception e) {
            dialogProgress(false);
            logE(e);
        }
    }

    private String getCodigoEmpresa() {
        return this.mPrefsCore.getPrefsCodigoEmpresa();
    }

    public void radioModoValidacao(RadioGroup radioGroup, int id) {
        // Any id other than rb_online selects offline mode.
        if (id == R.id.rb_online) {
            getView().setValidacaoOnLine(true);
        } else {
            getView().setValidacaoOnLine(false);
        }
    }

    /**
     * The fields are checked only when EAN validation and online mode are both on; an invalid form
     * saves nothing and the listener is not called. In the other cases the values are saved
     * unchecked and the listener gets false, which shows the success dialog.
     */
    public void configuraServidor(ConfiguraServidorView configView) {
        try {
            if (configView.isValidaEan()) {
                if (configView.isOnLine()) {
                    if (isCamposValido()) {
                        salvarConfiguracoes(configView);

                        //verifica a empresa no servidor
                        getListener().onClickSalvaConfiguracao(true);
                    }
                } else {
                    salvarConfiguracoes(configView);
                    getListener().onClickSalvaConfiguracao(false);
                }
            } else {
                salvarConfiguracoes(configView);
                getListener().onClickSalvaConfiguracao(false);
            }
        } catch (Exception e) {
            logE(e);
        }
    }

    private void salvarConfiguracoes(ConfiguraServidorView configView) {
        // The server settings are cleared first, then each value is written from the
        // whitespace-stripped getters.
        getPrefs().limpaConfiguracaoServidor();
        this.getPrefs().setPrefsPortaServidor(configView.getPortaServidorString());
        this.getPrefs().setPrefsUrlServidor(configView.getIpUrlServidorString());
        this.getPrefs().setPrefsCodigoEmpresa(configView.getEmpresaServidorString());
        this.getPrefs().setAtivaValidacaoEan(configView.isValidaEan());
        this.getPrefs().setValidacaoEanOnline(configView.isOnLine());
    }

    private BSDialogUtils.OnDialogConfirmListener getOnDialogConfirmListener() {
        return new BSDialogUtils.OnDialogConfirmListener() {
            @Override
            public void onPositive() {
                // Confirming accepts the failure and closes the screen.
                getListener().onFinishActivity();
            }

            @Override
            public void onNegative() {
                // The other button retries the test with the same saved company code.
                testeConexao();
            }

            @Override
            public void onCancel() {
            }
        };
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
    }

    public void dialogSucessoConexao() {
        try {
            getDialog().successSingleAction(R.string.title_sucesso,
                    R.string.sucesso_configuracao_servidor,
                    () -> {
                        getListener().onFinishActivity();
                    });
        } catch (Exception e) {
            logE(e);
        }
    }

    private void dialogWarningConexao() {
        try {
            getDialog().warning(R.string.falha_config_servidor, getOnDialogConfirmListener()).show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private TesteConexaoServiceImpl getServiceImpl() {
        return this.mTesteServiceImpl;
    }

    private ConfiguraServidorView getView() {
        return view;
    }

    private void setListener(ConfiguraServidorActivity.OnConfiguraServidorListener onListener) {
        this.mListener = onListener;
    }

    private void setPrefsCore(BSPrefsColetor prefsCore) {
        this.mPrefsCore = prefsCore;
    }

    public void setTesteServiceImpl(TesteConexaoServiceImpl service) {
        this.mTesteServiceImpl = service;
    }

    public ConfiguraServidorActivity.OnConfiguraServidorListener getListener() {
        return this.mListener;
    }

    public BSPrefsColetor getPrefs() {
        return this.mPrefsCore;
    }
}
