/*
 * Bundles the user id, setup intent id, required name and email, and nullable phone and address
 * fields for adding a bank.
 */
package com.brivolin.droidsdk.model

class AddBankRequest(
    var userId: Int,
    var setupIntentId: String,
    var firstName: String,
    var lastName: String,
    var email: String,
    var phone: String?,
    var address: String?,
    var country: String?,
    var province: String?,
    var city: String?,
    var zip: String?
)
