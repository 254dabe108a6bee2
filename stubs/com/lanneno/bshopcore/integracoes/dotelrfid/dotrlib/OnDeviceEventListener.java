/*
 * Stand-in for the RFID reader SDK's OnDeviceEventListener (dotrlib), which no registry serves;
 * written from its callers (DotelRFID, ScanRfidViewModel). DeviceManager calls it on the main
 * thread.
 */
package com.lanneno.bshopcore.integracoes.dotelrfid.dotrlib;

public interface OnDeviceEventListener {

    /** One or more lines from the reader wait in the RecvPacketParser. */
    void onNotifyDataReceive();

    /** A command could not be written (no link, or the link broke). */
    void onNotifyDataWriteFail();

    void onBatteryPowerStatus(int level);

    void onBtDeviceConnected();

    void onBtDeviceConnectFail();
}
