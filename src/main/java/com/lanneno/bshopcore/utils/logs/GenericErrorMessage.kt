/*
 * Holds a single error text that Gson reads or writes under the JSON key "message".
 */
package com.lanneno.bshopcore.utils.logs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GenericErrorMessage(
    @Expose
    @SerializedName("message")
    val message : String
)
