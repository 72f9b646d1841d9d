/*
 * Carries a list of visiting-day ids together with a single child id.
 */
package com.brivolin.droidsdk.model

data class VisitingDayRequest(
    val visitingDayIds: ArrayList<Int>,
    val childId: Int
)
