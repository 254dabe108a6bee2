/*
 * Builds MaterialDialog dialogs, plus one platform AlertDialog, for success, warning, error,
 * confirmation, progress, list, custom-view and text-input prompts, all tied to an activity held
 * through a weak reference. The dialog methods start from a new builder on getActivity(), fill
 * text through getString, icons through getDrawable and button colours through getColor, and route
 * button presses to one of the nested listener interfaces. Some methods show the dialog at once
 * and log any failure; others return a built dialog or an unfinished builder, so the caller
 * decides when to show it or what to add. Date pickers need a FragmentManager, which only the
 * FragmentActivity and AppCompatActivity constructors supply. The network-error dialog is the only
 * dialog kept between calls.
 */
package com.lanneno.bshopcore.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanneno.bshopcore.R;
import com.lanneno.bshopcore.abstractions.IDialog;
import com.lanneno.bshopcore.abstractions.OnDateSelected;
import com.lanneno.bshopcore.fragments.DatePickerFragment;
import com.lanneno.bshopcore.lego.LegoUtils;
import com.lanneno.bshopcore.utils.logs.BShopLogs;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Classe util relacionada a Janelas.
 * Usada para fornecer funcionalidades relacionadas a janelas.
 */
@SuppressWarnings("unused")
public class BSDialogUtils implements IDialog {

    /**
     * Set by every constructor and read through getActivity(). Once the activity is collected,
     * get() returns null and the resource helpers throw NullPointerException.
     */
    private WeakReference<Activity> mActivity;
    /**
     * Built lazily on the first erroConexaoRede() call and reused afterwards, so repeated network
     * failures show one dialog instead of stacking new ones.
     */
    private MaterialDialog mErroConexao;
    /**
     * Set only by the AppCompatActivity constructor. getSupportFragmentManager() checks it first.
     */
    private WeakReference<AppCompatActivity> mAppCompatActivity;
    /**
     * Set only by the FragmentActivity constructor. It is the fallback source of a FragmentManager
     * when no AppCompatActivity was given.
     */
    private WeakReference<FragmentActivity> mFragmentActivity;

