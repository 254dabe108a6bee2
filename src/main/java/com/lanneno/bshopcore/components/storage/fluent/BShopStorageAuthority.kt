/*
 * Builder step that takes a file-provider authority string and leads to the file-name step.
 */
package com.lanneno.bshopcore.components.storage.fluent

interface BShopStorageAuthority {

    fun setAuthority(authorityFileProvider: String): BShopStorageFileName
}
