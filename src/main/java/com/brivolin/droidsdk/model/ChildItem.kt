/*
 * Models a child record whose raw fields are filled by Gson, which uses the serialized names where
 * they differ, and feed derived accessors: names run through HTML conversion, a combined full
 * name, and active and billing flags. Parcelize lets instances be passed between Android
 * components.
 */
package com.brivolin.droidsdk.model

import android.os.Parcelable
import app.common.StringUtils
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ChildItem(
    var cid: String? = null,
    var checkin_status: String? = null,
    var c_firstname: String? = null,
    var c_lastname: String? = null,
    var image_url: String? = null,
    var room_lbl: String? = null,
    var rid: String? = null,
    var c_sex: String? = null,
    var checkIn_time: String? = null,
    var checkOut_time: String? = null,
    var is_active: Int? = null,
    var location: Int? = null,
    @SerializedName("billing_perm")
    private var billingPermission: Int? = null,
    @SerializedName("program_data")
    var programData: Map<String, String>? = null
) : Parcelable {

    val firstName: String
        get() = StringUtils.convertHtmlString(c_firstname)

    val lastName: String
        get() = StringUtils.convertHtmlString(c_lastname)

    /**
     * The trim drops leading and trailing characters at or below space, so an empty last name
     * leaves no dangling blank.
     */
    val displayFullName: String
        get() = String.format("%s %s", firstName, lastName).trim { it <= ' ' }

    val isActive: Boolean
        get() = is_active == 1

    /**
     * Null or any value other than 1 counts as no permission.
     */
    fun hasBillingPermission(): Boolean {
        return billingPermission == 1
    }
}
