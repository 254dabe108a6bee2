/*
 * Deprecated contract for warnings, errors, success messages, confirmations, progress and
 * snackbars, with listener types from DialogUtils; DefaultDialog implements it. Overloads take
 * string resource ids, ready Strings or Spanned text.
 */
package com.lanneno.bshopcore.abstractions;

import android.text.Spanned;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanneno.bshopcore.utils.DialogUtils;

@Deprecated
public interface Dialog {
    void warning(int messageId);
    void warning(int messageId, Spanned warningMessage);
    void warning(String warningMessage);
    void warningListener(int Title, Spanned warningMessage, String buttonName, DialogUtils.OnCustomDialogListener listener);
    void warningListener(int Title, int messageId, int buttonId, DialogUtils.OnCustomDialogListener listener);
    void warningListener(int Title, String message);
    void warning(String warningMessage, Runnable runnable);
    void warning(int messageId, DialogUtils.OnClickListener listener);

    /**
     * In DefaultDialog, messageId is a format resource and idPlaceholder is a string resource
     * whose text fills it.
     */
    void warning(int messageId, int idPlaceholder);

    void warning(int messageId, String placeholder);

    void error(String errorMessage);
    void error(int errorMessageId);
    void error(int errorMessageId, DialogUtils.OnClickListener listener);

    void throwable(Throwable throwable);
    void verbose(String status);
    void verboseOnUiThread(final String status);
    /**
     * progress and dismissProgress work as a pair: in DefaultDialog they share one progress
     * dialog.
     */
    void progress(int messageId);
    void dismissProgress();

    void snackbar(String text);

    void confirm(int title, int message, DialogUtils.OnCustomDialogListener listener);

    MaterialDialog progressSpinner(String name);

    void success(int title, int message);
    void success(int title, int message, ActivityNavigator activityNavigator);
    void success(int title, int message, DialogUtils.OnClickListener listener);
}
