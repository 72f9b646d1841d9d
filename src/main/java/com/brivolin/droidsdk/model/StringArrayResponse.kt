/*
 * Holds success and status as strings, an optional message, and an optional list of strings.
 */
package com.brivolin.droidsdk.model

data class StringArrayResponse(
    val success: String,
    val status: String,
    val message: String?,
    val data: ArrayList<String>?
)
