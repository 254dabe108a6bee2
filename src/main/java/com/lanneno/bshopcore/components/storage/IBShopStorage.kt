/*
 * Merges every stage of the fluent chain into one type, so one storage object can be returned from
 * each step. It also adds read-only views of the created file and its archive. The Uri members use
 * !! on those files, so they throw until createFile has set them.
 */
package com.lanneno.bshopcore.components.storage

import android.net.Uri

import com.lanneno.bshopcore.components.storage.fluent.BShopStorageAuthority
import com.lanneno.bshopcore.components.storage.fluent.BShopStorageConfigure
import com.lanneno.bshopcore.components.storage.fluent.BShopStorageContext
import com.lanneno.bshopcore.components.storage.fluent.BShopStorageCreateFile
import com.lanneno.bshopcore.components.storage.fluent.BShopStorageFileExtension
import com.lanneno.bshopcore.components.storage.fluent.BShopStorageFileName
import com.lanneno.bshopcore.components.storage.fluent.BShopStorageSave

import java.io.File

interface IBShopStorage : BShopStorageContext, BShopStorageSave, BShopStorageCreateFile,
    BShopStorageFileName, BShopStorageConfigure, BShopStorageFileExtension,
    BShopStorageAuthority {
    val uri: Uri
    val uriZipedFile: Uri
    val file: File?
    val zipedFile: File?
    val path: String?
    val fileName: String?
    val zipedFileName: String?
}
