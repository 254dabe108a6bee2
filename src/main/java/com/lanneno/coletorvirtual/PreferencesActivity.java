/*
 * Hosts a settings screen that shows a PreferencesFragment, handing it the saved Dotr Bluetooth
 * MAC address as an argument read through the injected BSPrefsColetor. The public KEY_ constants
 * are string keys that other code can use to look up settings. When a Bluetooth search activity
 * returns OK with a MAC address, the address and device name are saved through BSPrefsColetor and
 * the screen closes. Every close through finish reports result code 3 to the caller.
 */
package com.lanneno.coletorvirtual;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.bshopcore.abstractions.base.BaseActivityDefault;
import com.lanneno.bshopcore.components.bluetooth.AbstractBluetoothPesquisaConexaoActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public final class PreferencesActivity extends BaseActivityDefault<PreferencesActivity> {

    /**
     * Public key strings; changing a value changes which setting any caller using that key reads
     * or writes.
     */
    public static final String KEY_URL_BASE = "preferences_base_url";
    public static final String KEY_VERIFICAR_BASE = "preferences_verificar_base_produtos";
    public static final String KEY_SCAN_MODE = "preferences_scan_mode";
    public static final String KEY_SCAN_SPEED = "preferences_scan_speed";
    public static final String KEY_SCAN_CUSTOM_SPEED = "key_scan_custom_speed";
    public static final String KEY_SCAN_AGRUPADO = "preferences_play_agrupado";
    public static final String KEY_DISABLE_CONTINUOUS_FOCUS = "preferences_disable_continuous_focus";
    public static final String KEY_DISABLE_EXPOSURE = "preferences_disable_exposure";
    public static final String KEY_AUTO_FOCUS = "preferences_auto_focus";
    public static final String KEY_INVERT_SCAN = "preferences_invert_scan";
    public static final String KEY_FRONT_LIGHT_MODE = "preferences_front_light_mode";
    public static final String KEY_DISABLE_BARCODE_SCENE_MODE = "preferences_disable_barcode_scene_mode";
    public static final String KEY_DISABLE_METERING = "preferences_disable_metering";
    public static final String KEY_PREVIEW_OFFSET = "preferences_preview_offset";
    public static final String KEY_FRAME_HEIGHT_BARCODE_FULL = "preferences_frame_height_barcode_full";
    public static final String KEY_FRAME_HEIGHT_BARCODE = "preferences_frame_height_barcode";
    public static final String KEY_FRAME_WIDTH_BARCODE_FULL = "preferences_frame_width_barcode_full";
    public static final String KEY_FRAME_WIDTH_BARCODE = "preferences_frame_width_barcode";
    public static final String KEY_FRAME_HEIGHT_TEXT_FULL = "preferences_frame_height_text_full";
    public static final String KEY_FRAME_HEIGHT_TEXT = "preferences_frame_height_text";
    public static final String KEY_FRAME_WIDTH_TEXT_FULL = "preferences_frame_width_text_full";
    public static final String KEY_FRAME_WIDTH_TEXT = "preferences_frame_width_text";
    public static final String KEY_FRAME_OFFSETX = "preferences_frame_crop_offsetX";
    public static final String KEY_FRAME_OFFSETY = "preferences_frame_crop_offsetY";
    public static final String KEY_FRAME_SAVE_SCANNER_SIZE = "preferences_save_scanner_size";
    public static final String KEY_REMEMBER_DUPLICATES = "preferences_remember_duplicates";
    public static final String KEY_SUPPLEMENTAL = "preferences_supplemental";
    public static final String KEY_AUTO_OPEN_WEB = "preferences_auto_open_web";
    public static final String KEY_PLAY_BEEP = "preferences_play_beep";
    public static final String KEY_FALAR = "preferences_falar";
    public static final String KEY_FALAR_SPEED = "preferences_falar_speed";
    public static final String KEY_VIBRATE = "preferences_vibrate";
    public static final String KEY_RFID = "preferences_rfid";
    public static final String KEY_DISABLE_AUTO_ORIENTATION = "preferences_orientation";
    public static final String KEY_ALWAYS_CONFIRM = "preferences_always_confirm";
    public static final String KEY_RESOLUTION = "preferences_resolution";
    public static final String KEY_VALID_CHARS = "preferences_valid_chars";
    public static final String KEY_BULK_MODE = "preferences_bulk_mode";
    public static final String KEY_DEBUG_MODE = "preferences_debug_mode";
    public static final String KEY_PURCHASE_LAYOUT_EXPORTACAO = "key_purchase_layout_exportacao";
    public static final String KEY_ENGINE_ZXING = "preferences_engine_zxing";
    public static final String KEY_ENGINE_ZBAR_NOVO = "key_engine_zbar_novo";
    public static final String KEY_ENGINE_GMV = "preferences_dengine_gmv";

    /**
     * Set by PreferencesActivity_MembersInjector through direct field access, so it must stay at
     * least package-visible.
     */
    @Inject
    BSPrefsColetor mPrefsColetor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must happen before getArguments below, which reads mPrefsColetor; without it
        // getPrefsColetor would return null there.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setTitle("Configurações");

        setContentView(R.layout.activity_preferences);

        // replace swaps out any fragment already in R.id.frag_preferences, including one restored
        // by the framework, so only one copy is shown.
        PreferencesFragment dotrBluetoothFragment = new PreferencesFragment();
        dotrBluetoothFragment.setArguments(getArguments());

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frag_preferences, dotrBluetoothFragment)
                .commit();
    }

    /**
     * Builds a fresh Bundle with the single key "BUNDLE_MAC_ADDRESS", the same key
     * onActivityResult reads from the returned Intent. The value is captured once here, so the
     * fragment does not see later changes to the saved address.
     */
    private Bundle getArguments() {
        Bundle arguments = new Bundle();

        arguments.putString("BUNDLE_MAC_ADDRESS", getPrefsColetor().getPrefsMacAddressDotrBluetooth());

        return arguments;
    }

    @Override
    public boolean isShowItemMenuHome() {
        return true;
    }

    @Override
    public PreferencesActivity getBaseActivity() {
        return this;
    }

    public BSPrefsColetor getPrefsColetor() {
        return mPrefsColetor;
    }

    /**
     * Setting the result here means every close, including the one in onActivityResult, reports
     * code 3 and overrides any earlier setResult.
     */
    @Override
    public void finish() {
        setResult(3);

        super.finish();
    }

    /**
     * Only a Bluetooth search result that is RESULT_OK and carries "BUNDLE_MAC_ADDRESS" changes
     * anything; every other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Atualiza o mac address preferencial do Dotr Bluetooth Reader
        if (requestCode == AbstractBluetoothPesquisaConexaoActivity.BLUETOOTH_REQUEST && resultCode == Activity.RESULT_OK && data.hasExtra("BUNDLE_MAC_ADDRESS")) {

            String macAddress = data.getStringExtra("BUNDLE_MAC_ADDRESS");
            // getStringExtra returns null when the device name extra is absent, and that null is
            // passed to the setter as is.
            String deviceName = data.getStringExtra("BUNDLE_DEVICE_NAME");

            getPrefsColetor().setPrefsMacAddressDotrBluetooth(macAddress);
            getPrefsColetor().setPrefsDeviceNameDotrBluetooth(deviceName);

            // Closes right after saving, because the fragment was built with the address read in
            // onCreate and would not show the new one.
            finish();
        }
    }
}
