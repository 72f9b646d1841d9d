/*
 * Holds one milestone's text fields and an optional list of indicator items, and carries them
 * between Android components as a Parcel. The Parcel constructor reads in exactly the order
 * writeToParcel writes: five strings, a presence flag, then the count and items, then two totals.
 * CREATOR is what the platform calls to rebuild instances.
 */
package com.brivolin.droidsdk.model

import android.os.Parcel
import android.os.Parcelable

data class MilestoneIndicator(
    var mile_id: String? = null,
    var mile_name: String? = null,
    var mile_instructions: String? = null,
    var last_progress: String? = null,
    var last_progress_skill_level: String? = null,
    var indicators: List<MilestoneIndicatorItem>? = null,
    var indicator_total: String? = null,
    var indicator_complete_total: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {null} else {
            val items = mutableListOf<MilestoneIndicatorItem>()
            // A flag of 0 means the list was null; a flag of 1 is followed by the count. So an
            // empty list comes back as an empty list, not as null.
            val size = parcel.readInt()
            repeat(size) {
                items.add(MilestoneIndicatorItem.CREATOR.createFromParcel(parcel))
            }
            items
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mile_id)
        parcel.writeString(mile_name)
        parcel.writeString(mile_instructions)
        parcel.writeString(last_progress)
        parcel.writeString(last_progress_skill_level)
        if (indicators == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(indicators?.size ?: 0)
            indicators?.forEach {
                // Each item writes its three strings inline, so this stream stays aligned only
                // while MilestoneIndicatorItem reads and writes its fields in the same order.
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(indicator_total)
        parcel.writeString(indicator_complete_total)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MilestoneIndicator> {
        override fun createFromParcel(parcel: Parcel): MilestoneIndicator {
            return MilestoneIndicator(parcel)
        }

        override fun newArray(size: Int): Array<MilestoneIndicator?> {
            return arrayOfNulls(size)
        }
    }
}
