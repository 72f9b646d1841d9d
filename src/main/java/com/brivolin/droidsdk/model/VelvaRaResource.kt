package com.brivolin.droidsdk.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName tags give the snake_case key for three fields; only classroomNotes may be null.
 */
data class VelvaRaResource(
    val thumbnail: String,
    val description: String,
    val title: String,
    val videoNormal: String,
    @field:SerializedName("resource_id") val resourceId: String,
    @field:SerializedName("submit_datetime") val submitDateTime: String,
    val duration: String,
    @field:SerializedName("classroom_notes") val classroomNotes: String?
)
