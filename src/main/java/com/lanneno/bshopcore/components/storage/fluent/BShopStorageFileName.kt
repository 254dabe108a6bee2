/*
 * Builder step that takes the file name and returns the extension step.
 */
package com.lanneno.bshopcore.components.storage.fluent

interface BShopStorageFileName {

    fun setFileName(filaName: String): BShopStorageFileExtension

}
