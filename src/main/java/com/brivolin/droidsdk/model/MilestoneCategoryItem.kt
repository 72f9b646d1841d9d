/*
 * Holds one milestone category with its indicator counts and completion percentage, all kept as
 * strings. The @SerializedName keys give the JSON names Gson maps onto the properties, so
 * "categorie_name" fills categoryName. The type also implements Parcelable: writeToParcel emits
 * the five fields in order, and Creator rebuilds an instance by reading them back in that same
 * order.
 */
package com.brivolin.droidsdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Milestone category item with completion percentage.
 */
data class MilestoneCategoryItem(
    @field:SerializedName("id") var id: String? = null,

    @field:SerializedName("categorie_name") var categoryName: String? = null,

    @field:SerializedName("indicator_count") var indicatorCount: String? = null,

    @field:SerializedName("indicator_complete") var indicatorComplete: String? = null,

    @field:SerializedName("percent_complete") var percentComplete: String? = null
) : Parcelable {

    /**
     * Written in constructor order because createFromParcel reads by position, so both lists must
     * change together. Parcel order does not depend on the SerializedName names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(categoryName)
        dest.writeString(indicatorCount)
        dest.writeString(indicatorComplete)
        dest.writeString(percentComplete)
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MilestoneCategoryItem> {
        override fun createFromParcel(parcel: Parcel): MilestoneCategoryItem {
            // The five values are read by position, not by name. A null field comes back as null,
            // because writeString and readString both carry null.
            return MilestoneCategoryItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The array slots start as null and are filled by the Parcel machinery.
         */
        override fun newArray(size: Int): Array<MilestoneCategoryItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find CREATOR by name when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MilestoneCategoryItem> = Creator()
    }
}
