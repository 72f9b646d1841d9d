/*
 * Holds a date string and the VisitingRequestDayLocation for that date.
 */
package com.brivolin.droidsdk.model

data class VisitingRequestDay(
    val date: String,
    val location: VisitingRequestDayLocation
)
