/*
 * Asks for signed URLs by method and bucket type, with each file given as a key-value map.
 */
package com.brivolin.droidsdk.model

data class SignedURLRequest(
    val methodType: String,
    val bucketType: String,
    val files: List<Map<String, Any>>
)
