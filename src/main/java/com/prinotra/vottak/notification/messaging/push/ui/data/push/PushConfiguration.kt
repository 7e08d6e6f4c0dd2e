/*
 * Holds a push's type, priority and full-screen flag as a Parcelable. The two enums are written as
 * their names and the flag as an int.
 */
package com.prinotra.vottak.notification.messaging.push.ui.data.push

import android.os.Parcel
import android.os.Parcelable

data class PushConfiguration(
    val pushType: PushType,
    val priority: PushPriority,
    val fullScreenIntent: Boolean,
) : Parcelable {

    /**
     * createFromParcel reads the values back in exactly this order, so both sides must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pushType.name)
        parcel.writeString(priority.name)
        // The boolean travels as 1 or 0, and only 1 reads back as true.
        parcel.writeInt(if (fullScreenIntent) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PushConfiguration> {
        /**
         * valueOf throws on a name that matches no constant, and !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel): PushConfiguration = PushConfiguration(
            PushType.valueOf(parcel.readString()!!),
            PushPriority.valueOf(parcel.readString()!!),
            parcel.readInt() == 1,
        )

        override fun newArray(size: Int): Array<PushConfiguration?> = arrayOfNulls(size)
    }
}
