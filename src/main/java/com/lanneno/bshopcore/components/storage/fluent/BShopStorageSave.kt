package com.lanneno.bshopcore.components.storage.fluent

import com.lanneno.bshopcore.components.storage.IBShopStorage

import java.io.InputStream

/**
 * Final step of the chain; every overload returns the IBShopStorage.
 */
interface BShopStorageSave {
    fun save(content: String): IBShopStorage
    fun save(stream: InputStream): IBShopStorage
    fun save(): IBShopStorage
}
