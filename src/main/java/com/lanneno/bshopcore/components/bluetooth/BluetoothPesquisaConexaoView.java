/*
 * Holds one observable title for binding, set to a fixed text when constructed.
 */
package com.lanneno.bshopcore.components.bluetooth;

import androidx.databinding.ObservableField;

public class BluetoothPesquisaConexaoView {
    public final ObservableField<String> titulo = new ObservableField<>();

    public BluetoothPesquisaConexaoView() {
        titulo.set("Template gerado com sucesso!!!");
    }
}
