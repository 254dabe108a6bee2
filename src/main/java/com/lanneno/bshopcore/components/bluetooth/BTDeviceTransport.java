package com.lanneno.bshopcore.components.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * A device found by the search, with the name it is listed under.
 */
public class BTDeviceTransport {

    private BluetoothDevice mDevice;
    private String mDeviceName;

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public void setDevice(BluetoothDevice device) {
        this.mDevice = device;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }
}
