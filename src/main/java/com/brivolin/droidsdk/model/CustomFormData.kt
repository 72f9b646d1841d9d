/*
 * Holds one custom form record; Gson maps the snake_case keys, and the form stays an unparsed JSON
 * string.
 */
package com.brivolin.droidsdk.model

import com.google.gson.annotations.SerializedName

data class CustomFormData(
    val id: Int,
    val lid: Int,
    @JvmField @SerializedName("form_json") val formJson: String,
    val type: String,
    @JvmField @SerializedName("created_date") val createdDate: String,
)
