/*
 * Observable state of the RFID scan screen: the connection flag, item count, automatic-reading
 * flag, battery level and pair button text.
 */
package com.google.zxing.novaversao.ui.scanrfid;

import androidx.databinding.ObservableField;

public class ScanRfidView {

    /**
     * The overridden set stores the value, then switches the button text to the unpair message
     * when true and the pair message when false.
     */
    public final ObservableField<Boolean> conectado = new ObservableField<Boolean>(false) {
        @Override
        public void set(Boolean value) {
            super.set(value);
            if (value) {
                setMensagemBotao("Clique aqui para desparear");
            } else {
                setMensagemBotao("Clique aqui para parear");
            }
        }
    };

    public final ObservableField<String> totalItens = new ObservableField<>("--");
    public final ObservableField<Boolean> leituraAuto = new ObservableField<>(false);
    public final ObservableField<String> nivelBateria = new ObservableField<>("--");
    public final ObservableField<String> mensagemBotaoConn = new ObservableField<>("Clique aqui para parear");

    /**
     * Plain copy of leituraAuto, kept in step only when written through setLeituraAutoBoolean.
     */
    private boolean isLeituraAutoBool = false;

    private void setMensagemBotao(String mensagem) {
        mensagemBotaoConn.set(mensagem);
    }

    public void setConectadoBoolean(boolean isConectado) {
        conectado.set(isConectado);
    }

    public void setQuantidadeItens(int quantidade) {
        totalItens.set(String.valueOf(quantidade));
    }

    public void setLeituraAutoBoolean(boolean leituraAutoBoolean) {
        leituraAuto.set(leituraAutoBoolean);

        isLeituraAutoBool = leituraAutoBoolean;
    }

    public void setNivelBateria(int valor) {
        // A level of 75 shows as 75%.
        nivelBateria.set(valor + "%");
    }

    public boolean isLeituraAutoBoolean() {
        return isLeituraAutoBool;
    }
}
