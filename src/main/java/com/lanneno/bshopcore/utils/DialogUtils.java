/*
 * Builds and shows MaterialDialog popups for warnings, errors, successes and confirmations, each
 * with a fixed icon drawable, and also builds indeterminate progress dialogs. Overloads that take
 * string resource ids or a Runnable resolve or wrap them and then delegate to a String or listener
 * variant, so the actual behaviour lives in a few builder methods. Most builders set
 * canceledOnTouchOutside(false), and most warning and error builders first pass the message to
 * LegoUtils.e. Most methods catch any Exception raised while building or showing, logging it with
 * BShopLogs.logException or, in the success methods, with Timber. Button results come back through
 * OnClickListener for a single OK or OnCustomDialogListener for OK/Cancelar pairs, and two methods
 * post their work with runOnUiThread.
 */
package com.lanneno.bshopcore.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanneno.bshopcore.R;
import com.lanneno.bshopcore.abstractions.ActivityNavigator;
import com.lanneno.bshopcore.lego.LegoUtils;
import com.lanneno.bshopcore.utils.logs.BShopLogs;

import timber.log.Timber;

@Deprecated
@SuppressWarnings({"unused", "deprecation"})
public class DialogUtils {

    // Resolves the resource and delegates, so the dialog returned is built but not yet shown.
    @Deprecated
    public static MaterialDialog getProgressDialog(Activity activity, int mensagem) {
        return getProgressDialog(activity, activity.getResources().getString(mensagem));
    }

    @Deprecated
    public static MaterialDialog getProgressDialog(Activity activity, String mensagem) {
        return getProgressDialogSpinner(activity, mensagem);
    }


    // Goes to the Context messageWarning, which supplies the title Atenção! and an OK button.
    @Deprecated
    public static void warning(Context context, String message) {
        messageWarning(context, message);
    }

