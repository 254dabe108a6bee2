/*
 * Default BSAndroidServices built around one FragmentActivity. A private static helper fills every
 * helper field from the activity, then create sets a SchedulerProvider and createTest an
 * ImmediateSchedulerProvider. The activity is held only through a WeakReference. The string
 * getters return an empty string once it is gone, while getActivity, the messages and the sharing
 * methods pass on whatever getActivity returns.
 */
package com.lanneno.bshopcore.abstractions.base;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.lanneno.bshopcore.components.KeyboardUtils;
import com.lanneno.bshopcore.di.scopes.schedulers.BaseSchedulerProvider;
import com.lanneno.bshopcore.di.scopes.schedulers.ImmediateSchedulerProvider;
import com.lanneno.bshopcore.di.scopes.schedulers.SchedulerProvider;
import com.lanneno.bshopcore.utils.BSDialogUtils;
import com.lanneno.bshopcore.utils.BSIOUtils;
import com.lanneno.bshopcore.utils.BSTimber;
import com.lanneno.bshopcore.utils.MessageUtils;
import com.lanneno.bshopcore.utils.StringFormatUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class BSDefaultAndroidServices implements BSAndroidServices {

    private BSDialogUtils mDialog;
    private BSTimber mLog;
    private BSIOUtils mIOUtils;
    private StringFormatUtils mStringFormatUtils;
    private BaseSchedulerProvider mScheduler;
    /**
     * Weak, so this holder does not keep the activity alive; get returns null after the activity
     * has been collected.
     */
    private WeakReference<FragmentActivity> mActivity;
    private BaseConnectivityImpl mConnectivity;
    private KeyboardUtils mKeyboardUtils;

    private BSDefaultAndroidServices() {
        //Instâncias são criadas por create ou createTest
    }

    /**
     * Production instance: every helper comes from the shared setup, and the scheduler is set
     * last, from SchedulerProvider.
     */
    public static BSDefaultAndroidServices create(FragmentActivity activity) {
        BSDefaultAndroidServices defaultServices = getBsDefaultAndroidServices(activity);

        //Define o scheduler padrão
        defaultServices.setScheduler(new SchedulerProvider());

        return defaultServices;
    }

    /**
     * A diferença está no tipo de scheduler que é o imediato
     */
    public static BSDefaultAndroidServices createTest(FragmentActivity activity) {
        BSDefaultAndroidServices defaultServices = getBsDefaultAndroidServices(activity);

        //Define o scheduler imediato
        defaultServices.setScheduler(new ImmediateSchedulerProvider());

        return defaultServices;
    }

    /**
     * Shared by both factories. It builds each helper from the same activity, names the logger
     * after the activity's simple class name (for example MainActivity), and stores the activity
     * weakly. It sets every field except mScheduler, which the calling factory fills.
     */
    private static BSDefaultAndroidServices getBsDefaultAndroidServices(FragmentActivity activity) {
        BSDefaultAndroidServices defaultServices = new BSDefaultAndroidServices();

        defaultServices.setDialog(new BSDialogUtils(activity));
        defaultServices.setLog(new BSTimber(activity.getClass().getSimpleName()));
        defaultServices.setConnectivity(new BaseConnectivityImpl(activity));
        defaultServices.setActivity(activity);
        defaultServices.setKeyboard(new KeyboardUtils(activity));
        defaultServices.setIOUtils(new BSIOUtils(activity));
        defaultServices.setStringUtils(new StringFormatUtils(activity));
        return defaultServices;
    }

    @Override
    public void showSnackbar(String text) {
        // Passes the activity as getActivity returns it, which is null once the activity has been
        // collected.
        MessageUtils.showMessage(getActivity(), text);
    }

    @Override
    public void showAlert(String text) {
        // Shows a short Toast, not a dialog.
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getString(int resId) {
        // Returns an empty string when setActivity was never called or the activity was collected.
        FragmentActivity activity = mActivity != null ? mActivity.get() : null;
        if (activity != null) {
            return activity.getString(resId);
        } else {
            return "";
        }
    }

    @Override
    public String getString(int resId, Object... args) {
        // The varargs array is forwarded to the activity's getString, which formats the resource
        // with those arguments. Without an activity the result is an empty string, as in the
        // single-argument form.
        FragmentActivity activity = mActivity != null ? mActivity.get() : null;
        if (activity != null) {
            return activity.getString(resId, args);
        } else {
            return "";
        }
    }

    @Override
    public FragmentActivity getActivity() {
        // Returns null once the activity has been collected. mActivity must have been set first,
        // which both factories do before returning.
        return mActivity.get();
    }

    @Override
    public String getString(int resId, String arg) {
        FragmentActivity activity = mActivity != null ? mActivity.get() : null;
        if (activity != null) {
            return activity.getString(resId, arg);
        } else {
            return "";
        }
    }

    /**
     * Each call replaces the reference with a new WeakReference, and the string getters use the
     * new activity from the next call on.
     */
    public void setActivity(FragmentActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public boolean isConnected() {
        // Delegates to the BaseConnectivityImpl that the factory built from the activity.
        return mConnectivity.isConnected();
    }

    @Override
    public void compartilhar(File file, String assunto) {
        // The stream extra is a content URI from the app's FileProvider, whose authority is the
        // package name plus ".contentprovider", and the chooser title is fixed.
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".contentprovider", file);
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // A wildcard MIME type, so the chooser lists any app that accepts ACTION_SEND with a
        // stream.
        share.setType("*/*");
        // Lets the receiving app read the content URI without holding a storage permission of its
        // own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getActivity().startActivity(Intent.createChooser(share, "Compartilhar com"));
    }

    @Override
    public void compartilhar(String filePath, String fileProviderAuthority) {
        File arquivo = new File(filePath);
        // When the path does not exist, the call returns quietly: no intent is started and nothing
        // is reported.
        if (!arquivo.exists()) {
            return;
        }

        // The authority must match a FileProvider declared by the app, otherwise getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(getActivity(), fileProviderAuthority, arquivo);

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("*/*");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getActivity().startActivity(Intent.createChooser(share, "Compartilhar com"));
    }

    private void setConnectivity(BaseConnectivityImpl connectivity) {
        mConnectivity = connectivity;
    }

    private void setDialog(BSDialogUtils dialog) {
        mDialog = dialog;
    }

    private void setIOUtils(BSIOUtils utils) {
        mIOUtils = utils;
    }

    private void setKeyboard(KeyboardUtils keyboard) {
        mKeyboardUtils = keyboard;
    }

    private void setLog(BSTimber log) {
        mLog = log;
    }

    /**
     * Not part of BSAndroidServices; it gives callers of the concrete class the connectivity
     * helper itself.
     */
    public BaseConnectivityImpl getConnectivity() {
        return mConnectivity;
    }

    @Override
    public BSDialogUtils getDialog() {
        return mDialog;
    }

    @Override
    public BSIOUtils getIOUtils() {
        return mIOUtils;
    }

    @Override
    public KeyboardUtils getKeyboardUtils() {
        return mKeyboardUtils;
    }

    @Override
    public BSTimber getLog() {
        return mLog;
    }

    @Override
    public BaseSchedulerProvider getScheduler() {
        return mScheduler;
    }

    @Override
    public StringFormatUtils getStringUtils() {
        return mStringFormatUtils;
    }

    public void setStringUtils(StringFormatUtils stringFormatUtils) {
        mStringFormatUtils = stringFormatUtils;
    }

    /**
     * Public: calling it after create or createTest replaces the scheduler the factory chose.
     */
    public void setScheduler(BaseSchedulerProvider scheduler) {
        this.mScheduler = scheduler;
    }
}