    /**
     * Leaves both support references null, so any datePicker call on an instance built here throws
     * from getSupportFragmentManager(). Overloads are chosen by static type, so an
     * AppCompatActivity passed as a plain Activity variable also lands here.
     */
    public BSDialogUtils(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    /**
     * Stores the same activity twice: once as the generic Activity for dialogs and once as the
     * FragmentActivity that supplies the fragment manager for date pickers.
     */
    public BSDialogUtils(FragmentActivity activity) {
        mActivity = new WeakReference<>(activity);
        mFragmentActivity = new WeakReference<>(activity);
    }

    /**
     * AppCompatActivity extends FragmentActivity, so Java picks this overload whenever the
     * argument's static type is AppCompatActivity. mFragmentActivity stays null in that case.
     */
    public BSDialogUtils(AppCompatActivity activity) {
        mAppCompatActivity = new WeakReference<>(activity);
        mActivity = new WeakReference<>(activity);
    }

    /**
     * The listener is attached before show() so it is in place before the fragment can report a
     * date. The "datePicker" tag is shared with the other overload, so the two pickers use the
     * same tag in the fragment manager.
     */
    @Override
    public void datePicker(OnDateSelected onDateSelected) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setOnDateSelected(onDateSelected);
        datePickerFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Same as the overload above, but calls setInitialDate with the given date before showing.
     */
    @Override
    public void datePicker(OnDateSelected onDateSelected, Date date) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setInitialDate(date);
        datePickerFragment.setOnDateSelected(onDateSelected);
        datePickerFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Checks AppCompatActivity first, then FragmentActivity, and throws NullPointerException with
     * a message when neither was supplied. A reference whose activity has been collected also
     * fails, because get() returns null before getSupportFragmentManager() is called on it.
     */
    private FragmentManager getSupportFragmentManager() {
        if (mAppCompatActivity != null) {
            return mAppCompatActivity.get().getSupportFragmentManager();
        } else if (mFragmentActivity != null) {
            return mFragmentActivity.get().getSupportFragmentManager();
        } else {
            throw new NullPointerException("Nenhum support manager fornecido para a classe!");
        }
    }

    /**
     * Shows two buttons, but only the positive one calls onClickListener. The neutral cancel
     * button has no callback. Failures go to BShopLogs instead of Timber, which most of the other
     * methods in this class use.
     */
    @Override
    public void success(String title, String message, OnClickListener onClickListener) {
        try {
            new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .icon(getDrawable(R.drawable.ic_success))
                    .content(message)
                    .positiveText(getString(R.string.dialog_positive_text))
                    .neutralText(getString(R.string.dialog_text_cancelar))
                    .positiveColor(getColor(R.color.btnOK))
                    .neutralColor(getColor(R.color.btnCancelar))
                    .onPositive((dialog, which) -> onClickListener.onClick())
                    .build()
                    .show();
        } catch (Exception e) {
            BShopLogs.logException(e);
        }
    }

    /**
     * Takes a colour resource id despite the parameter name and resolves it without a theme, so
     * the value comes straight from the resources.
     */
    private int getColor(int dimension) {
        return ResourcesCompat.getColor(getActivity().getResources(), dimension, null);
    }

    /**
     * Returns the dimension resource in pixels, scaled by the current display metrics, as
     * Resources.getDimension does.
     */
    private float getDimension(int dimension) {
        return getActivity().getResources().getDimension(dimension);
    }

    /**
     * Like getColor, this resolves the drawable with a null theme.
     */
    private Drawable getDrawable(int drawable) {
        return ResourcesCompat.getDrawable(getActivity().getResources(), drawable, null);
    }

    /**
     * Both ids are resolved inside the try, so a getString failure, such as when the activity is
     * gone, is logged here. The delegate has its own catch for errors while building the dialog.
     */
    @Override
    public void success(int success, int message) {
        try {
            success(getString(success), getString(message));
        } catch (Exception e) {
            BShopLogs.logException(e);
        }
    }

    /**
     * A single OK button with no callback. Cancelable is left at the builder's setting, so the
     * user can also close the dialog without pressing anything.
     */
    @Override
    public void success(String success, String message) {
        try {
            new MaterialDialog.Builder(getActivity())
                    .title(success)
                    .content(message)
                    .positiveText(getString(R.string.dialog_positive_text_ok))
                    .icon(getDrawable(R.drawable.ic_success))
                    .positiveColor(getColor(R.color.btnOK))
                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * The Spanned content keeps its formatting. Back and outside taps are both disabled, so the
     * only way to close the dialog from its own controls is OK, which calls onClick.
     */
    @Override
    public void success(Spanned success, OnClickListener onClickListener) {
        try {
            new MaterialDialog.Builder(getActivity())
                    .title(getString(R.string.msg_success))
                    .content(success)
                    .positiveText(getString(R.string.dialog_positive_text_ok))
                    .onPositive((dialog, which) -> onClickListener.onClick())
                    .icon(getDrawable(R.drawable.ic_success))
                    .positiveColor(getColor(R.color.btnOK))
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * There is no try here, so a bad resource id or a missing activity throws to the caller before
     * the delegate's own error handling is reached.
     */
    @Override
    public void success(int success, int message, OnClickListener onClickListener) {
        success(getString(success), getString(message), onClickListener);
    }

    /**
     * Returns an unshown builder, so the caller must build or show it and may add further options
     * first. Any failure is logged to Timber and LegoUtils and rethrown as a checked Exception
     * whose message is the localized unexpected-error string.
     */
    @Override
    public MaterialDialog.Builder messageWarningBuilder(int success, int message, int btn_confirm, OnConfirmListener onConfirmListener) throws Exception {
        try {
            return new MaterialDialog.Builder(getActivity())
                    .title(success)
                    .content(message)
                    .positiveText(btn_confirm)
                    .icon(getDrawable(R.drawable.ic_warning))
                    .onPositive((dialog, which) -> onConfirmListener.onPositive())
                    .negativeText(R.string.btn_cancel)
                    .onNegative((dialog, which) -> onConfirmListener.onNegative());
        } catch (Exception e) {
            Timber.e(e);
            LegoUtils.e(e);
            throw new Exception(getString(R.string.msg_error_unexpected));
        }
    }

    /**
     * Outside taps are blocked, but cancelable is not set here, unlike confirm(). If the dialog is
     * closed without a button press, neither onPositive nor onNegative runs.
     */
    @Override
    public void messageWarning(int title, int message, int label, OnConfirmListener onConfirmListener) {
        try {
            new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .content(message)
                    .positiveText(label)
                    .canceledOnTouchOutside(false)
                    .icon(getDrawable(R.drawable.ic_warning))
                    .onPositive((dialog, which) -> onConfirmListener.onPositive())
                    .negativeText(R.string.btn_cancel)
                    .onNegative((dialog, which) -> onConfirmListener.onNegative())
                    .show();
        } catch (Exception e) {
            Timber.e(e);
            LegoUtils.e(e);
        }
    }

    /**
     * Same dialog as the int-message overload. The message is passed as plain text, with no
     * resource lookup.
     */
    @Override
    public void messageWarning(int title, String message, int label, OnConfirmListener onConfirmListener) {
        try {
            new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .content(message)
                    .positiveText(label)
                    .canceledOnTouchOutside(false)
                    .icon(getDrawable(R.drawable.ic_warning))
                    .onPositive((dialog, which) -> onConfirmListener.onPositive())
                    .negativeText(R.string.btn_cancel)
                    .onNegative((dialog, which) -> onConfirmListener.onNegative())
                    .show();
        } catch (Exception e) {
            Timber.e(e);
            LegoUtils.e(e);
        }
    }

    /**
     * A Spanned message with a single positive button and no listener, so pressing the button just
     * closes the dialog without notifying anyone.
     */
    @Override
    public void messageWarning(int title, Spanned message, int label) {
        try {
            new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .content(message)
                    .positiveText(label)
                    .canceledOnTouchOutside(false)
                    .icon(getDrawable(R.drawable.ic_warning))
                    .show();
        } catch (Exception e) {
            Timber.e(e);
            LegoUtils.e(e);
        }
    }

    /**
     * The Spanned version of the confirm-style warning. Positive and negative are wired as in the
     * other messageWarning overloads.
     */
    @Override
    public void messageWarning(int title, Spanned message, int label, OnConfirmListener onConfirmListener) {
        try {
            new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .content(message)
                    .positiveText(label)
                    .canceledOnTouchOutside(false)
                    .icon(getDrawable(R.drawable.ic_warning))
                    .onPositive((dialog, which) -> onConfirmListener.onPositive())
                    .negativeText(R.string.btn_cancel)
                    .onNegative((dialog, which) -> onConfirmListener.onNegative())
                    .show();
        } catch (Exception e) {
            Timber.e(e);
            LegoUtils.e(e);
        }
    }

    /**
     * The message is logged to LegoUtils before the try, so the log entry is written even if
     * building or showing the dialog fails.
     */
    @Override
    public void error(String message) {
        LegoUtils.e(message);
        try {
            new MaterialDialog.Builder(getActivity())
                    .title(getString(R.string.dialog_title_atencao))
                    .content(message)
                    .positiveText(getString(R.string.dialog_positive_text_ok))
                    .icon(getDrawable(R.drawable.ic_error))
                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Resolves the id outside any try, so a bad id throws to the caller instead of being logged.
     */
    @Override
    public void error(int message) {
        error(getString(message));
    }

    /**
     * Shows only throwable.getMessage(). A null throwable throws NullPointerException here, before
     * any dialog work starts.
     */
    @Override
    public void error(Throwable throwable) {
        error(throwable.getMessage());
    }

    /**
     * Resolves the resource, then delegates to the String overload, which logs and shows the
     * dialog.
     */
    @Override
    public void error(int message, OnClickListener onClickListener) {
        error(getString(message), onClickListener);
    }

    /**
     * Unlike error(String), the log call is inside the try. The OK button runs onClickListener.
     */
    @Override
    public void error(String message, OnClickListener onClickListener) {
        try {
            LegoUtils.e(message);
            new MaterialDialog.Builder(getActivity())
                    .title(getString(R.string.dialog_title_atencao))
                    .content(message)
                    .positiveText(getString(R.string.dialog_positive_text_ok))
                    .onPositive((dialog, which) -> onClickListener.onClick())
                    .icon(getDrawable(R.drawable.ic_error))
                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Repeated calls, for example from several failing requests, reuse one dialog. The error is
     * logged to LegoUtils only on the first build.
     */
    @Override
    public void erroConexaoRede() {
        try {
            // The null check makes the dialog a lazy singleton per instance of this class. The
            // activity it is bound to is the one current at the first call.
            if (mErroConexao == null) {
                LegoUtils.e(getString(R.string.falha_conexao_rede));
                mErroConexao = new MaterialDialog.Builder(getActivity())
                        .title(getString(R.string.dialog_title_atencao))
                        .content(getString(R.string.falha_conexao_rede))
                        .positiveText(getString(R.string.dialog_positive_text_ok))
                        .icon(getDrawable(R.drawable.ic_error))
                        .build();
            }

            // Prevents calling show() again on a dialog that is already on screen.
            if (!mErroConexao.isShowing()) {
                mErroConexao.show();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Not cancelable by back or outside tap, so the user must pick positive or negative, and one
     * of the two listener methods always runs when the dialog is closed through its buttons.
     */
    @Override
    public void confirm(int title, int content, int positive, OnConfirmListener onConfirmListener) {
        try {
            new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .content(content)
                    .positiveText(positive)
                    .icon(getDrawable(R.drawable.ic_question))
                    .onPositive((dialog, which) -> onConfirmListener.onPositive())
                    .negativeText(R.string.btn_cancel)
                    .onNegative((dialog, which) -> onConfirmListener.onNegative())
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Builds but does not show the dialog. If building fails, the error is logged and null is
     * returned, so callers must check for null before calling show().
     */
    @Override
    public MaterialDialog confirm(int title, Spanned content, int positive, OnConfirmListener onConfirmListener) {
        try {
            return new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .content(content)
                    .positiveText(positive)
                    .icon(getDrawable(R.drawable.ic_warning))
                    .onPositive((dialog, which) -> onConfirmListener.onPositive())
                    .negativeText(R.string.btn_cancel)
                    .onNegative((dialog, which) -> onConfirmListener.onNegative())
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
        } catch (Exception e) {
            Timber.e(e);
        }
        // Reached only after the catch above. It is the null result callers must handle.
        return null;
    }

    /**
     * A three-way builder: the caller's positive label runs onPositive, the fixed cancel label on
     * the neutral button runs onCancel, and the caller's negative label runs onNegative. Failures
     * are rethrown as a checked Exception carrying the localized unexpected-error text.
     */
    @Override
    public MaterialDialog.Builder confirmBuilder(int title, int content, int positive, int negative, OnDialogConfirmListener onDialogConfirmListener) throws Exception {
        try {
            return new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .content(content)
                    .positiveText(positive)
                    .neutralText(R.string.btn_cancel)
                    .icon(getDrawable(R.drawable.ic_question))
                    .onPositive((dialog, which) -> onDialogConfirmListener.onPositive())
                    .onNeutral((dialog, which) -> onDialogConfirmListener.onCancel())
                    .negativeText(negative)
                    .onNegative((dialog, which) -> onDialogConfirmListener.onNegative());
        } catch (Exception e) {
            Timber.e(e);
            throw new Exception(getString(R.string.msg_error_unexpected));
        }
    }

    /**
     * The shown counterpart of confirmBuilder with the same three-button mapping, except failures
     * are only logged.
     */
    @Override
    public void confirm(int title, int content, int positive, int negative, OnDialogConfirmListener onDialogConfirmListener) {
        try {
            new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .content(content)
                    .positiveText(positive)
                    .neutralText(R.string.btn_cancel)
                    .icon(getDrawable(R.drawable.ic_question))
                    .onPositive((dialog, which) -> onDialogConfirmListener.onPositive())
                    .onNeutral((dialog, which) -> onDialogConfirmListener.onCancel())
                    .negativeText(negative)
                    .onNegative((dialog, which) -> onDialogConfirmListener.onNegative())
                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Fixed yes, no and cancel labels map to onPositive, onNegative and onCancel, in the same
     * layout as the int-label overload.
     */
    @Override
    public void confirm(int title, Spanned content, OnDialogConfirmListener onDialogConfirmListener) {
        try {
            new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .content(content)
                    .positiveText(R.string.btn_yes)
                    .neutralText(R.string.btn_cancel)
                    .icon(getDrawable(R.drawable.ic_question))
                    .onPositive((dialog, which) -> onDialogConfirmListener.onPositive())
                    .onNeutral((dialog, which) -> onDialogConfirmListener.onCancel())
                    .negativeText(R.string.btn_no)
                    .onNegative((dialog, which) -> onDialogConfirmListener.onNegative())
                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Built but not shown, and not wrapped in a try, so resource or activity failures reach the
     * caller. The cancel button has no callback and only closes the dialog.
     */
    @Override
    public MaterialDialog confirm(String title, String content, String positiveText, OnClickListener onClickListener) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(content)
                .positiveText(positiveText)
                .icon(getDrawable(R.drawable.ic_question))
                .onPositive((dialog, which) -> onClickListener.onClick())
                .negativeText(getString(R.string.dialog_text_cancelar))
                .build();
    }

    /**
     * Same as the OnClickListener variant, except that the cancel button also reports onNegative.
     */
    @Override
    public MaterialDialog confirm(String title, String content, String positiveText, OnConfirmListener onConfirmListener) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(content)
                .positiveText(positiveText)
                .icon(getDrawable(R.drawable.ic_question))
                .onPositive((dialog, which) -> onConfirmListener.onPositive())
                .onNegative((dialog, which) -> onConfirmListener.onNegative())
                .negativeText(getString(R.string.dialog_text_cancelar))
                .build();
    }

    /**
     * Logs the message to LegoUtils, then shows a one-button dialog with the generic attention
     * title and no callback.
     */
    @Override
    public void warning(String message) {
        try {
            LegoUtils.e(message);
            new MaterialDialog.Builder(getActivity())
                    .title(getString(R.string.dialog_title_atencao))
                    .content(message)
                    .positiveText(getString(R.string.dialog_positive_text_ok))
                    .icon(getDrawable(R.drawable.ic_warning))
                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Resolves the id here, then delegates to the String overload for logging and display.
     */
    @Override
    public void warning(int message) {
        warning(getString(message));
    }

    /**
     * Delegates to warning(int, String), which keeps the caller's title instead of the generic
     * attention title.
     */
    @Override
    public void warning(int title, int message) {
        warning(title, getString(message));
    }

    /**
     * Resolves the placeholder id to text, then formats it into the title resource through the
     * String overload.
     */
    @Override
    public void warningPlaceholder(int title, int placeholder) {
        warningPlaceholder(title, getString(placeholder));
    }

    /**
     * The title resource serves as a format string, not as the dialog title: with a resource like
     * "Item %1$s not found" and placeholder "42", the message becomes "Item 42 not found" and is
     * shown by warning(String) under the attention title.
     */
    @Override
    public void warningPlaceholder(int title, String placeholder) {
        warning(getString(title, placeholder));
    }

    /**
     * Styled content with the OK button drawn in the cancel colour. Back and outside taps are
     * disabled, so the dialog closes through OK, which calls onClick.
     */
    @Override
    public void warning(Spanned message, OnClickListener onClickListener) {
        try {
            new MaterialDialog.Builder(getActivity())
                    .title(getString(R.string.dialog_title_atencao))
                    .content(message)
                    .positiveText(getString(R.string.dialog_positive_text_ok))
                    .onPositive((dialog, which) -> onClickListener.onClick())
                    .icon(getDrawable(R.drawable.ic_warning))
                    .positiveColor(getColor(R.color.btnCancelar))
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Uses btn_ok as the button label, where most one-button warnings use dialog_positive_text_ok.
     * It logs the message before showing it.
     */
    @Override
    public void warning(int title, String message) {
        try {
            LegoUtils.e(message);
            new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .content(message)
                    .positiveText(getString(R.string.btn_ok))
                    .canceledOnTouchOutside(false)
                    .icon(getDrawable(R.drawable.ic_warning))
                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Spanned.toString() drops all styling, so the message is shown as plain text.
     */
    @Override
    public void warning(int title, Spanned message) {
        warning(title, message.toString());
    }

    /**
     * Logs the resolved message, then returns a built, unshown one-button dialog from customDialog
     * with the warning icon.
     */
    @Override
    public MaterialDialog warning(int message, OnClickListener onClickListener) {
        LegoUtils.e(getString(message));
        return customDialog(
                R.string.dialog_title_atencao,
                getString(message),
                R.drawable.ic_warning,
                R.string.dialog_positive_text_ok,
                onClickListener);
    }

    /**
     * Same as the int overload, but the message is already text.
     */
    @Override
    public MaterialDialog warning(String message, OnClickListener onClickListener) {
        LegoUtils.e(message);
        return customDialog(
                R.string.dialog_title_atencao,
                message,
                R.drawable.ic_warning,
                R.string.dialog_positive_text_ok,
                onClickListener);
    }

    /**
     * Builds from custom(), whose positive label is the open-settings string, and blocks outside
     * taps. What the button does is left entirely to onClickListener.
     */
    @Override
    public MaterialDialog warningPermissions(int title, int message, OnClickListener onClickListener) {
        return custom(
                title,
                getString(message),
                R.drawable.ic_settings_black,
                R.string.text_abrir_config,
                onClickListener)
                .canceledOnTouchOutside(false)
                .build();
    }

    /**
     * No try, so a null throwable or a failed lookup throws to the caller. The content is the
     * throwable's message, with OK and cancel mapped to onClickOK and onClickCancel.
     */
    @Override
    public void warning(Throwable throwable, int positive, OnCustomDialogListener onCustomDialogListener) {
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.dialog_title_atencao))
                .content(throwable.getMessage())
                .canceledOnTouchOutside(false)
                .positiveText(getString(positive))
                .negativeText(getString(R.string.dialog_text_cancelar))
                .icon(getDrawable(R.drawable.ic_warning))
                .onPositive((dialog, which) -> onCustomDialogListener.onClickOK())
                .onNegative((dialog, which) -> onCustomDialogListener.onClickCancel())
                .show();
    }

    /**
     * Three buttons: positive runs onPositive, the negative "try again" button runs onNegative,
     * and the neutral cancel button has no callback and just closes the dialog. It is returned
     * built but not shown.
     */
    @Override
    public MaterialDialog warning(String content, OnConfirmListener onConfirmListener) {
        return new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.dialog_title_atencao))
                .content(content)
                .positiveText(getString(R.string.dialog_positive_text))
                .negativeText(getString(R.string.dialog_try_again))
                .neutralText(getString(R.string.dialog_text_cancelar))
                .icon(getDrawable(R.drawable.ic_warning))
                .onPositive((dialog, which) -> onConfirmListener.onPositive())
                .onNegative((dialog, which) -> onConfirmListener.onNegative())
                .build();
    }

    /**
     * Resolves the id, then delegates to the OnDialogConfirmListener String overload.
     */
    @Override
    public MaterialDialog warning(int content, OnDialogConfirmListener onDialogConfirmListener) {
        return warning(getString(content), onDialogConfirmListener);
    }

    /**
     * Same layout as the OnConfirmListener variant, but the neutral cancel button also reports
     * onCancel, so all three buttons notify the listener.
     */
    @Override
    public MaterialDialog warning(String content, OnDialogConfirmListener onDialogConfirmListener) {
        return new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.dialog_title_atencao))
                .content(content)
                .positiveText(getString(R.string.dialog_positive_text))
                .negativeText(getString(R.string.dialog_try_again))
                .neutralText(getString(R.string.dialog_text_cancelar))
                .icon(getDrawable(R.drawable.ic_warning))
                .onPositive((dialog, which) -> onDialogConfirmListener.onPositive())
                .onNegative((dialog, which) -> onDialogConfirmListener.onNegative())
                .onNeutral((dialog, which) -> onDialogConfirmListener.onCancel())
                .build();
    }

    /**
     * Two buttons whose labels come from the caller. No neutral button is set, so onCancel is
     * never called from this dialog.
     */
    @Override
    public MaterialDialog warning(String content, String confirm, String cancel, OnDialogConfirmListener onDialogConfirmListener) {
        return new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.dialog_title_atencao))
                .content(content)
                .positiveText(confirm)
                .negativeText(cancel)
                .icon(getDrawable(R.drawable.ic_warning))
                .onPositive((dialog, which) -> onDialogConfirmListener.onPositive())
                .onNegative((dialog, which) -> onDialogConfirmListener.onNegative())
                .build();
    }

    /**
     * Logs the resolved text, but the builder receives the raw resource id as content. Returned
     * built and unshown.
     */
    @Override
    public MaterialDialog warningDialog(int message) {
        LegoUtils.e(getString(message));
        return new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.dialog_title_atencao))
                .content(message)
                .positiveText(getString(R.string.btn_ok))
                .icon(getDrawable(R.drawable.ic_warning))
                .build();
    }

    /**
     * Resolves the id, then defers to the String overload.
     */
    @Override
    public MaterialDialog errorBuild(int message, OnClickListener onClickListener) {
        return errorBuild(getString(message), onClickListener);
    }

    /**
     * One-button error dialog from customDialog with the error icon. The caller must show it.
     */
    @Override
    public MaterialDialog errorBuild(String message, OnClickListener onClickListener) {
        return customDialog(
                R.string.dialog_title_atencao,
                message,
                R.drawable.ic_error,
                R.string.dialog_positive_text_ok,
                onClickListener);
    }

    /**
     * The title and positive label are always the removal strings, whatever the message. Failures
     * are rethrown as a checked Exception with the unexpected-error text.
     */
    @Override
    public MaterialDialog.Builder confirmBuilder(int message, OnClickListener onClickListener) throws Exception {
        try {
            return new MaterialDialog.Builder(getActivity())
                    .title(R.string.dialog_confirm_title_remocao)
                    .content(message)
                    .positiveText(getString(R.string.dialog_btn_remover))
                    .icon(getDrawable(R.drawable.ic_warning))
                    .onPositive((dialog, which) -> onClickListener.onClick())
                    .negativeText(getString(R.string.dialog_text_cancelar));
        } catch (Exception e) {
            Timber.e(e);
            throw new Exception(getString(R.string.msg_error_unexpected));
        }
    }

    /**
     * Resolves the id outside any try, then shows the removal confirmation.
     */
    @Override
    public void confirm(int message, OnClickListener onClickListener) {
        confirm(getString(message), onClickListener);
    }

    /**
     * Only the remove button calls back. Cancel just closes the dialog.
     */
    @Override
    public void confirm(String content, OnClickListener onClickListener) {
        try {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.dialog_confirm_title_remocao)
                    .content(content)
                    .positiveText(getString(R.string.dialog_btn_remover))
                    .icon(getDrawable(R.drawable.ic_warning))
                    .onPositive((dialog, which) -> onClickListener.onClick())
                    .negativeText(getString(R.string.dialog_text_cancelar))
                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Not cancelable, so the dialog ends through remove or cancel, reported as onPositive or
     * onNegative. Returns null if building fails.
     */
    @Override
    public MaterialDialog confirm(String content, OnConfirmListener onConfirmListener) {
        try {
            return new MaterialDialog.Builder(getActivity())
                    .title(R.string.dialog_confirm_title_remocao)
                    .content(content)
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .positiveText(getString(R.string.dialog_btn_remover))
                    .icon(getDrawable(R.drawable.ic_warning))
                    .onPositive((dialog, which) -> onConfirmListener.onPositive())
                    .onNegative((dialog, which) -> onConfirmListener.onNegative())
                    .negativeText(getString(R.string.dialog_text_cancelar))
                    .build();
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * progress(true, 0) makes the progress bar indeterminate, and 0 is the unused maximum.
     * Blocking outside taps keeps the dialog up until one of the two buttons is pressed.
     */
    @Override
    public MaterialDialog getProgressAcoes(int title, int negative, int positive, OnConfirmListener onConfirmListener) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .onPositive((dialog, which) -> onConfirmListener.onPositive())
                .onNegative((dialog, which) -> onConfirmListener.onNegative())
                .negativeText(negative)
                .positiveText(positive)
                .build();
    }

    /**
     * A bare builder bound to the current activity, for callers that configure everything
     * themselves.
     */
    @Override
    public MaterialDialog.Builder getBuilder() {
        return new MaterialDialog.Builder(getActivity());
    }

    /**
     * Returns an indeterminate "please wait" builder, so the caller can add buttons or options
     * before building it.
     */
    @Override
    public MaterialDialog.Builder getProgressBuilder() {
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.text_aguarde)
                .progress(true, 0);
    }

    /**
     * Same setup as getProgressBuilder, but already built. It has no buttons, and cancelable is
     * left at the builder's setting.
     */
    @Override
    public MaterialDialog getProgress() {
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.text_aguarde)
                .progress(true, 0)
                .build();
    }

    /**
     * Public entry point that just forwards to openSettings.
     */
    @Override
    public void settings(String action) {
        openSettings(action);
    }

    /**
     * A null or empty action falls back to the application-details settings screen. The app's own
     * package URI is attached as data in either case.
     */
    private void openSettings(String action) {
        Intent intent = new Intent();
        if (TextUtils.isEmpty(action)) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        } else {
            intent.setAction(action);
        }
        // Uri.fromParts builds an opaque URI, so a package named com.example.app becomes
        // "package:com.example.app".
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        // Not wrapped in a try, so an action that no activity can handle throws
        // ActivityNotFoundException to the caller.
        getActivity().startActivity(intent);
    }

    /**
     * A static variant that takes the activity directly and needs no instance. Only the
     * open-settings button calls back, and cancel just closes the dialog.
     */
    public static void settings(Activity activity, String title, String content, OnClickListener onFunctionListener) {
        try {
            new MaterialDialog.Builder(activity)
                    .title(title)
                    .content(content)
                    .negativeText(activity.getString(R.string.dialog_text_cancelar))
                    .positiveText(activity.getString(R.string.text_abrir_config))
                    .icon(ContextCompat.getDrawable(activity, R.drawable.ic_warning))
                    .onPositive((dialog, which) -> onFunctionListener.onClick()).show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * The -1 preselects nothing, and the callback returns true so the library accepts each tap as
     * the selection. The chosen index is not passed on: onClick receives no arguments.
     */
    @Override
    public <T extends Parcelable> void chooseRadio(String title, String message, List<T> list, OnClickListener onClickListener) {
        new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(message)
                .items(list)
                .itemsCallbackSingleChoice(-1, (dialog, itemView, which, text) -> true)
                .icon(getDrawable(R.drawable.ic_warning))
                .positiveText(getString(R.string.dialog_positive_text_ok))
                .onPositive((dialog, which) -> onClickListener.onClick())
                .negativeText(getString(R.string.dialog_text_cancelar))
                .show();
    }

    /**
     * The adapter is given a null item callback, so any selection handling must live in the
     * adapter itself. The dialog has no buttons.
     */
    @Override
    public MaterialDialog setAdapter(String title, RecyclerView.Adapter adapter) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .titleGravity(GravityEnum.CENTER)
                .adapter(adapter, null)
                .build();
    }

    /**
     * Outside taps are blocked, so the dialog closes through the cancel button, which runs
     * onClick, or through whatever the adapter does.
     */
    @Override
    public MaterialDialog setAdapter(String title, RecyclerView.Adapter adapter, OnClickListener onClickListener) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .titleGravity(GravityEnum.CENTER)
                .adapter(adapter, null)
                .negativeText(R.string.btn_cancel)
                .canceledOnTouchOutside(false)
                .onNegative(((dialog, which) -> onClickListener.onClick()))
                .build();
    }

    /**
     * The neutral cancel button dismisses the dialog explicitly without notifying anyone. Select
     * runs onClick, which gets no information about which item was chosen.
     */
    @Override
    public MaterialDialog setAdapterConfirm(String title, RecyclerView.Adapter adapter, OnClickListener onClickListener) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .titleGravity(GravityEnum.CENTER)
                .adapter(adapter, null)
                .neutralText(R.string.btn_cancel)
                .positiveText(R.string.btn_selecionar)
                .canceledOnTouchOutside(false)
                .onNeutral(((dialog, which) -> dialog.dismiss()))
                .onPositive((dialog, which) -> onClickListener.onClick())
                .build();
    }

    /**
     * Cancel on the neutral button reports onNegative, and select reports onPositive. Outside taps
     * are blocked.
     */
    @Override
    public MaterialDialog setAdapterConfirm(String title, RecyclerView.Adapter adapter, OnConfirmListener onConfirmListener) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .titleGravity(GravityEnum.CENTER)
                .adapter(adapter, null)
                .neutralText(R.string.btn_cancel)
                .positiveText(R.string.btn_selecionar)
                .canceledOnTouchOutside(false)
                .onNeutral((dialog, which) -> onConfirmListener.onNegative())
                .onPositive((dialog, which) -> onConfirmListener.onPositive())
                .build();
    }

    /**
     * The view is wrapped in a scroll view, and the title is centred. No buttons are set.
     */
    @Override
    public MaterialDialog getCustomDialog(View view, int title) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .titleGravity(GravityEnum.CENTER)
                .customView(view, true)
                .build();
    }

    /**
     * Only the scroll-wrapped custom view: no title and no buttons.
     */
    @Override
    public MaterialDialog getCustomDialog(View view) {
        return new MaterialDialog.Builder(getActivity())
                .customView(view, true)
                .build();
    }

    /**
     * Lets the caller decide whether the view is wrapped in a scroll view. The title is left at
     * its default alignment.
     */
    @Override
    public MaterialDialog getCustomDialog(View view, boolean scrollable, String title) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .customView(view, scrollable)
                .build();
    }

    /**
     * A scroll-wrapped custom view with a single cancel button that runs onClick.
     */
    @Override
    public MaterialDialog customCancelAction(View view, int title, OnClickListener onClickListener) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .titleGravity(GravityEnum.CENTER)
                .customView(view, true)
                .negativeText(R.string.btn_cancel)
                .onNegative((dialog, which) -> onClickListener.onClick())
                .build();
    }

    /**
     * The library inflates the layout resource and wraps it in a scroll view. The builder is
     * returned unbuilt, so the caller can still change it.
     */
    @Override
    public MaterialDialog.Builder customDialog(int layout, int title, int positive, OnCustomDialogListener onCustomDialogListener) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .titleGravity(GravityEnum.CENTER)
                .customView(layout, true)
                .negativeText(R.string.btn_cancel)
                .positiveText(positive)
                .onPositive((dialog, which) -> onCustomDialogListener.onClickOK())
                .onNegative((dialog, which) -> onCustomDialogListener.onClickCancel());
    }

    /**
     * Builds the quantity dialog from a layout that is not scroll-wrapped, then configures its
     * EditText. The callbacks carry no value, so the entered quantity must be read from the
     * dialog's custom view.
     */
    @Override
    public MaterialDialog getDialogQuantidade(OnCustomDialogListener onCustomDialogListener) {
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.title_dialog_quantidade))
                .positiveText(R.string.btn_ok)
                .neutralText(R.string.btn_cancel)
                .customView(R.layout.dialog_quantidade_custom, false)
                .onPositive((dialog12, which) -> onCustomDialogListener.onClickOK())
                .onNeutral((dialog1, which) -> onCustomDialogListener.onClickCancel())
                .build();
        try {
            // A missing custom view or missing EditText id causes NullPointerException, which is
            // logged, and the dialog is still returned without the filter and watcher. A view with
            // that id that is not an EditText throws ClassCastException, which this catch does not
            // handle.
            EditText editText = ((EditText) dialog.getCustomView().findViewById(R.id.dialog_quantidade_edt));
            // setFilters replaces any filters already on the field and caps input at 7 characters,
            // so "1234567" fits and an eighth character is rejected.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
            NumberFormatUtils.addWatcherEditTextDecimal(editText);
        } catch (NullPointerException e) {
            Timber.e(e);
        }
        return dialog;
    }

    /**
     * The cancel listener and the cancel button both call onClick, so the listener runs when the
     * dialog is cancelled by back or an outside tap, as well as when the button is pressed.
     */
    @Override
    public MaterialDialog customCancelAction(View view, int title, boolean scrollable, OnClickListener onClickListener) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .titleGravity(GravityEnum.CENTER)
                .customView(view, scrollable)
                .negativeText(R.string.btn_cancel)
                .cancelListener(dialog -> onClickListener.onClick())
                .onNegative((dialog, which) -> onClickListener.onClick())
                .build();
    }

    /**
     * A cancel button with no callback and no cancel listener, so the caller is not told how the
     * dialog was closed.
     */
    @Override
    public MaterialDialog customCancelAction(View view, int title, boolean scrollable) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .titleGravity(GravityEnum.CENTER)
                .customView(view, scrollable)
                .negativeText(R.string.btn_cancel)
                .build();
    }

    /**
     * Returns the activity's base context, which is the context the activity wraps, not the
     * activity itself.
     */
    @Override
    public Context getContext() {
        return getActivity().getBaseContext();
    }

    /**
     * Used by nearly every dialog method here. It throws NullPointerException once the weak
     * activity reference has been cleared.
     */
    @Override
    public String getString(int stringRes) {
        return getActivity().getString(stringRes);
    }

    /**
     * getQuantityString picks the plural form for valor but does not insert valor into the text.
     * For example, valor 1 selects the "one" form and leaves any format specifier unfilled.
     */
    @Override
    public String getStringPluralsInt(int stringRes, int valor) {
        return getActivity().getResources().getQuantityString(stringRes, valor);
    }

    /**
     * Fills the first two format arguments of the resource with the two strings.
     */
    @Override
    public String getString(int stringRes, String valor1, String valor2) {
        return getActivity().getString(stringRes, valor1, valor2);
    }

    /**
     * Resolves valor as a string resource first, then formats it into stringRes through the
     * single-argument overload.
     */
    @Override
    public String getString(int stringRes, int valor) {
        return getString(stringRes, getString(valor));
    }

    /**
     * Fills the resource's first format argument with valor.
     */
    public String getString(int stringRes, String valor) {
        return getActivity().getString(stringRes, valor);
    }

    /**
     * Shared by warning(..., OnClickListener) and errorBuild. It returns a built, unshown
     * one-button dialog whose button runs onClick.
     */
    public MaterialDialog customDialog(int title, String content, int icon, int positive, OnClickListener onClickListener) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(content)
                .positiveText(getString(positive))
                .icon(getDrawable(icon))
                .onPositive((dialog, which) -> onClickListener.onClick())
                .build();
    }

