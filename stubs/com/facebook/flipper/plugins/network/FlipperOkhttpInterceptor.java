/*
 * Stand-in for Flipper's FlipperOkhttpInterceptor (com.facebook.flipper.plugins.network), which no
 * registry here serves; written from its callers (AppModule, RetrofitClient): an OkHttp network
 * interceptor that passes each request on unchanged.
 */
package com.facebook.flipper.plugins.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class FlipperOkhttpInterceptor implements Interceptor {

    private final NetworkFlipperPlugin mPlugin;

    public FlipperOkhttpInterceptor(NetworkFlipperPlugin plugin) {
        mPlugin = plugin;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
