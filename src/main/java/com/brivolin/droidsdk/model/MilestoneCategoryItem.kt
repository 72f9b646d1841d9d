package com.brivolin.droidsdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Milestone category item with completion percentage.
 */
data class MilestoneCategoryItem(
    @field:FieldAlias("id") var id: String? = null,

    @field:FieldAlias("categorie_name") var categoryName: String? = null,

    @field:FieldAlias("indicator_count") var indicatorCount: String? = null,

    @field:FieldAlias("indicator_complete") var indicatorComplete: String? = null,

    @field:FieldAlias("percent_complete") var percentComplete: String? = null
) : Parcelable {

    /**
     * Written in constructor order because createFromParcel reads by position, so both lists must
     * change together. Parcel order does not depend on the FieldAlias names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(categoryName)
        dest.writeString(indicatorCount)
        dest.writeString(indicatorComplete)
        dest.writeString(percentComplete)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MilestoneCategoryItem> {
        override fun createFromParcel(parcel: Parcel): MilestoneCategoryItem {
            return MilestoneCategoryItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MilestoneCategoryItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static CREATOR field, which Parcelable unmarshalling looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MilestoneCategoryItem> = Creator()
    }
}
