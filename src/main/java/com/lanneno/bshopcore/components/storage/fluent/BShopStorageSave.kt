/*
 * Last step of the chain, which saves string content, a stream, or nothing and returns an
 * IBShopStorage. Only the content and stream overloads declare IOException for Java callers.
 */
package com.lanneno.bshopcore.components.storage.fluent

import com.lanneno.bshopcore.components.storage.IBShopStorage

import java.io.IOException
import java.io.InputStream

interface BShopStorageSave {
    @Throws(IOException::class)
    fun save(content: String): IBShopStorage
    @Throws(IOException::class)
    fun save(stream: InputStream): IBShopStorage
    fun save(): IBShopStorage
}
