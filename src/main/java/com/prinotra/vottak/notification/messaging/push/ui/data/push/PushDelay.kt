/*
 * Holds the cancel delay as a Parcelable. The value travels as a single long, and createFromParcel
 * reads that one long back.
 */
package com.prinotra.vottak.notification.messaging.push.ui.data.push

import android.os.Parcel
import android.os.Parcelable

/**
 * How long a shown push stays before it is taken away again.
 */
data class PushDelay(
    val cancelAfterMillis: Long,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cancelAfterMillis)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PushDelay> {
        override fun createFromParcel(parcel: Parcel): PushDelay = PushDelay(parcel.readLong())

        override fun newArray(size: Int): Array<PushDelay?> = arrayOfNulls(size)
    }
}
