/*
 * Adapts one BSGlideApplication instance to the generated-module contract Glide calls. Options,
 * component registration and the manifest-parsing choice are all forwarded to that instance. The
 * excluded-module set and the request manager factory are fixed here.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lanneno.bshopcore.components.BSGlideApplication;

import java.util.Collections;
import java.util.Set;

/**
 * Glide's app module entry (found by Glide through its name), as Glide's annotation processor
 * writes it for BSGlideApplication. Its request manager factory makes GlideApp.with() return
 * GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Created once in the constructor; every forwarding method below reads this same instance.
     */
    private final BSGlideApplication appGlideModule;

    GeneratedAppGlideModuleImpl() {
        appGlideModule = new BSGlideApplication();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no module class is skipped during registration.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // A new factory on each call; it holds no state, so any two instances behave alike.
        return new GeneratedRequestManagerFactory();
    }
}
