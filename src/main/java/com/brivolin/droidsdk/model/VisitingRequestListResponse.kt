/*
 * Wraps an optional VisitingRequest list with a string status and a nullable error code and
 * message.
 */
package com.brivolin.droidsdk.model

data class VisitingRequestListResponse(
    val success: Boolean,
    val status: String,
    val data: ArrayList<VisitingRequest>?,
    val err_code: String?,
    val err_msg: String?
)
