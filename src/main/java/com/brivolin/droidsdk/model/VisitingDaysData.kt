/*
 * Gson fills days from the JSON key "data"; the meta and links maps are optional and untyped.
 */
package com.brivolin.droidsdk.model

import com.google.gson.annotations.SerializedName

data class VisitingDaysData(
    @JvmField
    @SerializedName("data")
    val days: ArrayList<VisitingDay>,

    val meta: Map<String, Any>?,
    val links: Map<String, Any>?
)
