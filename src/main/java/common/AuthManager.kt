package common

import android.content.Context
import com.frontegg.android.FronteggAuth
import com.frontegg.android.fronteggAuth
import com.frontegg.android.models.User

/**
 * Access to the hosted sign-in session. AuthState is one snapshot of its four states.
 */
class AuthManager {

    data class AuthState(
        val token: String?,
        val refreshToken: String?,
        val user: User?,
        val isLoading: Boolean
    )

    companion object {
        fun getInstance(context: Context): FronteggAuth = context.fronteggAuth
    }
}
