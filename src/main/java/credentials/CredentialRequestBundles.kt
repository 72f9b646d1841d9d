/*
 * Builds the Bundle for a credential request by nesting its display info, with a type icon added,
 * into the request data. PasskeyRequest gets the passkey icon; any other request gets the generic
 * sign-in icon.
 */
package credentials

import android.content.Context
import android.graphics.drawable.Icon
import android.os.Bundle
import v4.CredentialIcons
import v4.CredentialRequest
import v4.PasskeyRequest

abstract class CredentialRequestBundles {
    companion object {
        fun createRequestBundle(request: CredentialRequest, context: Context): Bundle {
            val bundle = request.data
            val displayInfo = request.displayInfo.toBundle()
            val icon = Icon.createWithResource(
                context,
                if (request is PasskeyRequest) CredentialIcons.ic_passkey else CredentialIcons.ic_other_sign_in
            )
            displayInfo.putParcelable("androidx.credentials.BUNDLE_KEY_CREDENTIAL_TYPE_ICON", icon)
            bundle.putBundle("androidx.credentials.BUNDLE_KEY_REQUEST_DISPLAY_INFO", displayInfo)
            return bundle
        }
    }
}