    // Wraps runnable as an OnClickListener and hands it to the String listener overload, so it
    // runs after OK dismisses the dialog. runnable is invoked there without a null check.
    @Deprecated
    public static void warning(final Activity activity, String message, final Runnable runnable) {
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClickOK() {
                runnable.run();
            }
        };
        warning(activity, message, onClickListener);
    }

    // Single-button callback; the helpers that take one skip it when it is null, because their
    // instanceof test is false for null.
    public interface OnClickListener {
        void onClickOK();
    }

    // Context variant of the warning builder: fixed title and OK button plus the warning icon.
    // Failures are logged, not thrown.
    @Deprecated
    private static void messageWarning(Context context, String message) {
        try{
        LegoUtils.e(message);
        new MaterialDialog.Builder(context)
                .title("Atenção!")
                .content(message)
                .positiveText("OK")
                .canceledOnTouchOutside(false)
                .icon(ContextCompat.getDrawable(context, R.drawable.ic_warning))
                .show();
        }catch (Exception e) {
            BShopLogs.logException(e);
        }
    }

    // Because Activity is the more specific type, this resolves to the private Activity
    // messageWarning that supplies the default title and button.
    @Deprecated
    public static void warning(Activity activity, String message) {
        messageWarning(activity, message);
    }

    // Shared body for the Activity warnings with a custom title and button text; it registers no
    // button callback.
    @Deprecated
    private static void messageWarning(Activity activity, String title, String message, String OK) {

        try {

            LegoUtils.e(message);

            new MaterialDialog.Builder(activity)
                    .title(title)
                    .content(message)
                    .positiveText(OK)
                    .canceledOnTouchOutside(false)
                    .icon(ContextCompat.getDrawable(activity, R.drawable.ic_warning))
                    .show();
        } catch (Exception e) {
            BShopLogs.logException(e);
        }

    }

    // OK calls onClickOK and Cancelar calls onClickCancel. Unlike the plain warnings, this method
    // does not call LegoUtils.e, and the listener is dereferenced when a button is pressed.
    @Deprecated
    public static void messageWarning(Activity activity, String title, String message, String ok, OnCustomDialogListener onCustomDialogListener) {

        try {
            new MaterialDialog.Builder(activity)
                    .title(title)
                    .content(message)
                    .positiveText(ok)
                    .canceledOnTouchOutside(false)
                    .icon(ContextCompat.getDrawable(activity, R.drawable.ic_warning))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            onCustomDialogListener.onClickOK();

                        }
                    })
                    .negativeText("Cancelar")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            onCustomDialogListener.onClickCancel();

                        }
                    })
                    .show();

        } catch (Exception e) {
            BShopLogs.logException(e);
        }

    }


    // Used by the OK/Cancelar dialogs; each button press fires exactly one of the two methods.
    public interface OnCustomDialogListener {
        void onClickOK();
        void onClickCancel();

    }

    // Question-icon prompt. It does not set canceledOnTouchOutside, so the library default
    // applies, and no callback is wired for a dismissal without a button press.
    @Deprecated
    public static void confirm(Activity activity, String title, String message, OnCustomDialogListener onCustomDialogListener) {

        try {
            new MaterialDialog.Builder(activity)
                    .title(title)
                    .content(message)
                    .icon(ContextCompat.getDrawable(activity, R.drawable.ic_question))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            onCustomDialogListener.onClickOK();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            onCustomDialogListener.onClickCancel();
                        }
                    })
                    .negativeText("Cancelar")
                    .positiveText("Ok")
                    .show();

        } catch (Exception e) {
            BShopLogs.logException(e);
        }
    }


    // Same as the String overload but takes Spanned content, so styled spans in the message are
    // kept.
    @Deprecated
    public static void messageWarning(Activity activity, String title, Spanned message, String ok, OnCustomDialogListener onCustomDialogListener) {

        try {
            new MaterialDialog.Builder(activity)
                    .title(title)
                    .content(message)
                    .positiveText(ok)
                    .canceledOnTouchOutside(false)
                    .icon(ContextCompat.getDrawable(activity, R.drawable.ic_warning))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            onCustomDialogListener.onClickOK();

                        }
                    })
                    .negativeText("Cancelar")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            onCustomDialogListener.onClickCancel();

                        }
                    })
                    .show();

        } catch (Exception e) {
            BShopLogs.logException(e);
        }

    }

    // Supplies the default title and button text for the Activity warnings.
    @Deprecated
    private static void messageWarning(Activity activity, String message) {
        messageWarning(activity, "Atenção!", message, "OK");
    }

    @Deprecated
    public static void messageWarning(Activity activity, String title, String message) {
        messageWarning(activity, title, message, "OK");
    }


    // The resource is resolved outside any try, so an unknown id throws to the caller before the
    // dialog is built.
    @Deprecated
    public static void warning(Activity activity, int messageRes) {
        messageWarning(activity, activity.getResources().getString(messageRes));
    }

    // messageRes is used as the title resource, and the Spanned text becomes the body.
    @Deprecated
    public static void warning(Activity activity, int messageRes, Spanned message) {


        try {
            new MaterialDialog.Builder(activity)
                    .title(messageRes)
                    .content(message)
                    .positiveText("OK")
                    .canceledOnTouchOutside(false)
                    .icon(ContextCompat.getDrawable(activity, R.drawable.ic_warning))
                    .show();
        } catch (Exception e) {
            BShopLogs.logException(e);
        }
    }

    @Deprecated
    public static void warning(Activity activity, String title, String message, String OK) {
        messageWarning(activity, title, message, OK);
    }

    // Resolves the string, then routes through the Context messageWarning.
    @Deprecated
    public static void warning(Context context, int mensagemRes) {
        messageWarning(context, context.getResources().getString(mensagemRes));
    }

    @Deprecated
    public static void error(Context context, int mensagemRes) {
        error(context, context.getResources().getString(mensagemRes));
    }

    // Error counterpart of the Context warning: same title and button, but with the error icon.
    @Deprecated
    public static void error(Context context, String mensagem) {

        try {
            LegoUtils.e(mensagem);

            new MaterialDialog.Builder(context)
                    .title("Atenção!")
                    .content(mensagem)
                    .positiveText("OK")
                    .canceledOnTouchOutside(false)
                    .icon(ContextCompat.getDrawable(context, R.drawable.ic_error))
                    .show();
        } catch (Exception e) {
            BShopLogs.logException(e);
        }


    }

    // Dispatches to the Activity String error, which checks for null and posts to the UI thread.
    @Deprecated
    public static void error(Activity activity, int mensagemRes) {
        error(activity, activity.getResources().getString(mensagemRes));
    }

    // content receives the resource id, while LegoUtils.e receives the resolved string. OK
    // dismisses first and then calls the listener if one was given.
    @Deprecated
    public static void error(final Activity activity, int mensagem, OnClickListener onClickListener) {

        try {
            LegoUtils.e(activity.getString(mensagem));

            new MaterialDialog.Builder(activity)
                    .title("Atenção!")
                    .content(mensagem)
                    .positiveText("OK")
                    .canceledOnTouchOutside(false)
                    .icon(ContextCompat.getDrawable(activity, R.drawable.ic_error))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            if (onClickListener instanceof OnClickListener) {
                                onClickListener.onClickOK();
                            }
                        }
                    })
                    .show();
        } catch (Exception e) {
            BShopLogs.logException(e);
        }
    }

    // The string is resolved before the String overload's try block, so a bad id throws here.
    @Deprecated
    public static void warning(final Activity activity, int mensagem, OnClickListener onClickListener) {
        warning(activity, activity.getString(mensagem), onClickListener);
    }

    // Target of the Runnable and resource-id warning overloads. The lambda dismisses the dialog,
    // then calls onClickOK only for a non-null listener.
    @Deprecated
    public static void warning(final Activity activity, String mensagem, OnClickListener onClickListener) {

        try {
            LegoUtils.e(mensagem);
            new MaterialDialog.Builder(activity)
                    .title("Atenção!")
                    .content(mensagem)
                    .positiveText("OK")
                    .canceledOnTouchOutside(false)
                    .icon(ContextCompat.getDrawable(activity, R.drawable.ic_warning))
                    .onPositive((materialDialog, dialogAction) -> {
                        materialDialog.dismiss();
                        if (onClickListener instanceof OnClickListener) {
                            onClickListener.onClickOK();
                        }
                    })
                    .show();
        } catch (Exception e) {
            BShopLogs.logException(e);
        }
    }

    // Can be called from a background thread. It returns silently for a null activity, records the
    // message on the calling thread, and builds and shows the dialog inside runOnUiThread, where
    // the catch sits.
    @Deprecated
    public static void error(final Activity activity, final String message) {

        if (activity == null) {
            return;
        }
        LegoUtils.e(message);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    new MaterialDialog.Builder(activity)
                            .title("Atenção!")
                            .content(message)
                            .positiveText("OK")
                            .canceledOnTouchOutside(false)
                            .icon(ContextCompat.getDrawable(activity, R.drawable.ic_error))
                            .show();
                } catch (Exception e) {
                    BShopLogs.logException(e);
                }
            }
        });


    }

    // Same as the other Activity errors, but the caller chooses the title.
    @Deprecated
    public static void error(Activity activity, String mensagem, String titulo) {

        try {
            LegoUtils.e(mensagem);

            new MaterialDialog.Builder(activity)
                    .title(titulo)
                    .content(mensagem)
                    .positiveText("OK")
                    .canceledOnTouchOutside(false)
                    .icon(ContextCompat.getDrawable(activity, R.drawable.ic_error))
                    .show();
        } catch (Exception e) {
            BShopLogs.logException(e);
        }
    }

    // Both ids are resolved before delegating; the success dialogs log failures with Timber rather
    // than BShopLogs.
    @Deprecated
    public static void success(Context context, int titulo, int mensagemRes) {
        success(context, context.getResources().getString(titulo), context.getResources().getString(mensagemRes));
    }

    @Deprecated
    public static void success(Context context, String titulo, String mensagem) {

        try {
            new MaterialDialog.Builder(context)
                    .title(titulo)
                    .content(mensagem)
                    .positiveText("OK")
                    .canceledOnTouchOutside(false)
                    .icon(ContextCompat.getDrawable(context, R.drawable.ic_success))
                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    // titulo is shown as the title and mensagem as the content. OK dismisses and then calls
    // navigator.finishActivity(). activity is used before any try, so null throws here.
    @Deprecated
    public static void success(final Activity activity, final int titulo, final int mensagem, ActivityNavigator navigator) {

        // The build is posted to the UI thread, and the OK handler, which calls navigator, runs on
        // that thread when pressed.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    new MaterialDialog.Builder(activity)
                            .title(titulo)
                            .content(mensagem)
                            .positiveText("OK")
                            .canceledOnTouchOutside(false)
                            .icon(ContextCompat.getDrawable(activity, R.drawable.ic_success))
                            .onPositive((materialDialog, dialogAction) -> {
                                materialDialog.dismiss();
                                navigator.finishActivity();
                            })
                            .show();
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        });
    }

    // Resolves both ids and hands off to the Activity String success.
    @Deprecated
    public static void success(Activity activity, int titulo, int mensagemRes) {
        success(activity, activity.getResources().getString(titulo), activity.getResources().getString(mensagemRes));
    }

    // Title and body stay as resource ids. OK dismisses first, then calls the listener if it is
    // not null.
    @Deprecated
    public static void success(Activity activity, int titulo, int mensagemRes, final OnClickListener onClickListener) {

        try {
            new MaterialDialog.Builder(activity)
                    .title(titulo)
                    .content(mensagemRes)
                    .positiveText("Ok")
                    .canceledOnTouchOutside(false)
                    .icon(ContextCompat.getDrawable(activity, R.drawable.ic_success))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            if (onClickListener instanceof OnClickListener) {
                                onClickListener.onClickOK();
                            }
                        }
                    })
                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    // A null activity is ignored and nothing is shown.
    @Deprecated
    public static void success(Activity activity, String titulo, String mensagem) {

        if (activity == null) {
            return;
        }

        try {
            new MaterialDialog.Builder(activity)
                    .title(titulo)
                    .content(mensagem)
                    .positiveText("OK")
                    .canceledOnTouchOutside(false)
                    .icon(ContextCompat.getDrawable(activity, R.drawable.ic_success))
                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }


    // progress(true, 0) requests an indeterminate spinner. The dialog is returned unshown, so the
    // caller must call show() and later dismiss it, and nothing here catches exceptions.
    @Deprecated
    public static MaterialDialog getProgressDialogSpinner(Activity activity, String name) {
        return new MaterialDialog.Builder(activity)
                .title(name)
                .progress(true, 0)
                .build();
    }
}
