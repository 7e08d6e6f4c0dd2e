/*
 * Lets a clip's uri travel through bundles: the parcel holds only the uri's string form, and
 * CREATOR parses it back into a new MediaItem.
 */
package com.elriro.camera.outputfile.ui.mediaItem

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** One recorded or picked clip: the uri of its file. */
class MediaItem(val uri: Uri) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(uri.toString())

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaItem> = object : Parcelable.Creator<MediaItem> {
            // Reads the single string that writeToParcel wrote, so the two must stay in step.
            override fun createFromParcel(parcel: Parcel): MediaItem = MediaItem(Uri.parse(parcel.readString()))

            override fun newArray(size: Int): Array<MediaItem?> = arrayOfNulls(size)
        }
    }
}

fun getMediaItem(uri: Uri): MediaItem = MediaItem(uri)
