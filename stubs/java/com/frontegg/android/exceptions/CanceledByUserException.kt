// Stand-in for the hosted sign-in SDK's cancel error (com.frontegg.sdk:android, not served here).
package com.frontegg.android.exceptions

class CanceledByUserException : Exception("Login canceled by the user")
