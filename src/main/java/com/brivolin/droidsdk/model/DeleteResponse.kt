/*
 * Holds a delete reply: a success flag, a status code and a boolean result.
 */
package com.brivolin.droidsdk.model

data class DeleteResponse(
    val success: Boolean,
    val status: Int,
    val data: Boolean
)
