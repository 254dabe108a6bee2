/*
 * Implements Dialog by resolving string resources against one activity and passing each call to
 * DialogUtils or MessageUtils with that activity. Only progress and dismissProgress share state, a
 * single lazily created MaterialDialog in mProgressDialog. verboseOnUiThread hops to the
 * activity's UI thread before showing anything.
 */
package com.lanneno.bshopcore.abstractions;

import android.app.Activity;
import android.text.Spanned;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanneno.bshopcore.utils.DialogUtils;
import com.lanneno.bshopcore.utils.MessageUtils;

@Deprecated
public class DefaultDialog implements Dialog {

    /**
     * Context for every resource lookup and every dialog this class opens.
     */
    private final Activity activity;
    /**
     * Null until the first progress call; after that progress reuses this same dialog and
     * dismissProgress closes it.
     */
    private MaterialDialog mProgressDialog;

    public DefaultDialog(Activity activity) {
        this.activity = activity;
    }

    @Override
    @Deprecated
    public void warningListener(int Title, Spanned message, String nomeButton, DialogUtils.OnCustomDialogListener listener) {
        String title = getString(Title);
        DialogUtils.messageWarning(activity, title, message, nomeButton, listener);
    }

    @Override
    @Deprecated
    public void warningListener(int Title, int messageId, int buttonId, DialogUtils.OnCustomDialogListener listener) {
        DialogUtils.messageWarning(activity, getString(Title), getString(messageId), getString(buttonId), listener);
    }

    @Override
    @Deprecated
    public void warningListener(int Title, String message) {
        String title = getString(Title);
        DialogUtils.messageWarning(activity, title, message);
    }

    @Override
    @Deprecated
    public void warning(int messageId) {
        DialogUtils.warning(activity, messageId);
    }

    @Override
    @Deprecated
    public void warning(int messageId, Spanned message) {
        DialogUtils.warning(activity, messageId, message);
    }

    @Override
    @Deprecated
    public void warning(String message) {
        DialogUtils.warning(activity, message);
    }

    @Override
    @Deprecated
    public void warning(String message, Runnable runnable) {
        DialogUtils.warning(activity, message, runnable);
    }

    @Override
    @Deprecated
    public void warning(int messageId, DialogUtils.OnClickListener listener) {
        DialogUtils.warning(activity, messageId, listener);
    }


    @Override
    @Deprecated
    public void warning(int messageId, int idPlaceholder) {
        String placeholder = getString(idPlaceholder);
        // Fills the format resource with the resolved placeholder. For example, a message resource
        // "Missing %1$s" with a placeholder resolving to "name" gives "Missing name", which is
        // then shown through warning(String).
        String message = activity.getString(messageId, placeholder);
        warning(message);
    }

    @Override
    @Deprecated
    public void warning(int messageId, String placeholder) {
        // Same formatting, but the placeholder is already a String.
        String message = activity.getString(messageId, placeholder);
        warning(message);
    }

    @Override
    @Deprecated
    public void error(String errorMessage) {
        DialogUtils.error(activity, errorMessage);
    }

    @Override
    @Deprecated
    public void error(int messageId, DialogUtils.OnClickListener listener) {
        DialogUtils.error(activity, messageId, listener);
    }

    @Override
    @Deprecated
    public void error(int messageId) {
        DialogUtils.error(activity, messageId);
    }

    @Override
    @Deprecated
    public void success(int title, int message) {
        DialogUtils.success(activity, title, message);
    }

    @Override
    @Deprecated
    public void success(int title, int message, ActivityNavigator activityNavigator) {
        DialogUtils.success(activity, title, message, activityNavigator);
    }

    @Override
    @Deprecated
    public void success(int title, int message, DialogUtils.OnClickListener listener) {
        DialogUtils.success(activity, title, message, listener);
    }

    @Override
    @Deprecated
    public void throwable(Throwable throwable) {
        // getMessage can be null for a throwable created without a message, and that value is
        // passed to error as it is.
        this.error(throwable.getMessage());
    }

    @Override
    @Deprecated
    public void verbose(String status) {
        // Uses a fixed literal title instead of a string resource, so the title is not localized.
        DialogUtils.success(activity, "Sucesso", status);
    }

    @Override
    @Deprecated
    public void verboseOnUiThread(final String status) {
        // runOnUiThread runs the Runnable at once when already on the UI thread and posts it
        // otherwise, so this can be called from background threads.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                verbose(status);
            }
        });
    }

    @Override
    @Deprecated
    public void progress(int messageId) {

        // Only the first call's messageId builds the dialog; later calls reuse it, so their
        // messageId has no effect.
        if (mProgressDialog == null) {
            mProgressDialog = DialogUtils.getProgressDialog(activity, messageId);
        } else if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog.show();
    }

    @Override
    @Deprecated
    public void snackbar(String text) {
        MessageUtils.showMessage(activity, text);
    }

    @Override
    @Deprecated
    public void dismissProgress() {
        // The null check covers a dismissProgress call made before any progress call.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    @Deprecated
    public void confirm(int title, int message, DialogUtils.OnCustomDialogListener listener) {
        DialogUtils.confirm(activity,getString(title), getString(message), listener);
    }

    @Override
    @Deprecated
    public MaterialDialog progressSpinner(String message) {
        // Makes a new dialog on each call and does not store it in mProgressDialog, so
        // dismissProgress does not close it; the caller holds the only reference.
        MaterialDialog materialDialog = DialogUtils.getProgressDialogSpinner(activity, message);
        return materialDialog;
    }

    @Deprecated
    private String getString(int res) {
        return activity.getString(res);
    }
}
