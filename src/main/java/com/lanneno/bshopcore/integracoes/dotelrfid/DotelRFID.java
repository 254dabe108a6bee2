/*
 * Drives a Bluetooth RFID reader through DeviceManager and turns its text packets into actions.
 * Both conectar and iniciaConfiguracoesDevice set the connected flag. Setting it starts a
 * background thread that requests the battery level every 4 seconds until the flag drops.
 * iniciaConfiguracoesDevice also queues five setup commands on a Handler. traduzirPacoteRfid takes
 * incoming text: it handles battery replies, trigger presses, offline and end-of-read notices, and
 * returns any other line as tag data. The connected and scan-running flags are shared by these
 * paths and the polling thread.
 */
package com.lanneno.bshopcore.integracoes.dotelrfid;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.lanneno.bshopcore.integracoes.dotelrfid.dotrlib.DeviceManager;
import com.lanneno.bshopcore.integracoes.dotelrfid.dotrlib.DeviceState;
import com.lanneno.bshopcore.integracoes.dotelrfid.dotrlib.OnDeviceEventListener;
import com.lanneno.bshopcore.utils.StringUtils;

import java.util.UUID;

import timber.log.Timber;

public class DotelRFID implements IDotelRFID {

    /**
     * Passed to connectToBluetoothDevice as the service UUID; this value is the well-known Serial
     * Port Profile UUID.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private Handler mHandler;
    /**
     * Most recent polling thread; each getBatteryStatusThread call replaces it, so an interrupt
     * reaches only the last one built.
     */
    private Thread mBatteryStatusThread;
    private DeviceManager mDeviceManager;
    private OnDeviceEventListener mOnDeviceEventListener;
    private String mMacAddressToConnect;
    private String mDeviceName;

    /**
     * Handler message codes; the order the commands go out comes from the delays in
     * iniciaConfiguracoesDevice, not from these values.
     */
    private final int
            MSG_COMMAND_SET_RFID_DEFAULT = 1,
            MSG_COMMAND_SET_RFID_INVENTORY_PARAM = 2,
            MSG_COMMAND_SET_RFID_TX_POWER = 3,
            MSG_COMMAND_SET_RFID_TX_CYCLE = 4,
            MSG_COMMAND_SET_SCANNER_DEFAULT = 5;

    /**
     * mConectado is read by the polling thread's loop and gates traduzirPacoteRfid; mRfidRunning
     * stops scan start and stop from repeating.
     */
    private boolean mConectado = false, mRfidRunning = false;

    private DotelRFID(Builder builder) {
        // The listener must be stored before setDeviceManager runs, because that setter forwards
        // it to the new manager only when it is non-null.
        setOnDeviceEventListener(builder.mOnDeviceEventListener);
        setMacAddressToConnect(builder.mMacAddressToConnect);
        setDeviceName(builder.mDeviceName);
        setDeviceManager(new DeviceManager());

        initHandler();
    }

