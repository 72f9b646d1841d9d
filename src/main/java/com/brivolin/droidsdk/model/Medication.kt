/*
 * Holds a medication record as nullable string fields, lets it travel between Android components
 * as a Parcelable, and maps the storage field between display wording and server wording.
 * writeToParcel writes all fifteen fields in constructor order, and Creator.createFromParcel reads
 * them back by position, so the two lists must always change together. For the known values the
 * storage helpers work in opposite directions: "fridge" shows as "Yes", and "Yes" goes back to the
 * server as "Fridge".
 */
package com.brivolin.droidsdk.model

import android.os.Parcel
import android.os.Parcelable
import app.common.StringUtils

/**
 * Medication record (Parcelable)
 */
data class Medication(
    val id: String? = null,
    var med_name: String? = null,
    var purchase_date: String? = null,
    var start_date: String? = null,
    var end_date: String? = null,
    var expiry_date: String? = null,
    var dosage_details: String? = null,
    var frequency: String? = null,
    var storage: String? = null,
    var conditions: String? = null,
    var med_reason: String? = null,
    var entry_date: String? = null,
    var childname: String? = null,
    var parentname: String? = null,
    val custom_fields: String? = null
) : Parcelable {

    /**
     * The raw childname is kept as stored, and this display form is produced on each call through
     * StringUtils.convertHtmlString.
     */
    fun getDisplayChildName(): String = StringUtils.convertHtmlString(childname)

    fun getDisplayParentName(): String = StringUtils.convertHtmlString(parentname)

    /**
     * Convert storage value for display (fridge -> Yes, cabinet -> No)
     */
    fun convertStorageValue(): String? {
        // Matching ignores case, so "Fridge" and "FRIDGE" both give "Yes". Any other value,
        // including null, is returned unchanged.
        if (storage != null && storage.equals("fridge", ignoreCase = true)) {
            return "Yes"
        } else if (storage != null && storage.equals("cabinet", ignoreCase = true)) {
            return "No"
        }
        return storage
    }

    /**
     * This write order is the read order of createFromParcel, so adding or moving a field here
     * without the same change there shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(med_name)
        dest.writeString(purchase_date)
        dest.writeString(start_date)
        dest.writeString(end_date)
        dest.writeString(expiry_date)
        dest.writeString(dosage_details)
        dest.writeString(frequency)
        dest.writeString(storage)
        dest.writeString(conditions)
        dest.writeString(med_reason)
        dest.writeString(entry_date)
        dest.writeString(childname)
        dest.writeString(parentname)
        dest.writeString(custom_fields)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Medication> {
        /**
         * The fifteen readString calls map by position to the constructor parameters, from id
         * through custom_fields.
         */
        override fun createFromParcel(parcel: Parcel): Medication = Medication(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Medication?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Medication> = Creator()

        /**
         * Convert storage value for server (Yes -> Fridge, No -> Cabinet)
         */
        fun convertStorageValueForServer(value: String): String {
            // This reverses convertStorageValue. For example, "YES" gives "Fridge", while an
            // unrecognised value such as "Fridge" passes through as is.
            return when {
                value.equals("yes", ignoreCase = true) -> "Fridge"
                value.equals("no", ignoreCase = true) -> "Cabinet"
                else -> value
            }
        }
    }
}
