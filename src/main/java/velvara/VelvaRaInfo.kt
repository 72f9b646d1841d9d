/*
 * Holds a video item's title, description, name, content text, thumbnail URL, video URL and
 * optional resource id, and is Parcelable so it can be passed in fragment arguments.
 */
package velvara

import android.os.Parcel
import android.os.Parcelable

data class VelvaRaInfo(
		val title: String,
		val description: String,
		val itemName: String,
		val itemContent: String,
		val thumbnailUrl: String,
		val videoUrl: String,
		val resourceId: String?
) : Parcelable {

	/**
	 * Reads fields in writeToParcel's order; the first six must be non-null or the !! throws,
	 * while resourceId may be null.
	 */
	private constructor(source: Parcel) : this(
			source.readString()!!,
			source.readString()!!,
			source.readString()!!,
			source.readString()!!,
			source.readString()!!,
			source.readString()!!,
			source.readString()
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(title)
		writeString(description)
		writeString(itemName)
		writeString(itemContent)
		writeString(thumbnailUrl)
		writeString(videoUrl)
		writeString(resourceId)
	}

	class VelvaRaInfoCreator : Parcelable.Creator<VelvaRaInfo> {

		override fun createFromParcel(parcel: Parcel) = VelvaRaInfo(parcel)

		override fun newArray(size: Int) = arrayOfNulls<VelvaRaInfo>(size)
	}

	companion object {

		/**
		 * JvmField exposes CREATOR as a plain static field, which is how Android's Parcelable
		 * machinery finds it by name.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<VelvaRaInfo> = VelvaRaInfoCreator()
	}
}
