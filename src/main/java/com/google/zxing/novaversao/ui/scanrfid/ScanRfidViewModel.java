/*
 * Connects to a Bluetooth RFID reader through DotelRFID and streams the tag codes it reads to an
 * observer supplied by the activity. The reader is built from the device name and MAC address
 * saved in BSPrefsColetor. Its event listener translates incoming packets, pushes codes into a
 * PublishSubject, and updates ScanRfidView with battery and connection state. conectarDevice
 * toggles the connection, showing a progress dialog that the listener dismisses on success or
 * failure, or sends the user to BluetoothPesquisaConexaoActivity when no MAC is saved. onDestroy
 * disconnects and completes the stream.
 */
package com.google.zxing.novaversao.ui.scanrfid;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.novaversao.ui.bluetooth.BluetoothPesquisaConexaoActivity;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.bshopcore.abstractions.base.BSAndroidServices;
import com.lanneno.bshopcore.abstractions.base.BaseViewModelDefault;
import com.lanneno.bshopcore.components.bluetooth.AbstractBluetoothPesquisaConexaoActivity;
import com.lanneno.bshopcore.integracoes.dotelrfid.DotelRFID;
import com.lanneno.bshopcore.integracoes.dotelrfid.dotrlib.OnDeviceEventListener;
import com.lanneno.bshopcore.integracoes.dotelrfid.dotrlib.RecvPacketParser;
import com.lanneno.bshopcore.utils.BSClickUtils;
import com.lanneno.bshopcore.utils.BSDialogUtils;
import com.lanneno.bshopcore.utils.StringUtils;
import com.lanneno.coletorvirtual.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

public class ScanRfidViewModel extends BaseViewModelDefault {

    private BSPrefsColetor mPrefsColetor;
    private MaterialDialog mProgressDialogBluetooth;
    private BluetoothAdapter mBluetoothAdapter;
    private DotelRFID mDotelRFID;
    /**
     * Carries tag codes from the device listener to the observer given to registerObserver. As a
     * PublishSubject, it passes on only codes emitted after subscription.
     */
    private PublishSubject<String> mPublishSubject = PublishSubject.create();

    /**
     * Collects the Android services and preferences. setPrefs must be called before build, because
     * the constructor reads the saved device from the preferences.
     */
    public static class Builder {

        private BSAndroidServices mAndroidServices;
        private BSPrefsColetor mPrefs;

        public Builder(BSAndroidServices androidServices) {
            mAndroidServices = androidServices;
        }

        public Builder setPrefs(BSPrefsColetor prefs) {
            mPrefs = prefs;
            return this;
        }

        public ScanRfidViewModel build() {
            return new ScanRfidViewModel(this);
        }
    }

    public ScanRfidView view = new ScanRfidView();

    public ScanRfidViewModel(final Builder builder) {
        super(builder.mAndroidServices);

        // Prefs are stored first because initRfid reads the saved device name and MAC address from
        // them.
        setPrefsColetor(builder.mPrefs);
        initRfid();
    }


    /**
     * Replaces any reader with a new one built from the currently saved device, so calling it
     * after the saved MAC changes targets the new device.
     */
    public void initRfid() {

        if (mDotelRFID != null) {
            mDotelRFID = null;
        }

        mDotelRFID = new DotelRFID.Builder()
                .setDeviceName(getPrefsColetor().getPrefsDeviceNameDotrBluetooth())
                .setMacAddressToConnect(getPrefsColetor().getPrefsMacAddressDotrBluetooth())
                .setOnDeviceEventListener(getDeviceEventListener())
                .build();
    }

