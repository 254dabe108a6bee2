/*
 * Stand-in for the RFID reader SDK's DeviceManager (dotrlib), which no registry serves; written
 * from its callers (DotelRFID, ScanRfidViewModel). It talks to the reader for real over a Bluetooth
 * RFCOMM socket: connectToBluetoothDevice connects on its own thread and reports
 * onBtDeviceConnected / onBtDeviceConnectFail; then every text line the reader sends goes into the
 * RecvPacketParser, followed by onNotifyDataReceive. Listener calls arrive on the main thread.
 *
 * The command lines below are this stand-in's own protocol (not the vendor's), one line each,
 * ending in "\r\n", numbers in decimal:
 *   "interface 1"             sendCmdOpenInterface1
 *   "default"                 sendSetDefaultParameter
 *   "inventparam a,b,c"       sendInventParam(a, b, c)
 *   "txpower p"               sendSettingTxPower(p)
 *   "txcycle on,off"          sendSettingTxCycle(on, off)
 *   "scanner default"         sendCmdScannerSetDefault
 *   "inventory a,b,c"         sendCmdInventory(a, b, c)
 *   "stop"                    sendCmdStop
 *   "battery n"               sendGettingBatteryLevel(n)
 *   "bye"                     byeBluetoothDevice
 * The lines the reader sends back are those DotelRFID.traduzirPacoteRfid reads: "OK" or
 * "OK,<battery %>", "$trigger=<0|1>,...", "$btmac=...", "$online=...", "end=...,i", "$>" prompts,
 * lines starting "^", and anything else as a tag's EPC.
 */
package com.lanneno.bshopcore.integracoes.dotelrfid.dotrlib;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceManager {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final RecvPacketParser mRecvPacketParser = new RecvPacketParser();
    private volatile OnDeviceEventListener mOnDeviceEventListener;
    private BluetoothSocket mSocket;
    private OutputStream mOutputStream;

    public void setOnDeviceEventListener(OnDeviceEventListener listener) {
        mOnDeviceEventListener = listener;
    }

    public RecvPacketParser getRecvPacketParser() {
        return mRecvPacketParser;
    }

    public void connectToBluetoothDevice(final String macAddress, final UUID uuid) {
        new Thread(() -> {
            BluetoothSocket socket = null;
            try {
                socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress)
                        .createRfcommSocketToServiceRecord(uuid);
                socket.connect();
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                synchronized (this) {
                    mSocket = socket;
                    mOutputStream = socket.getOutputStream();
                }
                notifyListener(OnDeviceEventListener::onBtDeviceConnected);
                readLines(reader);
            } catch (IOException | RuntimeException e) {
                // No adapter, a bad address, a refused permission or an unreachable reader.
                close(socket);
                notifyListener(OnDeviceEventListener::onBtDeviceConnectFail);
            }
        }, "rfid-reader").start();
    }

    /** Runs on the connect thread until the link closes. */
    private void readLines(BufferedReader reader) {
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                mRecvPacketParser.addPacket(line);
                notifyListener(OnDeviceEventListener::onNotifyDataReceive);
            }
        } catch (IOException e) {
            // The link closed (disconnect() or the reader went away).
        }
    }

    public void byeBluetoothDevice() {
        sendLine("bye");
    }

    public void disconnect() {
        BluetoothSocket socket;
        synchronized (this) {
            socket = mSocket;
            mSocket = null;
            mOutputStream = null;
        }
        close(socket);
    }

    public void sendCmdOpenInterface1() {
        sendLine("interface 1");
    }

    public void sendSetDefaultParameter() {
        sendLine("default");
    }

    public void sendInventParam(int a, int b, int c) {
        sendLine("inventparam " + a + "," + b + "," + c);
    }

    public void sendSettingTxPower(int power) {
        sendLine("txpower " + power);
    }

    public void sendSettingTxCycle(int on, int off) {
        sendLine("txcycle " + on + "," + off);
    }

    public void sendCmdScannerSetDefault() {
        sendLine("scanner default");
    }

    public void sendCmdInventory(int a, int b, int c) {
        sendLine("inventory " + a + "," + b + "," + c);
    }

    public void sendCmdStop() {
        sendLine("stop");
    }

    public void sendGettingBatteryLevel(int n) {
        sendLine("battery " + n);
    }

    private synchronized void sendLine(String command) {
        if (mOutputStream == null) {
            notifyListener(OnDeviceEventListener::onNotifyDataWriteFail);
            return;
        }
        try {
            mOutputStream.write((command + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            mOutputStream.flush();
        } catch (IOException e) {
            notifyListener(OnDeviceEventListener::onNotifyDataWriteFail);
        }
    }

    private interface Event {
        void sendTo(OnDeviceEventListener listener);
    }

    private void notifyListener(final Event event) {
        mMainHandler.post(() -> {
            OnDeviceEventListener listener = mOnDeviceEventListener;
            if (listener != null) {
                event.sendTo(listener);
            }
        });
    }

    private static void close(BluetoothSocket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                // Already closed.
            }
        }
    }
}
