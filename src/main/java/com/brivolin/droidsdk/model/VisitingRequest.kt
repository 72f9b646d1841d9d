/*
 * Holds an id and status text, plus the VisitingRequestDay it refers to.
 */
package com.brivolin.droidsdk.model

data class VisitingRequest(
    val id: Int,
    val statusText: String,
    val visitingDay: VisitingRequestDay
)
