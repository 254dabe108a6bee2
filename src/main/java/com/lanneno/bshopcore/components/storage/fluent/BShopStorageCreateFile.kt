/*
 * Step that creates the target file and returns the save step.
 */
package com.lanneno.bshopcore.components.storage.fluent

import com.lanneno.bshopcore.components.storage.errors.BShopStorageWritePermissionsException

import java.io.IOException

interface BShopStorageCreateFile {

    @Throws(BShopStorageWritePermissionsException::class, NullPointerException::class, IOException::class)
    fun createFile(): BShopStorageSave
}
