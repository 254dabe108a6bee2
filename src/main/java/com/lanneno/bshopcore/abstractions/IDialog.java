/*
 * Declares a broader dialog contract than Dialog, with listeners from BSDialogUtils. It covers
 * string lookups, warnings, errors, successes, confirmations, custom-view and adapter dialogs,
 * radio choice, number, phone and text input, and date picking. The return type shows how much
 * control the caller keeps: void methods give no handle on the dialog, methods returning
 * MaterialDialog hand the dialog back so it can be kept or dismissed, and methods returning
 * MaterialDialog.Builder leave configuring and building to the caller. Results reach callers only
 * through listener callbacks such as OnInputListener and OnDateSelected.
 */
package com.lanneno.bshopcore.abstractions;

import android.content.Context;
import android.os.Parcelable;
import android.text.Spanned;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.Builder;
import com.lanneno.bshopcore.utils.BSDialogUtils.OnClickListener;
import com.lanneno.bshopcore.utils.BSDialogUtils.OnConfirmListener;
import com.lanneno.bshopcore.utils.BSDialogUtils.OnCustomDialogListener;
import com.lanneno.bshopcore.utils.BSDialogUtils.OnDialogConfirmListener;
import com.lanneno.bshopcore.utils.BSDialogUtils.OnInputListener;

import java.util.Date;
import java.util.List;

public interface IDialog {

    void erroConexaoRede();

    /**
     * getString overloads resolve a message resource alone, with an int placeholder id, or with
     * two Strings; getStringPluralsInt takes an int value along with the id.
     */
    String getString(int idMessage);

    MaterialDialog getProgress();

    /**
     * Takes title and button resource ids and an OnConfirmListener, and returns the dialog so the
     * caller can dismiss it.
     */
    MaterialDialog getProgressAcoes(int title, int negative, int positive, OnConfirmListener listener);

    String getString(int idMessage, int idPlaceholder);

    String getString(int idMessage, String message, String placeholder);

    String getStringPluralsInt(int idMessage, int value);

    void settings(String action);

    void warning(int messageId);

    void warning(int messageId, int idPlaceholder);

    void warning(int messageId, Spanned warningMessage);

    void warning(int messageId, String placeholder);

    void warning(Spanned warningMessage, OnClickListener listener);

    void warningPlaceholder(int messageId, int idPlaceholder);

    void warningPlaceholder(int messageId, String placeholder);

    /**
     * Declares throws Exception, so each caller must catch or propagate it; both confirmBuilder
     * overloads do the same.
     */
    Builder messageWarningBuilder(int title, int messageId, int buttonId, OnConfirmListener listener) throws Exception;

    void messageWarning(int title, int messageId, int buttonId, OnConfirmListener listener);

    void messageWarning(int messageId, String message, int buttonId, OnConfirmListener listener);

    void messageWarning(int messageId, Spanned warningMessage, int buttonId, OnConfirmListener listener);

    void messageWarning(int messageId, Spanned warningMessage, int buttonId);

    void warning(String warningMessage);

    void warning(Throwable throwable, int idPlaceholder, OnCustomDialogListener listener);

    /**
     * Like getBuilder, returns a MaterialDialog.Builder that the caller configures and builds.
     */
    MaterialDialog.Builder getProgressBuilder();

    MaterialDialog warningDialog(int messageId);

    /**
     * These three overloads differ only in listener type, so a call with a bare null listener is
     * ambiguous and does not compile; cast the null to the intended type.
     */
    MaterialDialog warning(String warningMessage, OnClickListener listener);

    MaterialDialog warning(String warningMessage, OnConfirmListener listener);

    MaterialDialog warning(String warningMessage, OnDialogConfirmListener listener);

    /**
     * A bare null second argument is ambiguous with an int id too, since the OnClickListener,
     * OnDialogConfirmListener, Spanned and String overloads all accept it.
     */
    MaterialDialog warning(int messageId, OnClickListener listener);

    MaterialDialog warning(int messageId, OnDialogConfirmListener listener);

    MaterialDialog warningPermissions(int messageId, int id, OnClickListener listener);

    MaterialDialog warning(String content, String confirm, String cancel, OnDialogConfirmListener listener);

    void error(int messageId);

    void error(String errorMessage, OnClickListener listener);

    void error(String errorMessage);

    void error(int messageId, OnClickListener listener);

    /**
     * errorBuild returns the error dialog, unlike the void error overloads, so the caller keeps a
     * handle to it.
     */
    MaterialDialog errorBuild(String errorMessage, OnClickListener listener);

    MaterialDialog errorBuild(int messageId, OnClickListener listener);

    void error(Throwable throwable);

    void success(int messageId, int idPlaceholder);

