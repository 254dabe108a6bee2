/*
 * Builder step that takes an Android Context and returns the authority step.
 */
package com.lanneno.bshopcore.components.storage.fluent

import android.content.Context

interface BShopStorageContext {

    fun setContext(context: Context): BShopStorageAuthority
}
