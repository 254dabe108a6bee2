/*
 * Holds the button actions of the CSV info screen. Each action packs the user's choice into a
 * Bundle under ACTION_BUTTON, 1 for import and 0 for cancel, and passes it with
 * ImportaDadosActivity to finishStartActivityForResult. The lifecycle hooks are left empty.
 */
package com.google.zxing.novaversao.ui.importadados.dialog;

import android.os.Bundle;

import com.google.zxing.novaversao.ui.importadados.ImportaDadosActivity;
import com.lanneno.bshopcore.abstractions.base.BSAndroidServices;
import com.lanneno.bshopcore.abstractions.base.BaseViewModelDefault;

public class DialogInfoCsvViewModel extends BaseViewModelDefault {

    /**
     * The receiving side reads this key to tell which button closed the screen.
     */
    public static final String ACTION_BUTTON = "ACTION_BUTTON";
    public static final int BUTTON_IMPORTAR = 1;
    public static final int BUTTON_CANCELAR = 0;

    public DialogInfoCsvViewModel(BSAndroidServices androidServices) {
        super(androidServices);
    }

    public void onImportar() {

        Bundle bundle = new Bundle();
        bundle.putInt(ACTION_BUTTON, BUTTON_IMPORTAR);
        finishStartActivityForResult(bundle, ImportaDadosActivity.class);
    }

    public void onCancelar() {

        Bundle bundle = new Bundle();
        bundle.putInt(ACTION_BUTTON, BUTTON_CANCELAR);
        finishStartActivityForResult(bundle, ImportaDadosActivity.class);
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
}
