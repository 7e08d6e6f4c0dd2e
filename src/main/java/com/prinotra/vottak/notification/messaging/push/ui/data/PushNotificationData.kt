/*
 * Carries one parsed push through notification building and across Parcel boundaries. Only the
 * constructor values are parcelled, in a fixed order that createFromParcel reads back. The mutable
 * status fields below are not written to the parcel and are marked @Expose(serialize = false). A
 * copy rebuilt from a parcel therefore starts them at their defaults again.
 */
package com.prinotra.vottak.notification.messaging.push.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.prinotra.vottak.notification.messaging.push.ui.data.intent.VideoPushData
import com.prinotra.vottak.notification.messaging.push.ui.data.push.PushConfiguration
import com.prinotra.vottak.notification.messaging.push.ui.data.push.PushDelay

data class PushNotificationData(
    val videoPushData: VideoPushData,
    val title: String,
    val body: String,
    val largeIconPath: String,
    val pushConfiguration: PushConfiguration,
    val pushDelay: PushDelay?,
    val usernames: List<String>? = null,
) : Parcelable {

    @Expose(serialize = false)
    internal var imageStatus = ImageStatus.NO_IMAGE

    @Expose(serialize = false)
    var notificationPermission = NotificationPermission()

    @Expose(serialize = false)
    var fullScreenPermission: NotificationPermission? = null

    /**
     * This is copied from pushConfiguration.fullScreenIntent at construction, so it can later
     * differ from the configuration.
     */
    @Expose(serialize = false)
    var isFullScreenSetup = pushConfiguration.fullScreenIntent

    @Expose(serialize = false)
    var pushInsert = PushInsert()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        videoPushData.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(largeIconPath)
        pushConfiguration.writeToParcel(parcel, flags)
        // A 0 or 1 marker records whether pushDelay is null; createFromParcel reads this int first
        // to decide whether a PushDelay follows.
        if (pushDelay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pushDelay.writeToParcel(parcel, flags)
        }
        // A null usernames list is written so that createStringArrayList returns null again.
        parcel.writeStringList(usernames)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushNotificationData> {
        override fun createFromParcel(parcel: Parcel): PushNotificationData {
            // The reads must match the write order exactly: VideoPushData, title, body,
            // largeIconPath, PushConfiguration, delay marker, usernames.
            return PushNotificationData(
                VideoPushData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                PushConfiguration.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PushDelay.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<PushNotificationData?> {
            return arrayOfNulls(size)
        }
    }
}
