/*
 * Extends Glide's AppGlideModule without overriding anything, so it adds no configuration of its
 * own.
 */
package com.lanneno.bshopcore.components;

import com.bumptech.glide.module.AppGlideModule;

public class BSGlideApplication extends AppGlideModule {
}
