package com.brivolin.droidsdk.model

import app.serialization.FieldAlias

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
