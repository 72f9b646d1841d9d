package com.brivolin.droidsdk.model

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * FieldAlias tags give the snake_case key for three fields; only classroomNotes may be null.
 */
data class VelvaRaResource(
    val thumbnail: String,
    val description: String,
    val title: String,
    val videoNormal: String,
    @field:FieldAlias("resource_id") val resourceId: String,
    @field:FieldAlias("submit_datetime") val submitDateTime: String,
    val duration: String,
    @field:FieldAlias("classroom_notes") val classroomNotes: String?
)
