/*
 * Base for screen view models that reach the activity, strings, dialogs, logging and schedulers
 * through one BSAndroidServices object, so each helper depends on that object and its current
 * activity. Navigation helpers catch and log failures, while string, toast and dialog helpers let
 * them propagate. It owns a lazily created MaterialDialog progress dialog, a CompositeDisposable
 * for Rx subscriptions, and ObservableFields that a bound layout reads for progress bar, tip,
 * loading-message and list-refresh state. Subclasses supply onPause, onResume and onDestroy.
 * Calling dispose stops the collected subscriptions and turns later addDisposable calls into
 * no-ops.
 */
package com.lanneno.bshopcore.abstractions.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanneno.bshopcore.R;
import com.lanneno.bshopcore.di.scopes.schedulers.BaseSchedulerProvider;
import com.lanneno.bshopcore.utils.BSDialogUtils;
import com.lanneno.bshopcore.utils.BSTimber;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

import timber.log.Timber;

public abstract class BaseViewModelDefault implements IViewModel {

    /**
     * Starts true, so a bound progress bar is visible until hideProgressBar is called.
     */
    private final ObservableField<Boolean>   mMostraProgressBar = new ObservableField<>(true);
    public final ObservableField<Boolean>    recyclerNotifier   = new ObservableField<>(false);
    /**
     * Starts true, so the tip is visible until esconderDica is called.
     */
    private ObservableField<Boolean> mMostrarDica = new ObservableField<>(true);
    /**
     * The override keeps isObservableLoadingMessage in step with the text: non-empty text gives
     * true, while null or "" gives false. For example, set("x") then set(null) flips the flag to
     * true and then to false. It reads a field that is initialised further down, so it relies on
     * the initial "" not passing through set.
     */
    private ObservableField<String>  mensagemLoading = new ObservableField<String>(""){
        @Override
        public void set(String value) {
            if (!TextUtils.isEmpty(value)){
                isObservableLoadingMessage.set(true);
            } else {
                isObservableLoadingMessage.set(false);
            }
            super.set(value);
        }
    };
    private ObservableField<Boolean> isObservableLoadingMessage = new ObservableField<>(false);

    /**
     * Stays empty when setTagLogging finds no activity.
     */
    private String tagLoggind = "";
    private BSAndroidServices mAndroidServices;
    /**
     * Null until the first enabling dialogProgress call, and reset to null whenever the dialog is
     * disabled.
     */
    private MaterialDialog mDialogProgress;
    private CompositeDisposable mCompositeDisposable;

    public BaseViewModelDefault(BSAndroidServices androidServices) {
        super();
        this.mAndroidServices = androidServices;
        this.mDialogProgress = null;
        this.mCompositeDisposable = new CompositeDisposable();

        // Must run after mAndroidServices is assigned, because the activity is reached through it.
        setTagLogging();
    }

    /**
     * A missing services object or activity raises a NullPointerException, which is logged and
     * leaves the tag empty. The tag is computed only here, so it never picks up a later activity.
     */
    private void setTagLogging() {
        try {
            this.tagLoggind = getActivity().getClass().getSimpleName();
        } catch (NullPointerException e) {
            Timber.e(e);
        }
    }


    public BaseSchedulerProvider getScheduler() {
        return getAndroidServices().getScheduler();
    }

