/*
 * Pairs an integer id and a date string with its VisitingLocation.
 */
package com.brivolin.droidsdk.model

data class VisitingDay(
    val id: Int,
    val date: String,
    val location: VisitingLocation
)
