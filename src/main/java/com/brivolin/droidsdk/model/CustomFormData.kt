package com.brivolin.droidsdk.model

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * formJson and createdDate stay plain strings; nothing here parses them.
 */
data class CustomFormData(
    val id: Int,
    val lid: Int,
    @JvmField @FieldAlias("form_json") val formJson: String,
    val type: String,
    @JvmField @FieldAlias("created_date") val createdDate: String,
)