    private void initHandler() {
        // Created without an explicit Looper, so it binds to the constructing thread's Looper,
        // which that thread must have; queued commands run on that thread.
        this.mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_COMMAND_SET_RFID_DEFAULT:
                        getDeviceManager().sendSetDefaultParameter();
                        break;
                    case MSG_COMMAND_SET_RFID_INVENTORY_PARAM:
                        getDeviceManager().sendInventParam(1, 5, 2);
                        break;
                    case MSG_COMMAND_SET_RFID_TX_POWER:
                        getDeviceManager().sendSettingTxPower(0);
                        break;
                    case MSG_COMMAND_SET_RFID_TX_CYCLE:
                        getDeviceManager().sendSettingTxCycle(70, 100);
                        break;
                    case MSG_COMMAND_SET_SCANNER_DEFAULT:
                        getDeviceManager().sendCmdScannerSetDefault();
                        break;
                }
                // Every message, including unknown codes, is reported as handled.
                return true;
            }
        });
    }

    @Override
    public void obterStatusBateria() {
        // Starts a fresh polling thread on each call; if mConectado is false its loop exits at
        // once without sending anything.
        getBatteryStatusThread().start();
    }

    @Override
    public boolean conectar() {
        getDeviceManager().connectToBluetoothDevice(getMacAddressToConnect(), SPP_UUID);
        DeviceState.Device.Bluetooth.setConnectedDevice(getMacAddressToConnect(), getDeviceName());
        // Setting the flag also starts battery polling unless a polling thread is already alive;
        // the method reports true without checking the connection result.
        setConectado(true);

        return true;
    }

    @Override
    public boolean desconectar() {
        getDeviceManager().byeBluetoothDevice();
        // Blocks the calling thread for 500 ms between the goodbye command and the state and link
        // teardown.
        SystemClock.sleep(500);
        DeviceState.Device.Bluetooth.disconnect();
        getDeviceManager().disconnect();

        setConectado(false);

        return true;
    }

    @Override
    public boolean iniciarScanRfid() {
        // A second start while running returns false, so a repeated trigger press sends no extra
        // inventory command.
        if (!isRfidRunning()) {
            setRfidRunning(true);
            getDeviceManager().sendCmdInventory(0, 0, 0);
            return true;
        }
        return false;
    }

    @Override
    public boolean pararScanRfid() {
        if (isRfidRunning()) {
            setRfidRunning(false);
            getDeviceManager().sendCmdStop();
            return true;
        }
        return false;
    }

    @Override
    public synchronized String traduzirPacoteRfid(String texto) {
        String lowerCaseText = texto != null ? texto.toLowerCase() : "";
        String pacoteAjustadoParaLeituraDoRFID = "";

        // Null, empty, disconnected input, or any text containing $>, yields an empty result.
        if (texto != null && texto.length() > 0 && isConectado() && !lowerCaseText.contains("$>")) {
            if (lowerCaseText.contains("ok")) { //NEVER REMOVE 'OK' FLAG
                if (lowerCaseText.contains(",")) {
                    // Example: OK,85 lowercases to ok,85 and the prefix strip leaves 85, which is
                    // stored as the battery level and sent to the listener; non-numeric remainders
                    // are dropped.
                    String level = lowerCaseText.replace("ok,", "");
                    if (StringUtils.isNumber(level)) {
                        int levelValue = Integer.parseInt(level);
                        DeviceState.Device.Config.Battery.setLevel(levelValue);
                        getOnDeviceEventListener().onBatteryPowerStatus(levelValue);
                    }
                }
            } else if (lowerCaseText.contains("=")) {
                // Only the parts before the first and second = are used, e.g. $trigger=1,0 gives
                // key $trigger and value 1,0.
                String key = lowerCaseText.split("=")[0];
                String value = lowerCaseText.split("=")[1];

                switch (key) {
                    case "$trigger":
                        if (value.contains(",")) {
                            // First comma field of the value: 0 stops the scan and 1 starts it;
                            // other values are ignored.
                            String pressionouBotao = value.split(",")[0];
                            switch (pressionouBotao) {
                                case "0":
                                    pararScanRfid();
                                    break;
                                case "1":
                                    iniciarScanRfid();
                                    break;
                            }
                        }
                        break;
                    case "$btmac":
                        break;
                    case "$online":
                        // value is the text after the first "=", up to any second one: "0" means offline.
                        if (value.equals("0")) {
                            desconectar();
                        }
                        break;
                    case "end":
                        if (value.contains(",")) {
                            // This splits the whole text, not the value: end=3,i splits into end=3
                            // and i, so the second field is i and the scan stops.
                            String isRfidRead = lowerCaseText.split(",")[1];
                            if (isRfidRead.equals("i")) {
                                pararScanRfid();
                            }
                        }
                        break;
                }
            } else if (isConectado() && !lowerCaseText.startsWith("^")) {
                // Any other text, while connected and not starting with ^, goes back to the caller
                // in lowercase as tag data.
                pacoteAjustadoParaLeituraDoRFID = lowerCaseText;
            }
        }

        return pacoteAjustadoParaLeituraDoRFID;
    }

    @Override
    public void iniciaConfiguracoesDevice() {
        setConectado(true);
        // Opens the interface now, then sends the five setup commands 200 ms apart, from 200 ms to
        // 1000 ms, in the order written.
        getDeviceManager().sendCmdOpenInterface1();
        getHandler().sendMessageDelayed(getHandler().obtainMessage(MSG_COMMAND_SET_RFID_DEFAULT, 0, 0, null), 200);
        getHandler().sendMessageDelayed(getHandler().obtainMessage(MSG_COMMAND_SET_RFID_INVENTORY_PARAM, 0, 0, null), 400);
        getHandler().sendMessageDelayed(getHandler().obtainMessage(MSG_COMMAND_SET_RFID_TX_POWER, 0, 0, null), 600);
        getHandler().sendMessageDelayed(getHandler().obtainMessage(MSG_COMMAND_SET_RFID_TX_CYCLE, 0, 0, null), 800);
        getHandler().sendMessageDelayed(getHandler().obtainMessage(MSG_COMMAND_SET_SCANNER_DEFAULT, 0, 0, null), 1000);
    }

    /*private metodos*/

    private void iniciarObterDadosBateria(boolean start) {
        // An alive thread is left running on a start request, so no second poller starts, and is
        // interrupted on a stop request.
        if (mBatteryStatusThread != null && mBatteryStatusThread.isAlive()) {
            if (!start) {
                mBatteryStatusThread.interrupt();
            }
            return;
        }
        if (start) {
            getBatteryStatusThread().start();
        }
    }

    private Thread getBatteryStatusThread() {
        // Builds but does not start a new thread, replacing the stored reference on every call.
        return this.mBatteryStatusThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isConectado()) {
                    try {
                        // Sleeps first, so the first battery request goes out 4 s after start; an
                        // interrupt is logged and the loop re-checks the flag.
                        Thread.sleep(4000);
                        getDeviceManager().sendGettingBatteryLevel(0);
                    } catch (InterruptedException e) {
                        Timber.e(e);
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /*getters and setters*/

    public void setConectado(boolean isConected) {
        this.mConectado = isConected;
        // The flag is written before the poller is started or interrupted, so an interrupted
        // poller finds it false and its loop ends.
        iniciarObterDadosBateria(isConected);
    }

    public void setDeviceManager(DeviceManager deviceManager) {
        this.mDeviceManager = deviceManager;
        // A null listener is not forwarded; a manager set later still gets the current listener.
        if (getOnDeviceEventListener() != null) {
            this.mDeviceManager.setOnDeviceEventListener(getOnDeviceEventListener());
        }
    }

    public DeviceManager getDeviceManager() {
        return mDeviceManager;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public String getMacAddressToConnect() {
        return mMacAddressToConnect;
    }

    public OnDeviceEventListener getOnDeviceEventListener() {
        return mOnDeviceEventListener;
    }

    public boolean isConectado() {
        return mConectado;
    }

    public boolean isRfidRunning() {
        return mRfidRunning;
    }

    /**
     * Replaces the reference without starting or stopping either thread.
     */
    public void setBatteryStatusThread(Thread mBatteryStatusThread) {
        this.mBatteryStatusThread = mBatteryStatusThread;
    }

    public void setDeviceName(String mDeviceName) {
        this.mDeviceName = mDeviceName;
    }

    public void setMacAddressToConnect(String mMacAddressToConnect) {
        this.mMacAddressToConnect = mMacAddressToConnect;
    }

    public void setOnDeviceEventListener(OnDeviceEventListener mOnDeviceEventListener) {
        this.mOnDeviceEventListener = mOnDeviceEventListener;
    }

    public void setRfidRunning(boolean mRfidRunning) {
        this.mRfidRunning = mRfidRunning;
    }

    /**
     * Every setter is optional: unset values stay null, and each build creates a new DotelRFID
     * with its own DeviceManager and Handler.
     */
    public static class Builder {

        OnDeviceEventListener mOnDeviceEventListener;
        String mMacAddressToConnect;
        String mDeviceName;

        public DotelRFID build() {
            return new DotelRFID(this);
        }

        public Builder setDeviceName(String deviceName) {
            this.mDeviceName = deviceName;
            return this;
        }

        public Builder setMacAddressToConnect(String macAddressToConnect) {
            this.mMacAddressToConnect = macAddressToConnect;
            return this;
        }

        public Builder setOnDeviceEventListener(OnDeviceEventListener onDeviceEventListener) {
            this.mOnDeviceEventListener = onDeviceEventListener;
            return this;
        }

    }
}
