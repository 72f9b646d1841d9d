/*
 * Wraps a non-null list of VisitingRequestResponseData with an integer status and nullable error
 * fields.
 */
package com.brivolin.droidsdk.model

data class VisitingRequestResponse(
    val success: Boolean,
    val status: Int,
    val data: ArrayList<VisitingRequestResponseData>,
    val err_code: String?,
    val err_msg: String?
)
