/*
 * Carries a list of media items and a media source string to the edit screen as a hand-written
 * Parcelable. writeToParcel and CREATOR must keep the same order: the item count, then each item,
 * then the source string.
 */
package com.elriro.camera.outputfile.ui.args

import android.os.Parcel
import android.os.Parcelable
import com.elriro.camera.outputfile.ui.mediaItem.MediaItem

class EditVideoFragmentArg(
    val list: List<MediaItem>,
    val mediaSource: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(mediaSource)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val EDIT_VIDEO_FRAGMENT_ARGS_KEY = "EditVideoFragmentMediaItemArgs"

        @JvmField
        val CREATOR: Parcelable.Creator<EditVideoFragmentArg> =
            object : Parcelable.Creator<EditVideoFragmentArg> {
                override fun createFromParcel(parcel: Parcel): EditVideoFragmentArg {
                    // Kotlin evaluates arguments left to right, so the count and that many items
                    // are read before the source string, which matches the write order.
                    return EditVideoFragmentArg(
                        (0 until parcel.readInt()).map { MediaItem.CREATOR.createFromParcel(parcel) },
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<EditVideoFragmentArg?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
