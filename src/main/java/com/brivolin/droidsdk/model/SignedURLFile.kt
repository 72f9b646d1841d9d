/*
 * Names one file by its name, type and gallery id.
 */
package com.brivolin.droidsdk.model

data class SignedURLFile(
    val fileName: String,
    val fileType: String,
    val galleryId: String
)
