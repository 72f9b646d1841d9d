// Stand-in for the hosted sign-in SDK's user model (com.frontegg.sdk:android, not served here).
package com.frontegg.android.models

data class User(val email: String)
