/*
 * Holds a boolean success flag, an integer status and a non-null list of VisitingDay entries.
 */
package com.brivolin.droidsdk.model

data class VisitingDaysResponse(
    val success: Boolean,
    val status: Int,
    val data: ArrayList<VisitingDay>
)
