/*
 * Holds a success flag and status code plus a message and a map of string keys to untyped values,
 * either of which may be null.
 */
package com.brivolin.droidsdk.model

data class MapResponse(
    val success: Boolean,
    val status: Int,
    val message: String?,
    val data: Map<String, Any>?
)
