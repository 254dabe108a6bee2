/*
 * Holds the server form's state as ObservableField values for data binding: address, port, company
 * code and two EAN validation flags, optionally preloaded from BSPrefsColetor. The string getters
 * strip all whitespace and turn null into an empty string. The empty and address checks build on
 * those getters, so ConfiguraServidorViewModel validates and saves the cleaned values rather than
 * the raw input.
 */
package com.google.zxing.novaversao.ui.servidor;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.google.zxing.novaversao.utils.BSPrefsColetor;

import timber.log.Timber;

public class ConfiguraServidorView {

    public final ObservableField<String> ipUrlServidor = new ObservableField<>("");
    public final ObservableField<String> portaServidor = new ObservableField<>("");
    public final ObservableField<String> empresaServidor = new ObservableField<>("");
    /**
     * Defaults when nothing is loaded: validation off, online mode on.
     */
    public final ObservableField<Boolean> ativaValidacao =
            new ObservableField<>(false);
    public final ObservableField<Boolean> validacaoOnLine =
            new ObservableField<>(true);

    public ConfiguraServidorView() {}

    public ConfiguraServidorView(BSPrefsColetor prefsCore) {
        // The fields are set one by one, so if a getter throws, those already set keep their
        // values and the rest keep their defaults; the error is only logged.
        try {
            this.ipUrlServidor.set(prefsCore.getPrefsIPServidor());
            this.portaServidor.set(prefsCore.getPrefsPortaServidor());
            this.empresaServidor.set(prefsCore.getPrefsCodigoEmpresa());
            this.ativaValidacao.set(prefsCore.getAtivaValidacaoEan());
            this.validacaoOnLine.set(prefsCore.getValidacaoEanOnline());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public boolean isEmptyEmpresa() {
        return TextUtils.isEmpty(getEmpresaServidorString());
    }

    public void setValidacaoOnLine(boolean online) {
        this.validacaoOnLine.set(online);
    }

    public void setAtivaValidacao(boolean isAtiva) {
        this.ativaValidacao.set(isAtiva);
    }

    public boolean isEmptyPorta() {
        return TextUtils.isEmpty(getPortaServidorString());
    }

    public boolean isOnLine() {
        try {
            // A null Boolean fails on unboxing and is caught, so it reads as false.
            return this.validacaoOnLine.get();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isValidaEan() {
        try {
            return this.ativaValidacao.get();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isEmptyIpUrl() {
        return TextUtils.isEmpty(getIpUrlServidorString());
    }

    public boolean isInvalidoIpUrl() {
        // The port has its own field: a port typed in the address (after the scheme) is refused.
        return getIpUrlServidorString().replaceFirst("^https?://", "").contains(":");
    }

    public String getIpUrlServidorString() {
        return observableStringToString(this.ipUrlServidor);
    }

    public String getEmpresaServidorString() {
        return observableStringToString(this.empresaServidor);
    }

    public String getPortaServidorString() {
        return observableStringToString(this.portaServidor);
    }

    private String observableStringToString(ObservableField<String> observableField) {
        try {
            String value = observableField.get();
            if (TextUtils.isEmpty(value)) {
                return "";
            }

            // Every whitespace character is removed, including inside the value, e.g. " 80 80 "
            // becomes 8080.
            return value.replaceAll("\\s", "");
        } catch (Exception e) {
            return "";
        }
    }
}