    /*
     * Metodo para ser chamado pela Activity para passar o observador que será fonte das
     * informações das etiquetas que forem sendo lidas via thread
     * */
    public void registerObserver(DisposableObserver<String> subscriber) {
        // Work is subscribed on the io scheduler but observed on the main thread, so the observer
        // receives each code on the main thread and can update views directly.
        getPublishSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /*
     * Eventos de conexão mantidos pelo ViewModel, que também disparam eventos para o Observador
     * que foi subscrito na Activity
     * */
    private OnDeviceEventListener getDeviceEventListener() {

        return new OnDeviceEventListener() {

            @Override
            public void onNotifyDataReceive() {

                /*
                 * Ao receber um pacote do RFID, precisa ser traduzido e enviado para o Observador
                 * */

                RecvPacketParser recvPacketParser = getDotelRFID().getDeviceManager().getRecvPacketParser();

                // Drains the parser queue until it is empty (null) or the reader disconnects;
                // empty packets are skipped without stopping the loop.
                while (true) {

                    String pacoteRecebido = recvPacketParser.popPacket();

                    if (!getDotelRFID().isConectado() || pacoteRecebido == null) {
                        break;
                    }

                    if (!StringUtils.isEmpty(pacoteRecebido)) {

                        String codigo = getDotelRFID().traduzirPacoteRfid(pacoteRecebido);

                        // Only translated codes longer than three characters reach the observer. A
                        // four-character code is emitted, and a three-character one is dropped.
                        if (!StringUtils.isEmpty(codigo) && codigo.length() > 3) {
                            getPublishSubject().onNext(codigo);
                        }
                    }
                }
            }

            @Override
            public void onNotifyDataWriteFail() {
                // do nothing
            }

            @Override
            public void onBatteryPowerStatus(int i) {
                getView().setNivelBateria(i);
            }

            @Override
            public void onBtDeviceConnected() {

                // The device is configured before the flag flips, and flipping the flag also
                // switches the button text to unpair.
                getDotelRFID().iniciaConfiguracoesDevice();
                getView().setConectadoBoolean(true);
                getProgressDialogBluetooth().dismiss();
            }

            @Override
            public void onBtDeviceConnectFail() {
                // Failure closes the same progress dialog that conectarDevice opened.
                getView().setConectadoBoolean(false);
                getProgressDialogBluetooth().dismiss();
            }
        };
    }

    public void conectarDevice() {
        BSClickUtils.evitaCliqueDuplo(() -> {

            // If Bluetooth is off, or there is no adapter at all, the click only shows a warning.
            if (!isBluetoothAtivado()) {
                getDialog().warning(getString(R.string.msg_bluetooth_desabilitado));
                return;
            }

            // A saved MAC address means the device is configured. A click closes an active
            // connection; otherwise it starts a connection attempt behind the progress dialog.
            if (isDeviceConfigurado()) {

                if (!getDotelRFID().isConectado()) {

                    getProgressDialogBluetooth().show();
                    getDotelRFID().conectar();
                } else {
                    getDotelRFID().desconectar();
                    getView().setConectadoBoolean(false);
                }
            } else {

                getDialog().warning(
                        getString(R.string.msg_configurar_device_bluetooth),
                        new BSDialogUtils.OnClickListener() {

                            @Override
                            public void onClick() {

                                try {

                                    Intent intent = new Intent(getActivity(), BluetoothPesquisaConexaoActivity.class);

                                    // The saved MAC, when present, is passed under
                                    // BUNDLE_MAC_ADDRESS, and the result returns under
                                    // BLUETOOTH_REQUEST.
                                    if (!StringUtils.isEmpty(getPrefsColetor().getPrefsMacAddressDotrBluetooth())) {
                                        intent.putExtra("BUNDLE_MAC_ADDRESS", getPrefsColetor().getPrefsMacAddressDotrBluetooth());
                                    }

                                    startActivityForResult(intent, AbstractBluetoothPesquisaConexaoActivity.BLUETOOTH_REQUEST);
                                } catch (NullPointerException e) {
                                    // A NullPointerException while starting the search screen is
                                    // only logged.
                                    Timber.e(e);
                                }
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Only the MAC address is checked; the saved device name may still be empty.
     */
    public boolean isDeviceConfigurado() {
        return !StringUtils.isEmpty(getPrefsColetor().getPrefsMacAddressDotrBluetooth());
    }

    @Override
    public void onResume() {
        // nao implementado
    }

    @Override
    public void onPause() {
        // nao implementado
    }

    @Override
    public void onDestroy() {

        if (getDotelRFID() != null) {
            getDotelRFID().desconectar();
        }

        // Completion is sent only while an observer is subscribed, and it ends that observer's
        // stream.
        if (getPublishSubject() != null && getPublishSubject().hasObservers()) {
            getPublishSubject().onComplete();
        }
    }

    public MaterialDialog getProgressDialogBluetooth() {

        // Built once on first use and reused, so show and dismiss from different calls act on the
        // same dialog.
        if (mProgressDialogBluetooth == null) {

            mProgressDialogBluetooth = getDialog().getProgressBuilder()
                    .title("Conexão Bluetooth")
                    .content("Realizando conexão com o dispositivo leitor de RFID (Bluetooth)")
                    .build();
        }

        return mProgressDialogBluetooth;
    }

    public BluetoothAdapter getBluetoothAdapter() {

        // getDefaultAdapter returns null on hardware without Bluetooth; the field then stays null
        // and isBluetoothAtivado reports false.
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }

        return mBluetoothAdapter;
    }

    public boolean isBluetoothAtivado() {

        if (getBluetoothAdapter() != null) {
            return getBluetoothAdapter().isEnabled();
        }

        return false;
    }

    public DotelRFID getDotelRFID() {
        return mDotelRFID;
    }

    public BSPrefsColetor getPrefsColetor() {
        return mPrefsColetor;
    }

    public PublishSubject<String> getPublishSubject() {
        return mPublishSubject;
    }

    public ScanRfidView getView() {
        return view;
    }

    public void setDotelRFID(DotelRFID dotelRFID) {
        this.mDotelRFID = dotelRFID;
    }

    public void setPrefsColetor(BSPrefsColetor prefsColetor) {
        this.mPrefsColetor = prefsColetor;
    }
}
