/*
 * Shows modal MaterialDialog popups for warnings, errors, success messages and yes/no
 * confirmations over one activity that is held for the object's lifetime. Each String-based method
 * builds a dialog with a title, content, buttons and an icon, turns off closing by a touch
 * outside, and shows it at once. Button callbacks dismiss the dialog first and then call the
 * caller's listener. The int overloads look up their strings through the activity and forward to
 * the String versions. Any exception thrown while building or showing a dialog is caught inside
 * these String methods, and then no dialog appears.
 */
package com.google.zxing.novaversao.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanneno.coletorvirtual.R;

public class DialogUtils {

    /**
     * Context for every dialog builder, drawable lookup and string lookup; it is set only in the
     * constructors, so each dialog opens over this activity.
     */
    private Activity mActivity;

    /**
     * Both constructors store the activity the same way; a FragmentActivity argument picks this
     * overload because it is the more specific type.
     */
    public DialogUtils(@NonNull FragmentActivity activity) {
        this.mActivity = activity;
    }

    public DialogUtils(@NonNull Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Plain warning with a single OK button and no callback, so pressing OK only closes it.
     */
    public void showWarning(String warningText) {
        try {

            // TextUtils.isEmpty is true for both null and "", so either one shows the
            // unexpected-error message instead of a blank dialog.
            if (TextUtils.isEmpty(warningText)) {
                warningText = mActivity.getString(R.string.msg_error_unexpected);
            }

            new MaterialDialog.Builder(mActivity)
                    .title("Atenção!")
                    .content(warningText)
                    .positiveText("OK")
                    .canceledOnTouchOutside(false)
                    .icon(ContextCompat.getDrawable(mActivity, R.drawable.ic_warning))
                    .show();

        } catch (Exception exc) { }

    }

    /**
     * getString runs before the try block, so an unknown id throws to the caller instead of being
     * swallowed.
     */
    public void showError(int errorText) {
        String error = mActivity.getString(errorText);
        showError(error);
    }

    /**
     * Same flow as the plain showWarning, including the empty-text fallback, but with the error
     * icon.
     */
    public void showError(String errorText) {
        try {

            if (TextUtils.isEmpty(errorText)) {
                errorText = mActivity.getString(R.string.msg_error_unexpected);
            }

            new MaterialDialog.Builder(mActivity)
                    .title("Atenção!")
                    .content(errorText)
                    .positiveText("OK")
                    .canceledOnTouchOutside(false)
                    .icon(ContextCompat.getDrawable(mActivity, R.drawable.ic_error))
                    .show();
        } catch (Exception ex) { }
    }

    /**
     * This overload has no empty-text fallback, and its single OK button calls only onClickYes;
     * onClickNo is never reached from this dialog.
     */
    public void showError(String errorText, final OnClickListener listener) {
        try {

            new MaterialDialog.Builder(mActivity)
                    .title("Atenção!")
                    .content(errorText)
                    .positiveText("OK")
                    .canceledOnTouchOutside(false)
                    .icon(ContextCompat.getDrawable(mActivity, R.drawable.ic_error))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Dismissing before the listener runs means the dialog is already
                            // closed when the listener's code executes.
                            dialog.dismiss();
                            listener.onClickYes();
                        }
                    })
                    .show();
        } catch (Exception ex) { }
    }

    /**
     * Resolves both string ids through the activity and delegates; an unknown id throws here,
     * before the try block of the delegate.
     */
    public void showSucess(int title, int sucessText, final OnConfirmListener listener) {
        String titleText = mActivity.getString(title);
        String msg = mActivity.getString(sucessText);

        showSucess(titleText, msg, listener);
    }

    /**
     * Success dialog with the caller's title; OK dismisses it and then calls onClickOk.
     */
    public void showSucess(String title, String sucessText, final OnConfirmListener listener) {
        try {
            new MaterialDialog.Builder(mActivity)
                    .title(title)
                    .content(sucessText)
                    .positiveText("OK")
                    .canceledOnTouchOutside(false)
                    .icon(ContextCompat.getDrawable(mActivity, R.drawable.ic_success))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            listener.onClickOk();
                        }
                    })
                    .show();
        } catch (Exception ex) {
        }
    }

    /**
     * Yes/no confirmation: the title comes from title_warning, "Sim" leads to onClickYes and "Não"
     * leads to onClickNo, and a touch outside does not close it.
     */
    public void showWarning(String warning, final DialogUtils.OnClickListener listener) {
        try {

            new MaterialDialog.Builder(mActivity)
                    .title(R.string.title_warning)
                    .content(warning)
                    .negativeText("Não")
                    .positiveText("Sim")
                    .canceledOnTouchOutside(false)
                    .icon(ContextCompat.getDrawable(mActivity, R.drawable.ic_warning))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            // instanceof is false for null, so with a null listener "Sim" only
                            // dismisses the dialog.
                            if (listener instanceof OnClickListener) {
                                listener.onClickYes();
                            }
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            listener.onClickNo();
                        }
                    })
                    .show();
        } catch (Exception ex) {
        }
    }

    /**
     * Single-OK warning whose button reports back through onClickOk; the title comes from
     * title_warning.
     */
    public void showWarning(String warning, final DialogUtils.OnConfirmListener listener) {
        try {

            new MaterialDialog.Builder(mActivity)
                    .title(R.string.title_warning)
                    .content(warning)
                    .positiveText("OK")
                    .canceledOnTouchOutside(false)
                    .icon(ContextCompat.getDrawable(mActivity, R.drawable.ic_warning))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            if (listener instanceof OnConfirmListener) {
                                listener.onClickOk();
                            }
                        }
                    })
                    .show();
        } catch (Exception ex) {
        }
    }

    /**
     * Note the argument order: the message comes first and the title second, unlike showSucess.
     */
    public void showWarning(String warning, String title, final DialogUtils.OnConfirmListener listener) {
        try {

            new MaterialDialog.Builder(mActivity)
                    .title(title)
                    .content(warning)
                    .positiveText("OK")
                    .canceledOnTouchOutside(false)
                    .icon(ContextCompat.getDrawable(mActivity, R.drawable.ic_warning))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            if (listener instanceof OnConfirmListener) {
                                listener.onClickOk();
                            }
                        }
                    })
                    .show();
        } catch (Exception ex) {
        }
    }

    /**
     * Callback for the dialogs with one OK button: the success dialogs and the OK-only warnings.
     */
    public interface OnConfirmListener {
        void onClickOk();
    }

    /**
     * Two-choice callback; both methods are reached only from the Sim/Não warning, and the error
     * dialog with a listener calls onClickYes alone.
     */
    public interface OnClickListener {
        void onClickYes();

        void onClickNo();
    }

}
