/*
 * Callbacks around file creation: one at the start, one when done.
 */
package com.lanneno.bshopcore.components.storage

interface IBShopStorageListener {
    fun onStartCreateFile()
    fun onFileCreated()
}
