/*
 * Hosts the backup screen. It receives the injected collector preferences, lazily builds one
 * BackupViewModel from them and the base class's Android services, and binds it to the
 * activity_backup layout as the viewModel variable. It also forwards activity results to that view
 * model and hides the home menu item.
 */
package com.google.zxing.novaversao.ui.backup;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.bshopcore.abstractions.base.BaseActvity;
import com.lanneno.coletorvirtual.BR;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.databinding.BackupBinding;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class BackupActivity
        extends BaseActvity<BackupActivity, BackupBinding, BackupViewModel> {

    @Inject
    BSPrefsColetor mPrefsColetor;
    private BackupViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mPrefsColetor is already set whenever
        // getViewModel builds the view model.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public BackupViewModel getViewModel() {
        // The view model is built once and then reused, so onActivityResult reaches the same
        // instance that started the picker request.
        if (mViewModel == null) {
            mViewModel = new BackupViewModel.Builder((getAndroidServices()))
                    .setPrefs(mPrefsColetor)
                    .build();
            return mViewModel;
        }
        return mViewModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards picker results to the view model, which owns the request codes for both the
        // save-folder pick and the restore-file pick.
        getViewModel().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public BackupActivity getBaseActivity() {
        return this;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_backup;
    }

    @Override
    public boolean isShowItemMenuHome() {
        return false;
    }
}
