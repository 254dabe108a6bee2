/*
 * Screen for the CSV file info that binds its layout to a DialogInfoCsvViewModel under the vm
 * binding variable. It sets the title, swaps the up arrow for a close icon and hides the home menu
 * item.
 */
package com.google.zxing.novaversao.ui.importadados.dialog;

import android.os.Bundle;

import com.lanneno.bshopcore.abstractions.base.BaseActvity;
import com.lanneno.coletorvirtual.BR;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.databinding.DialogInfoCsvBinding;

public class DialogInfoCSVActivity
        extends BaseActvity<DialogInfoCSVActivity, DialogInfoCsvBinding, DialogInfoCsvViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.title_arquivo_csv);
        changeHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
    }

    @Override
    public DialogInfoCsvViewModel getViewModel() {
        // Each call builds a new view model from the activity's Android services.
        return new DialogInfoCsvViewModel(getAndroidServices());
    }

    @Override
    public DialogInfoCSVActivity getBaseActivity() {
        return this;
    }

    @Override
    public int getBindingVariable() {
        return BR.vm;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_arquivo_padrao_csv;
    }

    @Override
    public boolean isShowItemMenuHome() {
        return false;
    }
}