    /**
     * Any exception, such as a null activity, is read as having no focus.
     */
    public boolean isWindowHasFocus(){
        try {
            return getActivity().hasWindowFocus();
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public void dialogProgress(final boolean enable){
        // A title id of 0 means no title is set.
        dialogProgress(0, enable, true);
    }

    public void dialogProgress(int idTitulo, final boolean enable){
        dialogProgress(idTitulo, enable, true);
    }

    /**
     * The title is applied only when the dialog is created, so calling this while a dialog exists
     * keeps the old title. The cancelable flags are reapplied each time a hidden dialog is shown.
     * Only a NullPointerException is caught.
     */
    public void dialogProgress(int idTitulo, final boolean enable, boolean isCancelable){
        try {
            if (enable) {
                if (mDialogProgress == null) {
                    mDialogProgress = getProgress();
                    // If getProgress returns null, enabling does nothing and the next call tries
                    // again.
                    if (mDialogProgress == null) return;
                    if (idTitulo > 0) mDialogProgress.setTitle(idTitulo);
                }
                if (!mDialogProgress.isShowing()) {
                    mDialogProgress.setCanceledOnTouchOutside(isCancelable);
                    mDialogProgress.setCancelable(isCancelable);
                    mDialogProgress.show();
                }
            } else {
                if (mDialogProgress != null) {
                    if (mDialogProgress.isShowing()) mDialogProgress.dismiss();
                    // Dropping the reference makes the next enable build a fresh dialog, which is
                    // the only way a new title takes effect.
                    destroyDialogProgress();
                }
            }
        } catch (NullPointerException e){
            logE(e);
        }
    }

    public void destroyDialogProgress(){
        try {
            if (mDialogProgress != null) {
                if (mDialogProgress.isShowing()) mDialogProgress.dismiss();
            }
            mDialogProgress = null;
        } catch (Exception e){
            Timber.e(e);
        }
    }

    /**
     * An empty hook for subclasses. Nothing in this class calls it, so results of
     * startActivityForResult or createChooser arrive only if the host forwards them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * ObservableField notifies only when the value changes, so setting true while it is already
     * true would be silent. Passing through false makes every call produce a change to true,
     * although listeners also see the false step.
     */
    public void notifyDataSet(){
        recyclerNotifier.set(false);
        recyclerNotifier.set(true);
    }

    public BSTimber log() {
        return getAndroidServices().getLog();
    }

    public void logE(Throwable e) {
        log().e(e);
    }

    public void logD(String message) {
        log().d(message);
    }

    public void logD(Throwable throwable) {
        log().d(throwable);
    }

    public void dialogError(Throwable throwable) {
        // Leaves the progress dialog as it is, unlike dialogWarning.
        getDialog().error(throwable.getMessage());
    }

    public void dialogWarning(Throwable throwable) {
        // Closes and discards the progress dialog first, so the warning is not shown behind it.
        dialogProgress(false);
        getDialog().warning(throwable.getMessage());
    }

    public BSDialogUtils getDialog() {
        return getAndroidServices().getDialog();
    }

    public MaterialDialog getProgress(){
        return getDialog().getProgress();
    }

    /**
     * Once the composite is disposed, the disposable is not tracked, so neither clearDisposable
     * nor dispose will stop it.
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }

    public void clearDisposable(){
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Clear disposes the current members, and dispose then retires the container for good. No new
     * composite is created afterwards.
     */
    public void dispose() {
        if (mCompositeDisposable != null) {
            clearDisposable();
            if (!mCompositeDisposable.isDisposed()) {
                mCompositeDisposable.dispose();
            }
        }
    }


    /**
     * Reports false when there is no composite.
     */
    public boolean isDisposed(){
        if (mCompositeDisposable != null){
            return mCompositeDisposable.isDisposed();
        }
        return false;
    }


    @Override
    public String getString(int id) {
        return getAndroidServices().getString(id);
    }

    @Override
    public String getString(int id, String text) {
        return getAndroidServices().getString(id, text);
    }

    @Override
    public String getString(int id, Object... args) {
        return getAndroidServices().getString(id, args);
    }

    public boolean isConnected() {
        return getAndroidServices().isConnected();
    }

    /**
     * Any failure, such as a null activity or no matching activity, is logged rather than thrown.
     */
    public void startActivity(Class<?> targetActivity) {
        try {
            Intent intent = new Intent(getActivity(), targetActivity);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            logE(e);
        }
    }

    public void startActivity(Intent intent) {
        try {
            getActivity().startActivity(intent);
        } catch (Exception e) {
            logE(e);
        }
    }

    public void startActivity(Bundle bundle, Class<?> targetActivity) {
        try {
            Intent intent = new Intent(getActivity(), targetActivity);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            logE(e);
        }
    }

    public void startActivityForResult(Intent intent, int requestCode){
        try {
            getActivity().startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            logE(e);
        }
    }

    public FragmentActivity getActivity() {
        return getAndroidServices().getActivity();
    }


    public FragmentManager getSupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    public void createChooser(String title, String mimeType, int requestCode){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(
                Intent.createChooser(
                        intent,
                        title),
                requestCode);
    }


    /**
     * Returns RESULT_OK with the bundle's extras to the caller and closes the activity. The target
     * class only sets the intent's component, and the caller reads the extras.
     */
    public void finishStartActivityForResult(Bundle bundle, Class<?> targetActivity) {
        try {
            Intent intent = new Intent(getActivity(), targetActivity);
            intent.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } catch (Exception e) {
            logE(e);
        }
    }

    public void finishStartActivityForResult(Intent intent) {
        try {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } catch (Exception e) {
            logE(e);
        }
    }

    public void showProgressBar() {
        try {
            mMostraProgressBar.set(true);
        } catch (NullPointerException e) {
            Timber.e(e);
        }
    }

    public void hideProgressBar() {
        try {
            mMostraProgressBar.set(false);
        } catch (NullPointerException e) {
            Timber.e(e);
        }
    }

    /**
     * The view must be non-null. A flag of 0 means no hide flags, and clearing focus keeps the
     * view from reopening the keyboard.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    /**
     * Does nothing when no view in the activity has focus.
     */
    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        }
    }


