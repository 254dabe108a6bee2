package com.lanneno.bshopcore.abstractions.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanneno.bshopcore.utils.BSDialogUtils;

/**
 * Themed activity (see BaseActivity) with the services, dialogs and action bar control the
 * screens share. T is the concrete activity, returned by getBaseActivity.
 */
public abstract class BaseActivityDefault<T> extends BaseActivity {

    private BSAndroidServices mAndroidServices;
    private MaterialDialog mDialogProgress;

    /**
     * Requested action bar state. hideActionBar and showActionBar may run before onCreate, when the
     * action bar does not exist yet; onCreate applies the request then.
     */
    private boolean mMostrarActionBar = true;
    private boolean mActionBarPronta = false;

    public abstract T getBaseActivity();

    /**
     * True shows the home (up) button in the action bar; pressing it calls onBotaoVoltar.
     */
    public abstract boolean isShowItemMenuHome();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBarPronta = true;

        if (!mMostrarActionBar) {
            aplicaActionBar();
        }

        if (isShowItemMenuHome() && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBotaoVoltar();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Home (up) button. By default it acts as the back key.
     */
    public void onBotaoVoltar() {
        onBackPressed();
    }

    /**
     * Built on first use, so it is ready before the first getViewModel call.
     */
    public BSAndroidServices getAndroidServices() {
        if (mAndroidServices == null) {
            mAndroidServices = BSDefaultAndroidServices.create(this);
        }
        return mAndroidServices;
    }

    public BSDialogUtils getDialog() {
        return getAndroidServices().getDialog();
    }

    public void logE(Throwable e) {
        getAndroidServices().getLog().e(e);
    }

    /**
     * Shows (enable true) or closes the progress dialog. A positive idTitulo replaces the default
     * title. Cancelling the dialog (back key or outside touch) calls onCancelListener.
     */
    public void dialogProgress(boolean enable, int idTitulo, final BSDialogUtils.OnClickListener onCancelListener) {
        if (!enable) {
            closeDialogProgress();
            return;
        }

        if (mDialogProgress == null) {
            MaterialDialog.Builder builder = getDialog().getProgressBuilder();
            if (idTitulo > 0) {
                builder.title(idTitulo);
            }
            mDialogProgress = builder
                    .cancelListener(dialog -> {
                        if (onCancelListener != null) {
                            onCancelListener.onClick();
                        }
                    })
                    .build();
        }

        if (!mDialogProgress.isShowing() && !isFinishing()) {
            mDialogProgress.show();
        }
    }

    /**
     * Safe to call when no progress dialog is open.
     */
    public void closeDialogProgress() {
        if (mDialogProgress != null) {
            if (mDialogProgress.isShowing()) {
                mDialogProgress.dismiss();
            }
            mDialogProgress = null;
        }
    }

    public void showActionBar() {
        mMostrarActionBar = true;
        aplicaActionBar();
    }

    public void hideActionBar() {
        mMostrarActionBar = false;
        aplicaActionBar();
    }

    private void aplicaActionBar() {
        if (!mActionBarPronta) {
            return;
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        if (mMostrarActionBar) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }
}
