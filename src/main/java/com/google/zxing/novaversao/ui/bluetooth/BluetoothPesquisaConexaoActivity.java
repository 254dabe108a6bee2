/*
 * Screen that finds and pairs Bluetooth readers. On creation it asks for location and Bluetooth
 * permissions through RxPermissions and, once they are granted, tells the view model to start
 * searching. The overrides wrap BluetoothAdapter and BluetoothDevice calls for the base activity:
 * starting and stopping discovery, bonding, reading bond state and cancelling a bond. The receiver
 * from getBroadcastReceiver turns system broadcasts into calls to the base class for a newly found
 * valid device, the end of discovery, or a finished bond.
 */
package com.google.zxing.novaversao.ui.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.lanneno.bshopcore.components.bluetooth.AbstractBluetoothPesquisaConexaoActivity;
import com.lanneno.bshopcore.components.bluetooth.BSDeviceConstants;
import com.lanneno.bshopcore.components.bluetooth.BTDeviceTransport;
import com.lanneno.coletorvirtual.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public class BluetoothPesquisaConexaoActivity extends AbstractBluetoothPesquisaConexaoActivity {

    private static final int REQUEST_COARSE_LOCATION_PERMISSIONS = 9090;

    private RxPermissions mRxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The RxPermissions helper is created once per activity instance, and the permission
        // request runs right after it because checarPermissao depends on it.
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions( this );

            checarPermissao();
        }
    }

    @Override
    public void checarPermissao() {
        String[] permissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN
        };

        // From API 31, BLUETOOTH_SCAN and BLUETOOTH_CONNECT (device names, pairing, the reader's
        // link) are runtime permissions. The array grows by two slots and they go in the last ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = Arrays.copyOf(permissions, permissions.length + 2);
            permissions[permissions.length - 2] = Manifest.permission.BLUETOOTH_SCAN;
            permissions[permissions.length - 1] = Manifest.permission.BLUETOOTH_CONNECT;
        }

        // RxPermissions emits one Boolean for the whole array, true only when every permission is
        // granted; a refusal shows a dialog whose action calls getDialog().settings, and errors
        // are ignored.
        mRxPermissions.request(permissions).subscribe(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    getViewModel().iniciarBuscaBluetooth();
                } else {
                    getDialog().warningPermissions(R.string.title_permissions, R.string.bluetooth_content_permissions, () -> getDialog().settings("")).show();
                }
            }
            @Override
            public void onError(@NonNull Throwable e) {}

            @Override
            public void onComplete() {}
        });
    }

    @Override
    public boolean startPesquisaBluetooth() {
        // When the adapter is off, this warns and returns false. When the scan permission is
        // missing, it is requested and false is returned. Otherwise discovery starts and
        // true is returned.
        if (getBluetoothAdapter().isEnabled()) {
            // Verifique se o app tem permissão de BLUETOOTH_SCAN e, em seguida, inicie a descoberta de dispositivos Bluetooth
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 comes back through onRequestPermissionsResult, which only hands
                // it to the base class; discovery is not started from this path, so a later call
                // has to try again.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN}, 1);
                return false;
            }
            // The flag returned by startDiscovery is not checked, so true here means discovery was
            // requested, not that it began.
            getBluetoothAdapter().startDiscovery();
            return true;
        } else {
            getDialog().warning(getString(R.string.msg_bluetooth_desabilitado));
            return false;
        }
    }

    @Override
    public void pararPesquisaBluetooth() {
        getBluetoothAdapter().cancelDiscovery();
    }

    @Override
    public BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    public boolean conectarAoDevice(BluetoothDevice device) {
        // createBond returns false on an immediate error and true when bonding starts; completion
        // arrives later as a bond state broadcast handled in getBroadcastReceiver.
        return device.createBond();
    }

    @Override
    public int verificarEstadoPareamento(BluetoothDevice device) {
        return device.getBondState();
    }

    @Override
    public void abortarPareamento(BluetoothDevice device){
        try {
            // Looks up a public no-argument method named cancelBondProcess on the device's runtime
            // class and calls it; if it is missing, not accessible or throws, the stack trace is
            // printed and the method returns normally.
            device.getClass().getMethod("cancelBondProcess").invoke(device);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public BroadcastReceiver getBroadcastReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    // Devices that report no name are skipped, since the name is lowercased and
                    // checked next.
                    if (null == device.getName()) {return;}

                    // The lowercased name is both checked by BSDeviceConstants.isValidDevice and
                    // stored in the transport, so "Reader-X" is passed on as "reader-x".
                    String deviceName = device.getName().toLowerCase();
                    if (BSDeviceConstants.isValidDevice(deviceName)) {
                        // Matching on the address keeps a device that is found twice from being
                        // reported again.
                        boolean blDispPareado = isDeviceJaAdicionado(device.getAddress());
                        if (!blDispPareado) {
                            BTDeviceTransport bTDeviceTransport = new BTDeviceTransport();
                            bTDeviceTransport.setDevice(device);
                            bTDeviceTransport.setDeviceName(deviceName);

                            onDeviceLocated(bTDeviceTransport);
                        }
                    }
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    fimDaBusca();
                }else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                    // Only a change to BOND_BONDED is reported, and the name is passed as the
                    // device gives it, not lowercased.
                    if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                        onPareamentoCompleto(device.getAddress(), device.getName());
                    }
                }

            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public BluetoothPesquisaConexaoActivity getBaseActivity() { return this; }
}
