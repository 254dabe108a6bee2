/*
 * Exception with a fixed message saying that permission to write and read internal memory must be
 * requested.
 */
package com.lanneno.bshopcore.components.storage.errors

class BShopStorageWritePermissionsException :
    Exception("Necessário solicitar permissões de escrita e leitura da memória interna")
