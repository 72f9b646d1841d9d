/*
 * Wraps custom form records with success and status strings and an optional message.
 */
package com.brivolin.droidsdk.model

data class CustomFormResponse(
    val success: String,
    val status: String,
    val message: String?,
    val data: ArrayList<CustomFormData>,
)
