/*
 * Observable fields the main layout binds to: the selection-mode flag, the subscription flag, the
 * selection count text and the action button label. Each is written through its matching setter,
 * and all start false or empty.
 */
package com.google.zxing.novaversao.ui.main;

import androidx.databinding.ObservableField;

public class MainView {

    /**
     * True while the list is in multi-select mode, for both export and delete.
     */
    public ObservableField<Boolean> isExportarMultiplos = new ObservableField<>(false);
    public ObservableField<Boolean> isSubscriptionActive = new ObservableField<>(false);

    public ObservableField<String> quantidadeSelecionado = new ObservableField<>("");
    public ObservableField<String> btnMensagem = new ObservableField<>("");

    public void setIsExportarMultiplosBoolean(boolean exportar) {
        isExportarMultiplos.set(exportar);
    }

    public void setIsSubscriptionActive(boolean isActive) {
        isSubscriptionActive.set(isActive);
    }


    public void setQuantidadeSelecionada(String quantidade) {
        quantidadeSelecionado.set(quantidade);
    }

    public void setBtnMensagemString(String s) {
        btnMensagem.set(s);
    }
}
