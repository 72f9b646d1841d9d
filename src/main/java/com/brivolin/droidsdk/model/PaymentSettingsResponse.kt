/*
 * Holds a payment-settings reply: a success flag, a numeric status and an optional message.
 */
package com.brivolin.droidsdk.model

data class PaymentSettingsResponse(
    val success: Boolean,
    val status: Int,
    val message: String?
)
