/*
 * Base Activity for the Bluetooth device search screen. In onCreate it stores the receiver
 * produced by the subclass's getBroadcastReceiver and registers it for device found, discovery
 * finished and bond state changes. It unregisters that receiver in onDestroy. Callbacks from the
 * subclass (device located, search finished, pairing complete) are forwarded to one lazily built
 * view model, which holds the device list and returns the chosen device. The last chosen MAC
 * address arrives as an intent extra so its row can be shown as selected.
 */
package com.lanneno.bshopcore.components.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import com.lanneno.bshopcore.BR;
import com.lanneno.bshopcore.R;
import com.lanneno.bshopcore.abstractions.base.BaseActvity;
import com.lanneno.bshopcore.databinding.BluetoothPesquisaConexaoBinding;

public abstract class AbstractBluetoothPesquisaConexaoActivity
        extends BaseActvity<AbstractBluetoothPesquisaConexaoActivity, BluetoothPesquisaConexaoBinding, BluetoothPesquisaConexaoViewModel>
        implements IBluetoothPesquisaConexao {

    public static final int BLUETOOTH_REQUEST = 1999;
    /**
     * Extra key used both to read the last chosen MAC from the incoming intent and to return the
     * chosen MAC in the result intent.
     */
    public static final String BUNDLE_MAC_ADDRESS = "BUNDLE_MAC_ADDRESS";
    /**
     * Extra key for the chosen device's name in the result intent.
     */
    public static final String BUNDLE_DEVICE_NAME = "BUNDLE_DEVICE_NAME";

    /**
     * Single receiver shared by all three filters; set in onCreate before any registration.
     */
    private BroadcastReceiver mBroadcastReceiver;

    private BluetoothPesquisaConexaoViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the registrations below, which read this field through
        // getAbsBroadcastReceiver.
        this.setBroadcastReceiver(getBroadcastReceiver());

        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // The same receiver is registered once per filter, so it receives all three kinds of
        // broadcast.
        this.registerReceiver(getAbsBroadcastReceiver(), filter);

        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(getAbsBroadcastReceiver(), filter);

        filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        this.registerReceiver(getAbsBroadcastReceiver(), filter);
    }

    @Override
    public BluetoothPesquisaConexaoViewModel getViewModel() {
        // Built on first use so every callback works on the same view model and device list; the
        // intent's last MAC is read only at that moment.
        if (mViewModel == null) {
            mViewModel = new BluetoothPesquisaConexaoViewModel.Builder(getAndroidServices())
                    .setBluetoothPesquisaConexao(this)
                    .setUltimoMacAddress(getIntentUltimoMacAddress())
                    .build();
        }

        return mViewModel;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bluetooth_pesquisa_conexao;
    }

    @Override
    public void onDeviceLocated(BTDeviceTransport device) {
        this.getViewModel().adicionaNovoDeviceALista(device);
    }

    /**
     * Matches by exact MAC string against the rows already in the list, so callers can skip
     * repeats before adding.
     */
    public boolean isDeviceJaAdicionado(String macAddress) {
        return this.getViewModel().verificarSeDeviceJaAdicionado(macAddress);
    }

    public void fimDaBusca() {
        this.getViewModel().fimDaBusca();
    }

    /**
     * Falls back to an empty string when the extra is absent, so the view model gets a string
     * instead of a missing value.
     */
    public String getIntentUltimoMacAddress() {
        String ultimoMacAddress = "";

        if (this.getIntent().hasExtra(BUNDLE_MAC_ADDRESS)) {
            ultimoMacAddress = this.getIntent().getStringExtra(BUNDLE_MAC_ADDRESS);
        }

        return ultimoMacAddress;
    }

    @Override
    public void onPareamentoCompleto(String macAddress, String deviceName) {
        // The view model closes the pairing dialog and returns this device as the screen's result.
        this.getViewModel().onPareamentoCompleto(macAddress, deviceName);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy; one call removes the receiver for all three filters
        // registered in onCreate.
        unregisterReceiver(getAbsBroadcastReceiver());
        super.onDestroy();
    }

    @Override
    public boolean isShowItemMenuHome() {
        return false;
    }

    @Override
    public void onBotaoVoltar() {
        // Closes without setResult, so the caller does not get RESULT_OK.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Same as onBotaoVoltar: finishes without returning a device.
        finish();
    }

    /**
     * Returns the stored receiver, unlike getBroadcastReceiver, which the subclass implements to
     * create it.
     */
    public BroadcastReceiver getAbsBroadcastReceiver() {
        return mBroadcastReceiver;
    }

    public void setBroadcastReceiver(BroadcastReceiver mBroadcastReceiver) {
        this.mBroadcastReceiver = mBroadcastReceiver;
    }
}
