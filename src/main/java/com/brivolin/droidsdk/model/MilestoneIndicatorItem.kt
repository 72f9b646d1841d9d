/*
 * Carries one indicator's id, description and skill level. The Gson names map the JSON keys to
 * these properties. It is parcelled as three strings, in declaration order.
 */
package com.brivolin.droidsdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MilestoneIndicatorItem(
    @field:SerializedName("indicator_id")var indicatorId: String? = null,
    @field:SerializedName("indicator_desc")var indicatorDesc: String? = null,
    @field:SerializedName("skill_level")var skillLevel: String? = null) : Parcelable {

    /**
     * Reads the three strings in the order writeToParcel writes them; a string written as null
     * reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(indicatorId)
        parcel.writeString(indicatorDesc)
        parcel.writeString(skillLevel)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MilestoneIndicatorItem> {
        override fun createFromParcel(parcel: Parcel): MilestoneIndicatorItem {
            return MilestoneIndicatorItem(parcel)
        }

        override fun newArray(size: Int): Array<MilestoneIndicatorItem?> {
            return arrayOfNulls(size)
        }
    }


}
