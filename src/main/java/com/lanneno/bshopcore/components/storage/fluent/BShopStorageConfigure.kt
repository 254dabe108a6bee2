/*
 * Optional settings step: directoryRoot and ziped return this same step so they can be chained,
 * and apply moves on to file creation.
 */
package com.lanneno.bshopcore.components.storage.fluent

interface BShopStorageConfigure {

    fun directoryRoot(directory: String): BShopStorageConfigure
    fun ziped(zipFile: Boolean): BShopStorageConfigure
    fun apply(): BShopStorageCreateFile
}
