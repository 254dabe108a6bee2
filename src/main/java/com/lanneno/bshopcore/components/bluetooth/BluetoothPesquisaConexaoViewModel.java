/*
 * Drives the Bluetooth search screen: keeps the observable list of found devices, shows progress
 * dialogs for searching and pairing, and turns a row tap into the screen's result. Hardware work
 * goes to an IBluetoothPesquisaConexao host, which calls back through adicionaNovoDeviceALista,
 * fimDaBusca and onPareamentoCompleto. Tapping a bonded device returns its MAC and name at once;
 * any other device is paired first, and pairing completion then returns the same result. The
 * result reaches the caller through setResult with RESULT_OK followed by finish.
 */
package com.lanneno.bshopcore.components.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanneno.bshopcore.R;
import com.lanneno.bshopcore.abstractions.base.BSAndroidServices;
import com.lanneno.bshopcore.abstractions.base.BaseViewModelDefault;

import me.tatarka.bindingcollectionadapter2.BR;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BluetoothPesquisaConexaoViewModel extends BaseViewModelDefault {
    public BluetoothPesquisaConexaoView view;
    /**
     * Cleared at the start of every search and appended to as the host reports devices.
     */
    public final ObservableList<BluetoothItemView> items = new ObservableArrayList<>();

    /**
     * Field initializer runs before the constructor body; the listener reaches the host only at
     * click time through the outer instance, so the host being set later is fine. The row layout
     * must declare the "item" and "listener" binding variables.
     */
    public final ItemBinding<BluetoothItemView> itemBinding = ItemBinding.<BluetoothItemView>of(BR.item, R.layout.adapter_bluetooth_item)
            .bindExtra(BR.listener, this.getSelecionaItemListener());

    private IBluetoothPesquisaConexao mBluetoothPesquisaConexao;
    /**
     * Last chosen MAC from the caller; rows whose address equals it are marked selected.
     */
    private String mUltimoMacAddress;

    /**
     * Search and pairing dialogs are built on first request and then reused.
     */
    private MaterialDialog mProgress;
    private MaterialDialog mProgressBond;

    public BluetoothPesquisaConexaoViewModel(Builder builder) {
        super(builder.androidServices);
        this.view = new BluetoothPesquisaConexaoView();
        // Replaced right away by the builder's value, which is null if setUltimoMacAddress was
        // never called.
        this.mUltimoMacAddress = "";

        this.setBluetoothPesquisaConexao(builder.bluetoothPesquisaConexao);
        this.setUltimoMacAddress(builder.ultimoMacAddress);
    }

    /**
     * Only asks the host to check permissions; starting the search afterwards is up to the host.
     */
    public void consultarPermissoesAntesDeIniciarPesquisa() {
        this.getBluetoothPesquisaConexao().checarPermissao();
    }

    public void iniciarBuscaBluetooth() {
        // The dialog is shown and the list cleared before starting, so results from an earlier
        // search never mix in.
        this.getProgress().show();
        this.getItems().clear();

        // When the host reports that the search did not start, the dialog is closed here instead
        // of waiting for fimDaBusca.
        if (!this.getBluetoothPesquisaConexao().startPesquisaBluetooth()) {
            this.getProgress().dismiss();
        }
    }

    public void adicionaNovoDeviceALista(BTDeviceTransport device) {
        // Appends without a duplicate check; verificarSeDeviceJaAdicionado is the separate check.
        this.getItems().add(new BluetoothItemView(device, this.getUltimoMacAddress()));
    }

    @Override
    public MaterialDialog getProgress() {
        // Non-cancelable dialog whose only way out besides fimDaBusca is the Parar button, which
        // stops discovery on the host and then closes it.
        if (mProgress == null) {
            mProgress = this.getDialog().getProgressBuilder()
                    .content("Buscando dispositivos...")
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            BluetoothPesquisaConexaoViewModel.this.getBluetoothPesquisaConexao().pararPesquisaBluetooth();
                            // The field is already assigned by the time the button can be pressed,
                            // so the callback closes this same dialog.
                            mProgress.dismiss();
                        }
                    })
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .neutralText("Parar")
                    .build();
        }

        return mProgress;
    }

    /**
     * Pairing dialog; its Parar button only dismisses the dialog and makes no call to the host.
     */
    public MaterialDialog getProgressBond() {
        if (mProgressBond == null) {
            mProgressBond = this.getDialog().getProgressBuilder()
                    .content("Pareando dispositivo...")
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mProgressBond.dismiss();
                        }
                    })
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .neutralText("Parar")
                    .build();
        }

        return mProgressBond;
    }

    /**
     * Created once while the item binding field is initialized, and shared by every row.
     */
    private OnBluetoothItemClickListener getSelecionaItemListener() {
        return new OnBluetoothItemClickListener() {
            @Override
            public void onClickItem(BluetoothItemView item) {
                BluetoothDevice device = item.getDevice();

                // Already paired devices are returned directly; others are paired first
                if (BluetoothPesquisaConexaoViewModel.this.getBluetoothPesquisaConexao().verificarEstadoPareamento(device) == BluetoothDevice.BOND_BONDED) {

                    BluetoothPesquisaConexaoViewModel.this.selecionaBluetoothDevice(item.getDevice().getAddress(), item.getDeviceNameString());

                } else {
                    BluetoothPesquisaConexaoViewModel.this.conectarAoDevice(device);
                }
            }
        };
    }

    /**
     * Packs the MAC and name under the activity's extra keys, sets RESULT_OK and closes the
     * screen, which ends the search flow.
     */
    private void selecionaBluetoothDevice(String macAddress, String deviceName) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(AbstractBluetoothPesquisaConexaoActivity.BUNDLE_MAC_ADDRESS, macAddress);
        returnIntent.putExtra(AbstractBluetoothPesquisaConexaoActivity.BUNDLE_DEVICE_NAME, deviceName);
        this.getActivity().setResult(Activity.RESULT_OK, returnIntent);
        this.getActivity().finish();
    }

    /**
     * The dialog is shown before pairing starts; it is closed in onPareamentoCompleto when the
     * host reports success.
     */
    private void conectarAoDevice(BluetoothDevice device) {
        this.getProgressBond().show();
        this.getBluetoothPesquisaConexao().conectarAoDevice(device);
    }

    /**
     * Linear scan over the rows comparing exact MAC strings; an empty list returns false.
     */
    public boolean verificarSeDeviceJaAdicionado(String mac) {
        for (BluetoothItemView item : this.getItems()) {
            if (item.getDevice().getAddress().equals(mac)) {
                return true;
            }
        }

        return false;
    }

    public void fimDaBusca() {
        this.getProgress().dismiss();
    }

    /**
     * Closes the pairing dialog first, then returns the paired device and finishes the activity.
     */
    public void onPareamentoCompleto(String macAddress, String deviceName) {
        this.getProgressBond().dismiss();
        this.selecionaBluetoothDevice(macAddress, deviceName);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    public IBluetoothPesquisaConexao getBluetoothPesquisaConexao() {
        return mBluetoothPesquisaConexao;
    }

    public void setBluetoothPesquisaConexao(IBluetoothPesquisaConexao bluetoothPesquisaConexao) {
        this.mBluetoothPesquisaConexao = bluetoothPesquisaConexao;
    }

    public ObservableList<BluetoothItemView> getItems() {
        return this.items;
    }

    public String getUltimoMacAddress() {
        return mUltimoMacAddress;
    }

    public void setUltimoMacAddress(String ultimoMacAddress) {
        this.mUltimoMacAddress = ultimoMacAddress;
    }

    /**
     * Collects the services, host and last MAC for the constructor; nothing is validated, and
     * unset values stay null.
     */
    public static class Builder {
        private BSAndroidServices androidServices;
        private IBluetoothPesquisaConexao bluetoothPesquisaConexao;
        private String ultimoMacAddress;

        public Builder(BSAndroidServices androidServices) {
            this.androidServices = androidServices;
        }

        public BluetoothPesquisaConexaoViewModel build() {
            return new BluetoothPesquisaConexaoViewModel(this);
        }

        public Builder setBluetoothPesquisaConexao(IBluetoothPesquisaConexao bluetoothPesquisaConexao) {
            this.bluetoothPesquisaConexao = bluetoothPesquisaConexao;
            return this;
        }

        public Builder setUltimoMacAddress(String ultimoMacAddress) {
            this.ultimoMacAddress = ultimoMacAddress;
            return this;
        }
    }
}
