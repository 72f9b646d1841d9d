/*
 * Holds only a location name with no id, unlike VisitingLocation.
 */
package com.brivolin.droidsdk.model

data class VisitingRequestDayLocation(
    val name: String
)
