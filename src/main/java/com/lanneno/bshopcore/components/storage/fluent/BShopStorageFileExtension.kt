/*
 * Builder step after the file name, where each of its three setters leads to the configure step.
 * The extension is given as free text or as a BShopStorageFileExtensions value, and
 * setUncompressedFileExtension also takes the enum value.
 */
package com.lanneno.bshopcore.components.storage.fluent

import com.lanneno.bshopcore.components.storage.BShopStorageFileExtensions

interface BShopStorageFileExtension {
    fun setFileExtension(fileExtension: String): BShopStorageConfigure
    fun setFileExtension(fileExtension: BShopStorageFileExtensions): BShopStorageConfigure
    fun setUncompressedFileExtension(fileExtension: BShopStorageFileExtensions): BShopStorageConfigure
}
