/*
 * Contract that groups the Android helpers a screen uses behind one object: messages, string
 * resources, connectivity, file sharing, the scheduler, dialogs, logging, the host activity,
 * keyboard, IO and string formatting.
 */
package com.lanneno.bshopcore.abstractions.base;

import androidx.fragment.app.FragmentActivity;

import com.lanneno.bshopcore.components.KeyboardUtils;
import com.lanneno.bshopcore.di.scopes.schedulers.BaseSchedulerProvider;
import com.lanneno.bshopcore.utils.BSDialogUtils;
import com.lanneno.bshopcore.utils.BSIOUtils;
import com.lanneno.bshopcore.utils.BSTimber;
import com.lanneno.bshopcore.utils.StringFormatUtils;

import java.io.File;

public interface BSAndroidServices {

    void showSnackbar(String s);

    void showAlert(String s);

    String getString(int resId);

    String getString(int resId, Object... arg);

    /**
     * A call with a single String argument resolves to this overload, not to the varargs one
     * above.
     */
    String getString(int resId, String arg);

    boolean isConnected();

    void compartilhar(String path, String fileProviderAuthority);

    void compartilhar(File path, String title);

    BaseSchedulerProvider getScheduler();

    BSDialogUtils getDialog();

    BSTimber getLog();

    FragmentActivity getActivity();

    KeyboardUtils getKeyboardUtils();

    BSIOUtils getIOUtils();

    StringFormatUtils getStringUtils();
}
