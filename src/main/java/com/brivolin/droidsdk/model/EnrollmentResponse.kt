/*
 * Holds an enrollment reply whose data is a non-null map of string keys to untyped values.
 */
package com.brivolin.droidsdk.model

data class EnrollmentResponse(
    val success: Boolean,
    val status: Int,
    val data: Map<String, Any>
)
