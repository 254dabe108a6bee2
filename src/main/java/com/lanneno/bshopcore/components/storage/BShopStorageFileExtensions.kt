/*
 * Maps each supported file type to the dot-prefixed suffix used in names.
 */
package com.lanneno.bshopcore.components.storage

enum class BShopStorageFileExtensions(val extension: String) {
    JPG(".jpg"),
    PNG(".png"),
    ZIP(".zip"),
    TXT(".txt"),
    PDF(".pdf"),
    CSV(".csv"),
    BSHOP(".bshopfile")
}
