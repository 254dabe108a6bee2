/*
 * Bundles a user's identity, app version and company fields into one immutable value with
 * generated equality and copy.
 */
package com.lanneno.bshopcore.utils.logs

data class UserLogEntity(
    val id : String,
    val name : String,
    val username : String,
    val appVersion : String,
    val userBshop : String,
    val company : String,
    val cnpj : String
)
