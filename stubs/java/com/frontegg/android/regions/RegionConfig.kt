// Stand-in for the hosted sign-in SDK's region entry (com.frontegg.sdk:android, not served here).
package com.frontegg.android.regions

data class RegionConfig(
    val key: String,
    val baseUrl: String,
    val clientId: String,
    val applicationId: String? = null
)
