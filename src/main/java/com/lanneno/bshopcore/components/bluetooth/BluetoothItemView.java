/*
 * Row model for one found Bluetooth device: observable name, MAC and selected flag for data
 * binding, with the wrapped device kept for pairing and returning the choice.
 */
package com.lanneno.bshopcore.components.bluetooth;

import android.bluetooth.BluetoothDevice;

import androidx.databinding.ObservableField;

public class BluetoothItemView {
    public final ObservableField<String> nome = new ObservableField<>("");
    public final ObservableField<String> mac = new ObservableField<>("");
    /**
     * Set once in the constructor to true when this device's address equals the last chosen MAC.
     */
    public final ObservableField<Boolean> selecionado = new ObservableField<>(false);

    private BTDeviceTransport mDevice;

    public BluetoothItemView(BTDeviceTransport device, String ultimoMacAddress) {
        this.mDevice = device;
        this.setNomeString(device.getDeviceName());
        this.setMacString(this.getDevice().getAddress());
        this.setSelecionadoBoolean(ultimoMacAddress);
    }

    public BluetoothDevice getDevice() {
        return this.mDevice.getDevice();
    }

    /**
     * Reads the name back from the bound field rather than from the device.
     */
    public String getDeviceNameString() {
        return nome.get();
    }

    private void setNomeString(String nome) {
        this.nome.set(nome);
    }

    private void setMacString(String mac) {
        this.mac.set(mac);
    }

    private void setSelecionadoBoolean(String ultimoMacAddress) {
        // Exact string equality, so the MAC must match in case and format to mark the row
        // selected.
        this.selecionado.set(this.getDevice().getAddress().equals(ultimoMacAddress));
    }
}
