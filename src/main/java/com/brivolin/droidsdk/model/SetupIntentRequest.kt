/*
 * Setup-intent request data: user, location, currency, transaction type and processing methods.
 */
package com.brivolin.droidsdk.model

data class SetupIntentRequest(
    val userId: Int,
    val locationId: Int,
    val currency: String?,
    val transactionType: String?,
    val processingMethodTypes: List<String>?
)
