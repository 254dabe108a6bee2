package com.lanneno.bshopcore.components;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point for Glide requests typed as GlideRequests and GlideRequest.
 *
 * @see Glide
 */
public final class GlideApp {

    private GlideApp() {
    }

    /**
     * The cast holds because the request manager factory registered for this app
     * (com.bumptech.glide.GeneratedAppGlideModuleImpl, built on BSGlideApplication) creates
     * GlideRequests.
     *
     * @see Glide#with(Context)
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
