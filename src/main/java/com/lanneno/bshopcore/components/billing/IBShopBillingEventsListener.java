/*
 * Callbacks through which the connector reports errors, debug log text, purchase progress and each
 * mapped billing response code.
 */
package com.lanneno.bshopcore.components.billing;

public interface IBShopBillingEventsListener {
    void erro(String erro);
    void logs(String logs);
    void pagamentoFinalizado();
    void pagamentoConfirmado();
    void pagamentoCancelado();
    void erroServicoIndisponivel();
    void recursoNaoSuportado();
    void itemIndisponivel();
    void itemJaCompradoPeloUsuario();
    void itemNaoComprado();
}
