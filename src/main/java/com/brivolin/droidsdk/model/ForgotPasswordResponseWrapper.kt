/*
 * Pairs a success flag and status code with a ForgotPasswordResponse payload that may be null.
 */
package com.brivolin.droidsdk.model

data class ForgotPasswordResponseWrapper(
    val success: Boolean,
    val status: Int,
    val data: ForgotPasswordResponse?
)
