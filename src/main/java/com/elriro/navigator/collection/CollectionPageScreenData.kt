/*
 * Carries a collection page's id, title, image and counters between screens as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order. The counters are read
 * back from the parcel, so they are not randomized again.
 */
package com.elriro.navigator.collection

import android.os.Parcel
import android.os.Parcelable
import kotlin.random.Random

data class CollectionPageScreenData(
    val collectionId: Long,
    val title: String,
    val image: String,
    val isLive: Boolean = false,
    val likesCount: Long = if (isLive) 0 else Random.nextLong(10_000),
    val viewsCount: Long = if (isLive) 0 else (2 + Random.nextLong(9)) * likesCount
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(collectionId)
        parcel.writeString(title)
        parcel.writeString(image)
        // The Boolean is written as 1 or 0 and read back as nonzero.
        parcel.writeInt(if (isLive) 1 else 0)
        parcel.writeLong(likesCount)
        parcel.writeLong(viewsCount)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionPageScreenData> =
            object : Parcelable.Creator<CollectionPageScreenData> {
                override fun createFromParcel(parcel: Parcel): CollectionPageScreenData {
                    return CollectionPageScreenData(parcel)
                }

                override fun newArray(size: Int): Array<CollectionPageScreenData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
