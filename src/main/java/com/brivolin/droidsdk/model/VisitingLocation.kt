/*
 * Identifies a location by an integer id and a name string.
 */
package com.brivolin.droidsdk.model

data class VisitingLocation(
    val id: Int,
    val name: String
)
