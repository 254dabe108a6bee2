/*
 * Host contract the search view model relies on for Bluetooth work: starting and stopping
 * discovery, permission checks, pairing and bond state, plus callbacks for found devices and
 * finished pairing.
 */
package com.lanneno.bshopcore.components.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;

public interface IBluetoothPesquisaConexao {
    /**
     * False means the search did not start, and the view model then closes its progress dialog.
     */
    boolean startPesquisaBluetooth();

    void onDeviceLocated(BTDeviceTransport savedDevices);

    void checarPermissao();

    boolean conectarAoDevice(BluetoothDevice savedDevices);

    void onPareamentoCompleto(String macAddress, String deviceName);

    BluetoothAdapter getBluetoothAdapter();

    BroadcastReceiver getBroadcastReceiver();

    void pararPesquisaBluetooth();

    int verificarEstadoPareamento(BluetoothDevice device);

    void abortarPareamento(BluetoothDevice device);
}
