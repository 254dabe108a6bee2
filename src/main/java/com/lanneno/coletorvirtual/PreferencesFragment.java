/*
 * Builds the settings screen from the preferences XML and wires its RFID reader row. The row's
 * summary shows the stored reader address passed in the fragment arguments, and tapping the row
 * opens the Bluetooth search screen, handing that address along when there is one.
 */
package com.lanneno.coletorvirtual;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.zxing.novaversao.ui.bluetooth.BluetoothPesquisaConexaoActivity;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.bshopcore.components.bluetooth.AbstractBluetoothPesquisaConexaoActivity;

/**
 * Settings rows of PreferencesActivity (res/xml/preferences.xml). The argument "BUNDLE_MAC_ADDRESS"
 * holds the stored RFID reader address.
 */
public class PreferencesFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);

        // Missing arguments or a missing key fall back to empty, which the checks below treat as
        // no stored address: the XML summary stays and no extra is sent.
        String macAddress = getArguments() != null ? getArguments().getString("BUNDLE_MAC_ADDRESS", "") : "";

        // The key must exist in preferences.xml, because the result is used below without a null
        // check.
        Preference leitorRfid = findPreference(BSPrefsColetor.PREFS_DOTR_MAC_ADDRESS);
        if (!TextUtils.isEmpty(macAddress)) {
            leitorRfid.setSummary(macAddress);
        }

        // Started from the activity, not the fragment, so the result reaches
        // PreferencesActivity.onActivityResult under request code 1999 unchanged.
        leitorRfid.setOnPreferenceClickListener(preference -> {
            Intent intent = new Intent(getActivity(), BluetoothPesquisaConexaoActivity.class);

            if (!TextUtils.isEmpty(macAddress)) {
                intent.putExtra("BUNDLE_MAC_ADDRESS", macAddress);
            }

            getActivity().startActivityForResult(intent, AbstractBluetoothPesquisaConexaoActivity.BLUETOOTH_REQUEST);
            return true;
        });
    }
}
