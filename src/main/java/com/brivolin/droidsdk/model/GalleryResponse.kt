/*
 * Holds a success flag, a status code and a list of strings as data that may be null.
 */
package com.brivolin.droidsdk.model

data class GalleryResponse(
    val success: Boolean,
    val status: Int,
    val data: ArrayList<String>?
)
