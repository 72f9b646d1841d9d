/*
 * Carries one media page's image URL, video URL, position and parent index, and is Parcelable so
 * it can travel in a fragment's arguments Bundle.
 */
package velvara

import android.os.Parcel
import android.os.Parcelable

data class MediaPageInfo(
		val imageUrl: String?,
		val videoUrl: String?,
		val position: Int,
		val parentIndex: Int
) : Parcelable {

	/**
	 * Reads fields in the order writeToParcel writes them, and either URL may come back null.
	 */
	private constructor(source: Parcel) : this(
			source.readString(),
			source.readString(),
			source.readInt(),
			source.readInt()
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(imageUrl)
		writeString(videoUrl)
		writeInt(position)
		writeInt(parentIndex)
	}

	class MediaPageInfoCreator : Parcelable.Creator<MediaPageInfo> {

		override fun createFromParcel(parcel: Parcel) = MediaPageInfo(parcel)

		override fun newArray(size: Int) = arrayOfNulls<MediaPageInfo>(size)
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<MediaPageInfo> = MediaPageInfoCreator()
	}
}