    public void setMensagemLoading(String message) {
        // Goes through the overridden set, so isObservableLoadingMessage is updated as well.
        this.mensagemLoading.set(message);
    }

    /**
     * A SocketTimeoutException yields the text of resource id, while any other throwable yields
     * its getMessage(), which may be null.
     */
    public String getMensagemTimeoutException(Throwable throwable, int id) {
        if (throwable instanceof SocketTimeoutException) {
            return getString(id);
        }
        return throwable.getMessage();
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Obtém a mensagem a ser apresenta no topo da progressbar
     */
    @Override
    public String mensagemProgressBar(){
        // Returns a fixed resource string; the interface marks this method as deprecated.
        return getString(R.string.text_aguarde);
    }

    @Override
    public void mostrarDica() {
        mMostrarDica.set(true);
    }

    @Override
    public void esconderDica() {
        mMostrarDica.set(false);
    }

    @Override
    public String getMensagemDica() {
        // The default has no tip text and no resource (0). DicaViewModel overrides both.
        return "";
    }

    @Override
    public int getResourceDica() {
        return 0;
    }

    public BSAndroidServices getAndroidServices() {
        return mAndroidServices;
    }

    /**
     * Replacing the services object does not recompute tagLoggind, which is set only in the
     * constructor.
     */
    public void setAndroidServices(BSAndroidServices androidServices) {
        this.mAndroidServices = androidServices;
    }

    /**
     * Retorna o Tag do log que deve ser utilizado pelas classes que extendem a classe base
     * Normalmente utilizando o simple name da classe
     * @return Retorna o nome da activity em execução
     */
    public String getTagLoggind() {
        return tagLoggind;
    }

    /**
     * Flag que mantém o estado da visibilidade do componente que mostra a mensagem de dicas
     */
    @Override
    public ObservableField<Boolean> isMostrarDica() {
        return mMostrarDica;
    }

    /**
     * Flag que mantém o estado da visibilidade do componente de carregamento do progess bar
     */
    @Override
    public ObservableField<Boolean> isShowProgressBar() {
        return mMostraProgressBar;
    }

    /**
     * Flag que indica se há uma mensagem de carregamento definida
     */
    @Override
    public ObservableField<Boolean> isObservableLoadingMessage() {
        return isObservableLoadingMessage;
    }

    /**
     * Mensagem apresentada junto à progressbar
     */
    @Override
    public ObservableField<String> observableMensagemProgressBar() {
        return mensagemLoading;
    }
}
