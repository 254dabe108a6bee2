/*
 * Callback that lets MainViewModel ask its host to reload the list of coletas.
 */
package com.google.zxing.novaversao.ui.main;

public interface IMain {
    void reloadListaDeColetas();
}
