package app.auth

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Authentication action, either a sign-up or a sign-in.
 */
@Parcelize
sealed class AuthAction : Parcelable {
    /**
     * Sign-up details.
     *
     * @property email of the user.
     * @property phone of the user.
     * @property country of the user.
     * @property name of the user, if available.
     * @property consentAction chosen by the user.
     */
    @Parcelize
    data class SignUp(
        val email: String,
        val phone: String,
        val country: String,
        val name: String?,
        val consentAction: ConsentAction
    ) : AuthAction()

    /**
     * Sign-in details.
     *
     * @property email of the user.
     */
    @Parcelize
    data class SignIn(
        val email: String
    ) : AuthAction()
}
