package com.prinotra.vottak.notification.messaging.push.ui.data.intent

import android.os.Parcel
import android.os.Parcelable

/**
 * The video a push leads to, by its file name (null for a push without a video).
 */
data class VideoPushData(
    val videoName: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoPushData> {
        override fun createFromParcel(parcel: Parcel): VideoPushData = VideoPushData(parcel.readString())

        override fun newArray(size: Int): Array<VideoPushData?> = arrayOfNulls(size)
    }
}