    void success(int messageId, int idPlaceholder, OnClickListener listener);

    void success(String title, String warningMessage);

    void success(Spanned warningMessage, OnClickListener listener);

    void success(String title, String warningMessage, OnClickListener listener);

    void successSingleAction(int idPlaceholder, int messageId, OnClickListener listener);

    /**
     * In these overloads the int is the title's string resource id, not a layout. The boolean
     * makes the custom view scrollable.
     */
    MaterialDialog customCancelAction(View customView, int title, boolean scrollable);

    MaterialDialog customCancelAction(View customView, int title, boolean scrollable, OnClickListener listener);

    MaterialDialog customCancelAction(View customView, int title, OnClickListener listener);

    MaterialDialog getCustomDialog(View customView, boolean scrollable, final String title);

    MaterialDialog getCustomDialog(View customView, int layoutTitle);

    MaterialDialog getCustomDialog(View customView);

    MaterialDialog getDialogQuantidade(OnCustomDialogListener onCustomDialogListener);

    /**
     * Named like a setter, but it returns a MaterialDialog built around the given
     * RecyclerView.Adapter and title.
     */
    MaterialDialog setAdapter(String title, RecyclerView.Adapter adapter, OnClickListener onClickListener);

    MaterialDialog setAdapter(String title, RecyclerView.Adapter adapter);

    /**
     * title and positive are string resource ids for the title and the positive button. idLayout
     * is the layout inflated as the body.
     */
    MaterialDialog.Builder customDialog(int idLayout, int title, int positive, OnCustomDialogListener listener);

    /**
     * setAdapterConfirm takes the same title and adapter with either an OnClickListener or an
     * OnConfirmListener, so a null listener is ambiguous here as well.
     */
    MaterialDialog setAdapterConfirm(String title, RecyclerView.Adapter adapter, OnClickListener onClickListener);

    MaterialDialog setAdapterConfirm(String title, RecyclerView.Adapter adapter, OnConfirmListener confirm);

    <T extends Parcelable> void chooseRadio(String title, String selected, List<T> list, OnClickListener listener);

    /**
     * The custom overloads take a layout id, a title as a resource id or a String, and the int ids
     * strContinuar and strDecisao; the two String-title forms differ only in listener type.
     */
    MaterialDialog.Builder custom(int idLayout, int title, int strContinuar, int strDecisao, OnConfirmListener listener);

    MaterialDialog.Builder custom(int idLayout, String title, int strContinuar, int strDecisao, OnClickListener listener);

    MaterialDialog.Builder custom(int idLayout, String title, int strContinuar, int strDecisao, OnConfirmListener listener);

    /**
     * The four-argument String confirm overloads differ only in listener type and return type, so
     * a null listener cannot be resolved.
     */
    MaterialDialog confirm(String title, String warningMessage, String dialogName, OnConfirmListener listener);

    MaterialDialog confirm(String title, String warningMessage, String dialogName, OnClickListener listener);

    MaterialDialog confirm(String warningMessage, OnConfirmListener listener);

    MaterialDialog confirm(int title, Spanned warningMessage, int dialogName, OnConfirmListener listener);

    MaterialDialog.Builder confirmBuilder(int title, int confirm, int cancelar, int message, OnDialogConfirmListener buttonDialog) throws Exception;

    MaterialDialog.Builder confirmBuilder(int message, OnClickListener listener) throws Exception;

    void confirm(String title, String warningMessage, String dialogName, OnCustomDialogListener listener);

    void confirm(int title, int message, int dialogName, OnConfirmListener listener);

    void confirm(String message, OnClickListener listener);

    void confirm(int title, Spanned message, OnDialogConfirmListener listener);

    void confirm(int title, int dialogName, int message, int message2, OnDialogConfirmListener listener);

    void confirm(int message, OnClickListener listener);

    void dialogSimNao(String message, String nomeBotao, OnConfirmListener confirm);

    Context getContext();

    /**
     * Input dialogs return the dialog and report the entered value through OnInputListener; the
     * second inputTextView form adds int min and max bounds.
     */
    MaterialDialog inputNumber(int messageInputId, OnInputListener inputListener);

    MaterialDialog inputPhoneNumber(int messageInputId, String phone, OnInputListener inputListener);

    MaterialDialog inputTextView(int messageInputId, OnInputListener inputListener);

    MaterialDialog inputTextView(int title, int min, int max, OnInputListener inputListener);

    /**
     * datePicker reports the chosen Date through OnDateSelected; the second overload also takes a
     * Date argument.
     */
    void datePicker(OnDateSelected onDateSelected);

    void datePicker(OnDateSelected onDateSelected, Date date);

    Builder getBuilder();
}