    /**
     * Builder form of customDialog, left unbuilt so callers such as warningPermissions can add
     * options first.
     */
    @Override
    public MaterialDialog.Builder custom(int title, String content, int icon, int positive, OnClickListener onClickListener) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(content)
                .positiveText(getString(positive))
                .icon(getDrawable(icon))
                .onPositive((dialog, which) -> onClickListener.onClick());
    }

    /**
     * Resolves the content id, then uses the String builder overload.
     */
    @Override
    public MaterialDialog.Builder custom(int title, int content, int icon, int positive, OnConfirmListener onConfirmListener) {
        return custom(title, getString(content), icon, positive, onConfirmListener);
    }

    /**
     * onNegative is wired, but no negative text is set here, so a caller must add negativeText to
     * the builder for a negative button to appear and trigger it.
     */
    @Override
    public MaterialDialog.Builder custom(int title, String content, int icon, int positive, OnConfirmListener onConfirmListener) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(content)
                .positiveText(getString(positive))
                .icon(getDrawable(icon))
                .onNegative((dialog, which) -> onConfirmListener.onNegative())
                .onPositive((dialog, which) -> onConfirmListener.onPositive());
    }

    /**
     * A built two-button dialog: the caller's positive label runs onPositive, and cancel runs
     * onNegative. No icon is set.
     */
    public MaterialDialog custom(int title, String content, int positive, OnConfirmListener onConfirmListener) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(content)
                .positiveText(getString(positive))
                .negativeText(getString(R.string.btn_cancel))
                .onNegative((dialog, which) -> onConfirmListener.onNegative())
                .onPositive((dialog, which) -> onConfirmListener.onPositive())
                .build();
    }

    /**
     * The only button is labelled with the cancel string, yet it is the positive button and runs
     * onClick.
     */
    public MaterialDialog custom(int title, String content, OnClickListener onClickListener) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(content)
                .positiveText(getString(R.string.btn_cancel))
                .onPositive((dialog, which) -> onClickListener.onClick())
                .build();
    }

    /**
     * The same single cancel-labelled button with no callback, so pressing it only closes the
     * dialog.
     */
    public MaterialDialog custom(int title, String content) {
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(content)
                .positiveText(getString(R.string.btn_cancel))
                .build();
    }

    /**
     * Shown right away with the question icon. The caller's positive label runs onClickOK, and the
     * fixed cancel button runs onClickCancel.
     */
    @Override
    public void confirm(String title, String content, String positive, OnCustomDialogListener onCustomDialogListener) {
        try {
            new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .content(content)
                    .icon(getDrawable(R.drawable.ic_question))
                    .onPositive((dialog, which) -> onCustomDialogListener.onClickOK())
                    .onNegative((dialog, which) -> onCustomDialogListener.onClickCancel())
                    .negativeText(R.string.btn_cancel)
                    .positiveText(positive)
                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * A single OK button in the OK colour that runs onClick. Cancelable is left at the builder's
     * setting, so closing the dialog another way skips the callback.
     */
    @Override
    public void successSingleAction(int success, int message, OnClickListener onClickListener) {
        try {
            new MaterialDialog.Builder(getActivity())
                    .title(success)
                    .content(message)
                    .positiveText(getString(R.string.dialog_positive_text_ok))
                    .icon(getDrawable(R.drawable.ic_success))
                    .positiveColor(getColor(R.color.btnOK))
                    .onPositive((dialog, which) -> onClickListener.onClick())
                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * inputRangeRes limits input length to min through max characters and uses the red colour
     * resource for the out-of-range state. Any failure is rethrown as NullPointerException
     * carrying the unexpected-error text.
     */
    @Override
    public MaterialDialog inputTextView(int title, int min, int max, OnInputListener onInputListener) throws NullPointerException {
        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .inputRangeRes(min, max, R.color.colorVermelho)
                    .positiveText("inserir")
                    .neutralText(R.string.btn_cancel)
                    .inputType(InputType.TYPE_CLASS_TEXT);

            // Null hint and null prefill. The callback runs on submit, and empty input is ignored,
            // so onResultado only ever receives non-empty text.
            builder.input(null, null, (dialog, input) -> {
                if (!TextUtils.isEmpty(input))
                    onInputListener.onResultado(input.toString());
            });

            return builder.build();
        } catch (Exception e) {
            throw new NullPointerException(getString(R.string.msg_error_unexpected));
        }
    }

    /**
     * Same text prompt as above, but with no length range enforced.
     */
    @Override
    public MaterialDialog inputTextView(int title, OnInputListener onInputListener) throws NullPointerException {
        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .positiveText("Confirmar")
                    .neutralText(R.string.btn_cancel)
                    .inputType(InputType.TYPE_CLASS_TEXT);

            builder.input(null, null, (dialog, input) -> {
                if (!TextUtils.isEmpty(input))
                    onInputListener.onResultado(input.toString());
            });

            return builder.build();
        } catch (Exception e) {
            throw new NullPointerException(getString(R.string.msg_error_unexpected));
        }
    }

    /**
     * Uses a numeric input type, so the keyboard offers digits. The result is still handed over as
     * a String.
     */
    @Override
    public MaterialDialog inputNumber(int title, OnInputListener onInputListener) throws NullPointerException {
        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .positiveText("Confirmar")
                    .neutralText(R.string.btn_cancel)
                    .inputType(InputType.TYPE_CLASS_NUMBER);

            builder.input(null, null, (dialog, input) -> {
                if (!TextUtils.isEmpty(input))
                    onInputListener.onResultado(input.toString());
            });

            return builder.build();
        } catch (Exception e) {
            throw new NullPointerException(getString(R.string.msg_error_unexpected));
        }
    }

    /**
     * Phone input type, prefilled with values. The same empty-input guard applies, so clearing the
     * field and confirming reports nothing.
     */
    @Override
    public MaterialDialog inputPhoneNumber(int title, String values, OnInputListener onInputListener) {
        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .positiveText("Confirmar")
                    .neutralText(R.string.btn_cancel)
                    .inputType(InputType.TYPE_CLASS_PHONE);

            builder.input(null, values, (dialog, input) -> {
                if (!TextUtils.isEmpty(input))
                    onInputListener.onResultado(input.toString());
            });

            return builder.build();
        } catch (Exception e) {
            throw new NullPointerException(getString(R.string.msg_error_unexpected));
        }
    }

    /**
     * Uses the platform AlertDialog instead of MaterialDialog, with fixed yes and no labels. It
     * has no try, so a missing activity throws to the caller.
     */
    @Override
    public void dialogSimNao(String title, String message, OnConfirmListener onConfirmListener) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.btn_yes, (dialog, which) -> onConfirmListener.onPositive())
                .setNegativeButton(R.string.btn_no, (dialog, which) -> onConfirmListener.onNegative())
                .show();
    }

    /// Metodos internos
    private Activity getActivity() {
        // Returns null once the activity has been collected. Callers do not check for that.
        return mActivity.get();
    }

    /**
     * Throws NullPointerException unless this instance was built with the AppCompatActivity
     * constructor, because mAppCompatActivity is otherwise null.
     */
    private AppCompatActivity getAppCompatActivity() {
        return mAppCompatActivity.get();
    }

    /**
     * A no-argument callback used for single-action buttons. It receives neither the dialog nor
     * which button was pressed.
     */
    public interface OnClickListener {
        void onClick();
    }

    /**
     * Two-way confirmation callback: onPositive for the confirm button and onNegative for the
     * cancel or negative button, depending on the dialog.
     */
    public interface OnConfirmListener {
        void onNegative();

        void onPositive();
    }

    /**
     * Three-way callback: onCancel is tied to the neutral button in the dialogs above, and
     * onNegative to the negative button.
     */
    public interface OnDialogConfirmListener {
        void onCancel();

        void onNegative();

        void onPositive();
    }

    /**
     * Used by custom-view, quantity and throwable dialogs. onClickOK is tied to the positive
     * button and onClickCancel to the cancel button.
     */
    public interface OnCustomDialogListener {
        void onClickCancel();

        void onClickOK();
    }

    /**
     * Receives the text typed in the input dialogs. It is called only with non-empty input.
     */
    public interface OnInputListener {
        void onResultado(String resultado);
    }

}
