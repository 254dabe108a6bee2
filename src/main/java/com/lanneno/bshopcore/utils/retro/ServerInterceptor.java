package com.lanneno.bshopcore.utils.retro;

import android.text.TextUtils;

import com.lanneno.bshopcore.utils.Constants;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the logged-in user, company and token saved in Prefs to every request. A value that was
 * never saved is left out.
 */
public class ServerInterceptor implements Interceptor {

    /**
     * The flavor (BSUtilsCore.getFlavor) is accepted for the callers' sake; no header carries it.
     */
    public ServerInterceptor(String flavor) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        addHeader(builder, Constants.Server.SERVER_USER_HEADER, Prefs.getString(Constants.Server.KEY_LOGIN_USER, ""));
        addHeader(builder, Constants.Server.SERVER_COMPANY_HEADER, Prefs.getString(Constants.Server.KEY_LOGIN_COMPANY, ""));
        addHeader(builder, Constants.Server.SERVER_AUTH_HEADER, Prefs.getString(Constants.Server.KEY_SERVER_TOKEN, ""));

        return chain.proceed(builder.build());
    }

    private void addHeader(Request.Builder builder, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.header(name, value);
        }
    }
}
